/*
 * Runs a three-page sign-up flow in a pager, with the pages in the order PhoneAuthFragment,
 * SetPassWordFragment, CompleteFragment. Pages move forward on strings posted to the app bus:
 * "phoneauth" goes to page 1 and "setpassword" goes to page 2. The back icon moves back one page,
 * and on the first page it closes the activity. initView fills fragmentList, which initData then
 * gives to the adapter.
 */
package evtabex.luqin.com.duojin.activity;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.RegisterAdapter;
import evtabex.luqin.com.duojin.fragment.CompleteFragment;
import evtabex.luqin.com.duojin.fragment.PhoneAuthFragment;
import evtabex.luqin.com.duojin.fragment.SetPassWordFragment;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

public class RegisterActivity extends BaseActivity {
    TextView tvTitle;
    NoScrollViewPager vpRegister;
    Fragment phoneAuthFragment = new PhoneAuthFragment();
    Fragment setPassWordFragment = new SetPassWordFragment();
    Fragment completeFragment = new CompleteFragment();
    /**
     * The array order fixes the page indices 0, 1 and 2 that receive and onClick rely on.
     */
    private Fragment[] frgments = new Fragment[]{phoneAuthFragment, setPassWordFragment, completeFragment};
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvTitle.setText("手机认证");
        // The list must be filled here, before initData builds the adapter from it, or the pager
        // would start with no pages.
        Collections.addAll(fragmentList, frgments);
        AppBus.getInstance().register(this);
    }

    @Override
    public void initData() {
        vpRegister.setAdapter(new RegisterAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Subscribe
    public void receive(String str) {
        String msg = str;
        // Any other string matches no case and leaves the current page unchanged.
        switch (msg) {
            case "phoneauth":
                vpRegister.setCurrentItem(1);
                break;
            case "setpassword":
                vpRegister.setCurrentItem(2);
                break;
        }
    }

    public void onClick() {
        // 点击返回上一页
        int currentItem = vpRegister.getCurrentItem();
        // For example, on page 2 the back icon goes to page 1. On page 0 it closes the activity
        // instead.
        if (currentItem != 0) {
            vpRegister.setCurrentItem(currentItem - 1);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Field references are dropped and the bus subscription made in initView is removed, so no
        // events reach the destroyed activity.
        ButterKnife.unbind(this);
        AppBus.getInstance().unregister(this);
    }
}
