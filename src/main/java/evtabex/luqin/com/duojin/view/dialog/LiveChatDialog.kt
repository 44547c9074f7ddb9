/*
 * Shows a full-screen dialog that lists goods fetched for one exhibition member. Tapping a row
 * opens that product's detail page in a web activity. Setup in the init block builds the list,
 * reads the user and exhibition ids from stored preferences, then starts the request. Its callback
 * swaps in the received list and shows the total count. The click handler finds rows by position
 * in totalList, which is replaced together with the adapter data on each successful load. Tapping
 * rl_other closes the dialog.
 */
package evtabex.luqin.com.duojin.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.exhibition.bean.LiveChatGoodsList
import evtabex.luqin.com.duojin.exhibition.bean.LiveChatGoodsListBean
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionOtherWebActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.model.Model
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class LiveChatDialog(context: Context, themeResId:Int): Dialog(context,themeResId){
    private lateinit var rvList:RecyclerView
    private lateinit var rlOther:RelativeLayout
    /**
     * Declared above the init block so it already holds an empty list when initView hands it to
     * the adapter. Each successful response replaces it rather than appending to it.
     */
    private var totalList=ArrayList<LiveChatGoodsListBean.ResultBean.ExhProListBean>()
    private lateinit var tvSum:TextView
    private lateinit var exhibitionUuid:String
    private lateinit var userUuid:String

    init {
        initView(context)
    }
    private lateinit var goodsAdapter: GoodsAdapter
    private fun initView(context: Context) {
        setContentView(R.layout.dialog_live_chat)
        val window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)
        rvList = findViewById(R.id.rv_list)
        rlOther = findViewById(R.id.rl_other)
        tvSum = findViewById(R.id.tv_sum)
        rvList.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        val itemDecoration=ItemDecorationUtil.setItemDecoration(10)
        rvList.addItemDecoration(itemDecoration)
        goodsAdapter = GoodsAdapter(R.layout.item_live_chat,totalList)
        // The empty layout stands in for rows until a non-empty list arrives.
        goodsAdapter.setEmptyView(R.layout.empty,rvList)
        goodsAdapter.onItemClickListener=object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val token = SpUtils.getString("token", "")
                val bean = totalList[position]
                val intent = Intent(context, ExhibitionOtherWebActivity::class.java)
                // The detail URL carries the stored user id, the token read at tap time and the
                // tapped product's uuid as query parameters.
                intent.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + userUuid + "&token=" + token + "&uuid=" + bean.uuid)
                context.startActivity(intent)

            }

        }
        rvList.adapter = goodsAdapter
        // Both ids must be read before the request object is built, because the request takes them
        // as constructor values. Each falls back to an empty string when the stored value is
        // missing.
        userUuid=SpUtils.getString("useruuid","")
        exhibitionUuid=SpUtils.getString("exhibition_member_uuid","")
        liveChatGoodsList= LiveChatGoodsList(exhibitionUuid,userUuid,"70","1")
        initData()
        rlOther.setOnClickListener {
            dismiss()
        }
    }
    private lateinit var liveChatGoodsList: LiveChatGoodsList
    private fun initData() {
        val model: Model = DuojinApplication.getModel()
        val url = URLConstant.BaseURL() + DjUrl.liveChatGoodsList
        model.getData(url, liveChatGoodsList, object : IModel.ICallback {
            override fun onResult(result: String?) {
                val bean = JsonUtil.parseJsonToBean(result, LiveChatGoodsListBean::class.java)
                // Only a message that CommonUtils accepts as success updates the list. Any other
                // message is shown as a toast, and the current rows stay.
                if (CommonUtils.isSuccess(bean.message)) {
                    totalList = bean.result.exhProList
                    // The count comes from pageInfo.totalReco, not from the size of the received
                    // list.
                    tvSum.text="商品数量 ："+bean.result.pageInfo.totalReco
                    goodsAdapter.setNewData(totalList)
                    goodsAdapter.notifyDataSetChanged()
                } else {
                    MyToastUtils.showToast(bean.message)
                }
            }

            // On failure nothing changes, so on a first load the empty view stays shown.
            override fun onError() {
            }

        })

    }
    inner class GoodsAdapter(layoutResId: Int, data: ArrayList<LiveChatGoodsListBean.ResultBean.ExhProListBean>?) : BaseQuickAdapter<LiveChatGoodsListBean.ResultBean.ExhProListBean, BaseViewHolder>(
            layoutResId, data) {
        /**
         * setGone shows tv_sell_out only while its condition holds. For example, storage 0 shows
         * the sold-out label and storage 5 hides it. The stock line prints storage and sell_count
         * side by side.
         */
        override fun convert(helper: BaseViewHolder, item: LiveChatGoodsListBean.ResultBean.ExhProListBean) {
            val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
            val productInfo = item.product_info
            GlideImageLoader.loadImgNona(context, productInfo?.main_img, ivIcon)
            helper.setText(R.id.tv_brand_name, productInfo?.brand_info?.brand_name)
                    .setText(R.id.tv_goods_name, productInfo?.product_name)
                    .setText(R.id.tv_price, productInfo.price)
                    .setText(R.id.tv_quality, productInfo.quality_info.name)
                    .setGone(R.id.tv_sell_out, productInfo.storage <= 0)
                    .setText(R.id.tv_stock, "库存：" + productInfo.storage + "  销量：" + productInfo.sell_count)
        }
    }
}
