/*
 * Shows the signed-in user's exhibition summary: either a buyer profile or the booth's name,
 * remark and photos, plus turnover and item counts with their rankings. doRequest reads the ids
 * and token from SpUtils and starts two requests whose callbacks may arrive in either order. The
 * member request sets exhibitionStatus and memberLoaded. The end-figures request renders at once
 * if that is done, or else parks its rendering in pendingEnd for the member callback to run.
 * onClick routes taps by matching the tapped view against looked-up views, and the editor opens
 * only for status "1".
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import java.net.URLEncoder

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.DJWebViewActivity
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.exhibition.adapter.ExhibitionMinePhotoAdapter
import evtabex.luqin.com.duojin.exhibition.bean.GetExhibitionEnd
import evtabex.luqin.com.duojin.exhibition.bean.GetExhibitionEndBean
import evtabex.luqin.com.duojin.exhibition.bean.GetHomeExhibitionMember
import evtabex.luqin.com.duojin.exhibition.bean.GetHomeExhibitionMemberBean
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.SpUtils

class ExhibitionMineActivity : BaseDjActivity() {
    /**
     * These three lateinit ids are first assigned in doRequest, so onClick's web-page branch
     * relies on doRequest having run before any tap.
     */
    private lateinit var exhibitionUuid: String
    private lateinit var userUuid: String
    private lateinit var token: String
    /**
     * This stays null until a member response is parsed, and onClick reads the booth photo list
     * from it.
     */
    private var result: GetHomeExhibitionMemberBean.ResultBean? = null
    /**
     * The layout manager is created once and reused, because a LayoutManager may be attached to
     * only one RecyclerView.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun layoutId(): Int {
        return R.layout.activity_exhibition_mine
    }

    override fun initView() {
        // The activity itself is the handler for all six views, and onClick tells them apart.
        setOnClickListener(this,
                findViewById(R.id.ivBack),
                findViewById(R.id.clHead),
                findViewById(R.id.clMain),
                findViewById(R.id.clCollection),
                findViewById(R.id.clGoods),
                findViewById(R.id.clOrder))
    }

    override fun initData() {
    }

    /**
     * A value of "0" selects the buyer layout and purchase figures; any other value, including
     * null, selects the booth layout and sales figures.
     */
    private var exhibitionStatus: String? = null
    /**
     * Together with pendingEnd, this makes whichever response arrives second trigger the figure
     * rendering.
     */
    private var memberLoaded = false
    private var pendingEnd: (() -> Unit)? = null
    override fun doRequest() {
        // The flags are reset each round so new end figures wait for the new member response. For
        // example, if the end response comes first, show is parked; when the member response later
        // sets the status, it runs show with that status.
        memberLoaded = false
        pendingEnd = null
        // A missing key yields an empty string, which is sent as is.
        exhibitionUuid = SpUtils.getString("exhibition_member_uuid", "")
        userUuid = SpUtils.getString("useruuid", "")
        token = SpUtils.getString("token", "")
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getHomeExhibitionMember,
                GetHomeExhibitionMember(userUuid, exhibitionUuid),
                object : IModel.ICallback {
                    override fun onResult(response: String?) {
                        val bean = JsonUtil.parseJsonToBean(response, GetHomeExhibitionMemberBean::class.java)
                        result = bean.result
                        exhibitionStatus = result?.exhibitionMember?.exhibition_status
                        memberLoaded = true
                        // This runs only after exhibitionStatus is updated, so the parked figures
                        // use the fresh status, and it is cleared so it cannot run twice.
                        pendingEnd?.invoke()
                        pendingEnd = null
                        // Status "0" shows the buyer's own profile, otherwise the booth details
                        if (exhibitionStatus == "0") {
                            findViewById<ConstraintLayout>(R.id.clMain).visibility = View.GONE
                            findViewById<ConstraintLayout>(R.id.clGoods).visibility = View.GONE
                            findViewById<TextView>(R.id.tvName).text = SpUtils.getString("nickname", "")
                            findViewById<TextView>(R.id.tvRemark).text = SpUtils.getString("remark", "")
                            findViewById<ConstraintLayout>(R.id.clBuyer).visibility = View.VISIBLE
                            val kurl = SpUtils.getString("headImg", "")
                            GlideImageLoader.loadCirImg(this@ExhibitionMineActivity, kurl, findViewById(R.id.ivBuyerIcon))
                            findViewById<TextView>(R.id.tvBuyerName).text = SpUtils.getString("nickname", "")
                        } else {
                            findViewById<ConstraintLayout>(R.id.clBuyer).visibility = View.GONE
                            findViewById<TextView>(R.id.tvName).text = result?.exhibitionMember?.booth_name ?: ""
                            findViewById<TextView>(R.id.tvRemark).text = result?.exhibitionMember?.booth_remark ?: ""
                            // The RecyclerView is bound only when the list is non-null; otherwise
                            // it keeps whatever it showed before.
                            result?.exhibitionMember?.booth_img_list?.let {
                                findViewById<RecyclerView>(R.id.rvPhoto).layoutManager = linearLayoutManager
                                findViewById<RecyclerView>(R.id.rvPhoto).adapter = ExhibitionMinePhotoAdapter(R.layout.item_shop_edit_photo,
                                        result?.exhibitionMember?.booth_img_list)
                            }
                        }
                    }

                    override fun onError() {
                        // The member request still counts as loaded on error so the figures are
                        // not held back forever. exhibitionStatus keeps its earlier value, which
                        // is null on a first load, so the sales branch is used.
                        memberLoaded = true
                        pendingEnd?.invoke()
                        pendingEnd = null
                    }
                })
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getExhibitionEnd,
                GetExhibitionEnd(userUuid, exhibitionUuid),
                object : IModel.ICallback {
                    override fun onResult(response: String?) {
                        val bean = JsonUtil.parseJsonToBean(response, GetExhibitionEndBean::class.java)
                        val exhibitionEndResult = bean.result
                        // exhibitionStatus is set only by the other request's callback, so the
                        // figures are shown only once that response has been handled.
                        val show: () -> Unit = {
                        if (exhibitionStatus == "0") {
                            // In the buyer layout, the same four fields show purchase amount,
                            // purchase ranking, items bought and that ranking.
                            findViewById<TextView>(R.id.tvSellCountTitle).text = "购买件数"
                            findViewById<TextView>(R.id.tvTurnover).text = exhibitionEndResult.buy_amount
                            findViewById<TextView>(R.id.tvTurnoverRank).text = "${exhibitionEndResult.buy_amount_ranking}"
                            findViewById<TextView>(R.id.tvSellCount).text = "${exhibitionEndResult.buy_goods_num}"
                            findViewById<TextView>(R.id.tvSellCountRank).text = "${exhibitionEndResult.buy_goods_ranking}"
                        } else {
                            findViewById<TextView>(R.id.tvSellCountTitle).text = "售出件数"
                            findViewById<TextView>(R.id.tvTurnover).text = exhibitionEndResult.sell_amount
                            findViewById<TextView>(R.id.tvTurnoverRank).text = "${exhibitionEndResult.sell_amount_ranking}"
                            findViewById<TextView>(R.id.tvSellCount).text = "${exhibitionEndResult.sell_goods_num}"
                            findViewById<TextView>(R.id.tvSellCountRank).text = "${exhibitionEndResult.sell_goods_ranking}"
                        }
                        }
                        // If the member response has been handled, show renders now; otherwise it
                        // waits in pendingEnd.
                        if (memberLoaded) show() else pendingEnd = show
                    }

                    // On error the figure views keep their current text.
                    override fun onError() {

                    }
                })
    }

    override fun onClick(v: View?) {
        // Each branch does a fresh view lookup and compares it with the tapped view.
        when (v) {
            findViewById<ImageView>(R.id.ivBack) -> finish()
            findViewById<ConstraintLayout>(R.id.clHead) -> {
                // The shop editor receives the displayed name and remark, plus photos when the
                // list is present; status "0" or any other value ignores the tap.
                if (exhibitionStatus == "1") {
                    val bundle = Bundle()
                    bundle.putString("name", findViewById<TextView>(R.id.tvName).text.toString())
                    bundle.putString("remark", findViewById<TextView>(R.id.tvRemark).text.toString())
                    result?.exhibitionMember?.booth_img_list?.let { bundle.putStringArrayList("photo", it) }
                    BaseDjActivity.startActivity(this, bundle, ExhibitionShopEditActivity::class.java)
                }
            }
            // Only the token is URL-encoded; the ids are inserted as they are, and userUuid fills
            // both member_uuid and other_member_uuid.
            findViewById<ConstraintLayout>(R.id.clMain) -> DJWebViewActivity.startWithUrl(URLConstant.WapURL() + "/exhibition_2019/#/shop_details?member_uuid=" + userUuid + "&token=" + URLEncoder.encode(token, "utf-8") + "&other_member_uuid=" + userUuid + "&exhibition_uuid=" + exhibitionUuid, this)
            findViewById<ConstraintLayout>(R.id.clCollection) -> BaseDjActivity.startActivity(this, ExhibitionCollectionActivity::class.java)
            findViewById<ConstraintLayout>(R.id.clGoods) -> BaseDjActivity.startActivity(this, ExhibitionGoodsActivity::class.java)
            findViewById<ConstraintLayout>(R.id.clOrder) -> BaseDjActivity.startActivity(this, ExhibitionOrderActivity::class.java)
        }
    }



}
