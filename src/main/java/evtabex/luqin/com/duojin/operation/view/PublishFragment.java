/*
 * First tab page of BannerManageActivity; it inflates fragment_publish and loads no data.
 */
package evtabex.luqin.com.duojin.operation.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.fragment.BaseFragment;

public class PublishFragment extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout params on fragment_publish's root element
        // are ignored.
        View view = inflater.inflate(R.layout.fragment_publish,null);
        return view;
    }

    @Override
    public void initData() {
        
    }
}
