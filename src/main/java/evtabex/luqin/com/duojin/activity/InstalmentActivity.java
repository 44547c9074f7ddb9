/*
 * Builds the whole screen in code: a 48dp title bar with a back button, a 44dp tab strip, and a
 * ViewPager that fills the rest. initView creates the views and keeps the indicator and the pager
 * in fields. initData then fills the pager with the two fragments and wires the MagicIndicator
 * tabs to it. Tapping a title moves the pager, and ViewPagerHelper moves the indicator when the
 * user swipes. The fragments list and the titles list are matched by index, so the two must stay
 * in the same order and have the same length.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import evtabex.luqin.com.duojin.adapter.TabPageIndicatorAdapter;
import evtabex.luqin.com.duojin.fragment.InstalmentDetailFragment;
import evtabex.luqin.com.duojin.fragment.InstalmentFragment;

/**
 * 分期: the instalment orders and the instalment transactions of a certified merchant, as two
 * pages under a tab strip.
 */
public class InstalmentActivity extends BaseActivity {
    private final List<String> titles = Arrays.asList("分期订单", "分期明细");
    private final List<Fragment> fragments = new ArrayList<>();
    private MagicIndicator indicator;
    private ViewPager pager;

    @Override
    public void initView() {
        // Pixels per dp, used to turn the dp sizes below into pixels: at density 2.0, 48dp becomes
        // 96px.
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout bar = new RelativeLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setGravity(Gravity.CENTER);
        // 15dp on each side widens the tappable area of the back text beyond the text itself.
        back.setPadding((int) (15 * dp), 0, (int) (15 * dp), 0);
        back.setOnClickListener(v -> finish());
        bar.addView(back, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(this);
        title.setText("分期");
        title.setTextColor(Color.parseColor("#131313"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, center);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        indicator = new MagicIndicator(this);
        indicator.setBackgroundColor(Color.WHITE);
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp)));

        pager = new ViewPager(this);
        // A ViewPager made in code has no id, and FragmentPagerAdapter needs one to attach and
        // find its fragments, so the pager gets a generated id.
        pager.setId(View.generateViewId());
        // Height 0 with weight 1 makes the pager take all the height the bar and the tab strip
        // leave.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    public void initData() {
        // Page 0 is the order list and page 1 the transaction list, matching the titles order.
        fragments.add(new InstalmentFragment());
        fragments.add(new InstalmentDetailFragment());
        pager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode gives the two titles equal shares of the strip's width instead of scrolling
        // them.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, while the pager's page count comes from
                // fragments.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#404040"));
                titleView.setSelectedColor(Color.parseColor("#ff4c4e"));
                titleView.setText(titles.get(index));
                // index is final so the click lambda sends the pager to this title's own page.
                titleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                // The underline is as wide as the title text rather than the whole tab.
                line.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // Without the bind, swiping would change the page but leave the tab colours and the
        // underline where they were.
        ViewPagerHelper.bind(indicator, pager);
    }
}
