/*
 * Inflates the fragment_complete layout and does nothing more; initData is empty, so the fragment
 * shows only static layout content.
 */
package evtabex.luqin.com.duojin.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evtabex.luqin.com.duojin.R;

public class CompleteFragment extends BaseFragment {


    @Override
    public View initView(LayoutInflater inflater, ViewGroup rootView) {
        View view = inflater.inflate(R.layout.fragment_complete,null);
        return view;
    }

    @Override
    public void initData() {
    }
}
