/*
 * Shows a three-tab banner screen, with a view pager of fragments under a MagicIndicator title
 * strip. initView inflates and binds the views, and initData then fills the fragment list,
 * attaches the adapter and builds the navigator. Titles in mDatas and fragments in frgment are
 * paired by index, and the pager's callbacks are forwarded so the strip follows the pages.
 */
package evtabex.luqin.com.duojin.operation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

public class BannerManageActivity extends BaseActivity {

    TextView tvTitle;
    NoScrollViewPager vpView;
    MagicIndicator idIndicator;
    Fragment publishFragment = new PublishFragment();
    Fragment toBePublishFragment = new ToBePublishFragment();
    Fragment offLinePublishFragment = new OffLinePublishFragment();

    /**
     * Tab labels; their order must match frgment, since title index i selects page i.
     */
    private List<String> mDatas = Arrays.asList("已发布", "待发布", "已下线");

    /**
     * Backing list for MyAdater, filled from frgment in initData before the adapter is attached.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private Fragment frgment[] = {publishFragment,toBePublishFragment,offLinePublishFragment};

    @Override
    public void initView() {
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout; tvTitle is null until bind has run.
        setContentView(R.layout.activity_bannermanager);
        ButterKnife.bind(this);
        tvTitle.setText("banner 管理");
    }

    @Override
    public void initData() {
        for (int i = 0; i < frgment.length; i++) {
            list.add(frgment[i]);
        }
        vpView.setAdapter(new MyAdater(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps each page's view alive once built, so switching
        // tabs does not tear one down.
        vpView.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView title = new ClipPagerTitleView(context);
                title.setText(mDatas.get(index));
                title.setTextColor(Color.parseColor("#404040"));
                title.setClipColor(Color.parseColor("#ff4c4e"));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping title 1 calls setCurrentItem(1); the pager then fires
                        // onPageSelected(1), which the listener below passes on so that title is
                        // highlighted.
                        vpView.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab shows only through the title's clip
                // colour.
                return null;
            }
        });
        idIndicator.setNavigator(commonNavigator);
        // All three callbacks are forwarded so the title clip animation tracks both swipes and
        // selections.
        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                idIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                idIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                idIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    class MyAdater extends FragmentPagerAdapter {
        public MyAdater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    public void onClick() {
        finish();
    }
}
