/*
 * Shows the static source layout; no views are bound and initData loads no data.
 */
package evtabex.luqin.com.duojin.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evtabex.luqin.com.duojin.R;

public class SourceFragment extends BaseFragment {
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_source, null);

        return view;
    }

    @Override
    public void initData() {

    }
}
