/*
 * Shows the settlement bank account step of the merchant certification flow hosted by
 * MerchantCertificationActivity, and submits it. initData starts two requests at once: one fills
 * the bank picker list, and the other pre-fills the form from the member's saved certification
 * record. Only the bank list request shows and hides the activity's loading dialog. onViewClicked
 * branches on the clicked id to pick a bank, move back a page, request an SMS code with a 60
 * second countdown, or validate and submit the form. At submit, the bank check reads
 * authApplyStep3, which only the saved record and the picker set. A successful submit hands the
 * returned uuid to the activity and moves it to page 3.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.certification.bean.AuthApplyStep3;
import evtabex.luqin.com.duojin.certification.bean.GetMemberAuthBean;
import evtabex.luqin.com.duojin.certification.bean.getMemberAuth;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import evtabex.luqin.com.duojin.revenue.bean.BankBean;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class SettlementAccountFragment extends BaseFragment {
    /**
     * View fields are package-private so the ViewBinder in this package can assign them; unbind
     * sets them back to null.
     */
    TextView tvName;
    TextView tvCardId;
    TextView tvAccountOpeningBank;
    EditText etBankBranch;
    EditText etBankCardNumber;
    TextView tvGetCaptcha;
    EditText etCellPhoneNumber;
    EditText etCaptcha;
    /**
     * Holds bank names in the same order as bank_list; the picker shows this list and maps a
     * selected position back into it. It stays empty until the bank list request succeeds.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Kept from the bank list response; only its names are read, and they are copied into data.
     */
    private List<BankBean.ResultBean.BankListBean> bank_list;
    private MerchantCertificationActivity activity;
    /**
     * Member id read from SpUtils under the key "useruuid"; it is the empty string when nothing is
     * stored.
     */
    private String useruuid;
    /**
     * Apply id taken from the host activity; it is sent with both the record lookup and the
     * submit.
     */
    private String applyUuid;
    /**
     * Request body built up across the screen: the bank name is set when pre-filled or picked, and
     * every other field only when Next passes all checks.
     */
    private AuthApplyStep3 authApplyStep3;
    /**
     * Holds the running SMS countdown so onDestroyView can cancel it; it is null before the first
     * code request and after cancelling.
     */
    private CountDownTimer countDownTimer;

    public SettlementAccountFragment() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout root's params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.settlement_account_fragment, null);
        // Fills the view fields and click listeners through SettlementAccountFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The cast requires the host to be MerchantCertificationActivity; any other host throws
        // ClassCastException here.
        activity = (MerchantCertificationActivity) getActivity();
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        applyUuid = activity.getApplyUuid();
        authApplyStep3 = new AuthApplyStep3();
        //商户认证第三部分 查询银行
        activity.showDialog();
        // Sends an empty Object as the body to the finance host; the bank names returned become
        // the picker's choices.
        DuojinApplication.getModel().getData(DjUrl.finance_url + DjUrl.findBankList, new Object(), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                BankBean bankBean = JsonUtil.parseJsonToBean(result, BankBean.class);
                // On success each bank name is appended in list order, so picker index i matches
                // bank_list index i. The loading dialog is dismissed in each branch and in
                // onError.
                if (CommonUtils.isSuccess(bankBean.getMessage())) {
                    bank_list = bankBean.getResult().getBank_list();
                    for (int i = 0; i < bank_list.size(); i++) {
                        data.add(bank_list.get(i).getBank_name());
                    }
                    activity.dismissDialog();
                } else {
                    activity.dismissDialog();
                    MyToastUtils.showToast(bankBean.getMessage());
                }
            }

            @Override
            public void onError() {
                activity.dismissDialog();
            }
        });

        //拉取已填写的认证信息回显
        getMemberAuth memberAuth = new getMemberAuth(applyUuid, useruuid);
        // This lookup runs alongside the bank list request with no dialog of its own, so the form
        // may fill in before or after the bank names arrive.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getMemberAuth, memberAuth, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                GetMemberAuthBean authBean = JsonUtil.parseJsonToBean(result, GetMemberAuthBean.class);
                // Only status "0" leads to pre-filling; any other status shows the server message
                // instead.
                if ("0".equals(authBean.getStatus())) {
                    GetMemberAuthBean.ResultBean resultBean = authBean.getResult();
                    // A null tvName means the view was unbound before the reply arrived, and
                    // nothing is then written. Each null value in the record is shown as an empty
                    // string.
                    if (resultBean != null && tvName != null) {
                        //姓名
                        String realName = resultBean.getReal_name();
                        tvName.setText(realName == null ? "" : realName);
                        //身份证
                        String cardId = resultBean.getCard_id();
                        tvCardId.setText(cardId == null ? "" : cardId);
                        //开户银行
                        String bankName = resultBean.getBank_name();
                        tvAccountOpeningBank.setText(bankName == null ? "" : bankName);
                        // The saved bank name also goes into the request body, so Next accepts it
                        // without a new pick. If this name is null, the bank check fails until a
                        // bank is chosen.
                        authApplyStep3.setBank_name(bankName);
                        //开户行支行
                        String bankBranch = resultBean.getBank_branch();
                        etBankBranch.setText(bankBranch == null ? "" : bankBranch);
                        //银行卡卡号
                        String bankCard = resultBean.getBank_card();
                        etBankCardNumber.setText(bankCard == null ? "" : bankCard);
                        //银行预留手机号
                        String bankMobile = resultBean.getBank_mobile();
                        etCellPhoneNumber.setText(bankMobile == null ? "" : bankMobile);
                    }
                } else {
                    MyToastUtils.showToast(authBean.getMessage());
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer first stops onTick and onFinish from writing to tvGetCaptcha after
        // unbind has nulled it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Clears the view fields; replies that arrive later check tvName or tvGetCaptcha against
        // null because of this.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // All four click targets wired by the binder share this handler, and the view id selects
        // the action.
        switch (view.getId()) {
            // Opens a single-choice list of the loaded bank names with the first item preselected.
            case R.id.tv_account_opening_bank:
                //开户银行
                new MaterialDialog.Builder(activity)
                        .title(CommonUtils.getString(R.string.input_account_opening_bank))
                        .items(data)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // An index outside data, such as any index while data is still
                                // empty, changes nothing. Returning true lets the dialog accept
                                // the choice in both paths.
                                if (which < 0 || which >= data.size()) {
                                    return true;
                                }
                                tvAccountOpeningBank.setText(data.get(which));
                                // Storing the name in the request body is what satisfies the bank
                                // check on Next.
                                authApplyStep3.setBank_name(data.get(which));
                                return true;
                            }
                        })
                        .positiveText(CommonUtils.getString(R.string.affirm))
                        .show();
                break;
            case R.id.tv_back:
                // Back moves the host to page 1, while a successful submit below moves it to page
                // 3.
                activity.setCurrentItem(1);
                break;
            case R.id.tv_get_captcha:
                // Only emptiness is checked; any non-empty text is sent as the phone number.
                String phoneNumber = etCellPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    MyToastUtils.showToast("请输入手机号");
                } else {
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode,
                            new SendMobileCode(phoneNumber),
                            new IModel.ICallback() {
                                @Override
                                public void onResult(String result) {
                                    // Any reply starts the countdown without reading the result;
                                    // the null check skips it if the view was unbound while the
                                    // request was in flight.
                                    if (tvGetCaptcha != null) {
                                        countDown();
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            });
                }
                break;
            case R.id.tv_next:
                // Name and ID number come only from the pre-filled record, so empty values are
                // reported as a failed lookup and the user is told to redo certification.
                String name = tvName.getText().toString();
                String cardId = tvCardId.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    MyToastUtils.showToast("姓名拉取异常请重新认证");
                    return;
                } else if (TextUtils.isEmpty(cardId)) {
                    MyToastUtils.showToast("身份证信息拉取失败请重新认证");
                    return;
                } else if (TextUtils.isEmpty(authApplyStep3.getBank_name())) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_account_opening_bank));
                    return;
                }
                // Checks run in form order and return at the first empty field, so each tap shows
                // one toast at most.
                String branch = etBankBranch.getText().toString();
                if (TextUtils.isEmpty(branch)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_bank_branch));
                    return;
                }
                String bankCardNumber = etBankCardNumber.getText().toString();
                if (TextUtils.isEmpty(bankCardNumber)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_bank_card_number));
                    return;
                }
                String phone = etCellPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_cell_phone_number));
                    return;
                }
                String code = etCaptcha.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_captcha));
                } else {
                    // Every field except the bank name is copied from the current view text here,
                    // just before sending.
                    authApplyStep3.setReal_name(name);
                    authApplyStep3.setCard_id(cardId);
                    authApplyStep3.setApply_uuid(applyUuid);
                    authApplyStep3.setMember_uuid(useruuid);
                    authApplyStep3.setBank_branch(branch);
                    authApplyStep3.setBank_card(bankCardNumber);
                    authApplyStep3.setBank_mobile(phone);
                    authApplyStep3.setMobile_code(code);
                    activity.showDialog();
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.authApplyStep3,
                            authApplyStep3,
                            new IModel.ICallback() {
                                @Override
                                public void onResult(String result) {
                                    AddProBean addProBean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                                    // On status "0", the uuid returned by the server replaces the
                                    // activity's apply id before the host moves to page 3.
                                    if (addProBean.getStatus().equals("0")) {
                                        activity.setApplyUuid(addProBean.getResult().getUuid());
                                        activity.setCurrentItem(3);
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
                }
                break;
        }
    }

    /**
     * Counts down 60 000 ms in 1 000 ms ticks. For example, with 42 500 ms left, integer division
     * shows 42 followed by the "second" string.
     */
    private void countDown() {
        final String second = CommonUtils.getString(R.string.second);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Disabling on each tick keeps the button unclickable throughout the countdown;
                // onFinish re-enables it and restores the label.
                tvGetCaptcha.setEnabled(false);
                tvGetCaptcha.setText(millisUntilFinished / 1000 + second);
            }

            public void onFinish() {
                tvGetCaptcha.setEnabled(true);
                tvGetCaptcha.setText(CommonUtils.getString(R.string.get_captcha));
            }
        }.start();
    }
}
