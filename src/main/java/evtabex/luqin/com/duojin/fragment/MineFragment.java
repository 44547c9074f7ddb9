/*
 * Shows the signed-in user's profile page and sends taps on its rows to other screens. initView
 * inflates and binds the layout and reads the stored clerk id, user id and token. initData then
 * fetches personal info for that user id, and parserJson does one of two things. On success it
 * fills in the avatar, name, shop number and level icon and caches the avatar and nickname. On any
 * other message it logs the user out and opens captcha login. onClick dispatches by view id, and
 * the contact row leads through a dialog to requestPermission and onRequestPermissionsResult,
 * which dial once CALL_PHONE is granted.
 */
package evtabex.luqin.com.duojin.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import java.util.Objects;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.CaptchaLoginActivity;
import evtabex.luqin.com.duojin.activity.DJWebViewActivity;
import evtabex.luqin.com.duojin.activity.FeedBackActivity;
import evtabex.luqin.com.duojin.activity.ModificationPsonActivity;
import evtabex.luqin.com.duojin.activity.SettingActivity;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.dynamic.view.MyFollowActivity;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.main.view.BalanceActivity;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity;
import evtabex.luqin.com.duojin.platfrom.view.PlatfromActivity;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class MineFragment extends BaseFragment {



    /**
     * Package-private because MineFragment$$ViewBinder assigns these in bind and nulls them in
     * unbind.
     */
    TextView tvIsclerk;
    ImageView ivUsericon;
    TextView tvUsername;
    TextView tvUserid;
    ImageView ivLevel;
    /**
     * Read once in initView with "" as the default.
     */
    private String clerkuuid;
    private String useruuid;
    private String token;
    /**
     * Overwritten by every parsed response, success or not; it is null only before the first
     * response, which onClick's balance case checks.
     */
    private PersonalInfoBean personalInfoBean;
    private String headImg;
    private String authStatus;
    private String nickName;
    private String encode;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Must come before the visibility calls below, which use the bound tvIsclerk.
        ButterKnife.bind(this, view);
        clerkuuid = SpUtils.INSTANCE.getString("clerkuuid", "");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // A stored clerk id shows the label; the "" default when nothing is stored hides it.
        if (!clerkuuid.equals("")) {
            tvIsclerk.setVisibility(View.VISIBLE);
        } else {
            tvIsclerk.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void initData() {
        refresh();
    }

    /**
     * The request is asynchronous, so its result may arrive after the view has been destroyed.
     */
    private void refresh() {
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, new PersonalInfo(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // Returns if the fragment is detached or unbind has nulled the views; parserJson
                // would otherwise load images and set text on null fields.
                if (getActivity() == null || ivUsericon == null) {
                    return;
                }
                parserJson(result);
            }

            // Failures are ignored: the views keep their layout defaults and personalInfoBean
            // keeps its previous value.
            @Override
            public void onError() {

            }
        });
    }

    private void parserJson(String result) {
        // Assigned before the message check, so even a failed response replaces the stored bean.
        personalInfoBean = JsonUtil.parseJsonToBean(result, PersonalInfoBean.class);
        if (personalInfoBean.getMessage().equals("success")) {
            PersonalInfoBean.ResultBean.MemberInfoBean member_info = personalInfoBean.getResult().getMember_info();
            headImg = member_info.getHead_img();
            authStatus = personalInfoBean.getResult().getAuth_status();
            // "-dj3" is appended only for loading; SpUtils receives the head image value without
            // it.
            GlideImageLoader.loadCirImg(getActivity(), headImg + "-dj3", ivUsericon);
            nickName = member_info.getNick_name();
            // Each successful refresh overwrites the cached avatar and nickname.
            SpUtils.INSTANCE.putString("headImg", headImg);
            SpUtils.INSTANCE.putString("nickName", nickName);
            tvUsername.setText(nickName);
            tvUserid.setText("店铺 ID :" + member_info.getNum());
            String level_ico = personalInfoBean.getResult().getMember_info().getLevel_ico();
            // A null or empty icon URL skips loading and leaves ivLevel as it was.
            if (level_ico != null && !level_ico.isEmpty()) {
                Glide.with(this).load(level_ico).into(ivLevel);
            }
        } else {
            // Any message other than success counts as an expired login: the user is logged out,
            // captcha login starts and the host activity finishes.
            MyToastUtils.showToast("登录失效");
            DJUser.INSTANCE.exit();
            startActivity(new Intent(getActivity(), CaptchaLoginActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; a refresh response that arrives later sees ivUsericon null and
        // returns early.
        ButterKnife.unbind(this);
    }

    /**
     * Public because the binder calls it for all nine rows; an id that matches no case does
     * nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_head:
                intent = new Intent(getActivity(), ModificationPsonActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_shopauth://店铺认证
                // Opens DjUrl's rank URL in DJWebViewActivity instead of a native screen.
                DJWebViewActivity.Companion.startWithUrl(DjUrl.getRankUrl(), getActivity());
                break;
            case R.id.rl_main:
                intent = new Intent(getActivity(), PeerShopActivity.class);
                intent.putExtra("uuid", useruuid);
                startActivity(intent);
                break;
            case R.id.rl_follow://我的关注
                intent = new Intent(getActivity(), MyFollowActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_balance://余额
                intent = new Intent(getActivity(), BalanceActivity.class);
                // Before the first response there is no balance to pass, so the tap is ignored and
                // the built intent is discarded.
                if (personalInfoBean == null) {
                    break;
                }
                intent.putExtra("balance", personalInfoBean.getResult().getMember_balance());
                startActivity(intent);
                break;
            case R.id.rl_feedback://问题反馈
                intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_platform://平台规则
                intent = new Intent(getActivity(), PlatfromActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_contact://联系我们
                // requireNonNull throws if the fragment is detached; the positive button dismisses
                // the dialog and then goes through the permission check before dialing.
                new MaterialDialog.Builder(Objects.requireNonNull(getActivity())).title("联系客服").content("客服电话：400-0000000").positiveText("拨打电话").onPositive((dialog, which) -> {
                    dialog.dismiss();
                    requestPermission();
                }).negativeText(CommonUtils.getString(R.string.cancel)).show();
                break;
            case R.id.rl_setting://设置
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Holds the last known CALL_PHONE state; the dial decision in requestPermission uses a fresh
     * check each time rather than this value.
     */
    private boolean callPhone;

    /**
     * Dials at once when CALL_PHONE is granted. On API 23 or higher without it, asks the user and
     * leaves dialing to onRequestPermissionsResult; below API 23 without the grant, nothing
     * happens.
     */
    private void requestPermission() {
        //判断当前Activity是否已经获得了该权限
        callPhone = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        // Only the request branch needs API 23 or higher. An install-time grant dials directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !callPhone) {
            //进行权限请求
            requestPermissions(
                    new String[]{Manifest.permission.CALL_PHONE},
                    0);
        } else if (callPhone) {
            // ACTION_CALL places the call directly instead of opening the dialer, which is why the
            // permission must be held first.
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + "400-0000000"));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 matches the request code passed to requestPermissions. Other codes
        // go to the superclass.
        switch (requestCode) {
            // Only the first result is read, since CALL_PHONE is the only permission requested.
            case 0:
                //如果请求被取消，那么结果数组就是空的
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //当用户同意该权限
                    callPhone = true;
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + "400-0000000"));
                    startActivity(intent);
                } else {
                    //当用户不同意该权限
                    callPhone = false;
                    MyToastUtils.showToast("权限禁止后就不能拨打电话");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
