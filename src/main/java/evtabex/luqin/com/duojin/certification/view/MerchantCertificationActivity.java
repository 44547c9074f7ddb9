/*
 * Runs a five-step merchant application as pages of a NoScrollViewPager, with the title text and
 * title image following the current page. The page listener and setCurrentItem both go through
 * showTitleAndIndicator, so a swipe and a programmatic jump update the header the same way.
 * applyUuid starts as an empty string and is read and written only through its getter and setter.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

/**
 *商户入驻
 */

public class MerchantCertificationActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivTitle;
    NoScrollViewPager vpView;

    private String applyUuid ="" ;

    /**
     * The order of this list is the page order, and showTitleAndIndicator maps indexes 0 to 4 to
     * titles in the same order.
     */
    private List<BaseFragment> fragments = Arrays.asList(new PersonalFragment(), new BusinessinFormationFragment()
            , new SettlementAccountFragment() , new OperatorCertificationFragment(), new ShopContactsFragment());

    /**
     * Pages come straight from the fragments list, so the pager gets the same five instances every
     * time.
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

    @Override
    public void initView() {
        setContentView(R.layout.merchant_certification_activity);
        ButterKnife.bind(this);
        tvTitle.setText(CommonUtils.getString(R.string.personal));
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        vpView.setAdapter(myAdapter);
        // Keeps one page on each side of the current page alive while pages change.
        vpView.setOffscreenPageLimit(1);
        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showTitleAndIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //初始化indicator
    private void showTitleAndIndicator(int currentIndex) {
        // Out-of-range indexes return here and leave the header as it is; with five fragments,
        // index 5 is rejected.
        if (currentIndex<0||currentIndex>fragments.size()-1)
            return;
        if (currentIndex==0){
            tvTitle.setText(CommonUtils.getString(R.string.personal));
            ivTitle.setImageDrawable(CommonUtils.getDrawable(R.drawable.certification_title_1));
        }else if (currentIndex==1){
            tvTitle.setText(CommonUtils.getString(R.string.businessinFormation));
            ivTitle.setImageDrawable(CommonUtils.getDrawable(R.drawable.certification_title_2));
        }else if (currentIndex==2){
            tvTitle.setText(CommonUtils.getString(R.string.settlementAccount));
            ivTitle.setImageDrawable(CommonUtils.getDrawable(R.drawable.certification_title_3));
        }else if (currentIndex==3){
            tvTitle.setText(CommonUtils.getString(R.string.operatorCertification));
            ivTitle.setImageDrawable(CommonUtils.getDrawable(R.drawable.certification_title_4));
        }else if (currentIndex==4){
            tvTitle.setText(CommonUtils.getString(R.string.shopContacts));
            ivTitle.setImageDrawable(CommonUtils.getDrawable(R.drawable.certification_title_5));
        }
    }

    @Override
    public void initData() {

    }


    /**
     * The binder wires this to the click on the view with the numeric id; it closes the activity.
     */
    public void onViewClicked() {
        finish();
    }

    //设置当前进行的部分
    public void setCurrentItem(int id) {
        // Ids outside 0 to 4 are rejected before the pager is touched. A valid id moves the pager
        // and updates the header directly.
        if (id < 0 || id >= fragments.size()) {
            return;
        }
        vpView.setCurrentItem(id);
        showTitleAndIndicator(id);
    }

    public String getApplyUuid() {
        return applyUuid;
    }

    public void setApplyUuid(String applyUuid) {
        this.applyUuid = applyUuid;
    }

    public void showDialog() {

    }

    public void dismissDialog() {

    }
}
