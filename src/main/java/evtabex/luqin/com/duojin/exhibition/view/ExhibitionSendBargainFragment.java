/*
 * Hosts three child bargain lists in a pager and switches between them through three tab labels.
 * initView inflates the layout and binds the fields, and initData then builds the child fragments
 * and the pager adapter, so the binding must happen first. A tab click reaches onViewClicked,
 * which moves the pager to the matching page and restyles the tabs through setType. Both use the
 * same index: 0 for tv_bargaining, 1 for tv_bargain_success and 2 for tv_bargain_close.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

/**
 * 参展商 发出的砍价
 */


public class ExhibitionSendBargainFragment extends BaseFragment {

    TextView tvBargainSuccess;
    TextView tvBargaining;
    TextView tvBargainClose;
    NoScrollViewPager vpView;
    /**
     * Child pages in pager order. The adapter reads its count and its items straight from this
     * list, so any index passed to setCurrentItem must be below its size.
     */
    private List<? extends BaseFragment> fragments;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View bindView = inflater.inflate(R.layout.fragment_exhibitors_send_bargain, null);
        ButterKnife.bind(this, bindView);
        return bindView;
    }

    @Override
    public void initData() {
        // This order fixes the page indices that onViewClicked uses: the Ing fragment is page 0,
        // the Success fragment page 1 and the Close fragment page 2.
        fragments = Arrays.asList(new ExhibitionSendBargainIngFragment(),
                new ExhibitionSendBargainSuccessFragment(),
                new ExhibitionSendBargainCloseFragment());
        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
        vpView.setAdapter(myAdapter);
        // With three pages, a limit of two on each side keeps every page alive once it is built,
        // so switching tabs does not rebuild a list.
        vpView.setOffscreenPageLimit(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bargaining:
                vpView.setCurrentItem(0);
                setType(0);
                break;

            case R.id.tv_bargain_success:
                vpView.setCurrentItem(1);
                setType(1);
                break;

            case R.id.tv_bargain_close:
                vpView.setCurrentItem(2);
                setType(2);
                break;
        }
    }

    /**
     * Highlights one tab. The chosen index gets white text on the dark fill, and the other two get
     * black text on a transparent fill. Any value other than 0, 1 or 2 changes nothing.
     */
    public void setType(int type) {
        if (type == 0) {
            tvBargaining.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
            tvBargaining.setBackgroundColor(Color.parseColor("#2B2234"));

            tvBargainSuccess.setTextColor(CommonUtils.getColor(R.color.black));
            tvBargainSuccess.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent));

            tvBargainClose.setTextColor(CommonUtils.getColor(R.color.black));
            tvBargainClose.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent));

        } else if (type == 1) {
            tvBargainSuccess.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
            tvBargainSuccess.setBackgroundColor(Color.parseColor("#2B2234"));

            tvBargaining.setTextColor(CommonUtils.getColor(R.color.black));
            tvBargaining.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent));

            tvBargainClose.setTextColor(CommonUtils.getColor(R.color.black));
            tvBargainClose.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent));
        } else if (type == 2) {
            tvBargainClose.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
            tvBargainClose.setBackgroundColor(Color.parseColor("#2B2234"));

            tvBargaining.setTextColor(CommonUtils.getColor(R.color.black));
            tvBargaining.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent));

            tvBargainSuccess.setTextColor(CommonUtils.getColor(R.color.black));
            tvBargainSuccess.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent));
        }
    }


    /**
     * The fragment manager asks getItem only for a page it does not already hold, so each list
     * instance in fragments is reused rather than recreated.
     */
    class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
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
