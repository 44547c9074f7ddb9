/*
 * Shows an exhibitor's goods as a two-column paged grid with tabs for all, on-shelf and off-shelf
 * items, and lets the user delete, edit, shelve or buy anchor promotion for each item. Work goes
 * through a GoodsContract presenter: the fragment fills a request bean (findByExhibitionMember,
 * deletePro or upperShelf), calls the matching presenter load method, and the presenter reads that
 * bean back through the get...Bean methods and answers through the show... callbacks. totalList is
 * the adapter's data list, so every full reload clears it, resets page to "1" and sets hasMore to
 * true before loading, while load-more only appends. The presenter field stays null, and every
 * load call is skipped, until setPresenter is called.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.content.Intent
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.AddProActivity
import evtabex.luqin.com.duojin.exhibition.bean.FindByExhibitionMember
import evtabex.luqin.com.duojin.exhibition.bean.FindByExhibitionMemberBean
import evtabex.luqin.com.duojin.exhibition.bean.UpperShelf
import evtabex.luqin.com.duojin.exhibition.contract.GoodsContract
import evtabex.luqin.com.duojin.exhibition.presenter.GoodsPresenter
import evtabex.luqin.com.duojin.fragment.BaseFragment
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.postbean.DetelePro
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

/**
 * Serves as the contract's view and as the click listener for the three tab buttons and the add
 * button, which setOnClick wires to this object.
 */
class ExhibitionGoodsFragment : BaseFragment(), GoodsContract.View, View.OnClickListener {
    private lateinit var fragmentView: View //视图
    /**
     * Set only by setPresenter; every use is guarded by a null check, so calls made before it is
     * set do nothing.
     */
    private var presenter: GoodsContract.Presenter? = null //管理者
    private var tvShelfFoods: TextView? = null///上架商品
    private var tvAllGoods: TextView? = null //所有商品
    private var tvOutGoods: TextView? = null//下架商品
    private var rvGoods: RecyclerView? = null //商品列表
    private var srlRefresh: SmartRefreshLayout? = null // srl
    private var btAdd : Button? = null // 添加商品
    /**
     * Request for the list, holding the member id, the tab type and the page as strings; it is
     * built in initData, so it is null before then.
     */
    private  var findByExhibitionMember: FindByExhibitionMember? = null //请求数据
    /**
     * Filled just before loadDeleteGoods and handed to the presenter through getDeleteGoodsBean.
     */
    private var deletePro:DetelePro? = null//删除商品请求数据
    private var memberUuid: String? = null //用户id
    private var token: String? = null //秘钥
    /**
     * Filled just before loadShelfGoods and handed to the presenter through getShelfGoodsBean.
     */
    private var upperShelf:UpperShelf? = null//修改上下架
    /**
     * Index into button of the tab that is highlighted now; setType un-highlights this one before
     * moving it.
     */
    private var lastIndex = 0//定义标记
    /**
     * Order is all, on-shelf, off-shelf, so index 0, 1 and 2 match the type strings "0", "1" and
     * "2" that onClick writes.
     */
    private lateinit var button : Array<TextView?> // 按钮的数组
    private var hasMore = true//是否还有更多
    /**
     * Passed by reference to goodsAdapter, so changes here show up in the grid once
     * notifyDataSetChanged is called.
     */
    private var totalList = ArrayList<FindByExhibitionMemberBean.ResultBean.ExhProListBean>()
    private var goodsAdapter: GoodsAdapter? = null
    /**
     * Taken from the latest list response; the promotion dialog reads anchor_price from it.
     */
    private var exhibitionCostInfo: FindByExhibitionMemberBean.ResultBean.ExhibitionCostInfoBean? = null

    /**
     * The layout is inflated without a parent, and the GoodsPresenter is given this fragment but
     * its reference is not kept here.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup): View {
        fragmentView = inflater.inflate(R.layout.fragment_exhibitors,null)
        // The new presenter reaches this fragment only if setPresenter is called with it.
        GoodsPresenter(this@ExhibitionGoodsFragment)
        return fragmentView
    }

    /**
     * get() looks views up in fragmentView, so this must run after initView has set it.
     */
    override fun initData() {
        //初始化按钮
        tvShelfFoods = get(R.id.tv_shelf_foods)
        tvAllGoods = get(R.id.tv_all_goods)
        tvOutGoods = get(R.id.tv_out_goods)
        rvGoods = get(R.id.rv_goods)  //初始化列表
        //刷新列表
        srlRefresh = get(R.id.srl_refresh) //刷新
        //初始化点击按钮
        btAdd = get(R.id.bt_add)
        //按钮设置点击事件
        setOnClick(tvShelfFoods, tvAllGoods, tvOutGoods,btAdd)
        // Built after the views are found, so it holds the same TextView objects that setType
        // recolours.
        button = arrayOf(tvAllGoods,tvShelfFoods,tvOutGoods)
        //刷新
        if (srlRefresh != null) srlRefresh!!.setOnRefreshListener {
            // Pull-to-refresh starts over: clearing first keeps page 1 from being appended to old
            // rows.
            totalList.clear()
            hasMore = true
            findByExhibitionMember!!.page = "1"
            if (presenter != null) presenter!!.loadGoodsList()
        }
        //加载更多
        if (srlRefresh != null) srlRefresh!!.setOnLoadMoreListener {
            if (hasMore) {
                // The page is stored as a string, so it is parsed, incremented and written back,
                // for example "1" becomes "2" before the next load.
                val page = Integer.parseInt(findByExhibitionMember?.page)
                findByExhibitionMember?.page = "" + (page + 1).toString()
                if (presenter != null) presenter!!.loadGoodsList()
            } else {
                // With no more pages the footer is just closed and no request is sent.
                if (srlRefresh != null) srlRefresh!!.finishLoadMore()
            }
        }
        //我的用户ID
        memberUuid = SpUtils.getString("useruuid","")
        token = SpUtils.getString("token","")
        // Built after both refresh listeners are registered but before the first load; the
        // listeners read it only when they fire.
        findByExhibitionMember = FindByExhibitionMember(memberUuid,"0","10","1")
        //请求数据
        if (presenter != null)presenter!!.loadGoodsList()
        //设置间距
        if (rvGoods != null) rvGoods!!.addItemDecoration(ItemDecorationUtil.setItemDecoration(10,10,10,10))
        //设置布局管理器
        if (rvGoods != null) rvGoods!!.layoutManager = GridLayoutManager(activity, 2)
        //设置适配器
        goodsAdapter = GoodsAdapter(R.layout.item_goods,totalList)
        //子条目的点击事件
        if (goodsAdapter!= null) goodsAdapter!!.setOnItemClickListener { adapter, _, position ->
            val type = totalList[position]
            // Opens the product detail page, adding member_uuid, token and the row's uuid as query
            // parameters to the base URL.
            val intent = Intent(activity,ExhibitionAppPayWebActivity::class.java)
            intent.putExtra("url",DjUrl.getProductDetailUrl()+"member_uuid="+ memberUuid + "&" + "token=" + token + "&" + "uuid="+ type.uuid)
            startActivity(intent)
        }
        //子条目点击事件
        if (goodsAdapter!= null) goodsAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val exhibitionProduct:FindByExhibitionMemberBean.ResultBean.ExhProListBean.ProductInfoBean = totalList.get(position).product_info
            when (view.id) {
                R.id.tv_delete -> {
                    //删除商品
                    deletePro = DetelePro(memberUuid,exhibitionProduct.uuid)
                    if (presenter != null) presenter!!.loadDeleteGoods()
                }
                R.id.tv_edit -> {
                    //修改商品
                    val intent = Intent(activity, AddProActivity::class.java)
                    intent.putExtra("type", "exhibition")
                    intent.putExtra("exhibitionUuid", totalList[position].exhibition_uuid)
                    intent.putExtra("uuid", exhibitionProduct.uuid)
                    intent.putExtra("name", exhibitionProduct.product_name)
                    intent.putExtra("class", exhibitionProduct.category_info.name)
                    intent.putExtra("classuuid", exhibitionProduct.category_info.uuid)
                    intent.putExtra("brandname", exhibitionProduct.brand_info.brand_name)
                    intent.putExtra("branduuid", exhibitionProduct.brand_info.uuid)
                    intent.putExtra("jinhuojia", exhibitionProduct.in_price)
                    intent.putExtra("xianjia", exhibitionProduct.price)
                    intent.putExtra("tonghangjia", exhibitionProduct.peer_price)
                    intent.putExtra("model", exhibitionProduct.product_type ?: "")
                    intent.putExtra("videoUrl", exhibitionProduct.video_url ?: "")
                    intent.putExtra("qualityname", exhibitionProduct.quality_info.name)
                    intent.putExtra("qualityuuid", exhibitionProduct.quality_info.uuid)
                    intent.putExtra("renqun", exhibitionProduct.fit_people)
                    intent.putStringArrayListExtra("imglist", exhibitionProduct.img_list)
                    intent.putStringArrayListExtra("part_list",exhibitionProduct.part_list)
                    // storage is sent as a string, not as a number.
                    intent.putExtra("storage", "" + exhibitionProduct.storage.toString())
                    intent.putExtra("remark", exhibitionProduct.remark)
                    intent.putExtra("peer", exhibitionProduct.source_product_uuid)
                    startActivity(intent)
                }
                R.id.tv_text -> {
                    //对话款
                    if (activity != null) {
                        // The dialog needs a non-null activity; confirming opens the payment page
                        // with flag=2 under request code 1, and onActivityResult reloads the list
                        // afterwards.
                        MaterialDialog.Builder(activity!!)
                                .title("主播推广")
                                .content("购买主播推广，美女主播将在联展直播间直播您的商品，商品还会被展示在直播区，让联展商家第一时间关注您的商品。")
                                .positiveText("购买 ￥" + exhibitionCostInfo?.anchor_price + "次")
                                .negativeText("取消")
                                .onPositive { dialog, _ ->
                                    val intent = Intent(activity,ExhibitionAppPayWebActivity::class.java)
                                    intent.putExtra("url",DjUrl.getShopingUrl()+"member_uuid="+ memberUuid + "&" + "token=" + token +"&flag=2&uuid="+ totalList[position].uuid)
                                    startActivityForResult(intent,1)
                                    dialog.dismiss()}
                                .show()
                    }
                }
                R.id.tv_upper_shelf -> {
                    // "0" is sent as the new shelf state; on success shelfGoodsData reloads from
                    // page 1.
                    val sellout:String = "0"//上架状态
                    val productuuid = exhibitionProduct.uuid
                    val exhibitionMemberUuid = SpUtils.getString("exhibition_member_uuid","") //会员ID
                    upperShelf = UpperShelf(memberUuid,sellout,productuuid,exhibitionMemberUuid)
                    if (presenter != null) presenter!!.loadShelfGoods()
                }
            }
        }
        // The saved exhibition status picks the empty-list layout; "0" and "2" also hide the add
        // button, and any other value keeps the adapter's default empty view.
        val exhibitionStatus = SpUtils.getString("exhibition_status","") //判断空列表的显示
        if (!TextUtils.isEmpty(exhibitionStatus)) {
            when(exhibitionStatus) {
                "0" -> {
                        if (goodsAdapter!= null) goodsAdapter!!.setEmptyView(R.layout.exhibition_empty_status_0,rvGoods)
                         btAdd?.visibility = View.GONE
                    }
                "1" -> if (goodsAdapter!= null) goodsAdapter!!.setEmptyView(R.layout.exhibition_empty,rvGoods)
                "2" -> {
                        if (goodsAdapter!= null) goodsAdapter!!.setEmptyView(R.layout.exhibition_empty_status_2,rvGoods)
                         btAdd?.visibility = View.GONE
                    }
            }
        }
        // Attached last, after the empty view has been chosen.
        if (rvGoods != null) rvGoods!!.adapter = goodsAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter when the view is destroyed, so it stops using views that no
        // longer exist.
        if (presenter != null) presenter!!.dettach()
    }

    /**
     * 获取数据
     */
    override fun getLoadGoodsListBean(): Any? =findByExhibitionMember

    /**
     * 获取数据返回结果
     */
    override fun showGoodsListData(findByExhibitionMemberBean: FindByExhibitionMemberBean) {
        // Kept so that the promotion dialog can show the price from the latest page.
        exhibitionCostInfo = findByExhibitionMemberBean.result.exhibitionCostInfo
        // Both refresh and load-more end in this callback, so both indicators are closed whichever
        // one started it.
        if (srlRefresh != null) srlRefresh!!.finishRefresh()
        if (srlRefresh != null) srlRefresh!!.finishLoadMore()
        // A page with fewer than 10 items is treated as the last one, e.g. 7 items sets hasMore to
        // false. Reloading from page 1 turns it back on.
        if (findByExhibitionMemberBean.result.exhProList.size < 10) hasMore = false
        // Appended, never replaced: refresh paths clear the list first and load-more adds the next
        // page.
        totalList.addAll(findByExhibitionMemberBean.result.exhProList)
        if (goodsAdapter != null) goodsAdapter!!.notifyDataSetChanged()
    }

    /**
     * 删除数据
     */
    override fun getDeleteGoodsBean(): Any? =deletePro

    /**
     * 删除数据返回结果
     */
    override fun showDeleteGoodsData() {
        // After a delete the list reloads from page 1, so it matches the server.
        MyToastUtils.showToast("删除成功")
        hasMore = true
        totalList.clear()
        findByExhibitionMember?.page = "1"
        if (presenter != null)presenter!!.loadGoodsList()
    }

    /**
     * 上下架数据
     */
    override fun getShelfGoodsBean(): Any? =upperShelf

    /**
     * 上下架返回数据
     */
    override fun shelfGoodsData() {
        // Shelving reloads the list in the same way as a delete.
        MyToastUtils.showToast("上架成功")
        hasMore = true
        totalList.clear()
        findByExhibitionMember?.page = "1"
        if (presenter != null)presenter!!.loadGoodsList()
    }

    override fun setPresenter(presenter: GoodsContract.Presenter) {
        this.presenter = presenter
    }

    override fun showErrorMessage(message: String) {
        MyToastUtils.showToast(message)
    }

    /**
     * Loading is shown through the refresh header instead of a separate dialog.
     */
    override fun showLoading() {
        if (srlRefresh != null) srlRefresh!!.autoRefresh()
    }

    override fun dismissLoading() {
        if (srlRefresh != null) srlRefresh!!.finishRefresh()
    }

    /**
     * Each tab writes its type string, highlights the button at that index and reloads from page
     * 1; for example the off-shelf tab sets "2", which selects button[2], tvOutGoods.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.bt_add -> {
                var intent = Intent(activity, AddProActivity::class.java)
                intent.putExtra("type","exhibition")
                intent.putExtra("exhibitionUuid", SpUtils.getString("exhibition_member_uuid",""))
                startActivity(intent)
            }
            R.id.tv_shelf_foods -> {//上架状态的商品
                findByExhibitionMember?.type = "1"
                setType(Integer.parseInt(findByExhibitionMember?.type))
                refresh()
            }
            R.id.tv_all_goods -> {//所有状态下的商品
                findByExhibitionMember?.type = "0"
                setType(Integer.parseInt(findByExhibitionMember?.type))
                refresh()
            }
            R.id.tv_out_goods -> {//下架状态下的商品
                findByExhibitionMember?.type = "2"
                setType(Integer.parseInt(findByExhibitionMember?.type))
                refresh()
            }
        }
    }
    /**
     * Shared reload: clears the rows, re-enables paging and asks again for page 1 with the current
     * type.
     */
    fun refresh() {
        totalList.clear()
        hasMore = true
        findByExhibitionMember?.page = "1"
        if (presenter != null)presenter!!.loadGoodsList()
    }
    /**
     * 设置点击事件的类型
     */
    fun setType(type: Int) {
        // The previous button is reset before the new one is highlighted; lastIndex starts at 0,
        // the all-goods button.
        button[lastIndex]?.setTextColor(CommonUtils.getColor(R.color.black))
        // Old tab back to black on transparent, then the new one white on a dark background.
        button[lastIndex]?.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent))
        button[type]?.setTextColor(CommonUtils.getColor(R.color.colorTextWhite))
        button[type]?.setBackgroundColor(Color.parseColor("#2B2234"))
        // Stored so that the next call un-highlights this tab.
        lastIndex = type
        hasMore = true
    }

    /**
     * Inner class so that convert can use the fragment's activity when loading images.
     */
    inner class GoodsAdapter(layoutResId: Int, data: ArrayList<FindByExhibitionMemberBean.ResultBean.ExhProListBean> )
        : BaseQuickAdapter<FindByExhibitionMemberBean.ResultBean.ExhProListBean, BaseViewHolder>(layoutResId, data) {
        /**
         * A row counts as sold out when storage and locked_storage are both at most 0, and then
         * all action views are hidden; for example storage 0 with locked_storage 3 still shows the
         * actions. For an item that is not sold out, status "1" hides the promotion block and
         * shows the shelf button, while status "0" hides the shelf button and shows promotion.
         */
        override fun convert(helper: BaseViewHolder, item: FindByExhibitionMemberBean.ResultBean.ExhProListBean) {
            val ivIcon = helper.getView<ImageView>(R.id.iv_icon)  //商品图片
            val tvEdit = helper.getView<TextView>(R.id.tv_edit)//修改
            val tvUpperShelf = helper.getView<TextView>(R.id.tv_upper_shelf)//上下
            val clExtension = helper.getView<ConstraintLayout>(R.id.cl_extension)//推广布局
            val view3 = helper.getView<View>(R.id.view_3)
            val view4= helper.getView<View>(R.id.view_4)
            val tvText = helper.getView<TextView>(R.id.tv_text) //对话款
            val ivExtension = helper.getView<ImageView>(R.id.iv_extension)
            val inquiryProductInfoBean = item.product_info
            val productStatus = item.product_status //上下架状态
            if (inquiryProductInfoBean.storage <= 0 && inquiryProductInfoBean.locked_storage <= 0) {
                tvEdit.visibility = View.GONE
                tvUpperShelf.visibility = View.GONE
                view3.visibility = View.GONE
                view4.visibility = View.GONE
                clExtension.visibility = View.GONE
            } else {
                tvEdit.visibility = View.VISIBLE
                tvUpperShelf.visibility = View.VISIBLE
                view3.visibility = View.VISIBLE
                view4.visibility = View.VISIBLE
                clExtension.visibility = View.VISIBLE
                if (productStatus != null) {
                    when(productStatus) {
                        "1" -> {
                            if (inquiryProductInfoBean.storage <= 0 && inquiryProductInfoBean.locked_storage <= 0) {
                                tvEdit.visibility = View.GONE
                                tvUpperShelf.visibility = View.GONE
                                view3.visibility = View.GONE
                                view4.visibility = View.GONE
                                clExtension.visibility = View.GONE
                            } else {
                                clExtension.visibility = View.GONE
                                view4.visibility = View.VISIBLE
                                tvUpperShelf.visibility = View.VISIBLE
                            }

                        }
                        "0" -> {
                            tvUpperShelf.visibility = View.GONE
                            view4.visibility = View.GONE
                            clExtension.visibility = View.VISIBLE
                            // anchor_status "0" gives an enabled black promotion button with the
                            // icon hidden; any other value gives a disabled grey button with the
                            // icon shown.
                            tvText.isEnabled = item.anchor_status == "0"
                            tvText.setTextColor(if (item.anchor_status == "0") Color.BLACK else Color.GRAY)
                            ivExtension.visibility = if (item.anchor_status == "0") View.GONE else View.VISIBLE
                        }
                        else -> { }
                    }
                }
            }
            GlideImageLoader.loadImgNona(activity,inquiryProductInfoBean.main_img,ivIcon)
            // tv_sell_out is visible only for sold-out rows, and the child click listeners added
            // here route taps to the fragment's setOnItemChildClickListener branches.
            helper.setText(R.id.tv_brand_name,inquiryProductInfoBean.brand_info.brand_name)//品牌
                    .setText(R.id.tv_goods_name,inquiryProductInfoBean.product_name) //名称
                    .setText(R.id.tv_price,inquiryProductInfoBean.price) //单价
                    .setText(R.id.tv_condition,inquiryProductInfoBean.quality_info.name)//成色
                    .setGone(R.id.tv_sell_out,inquiryProductInfoBean.storage <= 0 && inquiryProductInfoBean.locked_storage <= 0)
                    .setText(R.id.tv_stock,"库存："+inquiryProductInfoBean.storage + "  " + "销量："+inquiryProductInfoBean.sell_count)//库存
                    .addOnClickListener(R.id.tv_delete)//删除
                    .addOnClickListener(R.id.tv_edit)//修改
                    .addOnClickListener(R.id.tv_upper_shelf)//上下架
                    .addOnClickListener(R.id.tv_text)

        }
    }

    /**
     * The view type is inferred from the variable being assigned, so a wrong type for an id fails
     * only at runtime.
     */
    fun <T : View> get(id: Int) : T = fragmentView.findViewById(id)

    /**
     * Null views are skipped, so an id missing from the layout leaves that button without a
     * listener.
     */
    private fun setOnClick(vararg views: View?) {
        for (view in views) {
            view?.setOnClickListener(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads when a screen returns result code 1 with data; the request code is not checked.
        if (data != null && resultCode == 1) refresh()
    }
}
