/*
 * Screen for composing a post with text and up to nine images, then sending it to the server.
 * initData puts a placeholder "add" bitmap in photoBitmapList and requests camera and storage
 * permissions, and initView binds the three-column grid adapter to that list. Each path returned
 * by the Matisse picker is compressed and uploaded. The image URL the server returns is then
 * downloaded back as a bitmap, and the bitmap and URL are added to two parallel lists. Tapping
 * btSend posts the input text and photoList as a DynamicAdd and closes the screen when the reply
 * message is "success".
 */
package evtabex.luqin.com.duojin.dynamic.view

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.zhihu.matisse.Matisse
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.BitmapCallback
import com.zhy.http.okhttp.callback.StringCallback

import kotlinx.android.synthetic.main.activtiy_add_want_buy.*

import okhttp3.Call

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.AddProBean
import evtabex.luqin.com.duojin.bean.UploadPicBean
import evtabex.luqin.com.duojin.compress.CompressHelper
import evtabex.luqin.com.duojin.dynamic.bean.DynamicAdd
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.main.view.PublishDynamicsAdapter
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.GridSpacingItemDecoration
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MatisseUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.view.ZProgressHUD

class AddWantBuyActivity : BaseDjActivity() {
    override fun doRequest() {

    }

    lateinit var publishDynamicsAdapter: PublishDynamicsAdapter
    /**
     * Upper bound on images. The picker is asked only for the free slots: with 4 images uploaded,
     * it allows 5 more.
     */
    private val maxPhoto = 9
    private val PHOTO = 11
    /**
     * Read once, when the activity object is built, with "" as the fallback.
     */
    private var userUuid = SpUtils.getString("useruuid", "")
    /**
     * Grid contents. The placeholder bitmap stays last, and uploaded bitmaps are inserted in front
     * of it, so this list holds one more element than photoList.
     */
    var photoBitmapList = ArrayList<Bitmap>()
    /**
     * Server image URLs in grid order. Index i matches photoBitmapList index i, and index
     * photoList.size in the grid is the placeholder tile.
     */
    var photoList = ArrayList<String>()
    private val gridLayoutManager: GridLayoutManager by lazy { GridLayoutManager(this, 3) }
    private lateinit var bitmap: Bitmap

    override fun initData() {
        // This bitmap becomes the trailing tile the user taps to add images.
        bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.tianjia)
        photoBitmapList.add(bitmap)
        // Asks only if any of the three permissions is missing, using request code 1.
        if (!EasyPermissions.hasPermissions(
                this, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                "接下来需要获取CAMERA权限", 1,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun initView() {
        rvList.setLayoutManager(gridLayoutManager)
        publishDynamicsAdapter =
            PublishDynamicsAdapter(R.layout.item_pubish_dynamics_pic, photoBitmapList)
        // Only the placeholder tile opens the picker, and only below nine images. With 3 images,
        // the placeholder sits at position 3 and the picker allows 6.
        publishDynamicsAdapter.setOnItemClickListener { adapter, view, position ->
            if (photoList.size < 9) {
                //添加图片
                if (position == photoList.size) {
                    MatisseUtil.selectPhoto(this, true, maxPhoto - photoList.size, PHOTO)
                }
            }
        }
        // Removes the same index from both lists so that bitmaps and URLs stay aligned.
        publishDynamicsAdapter.setOnItemChildClickListener { adapter, view, position ->
            photoBitmapList.removeAt(position)
            photoList.removeAt(position)
            publishDynamicsAdapter.notifyDataSetChanged()
        }
        rvList.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
        rvList.adapter = publishDynamicsAdapter
        setOnClickListener(this, btSend, tvCancel)
    }

    override fun onClick(v: View?) {
        when (v) {
            btSend -> {
                val con = etInput.text.toString()
                // Sends photoList as it stands, so only images whose upload and download both
                // finished are included.
                publish(DynamicAdd(userUuid, con, "", photoList, "1"))
            }
            tvCancel -> {
                finish()
            }
        }
    }

    private fun publish(dynamicAdd: DynamicAdd) {
        DuojinApplication.getModel().getData(
            URLConstant.BaseURL() + DjUrl.dynamicAdd,
            dynamicAdd,
            object : IModel.ICallback {
                override fun onError() {
                    MyToastUtils.showToast("发布失败，请重试")
                }

                override fun onResult(response: String?) {
                    val o = JsonUtil.parseJsonToBean(response, AddProBean::class.java)
                    // Only the exact message "success" closes the screen. Any other server message
                    // is shown to the user as is.
                    if (o.message == "success") {
                        finish()
                    } else {
                        MyToastUtils.showToast(o.message)
                    }
                }

            }
        )
    }

    override fun layoutId(): Int {
        return R.layout.activtiy_add_want_buy
    }

    private fun hasSdcard(): Boolean {
        val state = Environment.getExternalStorageState()
        // True only when external storage reports MEDIA_MOUNTED.
        return if (Environment.MEDIA_MOUNTED == state) {
            true
        } else {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picker results are recognised by request code alone. Each selected path starts its own
        // compress-and-upload, so picking three images starts three independent uploads.
        if (data != null && requestCode == PHOTO) {
            val obtainPathResult = Matisse.obtainPathResult(data)
            for (i in obtainPathResult) {
                uploadFile(
                    CompressHelper.getDefault(this).compressToFile(File(i)),
                    URLConstant.BaseURL() + DjUrl.proUpload
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun uploadFile(file: File, url: String) {
        // Each upload shows the progress HUD and dismisses it with failure or success when its
        // chain ends.
        var zProgressHUD = ZProgressHUD.getInstance(this)
        zProgressHUD.setMessage("加载中")
        zProgressHUD.setSpinnerType(ZProgressHUD.LINE_SPINNER)
        zProgressHUD.show();
        // Posts the compressed file to the upload URL. The reply is parsed as UploadPicBean to get
        // imgUrl.
        OkHttpUtils.postFile()
            .url(url)
            .file(file)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // A failed upload leaves both lists unchanged.
                    zProgressHUD.dismissWithFailure()
                }

                override fun onResponse(response: String?, id: Int) {
                    var fromJson = JsonUtil.parseJsonToBean(response, UploadPicBean::class.java)
                    var imgUrl = fromJson.imgUrl
                    // The URL is appended together with its bitmap, once the download succeeds.
                    OkHttpUtils.get().url(imgUrl).build().execute(object : BitmapCallback() {
                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            // If the upload worked but the download fails, the URL is not kept
                            // either.
                            zProgressHUD.dismissWithFailure()
                        }

                        override fun onResponse(response: Bitmap?, id: Int) {
                            // Inserting at size - 1 keeps the placeholder last. For example, [A,
                            // +] has size 2, so the new bitmap goes in at index 1, giving [A, B,
                            // +].
                            photoBitmapList.add(photoBitmapList.size - 1, response!!)
                            // Appending at the end keeps the URL at the same index as its bitmap.
                            photoList.add(photoList.size, imgUrl)
                            zProgressHUD.dismissWithSuccess()
                            // The adapter refresh is posted to the UI thread because the grid view
                            // may only be changed there.
                            runOnUiThread(Runnable {
                                publishDynamicsAdapter.notifyDataSetChanged()
                            })
                        }
                    })
                }
            })
    }
}
