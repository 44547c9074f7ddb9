package evtabex.luqin.com.duojin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * RegisterActivity's pager: the register steps, one page each, in list order (phone auth, set
 * password, complete). The screen moves between them itself; the pager is never swiped.
 */
public class RegisterAdapter extends TabPageIndicatorAdapter {

    public RegisterAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
