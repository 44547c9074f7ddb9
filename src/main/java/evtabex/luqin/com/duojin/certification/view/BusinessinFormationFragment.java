/*
 * Runs the second step of a merchant certification form. initData asks the server for any existing
 * application, fills the fields from the reply, and copies values into the shared AuthApplyStep2
 * request. Picked images come back through onActivityResult; each one is uploaded and its returned
 * URL is stored in that same request object. The adapter, click handler and upload callbacks all
 * read and change that one object, so initData must create it before any of them runs. The tv_next
 * branch checks every field in turn and posts the request; on success it moves the host activity
 * to page 2.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhihu.matisse.Matisse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.bean.UploadPicBean;
import evtabex.luqin.com.duojin.certification.bean.AuthApplyStep2;
import evtabex.luqin.com.duojin.certification.bean.GetMemberAuthBean;
import evtabex.luqin.com.duojin.certification.bean.getMemberAuth;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.global.Constants;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MatisseUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.RecyclerItemDecoration;

public class BusinessinFormationFragment extends BaseFragment {
    /**
     * Package-private so the generated ViewBinder can assign them. They are null before bind and
     * again after onDestroyView.
     */
    ImageView ivHasShop;
    ImageView ivNotHaveShop;
    ConstraintLayout clBusinessLicense;
    ImageView ivBusinessLicense;
    ImageView ivSelectPhoto;
    TextView tvSelectPhoto;
    EditText etNameOfTheMerchant;
    RelativeLayout rlBusinessLicenseNumber;
    EditText etBusinessLicenseNumber;
    TextView tvAddress;
    TextView tvShopAddress;
    EditText etAddressDetail;
    EditText etMerchantTelephone;
    TextView tvLengthOfService;
    EditText etMonthlySalesVolume;
    EditText etMonthlySales;
    RecyclerView rlvView;
    TextView tvOpenshop;
    RelativeLayout rlOpenShop;
    ImageView ivOpenShop;
    ImageView ivOpenShopDelete;
    /**
     * Request codes handed to MatisseUtil.selectPhoto and matched in onActivityResult. They share
     * one switch with Constants.FRAGMENT_BUSINESSIN_ADDRESS, so all four values must differ; the
     * compiler rejects duplicate case labels.
     */
    private final int SELECT_BUSINESS_LICENSE = 1;
    private final int SELECT_SHOP_PHOTO = 2;
    private final int SELECT_OPEN_SHOP = 3;
    private PhotoAdapter photoAdapter;
    /**
     * Set by a cast in initData, so hosting this fragment in any other activity class throws
     * ClassCastException there.
     */
    private MerchantCertificationActivity activity;
    private String useruuid;
    /**
     * The request body for this step. It is created in initData and stays null before that, so
     * hasBusinessLicense and the adapter depend on initData having run.
     */
    private AuthApplyStep2 authApplyStep2;

    public BusinessinFormationFragment() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with a null parent, so the root's layout parameters from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.business_infbormation_fragment, null);
        // Fills the view fields through the generated binder. It must run before initData, which
        // uses rlvView and the other fields.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initData() {
        activity = (MerchantCertificationActivity) getActivity();
        // Falls back to an empty uuid when nothing is stored; the request is still sent.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // Shown here and dismissed in both onResult and onError, so the dialog closes whatever the
        // outcome.
        activity.showDialog();
        authApplyStep2 = new AuthApplyStep2();
        // Starts as "0", so the empty-type check in tv_next passes even if the user never taps
        // either option and the server returns no type.
        authApplyStep2.setShop_type("0");
        getMemberAuth getMemberAuth = new getMemberAuth("", useruuid);
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getMemberAuth, getMemberAuth, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                activity.dismissDialog();
                GetMemberAuthBean getMemberAuthBean = JsonUtil.parseJsonToBean(result, GetMemberAuthBean.class);
                // A status of "0" counts as success; any other status leaves the form unfilled and
                // silent.
                if ("0".equals(getMemberAuthBean.getStatus())) {
                    GetMemberAuthBean.ResultBean resultBean = getMemberAuthBean.getResult();
                    // A null field means onDestroyView already ran unbind before the reply
                    // arrived. Returning here avoids writing to views that are gone.
                    if (tvShopAddress == null) return;
                    if (resultBean != null) {
                        String shop_type = resultBean.getShop_type();
                        if (shop_type != null && !TextUtils.isEmpty(shop_type)) {
                            // Type "0" shows the license section and restores the license image,
                            // the license number and the account image. Any other non-empty type
                            // shows the reduced layout.
                            if (shop_type.equals("0")) {
                                hasBusinessLicense(true);
                                if (resultBean.getBusiness_img() != null && !TextUtils.isEmpty(resultBean.getBusiness_img())) {
                                    authApplyStep2.setBusiness_img(resultBean.getBusiness_img());
                                    // With an image already on the server, the placeholder icon
                                    // and text are hidden, as they are after a fresh upload.
                                    ivSelectPhoto.setVisibility(View.GONE);
                                    tvSelectPhoto.setVisibility(View.GONE);
                                    GlideImageLoader.loadImgNona(activity, resultBean.getBusiness_img(), ivBusinessLicense);
                                    ivBusinessLicense.setBackground(null);
                                }
                                etBusinessLicenseNumber.setText(resultBean.getBusiness_num() == null ? "" : resultBean.getBusiness_num());
                                String account_img = resultBean.getAccount_img();
                                // Only null is checked here, so an empty string still triggers a
                                // load and shows the delete icon.
                                if (account_img != null) {

                                    GlideImageLoader.loadImgNona(activity, account_img, ivOpenShop);
                                    authApplyStep2.setAccount_img(resultBean.getAccount_img());
                                    ivOpenShopDelete.setVisibility(View.VISIBLE);
                                }
                            } else {
                                hasBusinessLicense(false);
                            }
                            etNameOfTheMerchant.setText(resultBean.getBusiness_name() == null ? "" : resultBean.getBusiness_name());
                            String shop_provice = resultBean.getShop_provice();
                            String shop_city = resultBean.getShop_city();
                            String shop_area = resultBean.getShop_area();
                            // The address is shown and stored only when all three parts are
                            // present. For example, parts A, B and C give the text "A B C".
                            // Storing them lets tv_next's address check pass without reopening
                            // AddressActivity.
                            if (shop_provice != null && shop_city != null && shop_area != null) {
                                StringBuilder sb = new StringBuilder(shop_provice).append(" ").append(shop_city).append(" ").append(shop_area);
                                tvShopAddress.setText(sb.toString());
                                authApplyStep2.setShop_provice(shop_provice);
                                authApplyStep2.setShop_city(shop_city);
                                authApplyStep2.setShop_area(shop_area);
                            }
                            etAddressDetail.setText(resultBean.getShop_detail() == null ? "" : resultBean.getShop_detail());
                            tvLengthOfService.setText(resultBean.getPeriod_year() == null ? "" : resultBean.getPeriod_year());
                            // String concatenation turns whatever type getMonth_count returns into
                            // text.
                            etMonthlySalesVolume.setText(resultBean.getMonth_count() + "");
                            etMonthlySales.setText(resultBean.getMonth_amount() == null ? "" : resultBean.getMonth_amount());
                            etMerchantTelephone.setText(resultBean.getShop_mobile() != null ? resultBean.getShop_mobile() : "");
                            ArrayList<String> images_list = resultBean.getImages_list();
                            // Replaces the request's list only when the server sent images;
                            // otherwise the list the request object already holds is kept.
                            if (images_list != null && !images_list.isEmpty()) {
                                authApplyStep2.setImages_list(images_list);
                            }
                        }
                    } else {
                        // Reached when the status is "0" but the result body is null.
                        MyToastUtils.showToast(getMemberAuthBean.getMessage());
                    }
                }
            }

            @Override
            public void onError() {
                activity.dismissDialog();
            }
        });

        // Set up right after the request is sent and before its reply arrives, so the first layout
        // may show the list as it was before the reply.
        photoAdapter = new PhotoAdapter();
        // Three columns. For example, three images plus the add cell give a 3-then-1 layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rlvView.setLayoutManager(gridLayoutManager);
        // Spacing values of 10 for each side, handed over under these keys. How they are applied
        // depends on RecyclerItemDecoration.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 10);
        map.put("bottom_decoration", 10);
        map.put("left_decoration", 10);
        map.put("right_decoration", 10);
        rlvView.addItemDecoration(new RecyclerItemDecoration(map));
        rlvView.setAdapter(photoAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The single click target for every listener the binder installs; it switches on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        String shop_type;
        switch (view.getId()) {
            case R.id.iv_open_shop:
                // Asks for one image; the picked path arrives in onActivityResult under
                // SELECT_OPEN_SHOP.
                MatisseUtil.selectPhoto(this, true, 1, SELECT_OPEN_SHOP);
                break;
            case R.id.tv_length_of_service:
                showLengthOfService();
                break;
            case R.id.iv_open_shop_delete:
                // Restores the add placeholder and clears account_img, so tv_next rejects type "0"
                // until a new account image is uploaded.
                ivOpenShop.setImageDrawable(CommonUtils.getDrawable(R.drawable.tianjia));
                ivOpenShopDelete.setVisibility(View.GONE);
                authApplyStep2.setAccount_img(null);
                break;
            case R.id.iv_has_shop:
            case R.id.tv_has_shop:
                hasBusinessLicense(true);
                break;
            case R.id.iv_not_have_shop:
            case R.id.tv_not_have_shop:
                hasBusinessLicense(false);
                break;

            case R.id.iv_business_license:
            case R.id.iv_select_photo:
                MatisseUtil.selectPhoto(this, true, 1, SELECT_BUSINESS_LICENSE);
                break;

            case R.id.tv_shop_address:
                Intent intent = new Intent(activity, AddressActivity.class);
                // Request code FRAGMENT_BUSINESSIN_ADDRESS is handled in onActivityResult, which reads the "pro",
                // "city", "area" and "address" extras.
                startActivityForResult(intent, Constants.FRAGMENT_BUSINESSIN_ADDRESS);
                break;

            case R.id.tv_back:
                // Goes back to the host's first page without saving anything from this form.
                activity.setCurrentItem(0);
                break;

            case R.id.tv_next:
                // Set by an earlier step. An empty value stops the submit before anything else is
                // checked.
                String applyUuid = activity.getApplyUuid();
                if (TextUtils.isEmpty(applyUuid)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.merchant_certification_tips_1_error));
                    return;
                }
                // The checks run in a fixed order; the first one that fails shows its toast and
                // returns, and no request is sent.
                shop_type = authApplyStep2.getShop_type();
                if (TextUtils.isEmpty(shop_type)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.select_shop_tpye));
                    return;
                }
                String business_num = etBusinessLicenseNumber.getText().toString();
                // The license image, license number and account image are required only for type
                // "0". For type "1" the number field is hidden, but its text is still copied into
                // the request further down.
                if (shop_type.equals("0")) {
                    if (TextUtils.isEmpty(authApplyStep2.getBusiness_img())) {
                        MyToastUtils.showToast(CommonUtils.getString(R.string.select_business_img));
                        return;
                    }
                    if (TextUtils.isEmpty(business_num)) {
                        MyToastUtils.showToast(CommonUtils.getString(R.string.input_business_num));
                        return;
                    }
                    if (TextUtils.isEmpty(authApplyStep2.getAccount_img())) {
                        MyToastUtils.showToast(CommonUtils.getString(R.string.select_account_img));
                        return;
                    }
                }

                String business_name = etNameOfTheMerchant.getText().toString();
                if (TextUtils.isEmpty(business_name)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_business_name));
                    return;
                }
                if (TextUtils.isEmpty(authApplyStep2.getShop_provice()) || TextUtils.isEmpty(authApplyStep2.getShop_city()) || TextUtils.isEmpty(authApplyStep2.getShop_area())) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_shop_address));
                    return;
                }
                String shop_detail = etAddressDetail.getText().toString();
                if (TextUtils.isEmpty(shop_detail)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_address_detail));
                    return;
                }
                String shop_mobile = etMerchantTelephone.getText().toString();
                if (TextUtils.isEmpty(shop_mobile)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_shop_mobile));
                    return;
                }
                String period_year = tvLengthOfService.getText().toString();
                if (TextUtils.isEmpty(period_year)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_period_year));
                    return;
                }
                String month_count = etMonthlySalesVolume.getText().toString();
                if (TextUtils.isEmpty(month_count)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_month_count));
                    return;
                }
                String month_amount = etMonthlySales.getText().toString();
                if (TextUtils.isEmpty(month_amount)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_month_amount));
                    return;
                }

                // At least four uploaded shop images are required. For example, with three images
                // the toast is shown and nothing is posted.
                if (authApplyStep2.getImages_list().size() < 4) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.select_shop_images));
                    return;
                }

                // Values typed into the fields are copied into the request only after every check
                // passes. Uploaded URLs and the address were stored earlier as they arrived.
                authApplyStep2.setApply_uuid(applyUuid);
                authApplyStep2.setMember_uuid(useruuid);
                authApplyStep2.setShop_type(shop_type);
                authApplyStep2.setShop_detail(shop_detail);
                authApplyStep2.setBusiness_name(business_name);
                authApplyStep2.setBusiness_num(business_num);
                authApplyStep2.setShop_mobile(shop_mobile);
                authApplyStep2.setPeriod_year(period_year);
                authApplyStep2.setMonth_count(month_count);
                authApplyStep2.setMonth_amount(month_amount);
                activity.showDialog();
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.authApplyStep2, authApplyStep2, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        // On status "0" the server's uuid replaces the host's apply uuid and the
                        // host moves to page 2. On any other status the server's message is shown
                        // and the page stays.
                        AddProBean addProBean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                        if (addProBean.getStatus().equals("0")) {
                            activity.setApplyUuid(addProBean.getResult().getUuid());
                            activity.setCurrentItem(2);
                            activity.dismissDialog();
                        } else {
                            MyToastUtils.showToast(addProBean.getMessage());
                            activity.dismissDialog();
                        }
                    }

                    @Override
                    public void onError() {
                        activity.dismissDialog();
                    }
                });

                break;


        }
    }

    private void showLengthOfService() {
        // Opens a single-choice list preselected at index 0. Tapping the confirm button then sets
        // the text even if the user changed nothing, and returning true keeps the chosen item.
        new MaterialDialog.Builder(getActivity())
                .title("从业年限")
                .items(CommonUtils.getStringArray(R.array.length_of_service))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        String[] stringArray = CommonUtils.getStringArray(R.array.length_of_service);
                        // Reads the array again and indexes it by which, so the stored text always
                        // matches the array entry rather than the displayed CharSequence.
                        tvLengthOfService.setText(stringArray[which]);
                        return true;
                    }
                })
                .positiveText(CommonUtils.getString(R.string.affirm))
                .show();
    }

    /**
     * 有工商营业执照和没有
     *
     * @param b 是否有营业执照
     */
    public void hasBusinessLicense(boolean b) {
        // The shop_type written here is the one tv_next validates. Switching type hides or shows
        // the license and open-shop rows and relabels the address, but earlier uploaded URLs stay
        // in the request.
        if (b) {
            authApplyStep2.setShop_type("0");
            ivHasShop.setBackgroundResource(R.drawable.xuanzhong);
            ivNotHaveShop.setBackgroundResource(R.drawable.weixuanzhong);
            clBusinessLicense.setVisibility(View.VISIBLE);
            rlBusinessLicenseNumber.setVisibility(View.VISIBLE);
            tvAddress.setText(CommonUtils.getString(R.string.shop_address));
            tvOpenshop.setVisibility(View.VISIBLE);
            rlOpenShop.setVisibility(View.VISIBLE);
        } else {
            authApplyStep2.setShop_type("1");
            ivNotHaveShop.setBackgroundResource(R.drawable.xuanzhong);
            ivHasShop.setBackgroundResource(R.drawable.weixuanzhong);
            clBusinessLicense.setVisibility(View.GONE);
            rlBusinessLicenseNumber.setVisibility(View.GONE);
            tvAddress.setText(CommonUtils.getString(R.string.studio_address));
            tvOpenshop.setVisibility(View.GONE);
            rlOpenShop.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example when the picker is cancelled, leaves everything unchanged.
        if (data != null) {
            List<String> path;
            switch (requestCode) {
                case SELECT_BUSINESS_LICENSE:
                    // Each returned path is uploaded separately and each upload shows the dialog.
                    // The first reply or error dismisses it, even while other uploads are still
                    // running.
                    path = Matisse.obtainPathResult(data);
                    for (String s : path) {
                        activity.showDialog();
                        File file = new File(s);
                        OkHttpUtils.postFile().url(URLConstant.BaseURL() + DjUrl.proUpload).file(file).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.dismissDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                UploadPicBean uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                                // The returned URL is stored and shown without checking any status
                                // in the reply.
                                authApplyStep2.setBusiness_img(uploadPicBean.getImgUrl());
                                ivSelectPhoto.setVisibility(View.GONE);
                                tvSelectPhoto.setVisibility(View.GONE);
                                GlideImageLoader.loadImgNona(activity, uploadPicBean.getImgUrl(), ivBusinessLicense);
                                activity.dismissDialog();
                            }
                        });
                    }
                    break;
                case SELECT_SHOP_PHOTO:

                    path = Matisse.obtainPathResult(data);
                    for (String s : path) {
                        activity.showDialog();
                        File file = new File(s);
                        OkHttpUtils.postFile().url(URLConstant.BaseURL() + DjUrl.proUpload).file(file).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.dismissDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                UploadPicBean uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                                String imgUrl = uploadPicBean.getImgUrl();
                                // Appends the URL and refreshes the grid, which recomputes
                                // getItemCount. For example, the fourth image turns 3 + 1 add cell
                                // into 4 images and removes the add cell.
                                authApplyStep2.getImages_list().add(imgUrl);
                                photoAdapter.notifyDataSetChanged();
                                activity.dismissDialog();
                            }
                        });
                    }
                    break;
                case SELECT_OPEN_SHOP:

                    path = Matisse.obtainPathResult(data);
                    for (String s : path) {
                        activity.showDialog();
                        File file = new File(s);
                        OkHttpUtils.postFile().url(URLConstant.BaseURL() + DjUrl.proUpload).file(file).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.dismissDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                UploadPicBean uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                                String imgUrl = uploadPicBean.getImgUrl();
                                authApplyStep2.setAccount_img(imgUrl);
                                GlideImageLoader.loadImgNona(activity, imgUrl, ivOpenShop);
                                ivOpenShopDelete.setVisibility(View.VISIBLE);
                                activity.dismissDialog();
                            }
                        });
                    }
                    break;
                case Constants.FRAGMENT_BUSINESSIN_ADDRESS:
                    // Reads the extras AddressActivity returns. The three parts go into the
                    // request and the combined text goes to the label.
                    String address = data.getStringExtra("address");
                    authApplyStep2.setShop_provice(data.getStringExtra("pro"));
                    authApplyStep2.setShop_city(data.getStringExtra("city"));
                    authApplyStep2.setShop_area(data.getStringExtra("area"));
                    tvShopAddress.setText(address);
                    break;
            }
        }
    }


    /**
     * Shows the request's image list and, while it holds fewer than four images, one extra add
     * cell at the end. Both the count and the cell types are worked out from that shared list on
     * each call.
     */
    class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int ITEM_TYPE_ONE = 1;
        private static final int ITEM_TYPE_TWO = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case ITEM_TYPE_ONE:
                    // Both types inflate the same layout; they differ only in how they are bound.
                    return new MyHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_photo, null));
                case ITEM_TYPE_TWO:
                    return new MyTwoHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_photo, null));
            }

            // Not reached in practice, since getItemViewType returns only the two types handled
            // above.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyHolder) {
                ((MyHolder) holder).bindItemMyHolder(position);
            } else if (holder instanceof MyTwoHolder) {
                ((MyTwoHolder) holder).bindItemTwoMyHolder();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position becomes the add cell, and only below four images. For
            // example, two images give a count of 3, with position 2 as the add cell; four images
            // give four image cells.
            if (authApplyStep2.getImages_list().size() < 4) {
                if (position + 1 == getItemCount()) {
                    return ITEM_TYPE_TWO;
                }
            }
            return ITEM_TYPE_ONE;
        }

        @Override
        public int getItemCount() {
            if (authApplyStep2.getImages_list().size() < 4) {
                return authApplyStep2.getImages_list().size() + 1;
            }
            return authApplyStep2.getImages_list().size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private final ImageView imageview;
            private final ImageView delete;

            MyHolder(View view) {
                super(view);
                this.imageview = (ImageView) view.findViewById(R.id.iv_photo);
                this.delete = (ImageView) view.findViewById(R.id.iv_delete);
            }

            /**
             * Loads the image at this position and shows its delete icon. The delete click removes
             * the entry at the captured position and refreshes the whole grid, so every cell is
             * bound again with new positions.
             */
            private void bindItemMyHolder(final int position) {
                GlideImageLoader.loadImgNona(activity, authApplyStep2.getImages_list().get(position), imageview);
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(v -> {
                    authApplyStep2.getImages_list().remove(position);
                    photoAdapter.notifyDataSetChanged();
                });
            }
        }

        class MyTwoHolder extends RecyclerView.ViewHolder {
            private final ImageView ivPhoto;

            MyTwoHolder(View view) {
                super(view);
                this.ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
            }

            private void bindItemTwoMyHolder() {
                ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Limits the picker to the free slots. For example, one stored image
                        // allows up to three more, and the results return under SELECT_SHOP_PHOTO.
                        MatisseUtil.selectPhoto(BusinessinFormationFragment.this, true, 4 - authApplyStep2.getImages_list().size(), SELECT_SHOP_PHOTO);
                    }
                });
            }
        }
    }
}
