/*
 * Shows the exhibition's merchants as a five-column grid and opens a detail dialog for a tapped
 * merchant. initView inflates and binds the layout, then initData wires the refresh layout, grid
 * and adapter before requesting the member list for the user and member uuids stored in SpUtils. A
 * successful reply replaces the contents of totalList, which both the adapter and the dialog read,
 * so click positions index straight into it. The dialog's view is built once and reused for every
 * tap.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Objects;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.exhibition.bean.GetExhibitionMember;
import evtabex.luqin.com.duojin.exhibition.bean.GetExhibitionMemberBean;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class ExhibitionMerchantWallFragment extends BaseFragment {
    RecyclerView rvMerchantWall;
    SmartRefreshLayout srlRefresh;
    /**
     * Owned by the fragment and handed to the adapter by reference, so loadListData changes it in
     * place and then notifies the adapter instead of giving it a new list.
     */
    private ArrayList<GetExhibitionMemberBean.ResultBean.ExhibitionMemberListBean> totalList = new ArrayList<>();
    private MerchantWallAdapter merchantWallAdapter;
    /**
     * Lazily inflated in showMerchantWallDialog and kept, with the five child views below, for
     * every later tap.
     */
    private View dialogView;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvRemark;
    private TextView tvWxid;
    private TextView tvCopy;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_exhibitors_merchant_wall, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Both gestures end at once without requesting data; the list is loaded only from
        // initData.
        srlRefresh.setOnRefreshListener(refreshlayout -> srlRefresh.finishRefresh());
        srlRefresh.setOnLoadMoreListener(refreshlayout -> srlRefresh.finishLoadMore());

        rvMerchantWall.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvMerchantWall.addItemDecoration(ItemDecorationUtil.setItemDecoration(40));

        merchantWallAdapter = new MerchantWallAdapter(R.layout.item_merchant_wall, totalList);
        merchantWallAdapter.setOnItemClickListener((adapter, view, position) -> showMerchantWallDialog(position));
        rvMerchantWall.setAdapter(merchantWallAdapter);

        loadListData();
    }

    private void loadListData() {
        String useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        String exhibition_member_uuid = SpUtils.INSTANCE.getString("exhibition_member_uuid", "");
        GetExhibitionMember getExhibitionMember = new GetExhibitionMember(useruuid, exhibition_member_uuid);
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getExhibitionMember, getExhibitionMember, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                GetExhibitionMemberBean getExhibitionMemberBean = JsonUtil.parseJsonToBean(result, GetExhibitionMemberBean.class);
                // The message field decides success through CommonUtils.isSuccess, and on failure
                // it is also the text shown in the toast.
                if (CommonUtils.isSuccess(getExhibitionMemberBean.getMessage())) {
                    // Clearing before addAll makes a repeated load replace the list rather than
                    // append to it.
                    totalList.clear();
                    totalList.addAll(getExhibitionMemberBean.getResult().getExhibitionMemberList());

                    merchantWallAdapter.notifyDataSetChanged();
                } else {
                    MyToastUtils.showToast(getExhibitionMemberBean.getMessage());
                }
            }

            @Override
            public void onError() {

            }
        });

    }

    class MerchantWallAdapter extends BaseQuickAdapter<GetExhibitionMemberBean.ResultBean.ExhibitionMemberListBean, BaseViewHolder> {

        MerchantWallAdapter(int layoutResId, ArrayList<GetExhibitionMemberBean.ResultBean.ExhibitionMemberListBean> totalList) {
            super(layoutResId, totalList);
        }

        /**
         * Glide loads head_img into iv_wall and the nickname goes to tv_name. If reading the
         * member data throws, both views are cleared so a recycled row does not keep the previous
         * merchant's image or name.
         */
        @Override
        protected void convert(BaseViewHolder helper, GetExhibitionMemberBean.ResultBean.ExhibitionMemberListBean item) {
            ImageView ivWall = helper.getView(R.id.iv_wall);
            try {
                GlideImageLoader.loadImgNona(getActivity(), item.getMemberDto().getHead_img(), ivWall);
                helper.setText(R.id.tv_name, item.getMemberDto().getNick_name());
            } catch (Exception e) {
                ivWall.setImageDrawable(null);
                helper.setText(R.id.tv_name, "");
            }
        }
    }

    /**
     * position comes from the adapter click and indexes totalList directly, which holds because
     * the adapter displays that same list.
     */
    private void showMerchantWallDialog(int position) {
        // The first tap inflates the dialog layout and looks up its views; later taps reuse them
        // and only rebind the image, texts and click handler.
        if (dialogView == null) {
            dialogView = View.inflate(getActivity(), R.layout.dialog_merchant_wall, null);

            ivIcon = dialogView.findViewById(R.id.iv_icon);
            tvName = dialogView.findViewById(R.id.tv_name);
            tvRemark = dialogView.findViewById(R.id.tv_remark);
            tvWxid = dialogView.findViewById(R.id.tv_wxid);
            tvCopy = dialogView.findViewById(R.id.tv_copy);
        }

        GetExhibitionMemberBean.ResultBean.ExhibitionMemberListBean bean = totalList.get(position);

        GlideImageLoader.loadImgNona(getActivity(), bean.getMemberDto().getHead_img(), ivIcon);
        tvName.setText(bean.getMemberDto().getNick_name());
        tvRemark.setText(bean.getMemberDto().getRemark());

        try {
            // A null wx_id shows a placeholder and hides the copy button; the catch branch does
            // the same if reading the id throws.
            if (bean.getMemberDto().getWx_id() == null) {
                tvWxid.setText("商户未维护微信号");
                tvCopy.setVisibility(View.GONE);
            } else {
                tvWxid.setText(bean.getMemberDto().getWx_id());
                tvCopy.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            tvWxid.setText("商户未维护微信号");
            tvCopy.setVisibility(View.GONE);
        }

        // Set again on each show; it copies whatever tvWxid displays at tap time, which is the
        // merchant's id whenever the button is visible.
        tvCopy.setOnClickListener(v -> {
            CommonUtils.save2shear(Objects.requireNonNull(getActivity()), tvWxid.getText().toString());
            MyToastUtils.showToast("微信号已复制到剪切板");
        });

        // the cached view is still attached to the previous dialog
        if (dialogView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }

        // A view can have only one parent, so detaching it above lets the same dialogView go into
        // this new dialog; false asks MaterialDialog not to wrap it in a scroll view.
        new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                .customView(dialogView, false)
                .show();
    }

    /**
     * Bound to tv_personal taps; opens ExhibitionPersonalActivity.
     */
    public void onViewClicked() {
        BaseActivity.start(getActivity(), ExhibitionPersonalActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which clears rvMerchantWall and srlRefresh after the view is
        // torn down.
        ButterKnife.unbind(this);
    }

}
