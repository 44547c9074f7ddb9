/*
 * Lists withdrawals under three tabs. A ViewPager shows three fragments through
 * TabPageIndicatorAdapter, and a MagicIndicator strip shows their labels. initView binds the views
 * and copies fragments into list; initData must come after it, because the adapter is built from
 * that list. Tapping a tab moves the pager, and pager events are forwarded to the indicator so the
 * two stay in step.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.TabPageIndicatorAdapter;
import evtabex.luqin.com.duojin.fragment.WirhdrawRejectFragment;
import evtabex.luqin.com.duojin.fragment.WithdrawPassFragment;
import evtabex.luqin.com.duojin.fragment.WithdrawPendingFragment;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class WithdrawListActivity extends BaseActivity {

    TextView tvTitle;

    RelativeLayout rlEmpty;

    MagicIndicator idIndicator;
    ViewPager vpRevenue;
    private String useruuid;
    private String token;
    /**
     * The three fragments are created along with the activity. Their order in fragments matches
     * the label order in mDatas, so pager page i sits under tab label i.
     */
    Fragment withdrawPassFragment = new WithdrawPassFragment();
    Fragment withdrawPendingFragment = new WithdrawPendingFragment();
    Fragment wirhdrawRejectFragment = new WirhdrawRejectFragment();

    private List<String> mDatas =
            Arrays.asList("通过", "待处理", "拒绝");

    /**
     * This list is empty until initView fills it, and the pager adapter in initData reads it.
     */
    private ArrayList<Fragment> list = new ArrayList<>();

    /**
     * Field initializers run in declaration order, so the three fragment fields above are already
     * set when this array is built. Declaring the array above them would fill it with nulls.
     */
    private Fragment[] fragments = {withdrawPassFragment,withdrawPendingFragment,wirhdrawRejectFragment};

    @Override
    public void initView() {
        setContentView(R.layout.activity_revenuedetails);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        tvTitle.setText("提现明细");
        Collections.addAll(list, fragments);
    }

    @Override
    public void initData() {
        TabPageIndicatorAdapter tabPageIndicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list);
        vpRevenue.setAdapter(tabPageIndicatorAdapter);
        // A limit of 3 keeps up to three pages on each side alive. With only three pages, every
        // fragment stays created once loaded, so switching tabs does not rebuild them.
        vpRevenue.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is fixed at 3, matching mDatas and fragments, so adding a tab means
                // changing all three.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDatas.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#404040"));
                // The clip colour fills the title as its page becomes selected, while the text
                // colour is used for unselected titles.
                clipPagerTitleView.setClipColor(Color.parseColor("#ff4c4e"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so that this listener can read it; a tap jumps the pager
                        // to the tab's own page.
                        vpRevenue.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles, so only the title colour
                // marks the selected tab.
                return null;
            }
        });
        idIndicator.setNavigator(commonNavigator);
        // The indicator does not watch the pager by itself. These three callbacks forward every
        // pager event so the title highlight follows swipes as well as taps.
        vpRevenue.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                idIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                idIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                idIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Handler for the back view, set by the ViewBinder; it closes this screen.
     */
    public void onClick() {
        finish();
    }
}
