/*
 * Hosts a two-page revenue screen where a tab strip drives a pager: page 0 is PaymentFragment and
 * page 1 is SellFragment. initView builds the layout, binds the views, creates the tab titles and
 * attaches the pager adapter. initData then fetches the user's personal info in the background and
 * caches it. Clicking the second tab checks that cached info (merchant certification, then credit
 * permission) before it opens another screen, shows a dialog or toast, or switches the page; the
 * first tab always switches. Back and account-flow clicks arrive through onViewClicked.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.activity.OpenSellOnCreditActivity;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.certification.view.MerchantCertificationExplainActivity;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

public class RevenueManagerActivity extends BaseActivity {


    TextView tvTitle;
    TextView tvAdd;
    MagicIndicator miIndicator;
    NoScrollViewPager vpView;
    /**
     * The page order must match mTitleDataList, because the tab at index i shows title i and the
     * pager shows fragment i.
     */
    List<? extends BaseFragment> fragments = Arrays.asList(
            new PaymentFragment(),
            new SellFragment());
    List<String> mTitleDataList = Arrays.asList("贷款结算", "赊销结算");
    /**
     * Read from shared preferences in initView, and an empty string when nothing is stored.
     */
    String useruuid;
    /**
     * Null until the personal-info request in initData succeeds, and the second tab's click
     * handler does nothing while it is null.
     */
    PersonalInfoBean personalInfoBean;


    @Override
    public void initView() {
        setContentView(R.layout.activity_revenue_manager);
        // Fills tvTitle, tvAdd, miIndicator and vpView through the generated binder; all four are
        // null before this call.
        ButterKnife.bind(this);

        tvTitle.setText("营收管理");
        tvAdd.setText("账户流水");
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        miIndicator.setNavigator(commonNavigator);
        // initData sends this value in its request, so initView must run before initData for the
        // request to carry the stored id.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the page list, which holds two pages here.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(CommonUtils.getColor(R.color.colorTextLeft));
                colorTransitionPagerTitleView.setSelectedColor(CommonUtils.getColor(R.color.colorAccent));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(i));
                // Only index 1, the credit-sale tab, is gated; any other index switches the pager
                // straight away.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    if (i == 1) {
                        //赊销结算
                        if (personalInfoBean == null) {
                            // A click before the personal info has loaded is ignored, and the tab
                            // does not switch.
                            return;
                        }
//                                判断商家认证状态
                        if (personalInfoBean.getResult().getAuth_status().equals("0")) {
                            //未认证，弹窗提示前往认证
                            MaterialDialog dialog = new MaterialDialog.Builder(RevenueManagerActivity.this)
                                    .title("提示")
                                    .content(CommonUtils.getString(R.string.shop_instalment_tips))
                                    .positiveText(CommonUtils.getString(R.string.leave_for))
                                    .onPositive((dialog1, which) -> {
                                        // The positive button leads to merchant certification, and
                                        // cancel only closes the dialog.
                                        Intent intent1 = new Intent(RevenueManagerActivity.this, MerchantCertificationExplainActivity.class);
                                        startActivity(intent1);
                                    })
                                    .negativeText(CommonUtils.getString(R.string.cancel))
                                    .show();
                        } else {
//                                    已认证
                            PersonalInfoBean.ResultBean.MemberInfoBean member_info = personalInfoBean.getResult().getMember_info();
                            // Worked cases: can_credit "1" with is_enter_credit "0" opens the
                            // credit-state screen, notifies the server, then switches to page 1.
                            // "1" with "1" only switches. "0" opens the opening screen without
                            // switching. "2" shows a toast. Any other value does nothing.
                            String can_credit = member_info.getCan_credit();//是否允许赊销   1允许，0未开通，2不支持
                            String is_enter_credit = member_info.getIs_enter_credit();//是否进入赊销模式  0--未进入，1--已进入
                            if (can_credit.equals("1")) {
//                                        允许赊销
                                if (is_enter_credit.equals("0")) {
//                                            未进入赊销模式
//                                            跳到赊销状态页面
                                    Intent intent = new Intent(RevenueManagerActivity.this, SellOnCreditStateActivity.class);
                                    startActivity(intent);
//                                            标记进入赊销模式
                                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.markEntryCredit, new PersonalInfo(useruuid), new IModel.ICallback() {
                                        @Override
                                        public void onResult(String result) {

                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });

                                    vpView.setCurrentItem(i);

                                } else {
                                    vpView.setCurrentItem(i);
                                }
                            } else if (can_credit.equals("0")) {
//                                        未开通赊销权限，跳到开通界面
                                Intent intent = new Intent(RevenueManagerActivity.this, OpenSellOnCreditActivity.class);
                                // The pager stays on its current page here, because credit sale
                                // has not been opened yet.
                                startActivity(intent);
                            } else if (can_credit.equals("2")) {
                                MyToastUtils.showToast("您的账户暂时不支持赊销");
                            }
                        }
                    } else {
//                                贷款结算
                        vpView.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text width rather than to the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        miIndicator.setNavigator(commonNavigator);

        // The adapter hands out the fragment instances held in the fragments list.
        vpView.setAdapter(new MyAdapter(getSupportFragmentManager()));

        //设置ViewPager预加载page数
        vpView.setOffscreenPageLimit(2);
        // The offscreen limit of 2 set above covers both pages, so both stay loaded. bind relays
        // pager scrolls and page selections to the indicator, so the highlighted tab follows the
        // shown page.
        ViewPagerHelper.bind(miIndicator, vpView);
    }

    @Override
    public void initData() {

        // The request runs asynchronously. The bean is stored only when CommonUtils.isSuccess
        // accepts its message; otherwise that message is shown as a toast. onError is empty, so a
        // failed request leaves personalInfoBean null and the credit tab stays inert.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, new PersonalInfo(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // This local shadows the field, so the field is assigned explicitly through
                // RevenueManagerActivity.this below.
                PersonalInfoBean personalInfoBean = JsonUtil.parseJsonToBean(result, PersonalInfoBean.class);
                if (CommonUtils.isSuccess(personalInfoBean.getMessage())) {
                    RevenueManagerActivity.this.personalInfoBean = personalInfoBean;
                } else {
                    MyToastUtils.showToast(personalInfoBean.getMessage());
                }
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Called by the generated binder for tv_add and iv_back; any other id falls through with no
     * effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(RevenueManagerActivity.this, AccountFlowActivity.class));
                break;
        }
    }

    /**
     * getItem returns the same instances held in fragments. FragmentPagerAdapter calls getItem
     * only when it has no fragment for a position yet.
     */
    class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
