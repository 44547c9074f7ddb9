/*
 * Shows the image URLs from the img extra in a two-column grid, and tapping a cell opens an XPopup
 * image pager over the same list at that image. initView reads the lateinit imgList, so initData
 * must have filled it first. GlideImageLoader draws the grid cells, while the nested ImageLoader
 * loads the pages with Glide at their original size.
 */
package evtabex.luqin.com.duojin.dynamic.view

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

import kotlinx.android.synthetic.main.activity_shop_senior.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil

class ShopSeniorityActivity : BaseDjActivity() {
    /**
     * Held in a field so that the pager's listener can find the grid cell for the page being
     * shown.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(this, 2) }
    /**
     * Required img extra; both the adapter and the pager index into this list.
     */
    private lateinit var imgList: ArrayList<String>
    /**
     * Must run before initView, which reads imgList.
     */
    override fun initData() {
        imgList = intent.getStringArrayListExtra("img")
    }

    override fun doRequest() {
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle("资质认证")
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        rvList.layoutManager = gridLayoutManager
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(20))
        // With no header or footer, each adapter position is the matching imgList index.
        var adapter = MerchantListAdapter(R.layout.item_shop_senior, imgList)

        // Takes the grid's place when imgList is empty.
        adapter.setEmptyView(R.layout.empty, rvList)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, i: Int) {
                // The tapped cell's image is where the pager opens from and returns to.
                val image: ImageView = view.findViewById(R.id.ivImg)
                // Opens at i over the whole list; for example, tapping the first cell (i = 0)
                // shows imgList[0].
                XPopup.Builder(this@ShopSeniorityActivity)
                    .asImageViewer(image, i, imgList as List<String>, object : OnSrcViewUpdateListener {
                        override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                            // The row of the image paged to, or null while it is scrolled out of
                            // the grid; the item layout's root is the ImageView.
                            val convertView = gridLayoutManager.findViewByPosition(position)
                            popupView.updateSrcView(convertView as ImageView?)

                        }
                    }

                        , ImageLoader()).show()
            }
        })
        rvList.adapter = adapter

    }

    /**
     * This layout supplies the toolbar and rvList that the class reaches through synthetic
     * imports.
     */
    override fun layoutId() = R.layout.activity_shop_senior
    override fun onClick(v: View?) {

    }

    /**
     * Draws one URL per cell into ivImg through GlideImageLoader.
     */
    class MerchantListAdapter(layoutRedid: Int, data: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutRedid, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            GlideImageLoader.loadImgNona(mContext, item, helper.getView(R.id.ivImg))
        }

    }

    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            // SIZE_ORIGINAL makes Glide keep the source dimensions rather than downscale the image
            // to the view.
            Glide.with(DuojinApplication.getContext()).load(uri)
                .apply(RequestOptions().override(SIZE_ORIGINAL))
                .into(imageView)

        }

        /**
         * 必须实现此方法！！！！
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                // Blocks the caller until Glide returns the downloaded file; on any exception the
                // stack trace is printed and the method returns null.
                return Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
