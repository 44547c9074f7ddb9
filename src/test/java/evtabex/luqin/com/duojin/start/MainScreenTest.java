package evtabex.luqin.com.duojin.start;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.MainActivity;

/** Opens the main screen with a stored session and moves between its tabs as a user taps them. */
abstract class MainScreenTest extends AppTest {

    protected MainActivity openMain() {
        MainActivity main = open(MainActivity.class, null);
        waitForRequests(DjUrl.getPersonalInfo, 1);
        return main;
    }

    /** Taps the bottom tab with the title and returns the page it shows. */
    protected static Fragment tab(MainActivity main, String title) {
        View label = find(main.findViewById(R.id.tabLayout), title);
        ((View) label.getParent().getParent()).performClick();
        settle();
        ViewPager pager = main.findViewById(R.id.MainViewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}
