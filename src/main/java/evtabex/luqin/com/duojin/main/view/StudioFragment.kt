/*
 * Shows the merchant studio screen. Each load sends three separate requests keyed by the stored
 * useruuid: one fills the banner, one reveals an exhibition entry image, and one fills the income
 * figures and caches profile values in SpUtils. Pull-to-refresh reruns the same load, and the
 * profile response is what stops the refresh spinner. onClick maps each tile to an activity. The
 * instalment tile depends on authStatus, which is set only after a successful profile response.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Intent
import android.view.View

import com.youth.banner.listener.OnBannerListener

import kotlinx.android.synthetic.main.fragment_studio.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.BannerByApp
import evtabex.luqin.com.duojin.activity.CaptchaLoginActivity
import evtabex.luqin.com.duojin.activity.DJWebViewActivity
import evtabex.luqin.com.duojin.activity.EmployeeManagerActivity
import evtabex.luqin.com.duojin.activity.InstalmentActivity
import evtabex.luqin.com.duojin.activity.OrderManagerActivity
import evtabex.luqin.com.duojin.activity.RefundManagerActivity
import evtabex.luqin.com.duojin.activity.StatisticsActivity
import evtabex.luqin.com.duojin.activity.StockManagerActivity
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.bean.PersonalInfoBean
import evtabex.luqin.com.duojin.bean.ViewPagerBean
import evtabex.luqin.com.duojin.certification.view.MerchantCertificationExplainActivity
import evtabex.luqin.com.duojin.exhibition.bean.GetExhibitionInfoBean
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DJUser
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.postbean.PersonalInfo
import evtabex.luqin.com.duojin.revenue.view.RevenueManagerActivity
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

/**
 * 工作室
 */
class StudioFragment : BaseDjFragment() {
    /**
     * Set from SpUtils in initView and sent with every request in lazyLoad; reading it before
     * initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var useruuid: String
    private lateinit var clerkuuid: String
    /**
     * Stays uninitialized until setPersonalInfo gets a success response with member_info present,
     * which is why onClick checks isInitialized first.
     */
    private lateinit var authStatus: String
    private lateinit var memberPay_status: String

    override fun initView() {
        useruuid = SpUtils.getString("useruuid", "")
        clerkuuid = SpUtils.getString("clerkuuid", "")
        // The fragment itself is the listener, so all eight views route to onClick below.
        setOnClickListener(this, ivExhibition, rlStock, rlOrder, rlRefund, rlRevenue, rlStatistics,
                rlClerk, rlInstalments)
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light)
        // With scaling off, the spinner travels from the top edge down to an offset of 300 pixels.
        srlRefresh.setProgressViewOffset(false, 0, 300)
        srlRefresh.setOnRefreshListener {
            // 下拉刷新时重新加载数据，加载完成后在 setPersonalInfo 中隐藏进度
            lazyLoad()
        }
    }

    override fun lazyLoad() {
        // Nothing here chains the three requests; each callback updates only its own part of the
        // screen.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getIndex, PersonalInfo(useruuid), object : IModel.ICallback {
            // Banner failures are ignored, so whatever banner was already showing stays in place.
            override fun onError() {
            }

            override fun onResult(data: String) {
                setBanner(data)
            }

        })

        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getExhibitionInfo, PersonalInfo(useruuid), object : IModel.ICallback {
            override fun onResult(response: String) {
                var getExhibitionInfoBean = JsonUtil.parseJsonToBean(response, GetExhibitionInfoBean::class.java)
                var message = getExhibitionInfoBean.message
                if (CommonUtils.isSuccess(message)) {
                    var status = getExhibitionInfoBean.result.exhibitionEntryDto.status
                    // Only status "0" shows the entry and stores the exhibition uuid, name and
                    // member status; any other status leaves ivExhibition's visibility unchanged.
                    if (status != null && status == "0") {
                        GlideImageLoader.loadImgNona(activity, getExhibitionInfoBean.result.exhibitionEntryDto.pic, ivExhibition)
                        SpUtils.putString("exhibition_member_uuid", getExhibitionInfoBean.result.exhibitionInfo.exhibition_uuid)
                        SpUtils.putString("exhibition_name", getExhibitionInfoBean.result.exhibitionInfo.exhibition_name)
                        SpUtils.putString("exhibition_status", getExhibitionInfoBean.result.exhibitionMemberDto.exhibition_status)
                        ivExhibition.setVisibility(View.VISIBLE)
                    }
                } else {
                    // When CommonUtils.isSuccess rejects the message, the message is shown to the
                    // user instead.
                    MyToastUtils.showToast(message)
                }
            }

            override fun onError() {
            }
        })

        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, PersonalInfo(useruuid), object : IModel.ICallback {
            override fun onError() {
                // Uses a safe call because the view may be gone by the time the error arrives;
                // setPersonalInfo will not run, so the spinner must be cleared here.
                srlRefresh?.isRefreshing = false
            }

            override fun onResult(data: String) {
                setPersonalInfo(data)
            }

        })
    }

    private fun setPersonalInfo(data: String) {
        // Cleared first so the spinner stops on every response, whether or not it succeeds.
        srlRefresh.isRefreshing = false
        var personalInfoBean = JsonUtil.parseJsonToBean(data, PersonalInfoBean::class.java)
        // Compares against the literal "success", whereas the exhibition path checks with
        // CommonUtils.isSuccess.
        if (personalInfoBean.message == "success") {
            var memberInfo = personalInfoBean.result.member_info
            // Returning here skips setting authStatus, so the instalment tile keeps its previous
            // routing.
            if (memberInfo == null) {
                return
            }
            var analysisData = personalInfoBean.result.analysis_data
            // Throws a NullPointerException if the response lacks auth_status.
            authStatus = personalInfoBean.result.auth_status!!
            val memberPayStatus = personalInfoBean.result.memberPay_status
            SpUtils.putString("authStatus", authStatus)
            SpUtils.putString("memberPay_status", memberPayStatus)
            tvCumulativeAmount.setText(analysisData.history_income)
            tvSalesToday.setText(analysisData.today_income)
            memberPay_status = personalInfoBean.result.memberPay_status
            SpUtils.putString("proTemplate", personalInfoBean.result.pro_template)
            // Status "0" shows tvOpen; any other value, for example "1", hides it.
            if (authStatus == "0") {
                tvOpen.visibility = View.VISIBLE
            } else {
                tvOpen.visibility = View.GONE
            }
            SpUtils.putString("nickname", memberInfo.nick_name)
            SpUtils.putString("headImg", memberInfo.head_img)
            // A null remark is stored as a single space; wxId below gets the same treatment.
            SpUtils.putString("remark", if (memberInfo.remark == null) " " else memberInfo.remark)
            SpUtils.putString("wxId", if (memberInfo.wx_id == null) " " else memberInfo.wx_id)
        } else {
            MyToastUtils.showToast(personalInfoBean.message)
            // Any non-success message clears the user, opens captcha login and finishes the host
            // activity.
            DJUser.exit()

            startActivity(Intent(activity, CaptchaLoginActivity::class.java))
            activity?.finish()
        }
    }

    private fun setBanner(data: String) {
        var viewPagerBean = JsonUtil.parseJsonToBean(data, ViewPagerBean::class.java)
        var images = ArrayList<String>()
        // Collects one image per list entry in list order, so a banner position is also an index
        // into viwepagerList.
        for (i in viewPagerBean.result.viwepagerList) {
            images.add(i.mainImg)
        }
        banner.setImages(images)?.setImageLoader(GlideImageLoader())?.start()
        banner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // Safe to index directly because images were built in the same order as
                // viwepagerList.
                val viwepagerListBean = viewPagerBean.result.viwepagerList[position]
                // viewWay "1" opens a link. A URL equal to WapURL plus the exhibition path opens
                // the native ExhibitionActivity, and any other URL opens the web view. Any other
                // viewWay opens BannerByApp with the image, uuid and title.
                if (viwepagerListBean.viewWay == "1") {
                    if (viwepagerListBean.viewUrl == URLConstant.WapURL() + "/exhibition_2019/#/") {
                        activity?.let { startActivity(it, ExhibitionActivity::class.java) }
                    } else {
                        // Throws if the fragment has no activity when the banner is clicked.
                        DJWebViewActivity.startWithUrl(viwepagerListBean.viewUrl, activity!!)
                    }
                } else {
                    var intent = Intent(activity, BannerByApp::class.java)
                    intent.putExtra("url", viwepagerListBean.mainImg)
                    intent.putExtra("uuid", viwepagerListBean.uuid)
                    intent.putExtra("title", viwepagerListBean.title)
                    startActivity(intent)
                }
            }
        })
    }


    override fun onClick(v: View) {
        var intent: Intent? = null
        when (v) {
            ivExhibition -> {
                intent = Intent(activity, ExhibitionActivity::class.java)
            }
            rlStock -> intent = Intent(activity, StockManagerActivity::class.java)

            rlOrder -> intent = Intent(activity, OrderManagerActivity::class.java)

            rlRefund -> intent = Intent(activity, RefundManagerActivity::class.java)

            rlRevenue -> intent = Intent(activity, RevenueManagerActivity::class.java)

            rlStatistics -> intent = Intent(activity, StatisticsActivity::class.java)

            rlClerk -> intent = Intent(activity, EmployeeManagerActivity::class.java)

            rlInstalments -> {
                // Routes to certification when the profile has not loaded yet or authStatus is
                // "0". Any other value, for example "2", opens InstalmentActivity.
                intent = if (!::authStatus.isInitialized || authStatus == "0") {
                    Intent(activity, MerchantCertificationExplainActivity::class.java)
                } else {
                    Intent(activity, InstalmentActivity::class.java)
                }
            }
        }
        startActivity(intent)
    }

    /**
     * Supplies the layout whose synthetic view ids (srlRefresh, banner, tiles) the methods above
     * use.
     */
    override fun getLayoutId() = R.layout.fragment_studio
}
