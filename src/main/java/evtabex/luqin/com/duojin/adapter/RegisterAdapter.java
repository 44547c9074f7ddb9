package evtabex.luqin.com.duojin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * RegisterActivity's pager: the register steps, one page each, in list order (phone auth, set
 * password, complete). The screen moves between them itself; the pager is never swiped.
 */
public class RegisterAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public RegisterAdapter(FragmentManager fm, List<Fragment> fragments) {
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
