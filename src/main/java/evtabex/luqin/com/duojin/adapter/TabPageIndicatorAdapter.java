package evtabex.luqin.com.duojin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each, in list order. The tab titles
 * are drawn by the screen's own indicator, so the adapter has none.
 */
public class TabPageIndicatorAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TabPageIndicatorAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
