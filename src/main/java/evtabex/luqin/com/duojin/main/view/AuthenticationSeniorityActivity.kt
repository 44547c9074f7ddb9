/*
 * Collects a shop application: a shop type from three checkboxes that exclude each other, five
 * text fields, and two photo grids (qualifications and shop photos), then posts them together as
 * one UserApply. Photos chosen in the Matisse picker come back through onActivityResult, are
 * compressed and uploaded one by one. Each upload returns an imgUrl, which is downloaded again as
 * a Bitmap and inserted before the grid's trailing add tile. Each grid keeps a Bitmap list for
 * display and a URL list for submission, sharing indices. The captcha button and the server reply
 * both drive one shared 60-second CountDownTimer through setButton.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.CompoundButton

import com.afollestad.materialdialogs.MaterialDialog
import com.zhihu.matisse.Matisse
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.BitmapCallback
import com.zhy.http.okhttp.callback.StringCallback

import java.io.File

import kotlinx.android.synthetic.main.activity_authentcation_senior.*

import okhttp3.Call

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.DelClerkBean
import evtabex.luqin.com.duojin.bean.SendMobileCodeBean
import evtabex.luqin.com.duojin.bean.UploadPicBean
import evtabex.luqin.com.duojin.compress.CompressHelper
import evtabex.luqin.com.duojin.dynamic.bean.UserApply
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.postbean.SendMobileCode
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GridSpacingItemDecoration
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MatisseUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.view.ZProgressHUD

class AuthenticationSeniorityActivity : BaseDjActivity(), View.OnClickListener {

    /**
     * Type code sent to the server: "0" entity, "1" studio, "2" WeChat; the default matches
     * cbEntity being checked first in initView.
     */
    private var shop_type = "0"  //申请的店铺等级
    private lateinit var business_name: String  //	string	是	店铺名称
    private lateinit var real_name: String  //	string	是	姓名
    private lateinit var mobile: String   //	string	是	手机号码
    private lateinit var mobile_code: String //	string	是	手机验证码
    private lateinit var wx_id: String //	string	否	微信号
    private var certificates_list: String? = null // 图片凭证+,+,+
    private var images_list: String? = null // 店铺照片+,+,+
    /**
     * Read from preferences in initData and sent unchanged as the applicant id.
     */
    private lateinit var member_uuid: String

    /**
     * The add tile image; the same decoded instance is the last element of both Bitmap lists.
     */
    private lateinit var bitmap: Bitmap
    private var countDownTimer: CountDownTimer? = null
    /**
     * Picker request codes, also passed to uploadFile to pick which grid's lists receive the
     * result.
     */
    private val SELECTPHTOT1 = 1
    private val SELECTPHTOT2 = 2
    /**
     * Picker limit is this cap minus photos already uploaded, e.g. 4 uploaded gives a limit of 5.
     */
    private val maxSeniorPhoto = 9
    private val maxShopPhoto = 9
    private lateinit var seniorAdapter: PublishDynamicsAdapter
    private lateinit var shopAdapter: PublishDynamicsAdapter
    /**
     * Display list: one thumbnail per uploaded URL plus the trailing add tile, so its size is
     * always the URL count + 1.
     */
    private var photoSeniorBitmapList = ArrayList<Bitmap>()
    /**
     * Server URLs of the uploaded qualification photos, submitted as the last UserApply argument.
     */
    private var photoSeniorList = ArrayList<String>()
    private var photoShopBitmapList = ArrayList<Bitmap>()
    private var photoShopList = ArrayList<String>()
    private val gridSeniorLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            this,
            3
        )
    }
    private val gridShopLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            this,
            3
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_authentcation_senior
    }

    override fun doRequest() {
    }

    override fun initData() {
        // Seeds both grids with the add tile; the adapters created in initView display these same
        // lists.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.tianjia)
        photoSeniorBitmapList.add(bitmap)
        photoShopBitmapList.add(bitmap)
        member_uuid = SpUtils.getString("useruuid", "")
    }

    override fun initView() {
        setOnClickListener(this, btCommit, btCaptcha)
        // Set before the listeners are attached, so no listener fires here and shop_type keeps its
        // initial "0".
        cbEntity.isChecked = true
        // Only a check reacts; unchecking the other boxes calls their listeners with false, which
        // do nothing, so there is no loop. Unchecking the selected box leaves shop_type as it was.
        cbEntity.setOnCheckedChangeListener((object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
                if (z) {
                    shop_type = "0"
                    cbStudio.isChecked = false
                    cbWechat.isChecked = false
                }
            }

        }))

        cbStudio.setOnCheckedChangeListener((object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
                if (z) {
                    shop_type = "1"
                    cbEntity.isChecked = false
                    cbWechat.isChecked = false
                }
            }

        }))

        cbWechat.setOnCheckedChangeListener((object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
                if (z) {
                    shop_type = "2"
                    cbEntity.isChecked = false
                    cbStudio.isChecked = false
                }
            }

        }))


        rvSeniority.layoutManager = gridSeniorLayoutManager
        seniorAdapter = PublishDynamicsAdapter(R.layout.item_pubish_dynamics_pic, photoSeniorBitmapList)
        // Because the add tile sits right after the thumbnails, position == photoSeniorList.size
        // means the tile was tapped. For example, with 3 photos the tile is at 3, and the picker
        // opens with a limit of 9 - 3 = 6.
        seniorAdapter.setOnItemClickListener { adapter, view, position ->
            if (photoSeniorList.size < 9) {
                if (position == photoSeniorList.size) {
                    MatisseUtil.selectPhoto(this, true, maxSeniorPhoto - photoSeniorList.size, SELECTPHTOT1)
                } else {
                    MyToastUtils.showToast("放大")
                }
            } else if (photoSeniorList.size == 9) {
                MyToastUtils.showToast("放大")
            }
        }
        // Removes the same index from both lists, which relies on thumbnails and URLs sharing
        // positions.
        seniorAdapter.setOnItemChildClickListener { adapter, view, position ->
            photoSeniorBitmapList.removeAt(position)
            photoSeniorList.removeAt(position)
            seniorAdapter.notifyDataSetChanged()
        }
        // Three columns, matching the span count of the layout manager.
        rvSeniority.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
        rvSeniority.adapter = seniorAdapter

        rvShopImg.layoutManager = gridShopLayoutManager
        shopAdapter = PublishDynamicsAdapter(R.layout.item_pubish_dynamics_pic, photoShopBitmapList)
        // Same tile test as the qualification grid, but tapping an existing shop photo does
        // nothing.
        shopAdapter.setOnItemClickListener { adapter, view, position ->
            if (photoShopList.size < 9) {
                if (position == photoShopList.size) {
                    MatisseUtil.selectPhoto(
                        this,
                        true,
                        maxShopPhoto - photoShopList.size,
                        SELECTPHTOT2
                    )
                }
            } else if (photoShopList.size == 9) {

            }
        }
        shopAdapter.setOnItemChildClickListener { adapter, view, position ->
            photoShopBitmapList.removeAt(position)
            photoShopList.removeAt(position)
            shopAdapter.notifyDataSetChanged()
        }
        rvShopImg.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
        rvShopImg.adapter = shopAdapter
    }


    override fun onClick(v: View) {
        //提交
        if (v == btCommit) {
            // Fields are read again on every submit. The when stops at the first empty field, so
            // only one toast shows per tap.
            business_name = etShopName.text.toString()
            real_name = etName.text.toString()
            mobile = etMobile.text.toString()
            mobile_code = etCaptcha.text.toString()
            wx_id = etWeChat.text.toString()
            when {
                business_name.isEmpty() -> MyToastUtils.showToast("请输入店铺名称")
                real_name.isEmpty() -> MyToastUtils.showToast("请输入姓名")
                mobile.isEmpty() -> MyToastUtils.showToast("请输入手机号")
                mobile_code.isEmpty() -> MyToastUtils.showToast("请输入验证码")
                // The WeChat id is checked like the others, so it must be non-empty to submit.
                wx_id.isEmpty() -> MyToastUtils.showToast("请输入微信号")
                else -> {
                    // The shop photo URLs go before the qualification URLs in the UserApply
                    // constructor. Either list may be empty, since photo counts are not validated.
                    val model = DuojinApplication.getModel()
                    model.getData(
                        URLConstant.BaseURL() + DjUrl.userApply,
                        UserApply(
                            member_uuid,
                            shop_type,
                            business_name,
                            real_name,
                            mobile,
                            mobile_code,
                            wx_id,
                            photoShopList,
                            photoSeniorList
                        ),
                        object : IModel.ICallback {
                            override fun onError() {
                                MyToastUtils.showToast("提交失败")
                            }

                            override fun onResult(response: String) {
                                // The screen closes only when the flag is set; otherwise the
                                // entered data stays and a failure toast is shown.
                                val delClerkBean = JsonUtil.parseJsonToBean(response, DelClerkBean::class.java)
                                if (delClerkBean.result.isFlag) {
                                    MyToastUtils.showToast("认证成功")
                                    finish()
                                } else {
                                    MyToastUtils.showToast("认证失败")
                                }
                            }
                        })
                }
            }

        }
        //获取验证码
        else if (v == btCaptcha) {
            // The number is checked locally first; an invalid number shows a dialog and starts
            // neither the request nor the countdown.
            if (CommonUtils.verificationPhone(etMobile.text.toString())) {
                getcaptcha()
            } else {
                MaterialDialog.Builder(this)
                    .title("提示")
                    .content("请输入正确的手机号")
                    .canceledOnTouchOutside(true)
                    .show()
            }
        }
    }

    private fun getcaptcha() {
        // The countdown starts before the request is sent, and onError is empty, so the button
        // stays locked for 60 s even if the request fails.
        setButton()
        val model = DuojinApplication.getModel()
        val phone = etMobile.text.toString()
        model.getData(URLConstant.BaseURL() + DjUrl.sendMobileCode, SendMobileCode(phone), object : IModel.ICallback {
            override fun onError() {
            }

            override fun onResult(data: String) {
                // In debug builds only a non-"success" server message is shown. Otherwise
                // setButton runs again, restarting the 60 s countdown from the reply, and the sent
                // toast appears.
                if (URLConstant.IsDebug) {
                    val bean = JsonUtil.parseJsonToBean(data, SendMobileCodeBean::class.java)
                    val message = bean.message
                    if (message != "success") {
                        MyToastUtils.showToast(message)
                    }
                } else {
                    setButton()
                    MyToastUtils.showToast("验证码已发送")
                }
            }
        })
    }

    private fun setButton() {
        // Cancels any running timer so two timers never race to set the button text.
        countDownTimer?.cancel()
        // 60000 ms total with 1000 ms ticks. The label shows whole seconds by integer division,
        // e.g. 59999 ms gives "59s".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                btCaptcha.isEnabled = false
                btCaptcha.text = (millisUntilFinished / 1000).toString() + "s"
            }

            override fun onFinish() {
                btCaptcha.isEnabled = true
                btCaptcha.text = "获取验证码"
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops ticks from touching the button after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the presence of data and the request code are checked; resultCode is not consulted.
        if (data != null) {
            if (requestCode == SELECTPHTOT1) {
                val mSelected = Matisse.obtainPathResult(data)
                for (string in mSelected) {
                    // Each path is compressed and uploaded on its own. Uploads run independently,
                    // so thumbnails may be added in the order their downloads finish rather than
                    // the order they were picked.
                    val file = CompressHelper.getDefault(this).compressToFile(File(string))
                    uploadFile(SELECTPHTOT1, file, URLConstant.BaseURL() + DjUrl.proUpload)
                }


            } else if (requestCode == SELECTPHTOT2) {
                val mSelected = Matisse.obtainPathResult(data)
                for (string in mSelected) {
                    val file = CompressHelper.getDefault(this).compressToFile(File(string))
                    uploadFile(SELECTPHTOT2, file, URLConstant.BaseURL() + DjUrl.proUpload)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * @param type 1：商家资质 2：店铺照片
     */
    private fun uploadFile(type: Int?, file: File, url: String) {
        // The spinner is shown for every call; each branch dismisses it with failure on either
        // network error, or with success once the thumbnail is in place.
        val mHUD = ZProgressHUD.getInstance(this)
        mHUD.setMessage("加载中")
        mHUD.setSpinnerType(ZProgressHUD.LINE_SPINNER)
        mHUD.show()
        // Upload is two steps: post the file to get imgUrl, then download that URL to build the
        // grid thumbnail. The URL is recorded together with the thumbnail.
        if (type != null && type == SELECTPHTOT1) {
            OkHttpUtils.postFile()
                .url(url)
                .file(file)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        mHUD.dismissWithFailure()
                    }

                    override fun onResponse(response: String, id: Int) {
                        // imgUrl is used as it was parsed, both as the download address and as the
                        // value stored for submission.
                        val uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean::class.java)
                        val imgUrl = uploadPicBean.imgUrl
                        OkHttpUtils
                            .get()
                            .url(imgUrl)
                            .build()
                            .execute(object : BitmapCallback() {
                                override fun onError(call: Call, e: Exception, id: Int) {
                                    mHUD.dismissWithFailure()

                                }

                                override fun onResponse(response: Bitmap, id: Int) {
                                    // Inserts before the add tile. With 2 photos the tile is at
                                    // index 2, the new thumbnail goes there and the tile moves to
                                    // 3. The URL is appended at the same index, keeping both lists
                                    // aligned.
                                    photoSeniorBitmapList.add(photoSeniorBitmapList.size - 1, response)
                                    photoSeniorList.add(photoSeniorList.size, imgUrl)
                                    mHUD.dismissWithSuccess()
                                    // The list change is only shown once the grid is told to
                                    // refresh, and that refresh is posted to the UI thread.
                                    runOnUiThread { seniorAdapter.notifyDataSetChanged() }
                                }
                            })
                    }
                })
        } else if (type != null && type == SELECTPHTOT2) {
            OkHttpUtils.postFile()
                .url(url)
                .file(file)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        mHUD.dismissWithFailure()
                    }

                    // Same two-step upload as the qualification branch, writing to the shop lists
                    // instead.
                    override fun onResponse(response: String, id: Int) {
                        val uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean::class.java)
                        val imgUrl = uploadPicBean.imgUrl
                        OkHttpUtils
                            .get()
                            .url(imgUrl)
                            .build()
                            .execute(object : BitmapCallback() {
                                override fun onError(call: Call, e: Exception, id: Int) {
                                    mHUD.dismissWithFailure()

                                }

                                override fun onResponse(response: Bitmap, id: Int) {
                                    // Same insert-before-tile rule as the qualification grid: the
                                    // thumbnail and its URL share an index.
                                    photoShopBitmapList.add(photoShopBitmapList.size - 1, response)
                                    photoShopList.add(photoShopList.size, imgUrl)
                                    mHUD.dismissWithSuccess()
                                    runOnUiThread { shopAdapter.notifyDataSetChanged() }
                                }
                            })
                    }
                })
        }
    }
}
