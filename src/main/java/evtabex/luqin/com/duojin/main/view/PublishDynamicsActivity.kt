/*
 * Lets the user compose a post from text, up to nine pictures and one recorded video, then submits
 * it. Pictures picked through Matisse are compressed and uploaded one at a time, and each returned
 * URL is downloaded back as a Bitmap. photoList holds the URLs, and photoBitmapList holds the same
 * images followed by an add tile, so the two lists share indices with one extra trailing entry. A
 * recorded video is uploaded and its URL is kept in videoUrl. The send button packs the text,
 * videoUrl and photoList into a DynamicAdd request.
 */
package evtabex.luqin.com.duojin.main.view

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.Toast

import com.zhihu.matisse.Matisse
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.BitmapCallback
import com.zhy.http.okhttp.callback.StringCallback

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_publish_dynamics.*

import okhttp3.Call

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
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.GridSpacingItemDecoration
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MatisseUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.view.ZProgressHUD

class PublishDynamicsActivity : BaseDjActivity() {
    lateinit var publishDynamicsAdapter: PublishDynamicsAdapter
    private var tempFile: File? = null
    private val maxPhoto = 9//发布动态默认9张图片
    /**
     * Request code for the Matisse picker, matched in onActivityResult. The camera uses the
     * literal 2 instead.
     */
    private val PHOTO = 11
    /**
     * Stays empty until a video upload succeeds, and is sent empty when no video was recorded.
     */
    private var videoUrl = ""
    /**
     * Read once when the activity object is created, so it holds the value stored at that moment.
     */
    private var userUuid = SpUtils.getString("useruuid", "")
    /**
     * Holds the uploaded pictures followed by the add-tile bitmap. Entry i pairs with
     * photoList[i], so its size is kept at photoList.size + 1.
     */
    var photoBitmapList: ArrayList<Bitmap> = ArrayList()
    var photoList: ArrayList<String> = ArrayList()
    private lateinit var bitmap: Bitmap
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(this, 3)
    }

    override fun initData() {
        // This drawable is the add tile. It stays the final item, and new pictures are inserted in
        // front of it.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.tianjia)
        photoBitmapList.add(bitmap)
        // The permission result is not awaited here. On newer SDKs, openCamera checks the write
        // permission again before it launches.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "接下来需要获取CAMERA权限", 1, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun doRequest() {
    }

    override fun initView() {
        rvList.layoutManager = gridLayoutManager
        publishDynamicsAdapter = PublishDynamicsAdapter(R.layout.item_pubish_dynamics_pic, photoBitmapList)
        // With n uploaded pictures the add tile sits at index n, so only a tap on it opens the
        // picker, which allows at most 9 - n more. For example, with n = 2 a tap on position 2
        // allows 7. Once n reaches 9, taps do nothing.
        publishDynamicsAdapter.setOnItemClickListener { _, _, i ->
            if (photoList.size < 9) {
                if (i == photoList.size) {
                    MatisseUtil.selectPhoto(this, true, maxPhoto - photoList.size, PHOTO)
                }
            }

        }
        // Fired by the delete icon that the adapter registers. Removing the same index from both
        // lists keeps them paired. The add tile shows no icon, so it is never removed here.
        publishDynamicsAdapter.setOnItemChildClickListener { adapter, view, position ->
            photoBitmapList.removeAt(position)
            photoList.removeAt(position)
            publishDynamicsAdapter.notifyDataSetChanged()
        }
        rvList.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
        rvList.adapter = publishDynamicsAdapter
        setOnClickListener(this, ivVideoTitle, btSend, tvCancel)
    }

    override fun layoutId(): Int = R.layout.activity_publish_dynamics

    override fun onClick(v: View) {
        when (v) {
            ivVideoTitle -> {
                openCamera()
            }
            btSend -> {
                // photoList holds server URLs rather than local paths, so only pictures whose
                // upload and download both finished are sent.
                publish(DynamicAdd(userUuid, etInput.text.toString(), videoUrl, photoList, "0"))
            }
            tvCancel -> {
                finish()
            }
        }
    }


    private fun publish(dynamicAdd: DynamicAdd) {
        DuojinApplication.getModel().getData("${URLConstant.BaseURL()}${DjUrl.dynamicAdd}", dynamicAdd, object : IModel.ICallback {
            override fun onResult(s: String) {
                var addProBean = JsonUtil.parseJsonToBean(s, AddProBean::class.java)
                // Only the exact message "success" closes the screen. Any other message is shown
                // as a toast, and onError leaves the form untouched.
                if (addProBean.message == "success") {
                    finish()
                } else {
                    MyToastUtils.showToast(addProBean.message)
                }
            }

            override fun onError() {
            }
        })
    }

    /**
     * 相机获取视频
     */
    private fun openCamera() {
        val sdkVersion = Build.VERSION.SDK_INT
        val it = Intent("android.media.action.VIDEO_CAPTURE")
        // Without mounted external storage, no output target is set and tempFile keeps whatever
        // value it had before.
        if (hasSdcard()) {
            val now = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(Date())
            // The file is named by the capture time, to the second, under the external storage
            // root.
            tempFile = File(Environment.getExternalStorageDirectory(), now + ".mp4")
            // Below API 24 a file Uri is passed directly. From 24 on, the path is registered
            // through the content resolver in the DATA column, and the returned content Uri
            // becomes the output.
            if (sdkVersion < 24) {
                it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
                it.putExtra("android.intent.extras.CAMERA_FACING", 1)
            } else {
                val values = ContentValues(1)
                values.put(MediaStore.Images.Media.DATA, tempFile!!.absolutePath)
                // If the write permission is missing, the method shows a toast and returns without
                // launching the camera.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show()
                    return
                }

                it.putExtra(MediaStore.EXTRA_OUTPUT, contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))

            }
        }
        startActivityForResult(it, 2)
    }

    private fun hasSdcard(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with a null Intent are ignored for both request codes, and resultCode is not
        // consulted.
        if (data != null) {
            if (requestCode == 2) {
                if (tempFile != null) {
                    OkHttpUtils//
                            .postFile()//
                            .url("${URLConstant.BaseURL()}${DjUrl.proVideoUpload}")//
                            .file(tempFile)//
                            .build()//
                            .execute(object : StringCallback() {
                                override fun onError(call: Call, e: Exception, id: Int) {
                                    MyToastUtils.showToast("视频上传失败")
                                }

                                override fun onResponse(response: String, id: Int) {
                                    val uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean::class.java)
                                    // The video address arrives in the imgUrl field of the upload
                                    // response, and it becomes the videoUrl that publish sends.
                                    videoUrl = uploadPicBean.imgUrl

                                    // The video URL with DjUrl.offset appended is loaded into
                                    // ivVideoTitle, the same view that opens the camera.
                                    GlideImageLoader.loadImgNona(this@PublishDynamicsActivity, "$videoUrl${DjUrl.offset}", ivVideoTitle)
                                }
                            })
                }

            } else if (requestCode == PHOTO) {
                val pathList = Matisse.obtainPathResult(data)
                // Each selected path gets its own compress-and-upload call. Pictures therefore
                // join the lists in the order their requests finish, which need not match the
                // order they were picked.
                for (url in pathList) {
                    val compressToFile = CompressHelper.getDefault(this).compressToFile(File(url))
                    uploadFile(compressToFile, "${URLConstant.BaseURL()}${DjUrl.proUpload}")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun uploadFile(file: File?, url: String) {
        // The progress view is shown on every call. With several pictures, each callback dismisses
        // it with success or failure.
        val instance = ZProgressHUD.getInstance(this)
        instance.setMessage("加载中")
        instance.setSpinnerType(ZProgressHUD.LINE_SPINNER)
        instance.show()
        OkHttpUtils//
                .postFile()//
                .url(url)//
                .file(file)//
                .build()//
                .execute(object : StringCallback() {
                    override fun onResponse(response: String, id: Int) {
                        val uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean::class.java)
                        val dynamicPic = uploadPicBean.imgUrl
                        // The uploaded picture is fetched back from its returned URL, so the grid
                        // displays the server copy as a Bitmap.
                        OkHttpUtils.get()//
                                .url(dynamicPic)//
                                .build()//
                                .execute(object : BitmapCallback() {
                                    override fun onError(call: Call, e: Exception, id: Int) {
                                        instance.dismissWithFailure()
                                    }

                                    override fun onResponse(response: Bitmap, id: Int) {
                                        // Inserting at size - 1 keeps the add tile last. For
                                        // example, [a, b, add] becomes [a, b, new, add] while
                                        // photoList grows from [ua, ub] to [ua, ub, unew]. Both
                                        // lists change in the same callback, which keeps their
                                        // indices paired.
                                        photoBitmapList.add(photoBitmapList.size - 1, response)
                                        photoList.add(photoList.size, dynamicPic)
                                        instance.dismissWithSuccess()
                                        runOnUiThread {
                                            publishDynamicsAdapter.notifyDataSetChanged()
                                        }

                                    }
                                })
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        instance.dismissWithFailure()

                    }

                })
    }

}
