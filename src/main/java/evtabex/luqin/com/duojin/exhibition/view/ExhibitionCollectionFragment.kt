/*
 * Shows the member's collected exhibition goods in a two-column grid with pull-to-refresh, paging,
 * an all / on-sale / invalid filter, and per-item delete and open-detail actions. The fragment is
 * the View side of CollectContract. The presenter reads the request objects through
 * getCollectListBean and getDeleteGoodsBean, and answers through showCollectListData and
 * showDeleteGoodsData. The shared collectList carries the current page and filter. totalList is
 * the one list the adapter renders, so each reload clears it before asking for page 1. initView
 * must run before initData, because get() searches fragmentView.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.content.Intent
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.exhibition.bean.CollectList
import evtabex.luqin.com.duojin.exhibition.bean.CollectListBean
import evtabex.luqin.com.duojin.exhibition.bean.ModifyCollect
import evtabex.luqin.com.duojin.exhibition.contract.CollectContract
import evtabex.luqin.com.duojin.exhibition.presenter.CollectPresenter
import evtabex.luqin.com.duojin.fragment.BaseFragment
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class ExhibitionCollectionFragment : BaseFragment(), View.OnClickListener, CollectContract.View {

    /**
     * Set only through setPresenter; every use is a ?. call, so requests are skipped while it is
     * still null.
     */
    private var presenter: CollectContract.Presenter? = null

    override fun setPresenter(presenter: CollectContract.Presenter?) {
        this.presenter = presenter
    }

    /**
     * 删除收藏商品参数
     */
    override fun getDeleteGoodsBean(): Any {
        // modifyCollect is lateinit and assigned only in the delete tap handler, so this must not
        // be read before a delete tap.
        return modifyCollect
    }

    override fun showErrorMessage(message: String) {
        MyToastUtils.showToast(message)
    }

    override fun showLoading() {
        srlRefresh.autoRefresh()
    }

    override fun dismissLoading() {
        srlRefresh.finishRefresh()
    }

    /**
     * 收藏商品列表请求参数
     */
    override fun getCollectListBean(): Any {
        // The presenter gets this same object each time, so the page and type values changed in
        // place by refresh, load-more and setType are the ones it sends.
        return collectList
    }

    /**
     * Only ever assigned true or false, and read with !! in the load-more handler.
     */
    private var hasMore: Boolean? = true
    override fun showCollectListData(result: CollectListBean.ResultBean?) {
        // One callback answers both pull-to-refresh and load-more, so both indicators are stopped
        // here.
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        // A page shorter than 10 items means no later page. This matches the "10" passed when
        // building collectList. Every reload from page 1 sets the flag back to true.
        if (result?.exhProList?.size!! < 10) {
            hasMore = false
        }
        // Appends rather than replaces; example: page 1 returns 10 items and page 2 returns 4,
        // giving 14 items with hasMore false.
        totalList.addAll(result?.exhProList!!)
        goodsAdapter.notifyDataSetChanged()
    }

    /**
     * 删除商品
     */
    override fun showDeleteGoodsData() {
        MyToastUtils.showToast("删除成功")
        // Reloading from page 1 drops the deleted item from the grid and restarts paging.
        refresh()
    }

    /**
     * This exact instance is handed to GoodsAdapter, so it is mutated in place and never
     * reassigned; notifyDataSetChanged then redraws from it.
     */
    private var totalList: ArrayList<CollectListBean.ResultBean.ExhProListBean> = arrayListOf()
    private lateinit var rvGoods: RecyclerView
    private lateinit var goodsAdapter: GoodsAdapter
    private lateinit var srlRefresh: SmartRefreshLayout

    private lateinit var fragmentView: View

    override fun initView(inflater: LayoutInflater, container: ViewGroup): View? {
        fragmentView = inflater.inflate(R.layout.fragment_exhibitors_collection, null)
        // The presenter field here is filled only when setPresenter is called.
        CollectPresenter(this)
        return fragmentView
    }

    private lateinit var exhibitionMemberUuid: String
    private lateinit var memberUuid: String
    private lateinit var collectList: CollectList
    private lateinit var modifyCollect: ModifyCollect
    private lateinit var token: String
    override fun initData() {
        // get() uses fragmentView, so these lookups depend on initView having inflated it.
        tvAll = get(R.id.tv_all)
        tvSale = get(R.id.tv_sale)
        tvInvalid = get(R.id.tv_invalid)

        srlRefresh = get(R.id.srl_refresh)
        rvGoods = get(R.id.rv_goods)

        tvAll.setOnClickListener(this)
        tvSale.setOnClickListener(this)
        tvInvalid.setOnClickListener(this)
        button = arrayOf(tvAll, tvSale, tvInvalid)

        srlRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Same reset as refresh(): allow paging again, empty the shared list and go back
                // to page 1 before requesting.
                hasMore = true
                totalList.clear()
                collectList.page = "1"
                presenter?.loadCollectListData()
            }
        })
        srlRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore!!) {
                    // The page is stored as a string, so it is parsed, incremented and turned back
                    // into text; "1" becomes "2".
                    collectList.page = "" + (Integer.parseInt(collectList.page) + 1).toString()
                    presenter?.loadCollectListData()
                } else {
                    // With no further page, the footer is closed right away instead of waiting for
                    // a request that is never sent.
                    srlRefresh.finishLoadMore()
                }
            }
        })

        // Missing preferences fall back to empty strings, which are then sent in requests and
        // detail URLs.
        memberUuid = SpUtils.getString("useruuid", "")
        token = SpUtils.getString("token", "")
        exhibitionMemberUuid = SpUtils.getString("exhibition_member_uuid", "")
        // Built once; later code changes only its page and type fields.
        collectList = CollectList(exhibitionMemberUuid, memberUuid, "", "10", "1")
        presenter?.loadCollectListData()

        rvGoods.addItemDecoration(ItemDecorationUtil.setItemDecoration(10, 10, 10, 10))
        // Two columns, with 10 on each side from the item decoration above.
        rvGoods.layoutManager = GridLayoutManager(activity, 2)

        goodsAdapter = GoodsAdapter(R.layout.item_collect_goods, totalList)
        goodsAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when (view.id) {
                    R.id.tv_delete -> {
                        // position can index totalList directly because the adapter shows that
                        // same list.
                        modifyCollect = ModifyCollect(totalList[position].uuid, memberUuid, "1")
                        presenter?.loadDeleteGoodsData()
                    }
                    R.id.cl_buy -> {
                        val bean = totalList[position]
                        val intent = Intent(activity, ExhibitionOtherWebActivity::class.java)
                        // The query parameters are appended to whatever getProductDetailUrl()
                        // returns, so that string must already end where a parameter can follow.
                        intent.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + memberUuid + "&token=" + token + "&uuid=" + bean.uuid)
                        startActivity(intent)
                    }
                }
            }
        })
        goodsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // A tap on the card itself opens the same detail page as the buy area.
                val bean = totalList[position]
                val intent = Intent(activity, ExhibitionOtherWebActivity::class.java)
                intent.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + memberUuid + "&token=" + token + "&uuid=" + bean.uuid)
                startActivity(intent)
            }

        })
        rvGoods.adapter = goodsAdapter
    }

    inner class GoodsAdapter(layoutResId: Int, data: ArrayList<CollectListBean.ResultBean.ExhProListBean>?) : BaseQuickAdapter<CollectListBean.ResultBean.ExhProListBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: CollectListBean.ResultBean.ExhProListBean) {
            val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
            val tvSellOut = helper.getView<TextView>(R.id.tv_sell_out)

            val clBuy = helper.getView<ConstraintLayout>(R.id.cl_buy)

            // product_info and its nested brand_info and quality_info are dereferenced without
            // null checks.
            val productInfo = item.product_info
            GlideImageLoader.loadImgNona(activity, productInfo.main_img, ivIcon)
            helper.setText(R.id.tv_brand_name, productInfo.brand_info.brand_name)
                    .setText(R.id.tv_goods_name, productInfo.product_name)
                    .setText(R.id.tv_price, productInfo.price)
                    .setText(R.id.tv_level, productInfo.quality_info.name)
                    .addOnClickListener(R.id.tv_delete)
                    .addOnClickListener(R.id.cl_buy)
            // Sold out only when both counts are at most zero; storage 0 with locked_storage 2
            // still shows the buy area.
            if (productInfo.storage <= 0 && productInfo.locked_storage <= 0) {
                tvSellOut.visibility = View.VISIBLE
                tvSellOut.text = "已售罄"

                clBuy.visibility = View.GONE
            } else {
                // Both branches set visibility because recycled holders keep the state of the
                // previous item.
                tvSellOut.visibility = View.GONE

                clBuy.visibility = View.VISIBLE
            }
            // The off-shelf check runs only when the item is not sold out, so an item with stock 0
            // and product_status "1" shows 已售罄.
            if (tvSellOut.visibility == View.GONE) {
                if (item.product_status == "1") {
                    tvSellOut.visibility = View.VISIBLE
                    tvSellOut.text = "已下架"
                    clBuy.visibility = View.GONE
                } else {
                    tvSellOut.visibility = View.GONE
                    clBuy.visibility = View.VISIBLE
                }
            }

        }

    }

    // 全部 在架 无效
    private lateinit var tvAll: TextView
    private lateinit var tvSale: TextView
    private lateinit var tvInvalid: TextView

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_all -> setType(0)
            R.id.tv_sale -> setType(1)
            R.id.tv_invalid -> setType(2)
        }
    }

    private lateinit var button: Array<TextView>
    private fun setType(type: Int) {
        // Tapping the tab that is already selected causes no restyle and no reload.
        if (type == lastIndex) {
            return
        }
        // button holds the tabs in the order tvAll, tvSale, tvInvalid, so type and lastIndex index
        // it directly.
        button[type].setTextColor(CommonUtils.getColor(R.color.colorTextWhite))
        button[type].setBackgroundColor(Color.parseColor("#2B2234"))

        button[lastIndex].setTextColor(CommonUtils.getColor(R.color.black))
        button[lastIndex].setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent))

        lastIndex = type

        // Tab 0 clears the type to "", tab 1 sends "0" and tab 2 sends "1".
        when (type) {
            0 -> {
                collectList.type = ""
            }
            1 -> {
                collectList.type = "0"
            }
            2 -> {
                collectList.type = "1"
            }
        }
        hasMore = true
        refresh()
    }

    /**
     * Starts at 0, so the all tab counts as selected before any tap.
     */
    private var lastIndex: Int = 0
    /**
     * Used after a delete and after a filter change; it repeats the pull-to-refresh reset.
     */
    fun refresh() {
        hasMore = true
        totalList.clear()
        collectList.page = "1"
        presenter?.loadCollectListData()
    }

    /**
     * T is inferred from the receiving property; if the view has another type, the assignment
     * throws ClassCastException.
     */
    fun <T : View> get(id: Int): T {
        return fragmentView.findViewById(id)
    }
}
