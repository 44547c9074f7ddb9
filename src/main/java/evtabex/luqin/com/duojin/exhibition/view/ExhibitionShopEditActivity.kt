/*
 * Edits an exhibition booth's name, description and up to four photos, then saves them to the
 * server. initData fills the fields from the intent, builds a four-column grid and downloads any
 * existing photo URLs. photoList holds the image URLs and photoBitmapList holds the matching
 * bitmaps, with the add-photo placeholder kept as the last tile. Newly picked photos are
 * compressed and uploaded, and each returned URL and its downloaded bitmap are added to the two
 * lists. On save, the fields are checked and the URL list is posted.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhihu.matisse.Matisse
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.BitmapCallback
import com.zhy.http.okhttp.callback.StringCallback

import java.io.File

import kotlinx.android.synthetic.main.activity_exhibition_shop_edit.*

import okhttp3.Call

import pub.devrel.easypermissions.EasyPermissions

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.DeleteProBean
import evtabex.luqin.com.duojin.bean.UploadPicBean
import evtabex.luqin.com.duojin.compress.CompressHelper
import evtabex.luqin.com.duojin.exhibition.adapter.ExhibitionShopEditAdapter
import evtabex.luqin.com.duojin.exhibition.bean.EditExhibitionMember
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GridSpacingItemDecoration
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MatisseUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.view.ZProgressHUD

/*展位编辑*/
class ExhibitionShopEditActivity : BaseDjActivity() {
    /**
     * Caps the picker: the number of photos still allowed is maxPhoto minus the current count.
     */
    private val maxPhoto = 4//最多选四张图片
    /**
     * Request code that onActivityResult matches to recognise results from the photo picker.
     */
    private val PHOTO = 11//选择图片的请求标记变量
    private lateinit var userUuid: String
    private lateinit var exhibitionUuid: String
    /**
     * Add-photo placeholder image, also used as a temporary fill for slots whose download is still
     * pending.
     */
    private lateinit var bitmap: Bitmap
    private lateinit var exhibitionShopEditAdapter: ExhibitionShopEditAdapter
    /**
     * Holds one bitmap per photoList entry, in the same order, followed by the placeholder, so it
     * starts as just [placeholder].
     */
    internal var photoBitmapList = arrayListOf<Bitmap>()
    /**
     * Image URLs sent on save; an adapter position below its size is that photo's position in the
     * grid.
     */
    internal var photoList = arrayListOf<String>()
    /**
     * Four columns, one per allowed photo.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(this, 4) }
    override fun layoutId(): Int {
        return R.layout.activity_exhibition_shop_edit
    }

    override fun initData() {
        // The request uses code 1; setup below goes on whether or not the permissions are granted.
        if (!EasyPermissions.hasPermissions(this@ExhibitionShopEditActivity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this@ExhibitionShopEditActivity, "接下来需要获取CAMERA权限", 1, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Both ids default to an empty string when nothing is stored and are sent unchanged on
        // save.
        userUuid = SpUtils.getString("useruuid", "")
        exhibitionUuid = SpUtils.getString("exhibition_member_uuid", "")
        val name = intent.getStringExtra("name")
        val remark = intent.getStringExtra("remark")
        val photo = intent.getStringArrayListExtra("photo")
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.tianjia)
        // Added first so the grid opens with only the add tile.
        photoBitmapList.add(bitmap)
        if (name!=null){
            etName.setText(name.toCharArray(), 0, name.length)
        }
        if (remark!=null){
            etRemark.setText(remark.toCharArray(), 0, remark.length)
        }
        rvPhoto.layoutManager = gridLayoutManager
        exhibitionShopEditAdapter = ExhibitionShopEditAdapter(R.layout.item_pubish_dynamics_pic, photoBitmapList)

        exhibitionShopEditAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, i: Int) {
                // With 2 photos, tapping position 2 (the placeholder) opens the picker for up to 4
                // - 2 = 2 more; once 4 photos are present, taps do nothing.
                if (photoList.size < 4) {
                    if (i == photoList.size) {//选择图片
                        MatisseUtil.selectPhoto(this@ExhibitionShopEditActivity, true, maxPhoto - photoList.size, PHOTO)
                    }
                } else {

                }
            }
        }) // 监听rv onItemClick

        exhibitionShopEditAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, i: Int) {
                // The same position is removed from both lists so each bitmap stays paired with
                // its URL.
                photoBitmapList.removeAt(i)
                photoList.removeAt(i)
                exhibitionShopEditAdapter.notifyDataSetChanged()//刷新rv
            }
        })
        rvPhoto.addItemDecoration(GridSpacingItemDecoration(4, 10, true))
        rvPhoto.adapter = exhibitionShopEditAdapter
        // Existing photos come from the intent as a list of URLs.
        if (photo != null) {//传入的已有图片
            // The intent's list replaces the empty one, so its URLs are the ones saved unless the
            // user edits them.
            photoList=photo
            // For two URLs the bitmap list becomes [placeholder image, placeholder image, add
            // tile] before any download finishes.
            for (s in photoList) {
                // Each URL gets a slot before the placeholder now; its bitmap fills that slot later.
                photoBitmapList.add(photoBitmapList.size-1,bitmap)
                // Each download runs on its own; a failure leaves the placeholder image in that
                // slot.
                OkHttpUtils
                        .get()//
                        .url(s)
                        .build()
                        .execute(object : BitmapCallback() {
                            override fun onError(call: Call, e: Exception, id: Int) {
                            }

                            override fun onResponse(response: Bitmap, id: Int) {
                                // Stored in the slot matching its URL, so the placeholder stays last.
                                val index = photoList.indexOf(s)
                                if (index >= 0) {
                                    photoBitmapList[index] = response
                                }
                                // The adapter is refreshed through runOnUiThread so the grid
                                // redraws on the main thread.
                                runOnUiThread {
                                    exhibitionShopEditAdapter.notifyDataSetChanged()//刷新rv
                                }
                            }
                        })
            }

        }
    }

    /**
     * Nothing is loaded here; the existing booth data arrives through the intent in initData.
     */
    override fun doRequest() {

    }

    override fun initView() {
        // Back and save clicks both go to onClick.
        setOnClickListener(this@ExhibitionShopEditActivity, ivBack, btSave)//设置点击监听
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker returns no data, so nothing is uploaded.
        if (data != null) {
            if (requestCode == PHOTO) {
                val paths = Matisse.obtainPathResult(data)//照片路径
                for (path in paths) {
                    //压缩成功后调用，返回压缩后的图片文件
                    val file = CompressHelper.getDefault(this).compressToFile(File(path))
                    // Each picked photo is uploaded separately, so three picks make three uploads
                    // that can finish in any order.
                    uploadFile(file, URLConstant.BaseURL() + DjUrl.proUpload)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /*图片上传*/
    private fun uploadFile(file: File, url: String) {
        // The progress dialog is shown before the upload and closed by whichever callback ends the
        // chain.
        val progressBar = ZProgressHUD.getInstance(this@ExhibitionShopEditActivity)
        progressBar.setMessage("加载中");
        progressBar.setSpinnerType(ZProgressHUD.LINE_SPINNER);
        progressBar.show();
        OkHttpUtils.postFile()
                .url(url)
                .file(file)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        progressBar.dismissWithFailure()
                    }

                    override fun onResponse(response: String, id: Int) {
                        val uploadPicBean: UploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean::class.java)
                        val imgUrl = uploadPicBean.imgUrl
                        // The URL is appended right away, while its bitmap is only added once the
                        // download succeeds.
                        photoList.add(photoList.size, imgUrl)
                        OkHttpUtils.get().url(imgUrl).build().execute(object : BitmapCallback() {
                            override fun onError(call: Call, e: Exception, id: Int) {
                                // A failed download drops the URL again so the lists stay
                                // paired.
                                photoList.remove(imgUrl)
                                progressBar.dismissWithFailure()
                            }

                            override fun onResponse(response: Bitmap, id: Int) {
                                // Inserted at size - 1 so the new bitmap comes before the
                                // placeholder, which stays last.
                                photoBitmapList.add(photoBitmapList.size-1,response)
                                // Success is shown only after both the upload and the download
                                // have finished.
                                progressBar.dismissWithSuccess()
                                runOnUiThread { exhibitionShopEditAdapter.notifyDataSetChanged() }
                            }
                        })
                    }
                })
    }

    /**
     * Handles the two views registered in initView.
     */
    override fun onClick(v: View?) {
        when (v) {
            ivBack -> finish()
            btSave -> {
                var name = etName.text.toString()
                var remark = etRemark.text.toString()
                // Checks run in order (name, then description, then at least one photo), and the
                // first failure shows a toast and stops the save.
                if (name.length == 0) {
                    MyToastUtils.showToast("请输入展位名称")
                    return
                }
                if (remark.length == 0) {
                    MyToastUtils.showToast("请输入展位介绍")
                    return
                }
                if (photoList.isEmpty()) {
                    MyToastUtils.showToast("请选择展会图片")
                    return
                }


                // The URL list goes out exactly as it is, in the order shown in the grid.
                val editExhibitionMember = EditExhibitionMember(userUuid, exhibitionUuid, name, remark, photoList)
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.editExhibitionMember, editExhibitionMember, object : IModel.ICallback {
                    override fun onResult(response: String?) {
                        val deleteProBean = JsonUtil.parseJsonToBean(response, DeleteProBean::class.java)
                        // The reply's message decides the outcome: on success a toast is shown and
                        // the screen closes; otherwise the message itself is shown.
                        if (CommonUtils.isSuccess(deleteProBean.message)) {
                            MyToastUtils.showToast("上传成功")
                            finish()
                        } else {
                            MyToastUtils.showToast(deleteProBean.message)
                        }

                    }

                    override fun onError() {
                    }
                })
            }
        }

    }

}
