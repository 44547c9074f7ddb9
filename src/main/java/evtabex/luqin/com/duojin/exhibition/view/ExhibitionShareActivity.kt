/*
 * Shows an exhibition's share image fetched from the server and lets the user pass it on through
 * WeChat. onCreate binds the views, registers the WeChat API and calls loadData, whose callback
 * parses the response into parseJsonToBean and loads share_url into ivIcon. A long press on the
 * image opens a reused bottom dialog. Its WeChat buttons check the camera and storage permissions,
 * open WeChat, then download the same share_url and save it locally. parseJsonToBean is the state
 * shared between the load callback and the click handler.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView

import com.tencent.mm.sdk.openapi.IWXAPI
import com.tencent.mm.sdk.openapi.WXAPIFactory
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.BitmapCallback

import okhttp3.Call

import pub.devrel.easypermissions.EasyPermissions

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.exhibition.bean.GetShareImg
import evtabex.luqin.com.duojin.exhibition.bean.GetShareImgBean
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.view.dialog.InviteBottomDialog

class ExhibitionShareActivity : AppCompatActivity(), InviteBottomDialog.InviteDialogListener, EasyPermissions.PermissionCallbacks {

    internal var ivBack: ImageView ?=null

    internal var ivIcon: ImageView ?=null
    /** 请求CAMERA权限码 */
    private val RC_CAMERA_PERM = 3

    /**
     * Assigned only inside loadData's success callback, so any reader must check isInitialized
     * first.
     */
    private lateinit var parseJsonToBean: GetShareImgBean

    private var wxapi: IWXAPI? = null

    /**
     * Granting does nothing further, so the user must tap the share button again to continue.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        MyToastUtils.showToast(CommonUtils.getString(R.string.photo_permissions_error))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions route it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exhibition_share)

        ivBack=findViewById(R.id.iv_title_bar_back)
        ivIcon=findViewById(R.id.iv_icon)

        ivBack!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })

        ivIcon!!.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                // Returning true consumes the long press.
                return showDialog()
            }
        })

        // The API is created and then registered with the same app id taken from string resources.
        wxapi = WXAPIFactory.createWXAPI(this, CommonUtils.getString(R.string.wxid), false)

        wxapi?.registerApp(CommonUtils.getString(R.string.wxid))

        // Runs after the views are bound, because the response callback writes into ivIcon.
        loadData()
    }

    private var inviteBottomDialog: InviteBottomDialog? = null

    private fun showDialog(): Boolean {
        if (inviteBottomDialog == null) {//解决多次弹出dialog的问题
            inviteBottomDialog = InviteBottomDialog(this, R.style.bottom_dialog)
        }
        // The listener is set again on every show, so it is in place even if it was cleared
        // earlier.
        inviteBottomDialog?.setInviteClickListener(this)
        inviteBottomDialog?.show()
        return true
    }

    private fun loadData() {
        // This is null if the starting intent lacks the extra, and it is sent as is.
        val exhibitionUuid=intent.getStringExtra("exhibitionUuid")

        val useruuid=SpUtils.getString("useruuid","")

        val getShareImg=GetShareImg(useruuid,exhibitionUuid)

        DuojinApplication.getModel().getData(URLConstant.BaseURL()+ DjUrl.getShareImg, getShareImg, object : IModel.ICallback {
            override fun onResult(result: String) {
                // The cast fails if parseJsonToBean returns something other than a
                // GetShareImgBean.
                parseJsonToBean= JsonUtil.parseJsonToBean(result, GetShareImgBean::class.java) as GetShareImgBean

                // When isSuccess rejects the message, that server message is shown to the user as
                // a toast instead.
                if (CommonUtils.isSuccess(parseJsonToBean.message)){
                    GlideImageLoader.loadImgNona(this@ExhibitionShareActivity, parseJsonToBean.result.share_url,ivIcon)
                }else{
                    MyToastUtils.showToast(parseJsonToBean.message)
                }
            }
            // Failures are ignored, so parseJsonToBean stays uninitialized and the share buttons
            // return early.
            override fun onError() {

            }
        })
    }

    /**
     * Dialog按钮点击事件
     */
    override fun onInviteBottomClick(view: View) {
        when (view.id) {
            // Both WeChat targets follow the same path.
            R.id.iv_friends, R.id.iv_wechant -> {

                // All three permissions are needed. If any is missing, the request is made and
                // this tap ends.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, "接下来需要获取CAMERA权限", RC_CAMERA_PERM,
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Stops if the share data never arrived or came back without a result.
                    if (!::parseJsonToBean.isInitialized || parseJsonToBean.result == null) return
                    // WeChat is opened before the download finishes. The image is only saved
                    // locally and is not sent through the SDK.
                    wxapi?.openWXApp()

                    OkHttpUtils
                            .get()
                            .url(parseJsonToBean.result.share_url)
                            .build()
                            .execute(object : BitmapCallback() {
                                override fun onError(call: Call, e: Exception, id: Int) {
                                    MyToastUtils.showToast("图片保存失败")
                                }

                                override fun onResponse(response: Bitmap, id: Int) {
                                    CommonUtils.savePicInLocal(response)
                                }
                            })

                }
            }
            // The close button only dismisses the dialog, which stays cached for the next long
            // press.
            R.id.iv_close -> {
                inviteBottomDialog?.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog and clearing its listener means it keeps no handler into this
        // finished activity.
        inviteBottomDialog?.dismiss()
        inviteBottomDialog?.setInviteClickListener(null)
    }
}
