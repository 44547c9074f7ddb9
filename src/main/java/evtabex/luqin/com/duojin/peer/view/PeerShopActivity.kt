/*
 * Shows a shop profile page for the shop whose id comes in the "uuid" extra, choosing an owner or
 * a visitor layout by comparing that id with the stored "useruuid". initData fetches the shop's
 * home info, and parserJson fills the header, the qualification icon, the sales figures and the
 * follow button. The hide, show and follow clicks post to the server: hideData reloads the page
 * through initData, while attention only flips the local follow state. Two tabs switch between
 * dynamic and goods fragments in flContent, each created on first use and then hidden or shown.
 * uuid is lateinit, so initData must assign it before switchFragment builds a fragment from it.
 */
package evtabex.luqin.com.duojin.peer.view

import android.content.Intent
import android.support.v4.app.FragmentTransaction
import android.view.View

import cn.jpush.im.android.api.model.Conversation

import com.afollestad.materialdialogs.MaterialDialog
import com.flyco.tablayout.listener.OnTabSelectListener

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_peer_shop.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.dynamic.bean.Attention
import evtabex.luqin.com.duojin.dynamic.bean.DoShowStatus
import evtabex.luqin.com.duojin.dynamic.bean.GetHomeInfo
import evtabex.luqin.com.duojin.dynamic.bean.GetHomeInfoBean
import evtabex.luqin.com.duojin.dynamic.view.ShopSeniorityActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.main.view.AuthenticationSeniorityActivity
import evtabex.luqin.com.duojin.main.view.PeerShopDynamicFragment
import evtabex.luqin.com.duojin.main.view.PeerShopGoodsFragment
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class PeerShopActivity : BaseDjActivity() {
    private var mPeerShopDynamicFragment: PeerShopDynamicFragment? = null
    private var mPeerShopGoodsFragment: PeerShopGoodsFragment? = null
    private val mTitles = arrayOf("动态", "商品")
    /**
     * Assigned in each switchFragment call; onDestroy reuses whichever transaction was built last.
     */
    private lateinit var transaction: FragmentTransaction
    private lateinit var uuid: String
    /**
     * Read once when the activity is constructed, defaulting to an empty string when nothing is
     * stored.
     */
    private var userUuid=SpUtils.getString("useruuid","")
    /**
     * attention() checks this to pick the toast and button text, then flips it on success.
     */
    private var attentionStatus:String="0"//关注状态  0 未关注  1 已关注
    /**
     * Stays an empty list unless the response carries certificates; this list is what
     * ShopSeniorityActivity receives.
     */
    private var shopCertificates=ArrayList<String>()//店铺资质
    private var certificateStatus: String? = null //认证状态
    /**
     * A getter, so each access re-reads the stored level rather than a value cached at
     * construction.
     */
    private val level get() = SpUtils.getString("level","")
    override fun layoutId(): Int {
        return R.layout.activity_peer_shop
    }

    override fun doRequest() {

    }

    override fun initData() {
        uuid = intent.getStringExtra("uuid")
        // The request sends both the viewer id and the shop id; errors are ignored, so the page
        // keeps its previous content.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getHomeInfo, GetHomeInfo(userUuid,uuid), object : IModel.ICallback {
            override fun onResult(data: String) {
                parserJson(data)
            }

            override fun onError() {
            }
        })
    }

    private fun parserJson(data: String) {
        var bean=JsonUtil.parseJsonToBean(data, GetHomeInfoBean::class.java)
        var publisher_info=bean.result.publisher_info
        var analysis_data=bean.result.analysis_data
        // When the response has no certificate list, the previously held list is kept.
        if (publisher_info.shop_certificates!=null){
            shopCertificates=publisher_info.shop_certificates
        }
        GlideImageLoader.loadCirImg(this,publisher_info.head_img,iv_shopicon)
        tv_shopname.text=publisher_info.nick_name
        tv_shopdetail.text=publisher_info.remark
        certificateStatus = publisher_info.certificate_status
        // Only "1" selects the qualifications drawable; null, "0" or any other value falls back to
        // qualifications2.
        if (certificateStatus == null) {
            ivQualifications.setBackgroundResource(R.drawable.qualifications2)
        } else if (certificateStatus == "1") {
            ivQualifications.setBackgroundResource(R.drawable.qualifications)
        } else {
            ivQualifications.setBackgroundResource(R.drawable.qualifications2)
        }

        // Owner branch, where the ids match: with both figures null the owner sees tvShow,
        // otherwise ivHide plus the figures, and the follow and message controls are removed.
        if (uuid == userUuid) {
            if (analysis_data.history_sell_count==null&&analysis_data.history_income == null) {
                ivHide.visibility = View.GONE
                clTitle.visibility = View.GONE
                tvShow.visibility = View.VISIBLE
            } else {
                ivHide.visibility = View.VISIBLE
                clTitle.visibility = View.VISIBLE
                tvShow.visibility = View.GONE
                // A single missing figure renders as "0", e.g. sell count 12 with null income
                // shows "12" and "0".
                tvCumulativeAmount.text = if (analysis_data.history_sell_count == null) "0" else analysis_data.history_sell_count.toString()
                tvSalesToday.text = if (analysis_data.history_income == null) "0" else analysis_data.history_income.toString()
            }
            tvFollow.visibility = View.GONE
            ivMessage.visibility = View.GONE
        } else {
            // Visitors never get the hide or show controls; the stats block only disappears when
            // both figures are null.
            if (analysis_data.history_sell_count==null&&analysis_data.history_income == null) {
                clTitle.visibility = View.GONE
            } else {
                clTitle.visibility = View.VISIBLE
                tvCumulativeAmount.text = if (analysis_data.history_sell_count == null) "0" else analysis_data.history_sell_count.toString()
                tvSalesToday.text = if (analysis_data.history_income == null) "0" else analysis_data.history_income.toString()
            }
            tvShow.visibility = View.GONE
            ivHide.visibility = View.GONE
            tvFollow.visibility = View.VISIBLE
            ivMessage.visibility = View.VISIBLE
            // Any status other than "1", including null, shows the follow text.
            if (bean.result.attention_status==null){
                tvFollow.text="关注"
            }else{
                if (bean.result.attention_status=="1"){
                    attentionStatus="1"
                    tvFollow.text="取消关注"
                }else{
                    attentionStatus="0"
                    tvFollow.text="关注"
                }
            }
        }

    }

    override fun initView() {
        stlBar.setTabData(mTitles)
        stlBar.indicatorColor = CommonUtils.getColor(R.color.colorAccent)
        stlBar.setTabPadding(20F)
        stlBar.setIndicatorCornerRadius(3F)
        stlBar.textSelectColor = CommonUtils.getColor(R.color.colorTextWhite)
        stlBar.textUnselectColor = CommonUtils.getColor(R.color.color29)
        // The activity itself is the listener, and onClick tells the views apart by identity.
        setOnClickListener(this, iv_back, clQualifications, ivHide, tvShow, ivMessage,tvFollow)
        // Tab 0 is created and shown first, which requires uuid to be set already.
        switchFragment(0)
        stlBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchFragment(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Every existing fragment is hidden, then the chosen one is shown or, on first visit, created
     * and added with a tag, so each tab's fragment survives later switches; positions other than 0
     * and 1 leave both hidden.
     */
    private fun switchFragment(position: Int) {
        transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        when (position) {
            0 -> if (null != mPeerShopDynamicFragment) {
                transaction.show(mPeerShopDynamicFragment!!)
            } else {
                mPeerShopDynamicFragment = PeerShopDynamicFragment.getInstance(uuid)
                transaction.add(R.id.flContent, mPeerShopDynamicFragment!!, "dynamic")
            }
            1 -> if (null != mPeerShopGoodsFragment) {
                transaction.show(mPeerShopGoodsFragment!!)
            } else {
                mPeerShopGoodsFragment = PeerShopGoodsFragment.getInstance(uuid)
                transaction.add(R.id.flContent, mPeerShopGoodsFragment!!, "goods")
            }
        }
        // commitAllowingStateLoss avoids the exception thrown when committing after state is
        // saved, but the change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        if (v == iv_back) {
            finish()
        }else if (v==ivHide){
            hideData("0")
        }else if (v==tvShow){
            hideData("1")
        }else if (v==tvFollow){
            // Follow and unfollow send the same request; only the local attentionStatus decides
            // what the result means.
            attention(Attention(userUuid,uuid))
        }else if (v==ivMessage){
            val intent = Intent(this, PeerChatActivity::class.java)
            // The single conversation's title becomes the chat screen title, and its unread count
            // is reset before the chat opens.
            var conversation =
                Conversation.createSingleConversation(uuid)
            intent.putExtra("target_id", uuid)
            intent.putExtra("target_app_key", "")
            intent.putExtra("title", conversation.title)
            conversation?.resetUnreadCount()
            startActivity(intent)
        }else if (v== clQualifications){
            // On the owner's own shop only level "0" raises the certification prompt, and other
            // levels do nothing; visitors open the certificate viewer instead.
            if (uuid==userUuid){
                //自己  未认证状态提示认证
                if(level=="0"){
                    MaterialDialog.Builder(this)
                        .title("提示")
                        .content("您还不是认证商户,请先去认证！")
                        .positiveText("确认")
                        .onPositive( MaterialDialog.SingleButtonCallback{ dialog, which ->
                            val intent = Intent(this, AuthenticationSeniorityActivity::class.java)
                            this.startActivity(intent)
                            dialog.dismiss()})
                        .negativeText(CommonUtils.getString(R.string.cancel))
                        .show()
                }
            }else{
                //别人
                var intent=Intent(this,ShopSeniorityActivity::class.java)
                intent.putStringArrayListExtra("img", shopCertificates)
                startActivity(intent)
            }

        }

    }

    /**
     * ivHide sends "0" and tvShow sends "1"; on success the whole page is re-fetched, so the
     * visibility comes from the server's new data.
     */
    private fun hideData(show_status: String) {
        var status=DoShowStatus(userUuid,show_status)
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.doShowStatus,status, object : IModel.ICallback {
            override fun onResult(response: String) {
                initData()
            }

            override fun onError() {
            }
        })
    }

    private fun attention(attention:Attention){
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.attention,attention, object : IModel.ICallback {
            override fun onResult(response: String) {
                // Branches on the state from before the request, so a failed call leaves both the
                // flag and the text unchanged.
                if (attentionStatus=="1"){
                    MyToastUtils.showToast("取消关注成功！")
                    attentionStatus="0"
                    tvFollow.text="关注"
                }else{
                    MyToastUtils.showToast("关注成功！")
                    attentionStatus="1"
                    tvFollow.text="取消关注"
                }
            }

            override fun onError() {

            }
        })
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        if (null != mPeerShopDynamicFragment) {
            transaction.hide(mPeerShopDynamicFragment!!)
        }
        if (null != mPeerShopGoodsFragment) {
            transaction.hide(mPeerShopGoodsFragment!!)
        }
    }

    override fun onDestroy() {
        // Relies on switchFragment having assigned transaction at least once.
        hideFragments(transaction)
        super.onDestroy()
    }
}
