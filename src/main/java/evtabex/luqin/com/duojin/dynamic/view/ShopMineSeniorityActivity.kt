/*
 * Shows the image URLs from the img extra in a two-column grid and opens an XPopup image pager
 * over the same list when a cell is tapped. initData must run before initView, because initView
 * reads the lateinit type and imgList fields that initData fills. GlideImageLoader draws the grid
 * cells, and the nested ImageLoader loads the pager's pages with Glide. The srcView listener keeps
 * the pager tied to the grid cell of the page being shown. The type extra then decides whether
 * tvStuats and tvEdit are visible.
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

import kotlinx.android.synthetic.main.activity_shop_mine_seniority.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil

class ShopMineSeniorityActivity : BaseDjActivity() {
    /**
     * Two columns, kept in a field so that the pager's listener can look up a grid cell by its
     * position.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(this, 2) }
    private lateinit var add: View
    /**
     * Review state from the type extra, compared in initView against "0", "1", "2", "3" and "5".
     */
    private lateinit var type: String
    /**
     * Image URLs from the img extra; the adapter and the pager both index into this same list.
     */
    private lateinit var imgList: ArrayList<String>
    /**
     * Both extras are required, since initView reads these lateinit fields and fails if either was
     * never set.
     */
    override fun initData() {
        type = intent.getStringExtra("type")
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
        setOnClickListener(this, tvEdit)

        rvList.layoutManager = gridLayoutManager
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(20))
        // The adapter shows imgList directly, so each cell's position is its index in the list.
        var adapter = MerchantListAdapter(R.layout.item_shop_senior, imgList)
        add = View.inflate(this, R.layout.item_shop_senior_foot, null)
        // The footer starts GONE, so it takes no room below the images.
        add.visibility = View.GONE
        // The footer comes after the data and no header is added, so item positions still equal
        // imgList indices.
        adapter.addFooterView(add)
        // Shown in place of the grid when imgList is empty.
        adapter.setEmptyView(R.layout.empty, rvList)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, i: Int) {
                // The pager opens from this cell's image and animates back to it.
                val image: ImageView = view.findViewById(R.id.ivImg)
                // Starts at index i over the whole list; for example, tapping the third cell (i =
                // 2) opens the pager on imgList[2].
                XPopup.Builder(this@ShopMineSeniorityActivity)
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
        // "0" and "3" show tvStuats and hide tvEdit, while "1", "2" and "5" show tvEdit; any other
        // value leaves both views as the layout sets them.
        when (type) {
            "0" -> {
                tvStuats.visibility = View.VISIBLE
                tvEdit.visibility = View.GONE
                //待审核
            }

            "1" -> {

                //通过
                tvEdit.visibility = View.VISIBLE
            }
            "3" -> {
                //驳回
                tvStuats.visibility = View.VISIBLE
                tvEdit.visibility = View.GONE
            }
            "2", "5" -> {
                tvEdit.visibility = View.VISIBLE

            }
        }

    }

    /**
     * Draws one URL per cell into ivImg through GlideImageLoader; layoutRedid is the cell layout.
     */
    class MerchantListAdapter(layoutRedid: Int, data: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutRedid, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            GlideImageLoader.loadImgNona(mContext, item, helper.getView(R.id.ivImg))
        }

    }

    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            // override(SIZE_ORIGINAL) loads the image at its source dimensions instead of scaling
            // it down to the view.
            Glide.with(DuojinApplication.getContext()).load(uri)
                .apply(RequestOptions().override(SIZE_ORIGINAL))
                .into(imageView)

        }

        /**
         * 必须实现此方法！！！！
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                // submit().get() blocks the calling thread until Glide has the downloaded file; on
                // any exception the stack trace is printed and null is returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * This layout supplies the toolbar, rvList, tvStuats and tvEdit that the class reaches through
     * synthetic imports.
     */
    override fun layoutId() = R.layout.activity_shop_mine_seniority
    override fun onClick(v: View?) {
        when (v) {
            tvEdit -> {
            }

        }
    }
}
