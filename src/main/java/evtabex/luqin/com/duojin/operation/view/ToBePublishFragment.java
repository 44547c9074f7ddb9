/*
 * Second tab page of BannerManageActivity; its initView returns null and its initData does
 * nothing.
 */
package evtabex.luqin.com.duojin.operation.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evtabex.luqin.com.duojin.fragment.BaseFragment;

public class ToBePublishFragment extends BaseFragment {
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void initData() {

    }
}
