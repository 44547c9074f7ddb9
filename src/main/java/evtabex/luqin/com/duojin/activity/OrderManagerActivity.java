/*
 * Runs the order management screen, showing four order-status fragments in a ViewPager with a
 * MagicIndicator title strip kept in step with it. initView binds the views and fills the fragment
 * list, and initData hands that list to the pager adapter and builds the indicator. This means
 * initData relies on initView having run first. Titles and pages are matched only by position.
 * onClick handles the clicks that the view binder routes to it.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import evtabex.luqin.com.duojin.fragment.OrderAuthFragment;
import evtabex.luqin.com.duojin.fragment.OrderShippedFragment;
import evtabex.luqin.com.duojin.fragment.OrderToBePaidFragment;
import evtabex.luqin.com.duojin.fragment.OrderToBeShippedFragment;

public class OrderManagerActivity extends BaseActivity {

    // Bound by OrderManagerActivity$$ViewBinder
    TextView tvTitle;
    ViewPager vpOrder;
    MagicIndicator idIndicator;
    ImageView ivMessage;

    Fragment orderToBePaid=new OrderToBePaidFragment();
    Fragment orderAuth=new OrderAuthFragment();
    Fragment orderToBeShipped=new OrderToBeShippedFragment();
    Fragment orderShipped=new OrderShippedFragment();

    /**
     * Tab titles by page index; entry i labels fragments[i].
     */
    private List<String> mDatas = Arrays.asList("待付款", "分期认证", "待出库", "已出库");
    private ArrayList<Fragment> list = new ArrayList<>();
    /**
     * Sets the page order; index i must correspond to mDatas.get(i), or tabs show the wrong
     * titles.
     */
    private Fragment[] fragments = new Fragment[]{orderToBePaid, orderAuth, orderToBeShipped, orderShipped};

    @Override
    public void initView() {
        setContentView(R.layout.activity_ordermanager);
        ButterKnife.bind(this);
        tvTitle.setText("订单管理");
        // Copies the four fragments into list in array order; the adapter built in initData reads
        // this list.
        Collections.addAll(list, fragments);
        ivMessage.setImageResource(R.drawable.xinzeng);
    }

    @Override
    public void initData() {
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list);

        vpOrder.setAdapter(adapter);
        // With four pages, a limit of 4 keeps all of them attached, so switching tabs does not
        // tear down and rebuild a fragment's view.
        vpOrder.setOffscreenPageLimit(4);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 4 rather than mDatas.size(); it must equal the title and fragment
                // counts, or mDatas.get(index) runs out of range.
                return 4;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDatas.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#404040"));
                clipPagerTitleView.setClipColor(Color.parseColor("#ff4c4e"));
                // Tapping a title moves the pager, and the pager listener below then updates the
                // indicator, so the two stay in sync whichever one the user touches.
                clipPagerTitleView.setOnClickListener(v -> vpOrder.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no separate indicator is drawn; the title clip color alone
                // marks the selected tab.
                return null;
            }
        });
        idIndicator.setNavigator(commonNavigator);
        // Forwards each pager callback to the indicator unchanged, which is how swipes move the
        // title highlight.
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id with no case is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message:
                startActivity(new Intent(this,AddOrderActivity.class));
                break;

        }
    }

}
