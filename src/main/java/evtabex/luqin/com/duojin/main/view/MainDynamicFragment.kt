/*
 * Shows a feed of posts for one category in a refreshable, pageable list, and lets the user like,
 * comment on, delete and follow from each item. initView wires the refresh and load-more listeners
 * and the item click handlers. When the title matches one fixed value, it also adds a banner
 * header and fetches exhibition info. lazyLoad requests the page held in dynamicList and appends
 * the result to totalList, which the adapter shows. The like, delete and follow calls send a
 * request and change totalList locally. A failed like or delete triggers a full refresh so the
 * list returns to the server's state.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import org.json.JSONObject

import com.afollestad.materialdialogs.MaterialDialog
import com.youth.banner.Banner

import kotlinx.android.synthetic.main.fragment_dynamic.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.BannerByApp
import evtabex.luqin.com.duojin.activity.DJWebViewActivity
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.bean.ViewPagerBean
import evtabex.luqin.com.duojin.dynamic.bean.Attention
import evtabex.luqin.com.duojin.dynamic.bean.DeleteDynamic
import evtabex.luqin.com.duojin.dynamic.bean.DynamicBean
import evtabex.luqin.com.duojin.dynamic.bean.Zan
import evtabex.luqin.com.duojin.exhibition.bean.GetExhibitionInfoBean
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity
import evtabex.luqin.com.duojin.postbean.PersonalInfo
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class MainDynamicFragment: BaseDjFragment() {

    companion object {
        /**
         * Sets the fields directly on the new instance: the title decides whether a banner is
         * shown and which feed type is requested, and categoryUuid is sent with every list
         * request.
         */
        fun getInstance(title: String,categoryUuid: String): MainDynamicFragment {
            val fragment = MainDynamicFragment()
            fragment.mTitle = title
            fragment.categoryUuid = categoryUuid
            return fragment
        }
    }

    /**
     * Stays null unless the banner header was inflated in initView, so the banner calls in
     * setBanner use safe calls.
     */
    private var banner:Banner? = null

    private var mTitle: String? = null
    private var categoryUuid: String? = null
    private lateinit var dynamicAdapter: DynamicAdapter
    /**
     * Every adapter position used in the click handlers indexes straight into this list, so items
     * must only be added, removed or reordered here, followed by a notifyDataSetChanged.
     */
    private var totalList = ArrayList<DynamicBean.ResultBean.DynamicListBean>()
    private var merchantList: ArrayList<DynamicBean.ResultBean.MerchantListBean> = ArrayList<DynamicBean.ResultBean.MerchantListBean>()
    /**
     * Read once when the fragment is created, so a later change to the stored user id is not seen
     * until a new instance is made. The level is read where it is used, as the main screen stores
     * it only once its profile arrives.
     */
    private var memberUuid = SpUtils.getString("useruuid", "")
    private val level get() = SpUtils.getString("level","")
    /**
     * Request body reused for every page; page is kept as a string, so paging converts it to Int
     * and back, and type and category_uuid are set on it later.
     */
    private var dynamicList = evtabex.luqin.com.duojin.dynamic.bean.DynamicList(memberUuid,"","", "", "20", "1")
    /**
     * Built on first use, which is in initView, once the fragment's activity is available.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL, false)
    }

    override fun initView() {

        // Resets to page "1" and empties both lists before reloading, because lazyLoad only
        // appends; without the clear a refresh would duplicate the feed.
        srlRefresh.setOnRefreshListener {
            dynamicList.page = "1"

            totalList.clear()
            merchantList.clear()
            lazyLoad()

            return@setOnRefreshListener
        }
        // Unverified merchants (level "0") are asked to get verified instead of loading more
        srlRefresh.setOnLoadMoreListener {

            if (level == "0") {
                srlRefresh.finishLoadMore()
                activity?.let{
                    // Confirming opens the authentication screen; the cancel button only closes
                    // the dialog.
                    MaterialDialog.Builder(it)
                        .title("\u63d0\u793a")
                        .content("\u60a8\u8fd8\u4e0d\u662f\u8ba4\u8bc1\u5546\u6237,\u8bf7\u5148\u53bb\u8ba4\u8bc1\uff01")
                        .positiveText("\u786e\u8ba4")
                        .onPositive { dialog, _ ->
                            val intent = Intent(context, AuthenticationSeniorityActivity::class.java)
                            it.startActivity(intent)
                            dialog.dismiss()
                        }
                        .negativeText(CommonUtils.getString(R.string.cancel))
                        .show()
                }
            } else {
                // Moves to the next page, e.g. "1" becomes "2"; the page advances before the
                // request and steps back if the request fails.
                val  page = dynamicList.page.toInt() + 1
                dynamicList.page = page.toString()
                lazyLoad()
            }

        }
        rvDynamic.layoutManager = linearLayoutManager

        rvDynamic.addItemDecoration(ItemDecorationUtil.setItemDecoration(15))
        // The adapter is built over totalList and shows the empty layout when that list has no
        // items.
        dynamicAdapter = DynamicAdapter(R.layout.item_bynamic, totalList)
        dynamicAdapter.setEmptyView(R.layout.empty,rvDynamic)
        // Each child view id picks one action for the tapped item; the commenting, liking and
        // load-more paths require a level other than "0".
        dynamicAdapter.setOnItemChildClickListener{ adapter, view, position ->
            when(view.id) {
                R.id.ivComment -> {
                    // Same verification prompt as for load-more; only a verified user reaches the
                    // detail screen from the comment icon.
                    if (level == "0") {
                        activity?.let{
                            MaterialDialog.Builder(it)
                                .title("\u63d0\u793a")
                                .content("\u60a8\u8fd8\u4e0d\u662f\u8ba4\u8bc1\u5546\u6237,\u8bf7\u5148\u53bb\u8ba4\u8bc1\uff01")
                                .positiveText("\u786e\u8ba4")
                                .onPositive { dialog, _ ->
                                    val intent = Intent(context, AuthenticationSeniorityActivity::class.java)
                                    it.startActivity(intent)
                                    dialog.dismiss()
                                }
                                .negativeText(CommonUtils.getString(R.string.cancel))
                                .show()
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putString("type","detail")
                        // Opens the detail screen with the same two extras as the check-detail
                        // button below.
                        bundle.putString("dynamic_uuid",totalList[position].uuid)
                        activity?.let { startActivity(it, bundle,DynamicDetailActivity::class.java) }

                    }
                }
                R.id.iv_zan -> {

                    if (level == "0") {
                        activity?.let{
                            MaterialDialog.Builder(it)
                                .title("\u63d0\u793a")
                                .content("\u60a8\u8fd8\u4e0d\u662f\u8ba4\u8bc1\u5546\u6237,\u8bf7\u5148\u53bb\u8ba4\u8bc1\uff01")
                                .positiveText("\u786e\u8ba4")
                                .onPositive { dialog, _ ->
                                    val intent = Intent(context, AuthenticationSeniorityActivity::class.java)
                                    it.startActivity(intent)
                                    dialog.dismiss()
                                }
                                .negativeText(CommonUtils.getString(R.string.cancel))
                                .show()
                        }
                    } else {
                        // Captured before the toggle below so that the branch reflects the state
                        // the user saw when tapping.
                        val zan_status = totalList[position].zan_status

                        // The request is fired without waiting and the item is updated locally
                        // right away; on failure the list is reloaded from the server.
                        val zan = Zan(memberUuid,totalList[position].uuid,SpUtils.getString("nickname",""))
                        zan(zan)

                        // Update the like state locally without waiting for the server
                        if(zan_status == "0") {
                            totalList[position].zan_status = "1"
                            // For example, an item with status "0" and 5 likes becomes status "1"
                            // with 6 likes; tapping again returns it to "0" and 5.
                            totalList[position].zan_num += 1
                        }
                        else {
                            totalList[position].zan_status = "0"
                            totalList[position].zan_num -= 1
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                R.id.tvCheckDetail -> {
                    val bundle = Bundle()
                    bundle.putString("type","detail")
                    bundle.putString("dynamic_uuid",totalList[position].uuid)
                    activity?.let { startActivity(it, bundle,DynamicDetailActivity::class.java) }
                }
                R.id.iv_avatar, R.id.tv_nick_name -> {
                    // The post author's member uuid, not the post uuid, is what the shop screen
                    // receives.
                    val merchantUuid = totalList[position].member_uuid
                    val bundle = Bundle()
                    bundle.putString("uuid",merchantUuid)
                    activity?.let { startActivity(it, bundle,PeerShopActivity::class.java) }
                }
                R.id.tvDelete -> {
                    activity?.let{
                        MaterialDialog.Builder(it)
                            .title("\u63d0\u793a")
                            .content("\u786e\u8ba4\u5220\u9664\u52a8\u6001")
                            .positiveText("\u786e\u8ba4")
                            .onPositive { dialog, _ ->

                                delete(DeleteDynamic(memberUuid, totalList[position].uuid))
                                // The DeleteDynamic above reads this item's uuid before removal;
                                // reversing the two steps would send the uuid of the item that
                                // moves into this position.
                                totalList.removeAt(position)
                                adapter.notifyDataSetChanged()
                                dialog.dismiss()
                            }
                            .negativeText(CommonUtils.getString(R.string.cancel))
                            .show()
                    }

                }
                R.id.tv_follow -> {
                    // Unlike liking, the follow state changes only after the server confirms,
                    // inside attention.
                    attention(Attention(memberUuid, totalList[position].member_uuid), position)
                }
            }

        }
        rvDynamic.adapter = dynamicAdapter

            // Only the dynamic tab shows the banner header and loads exhibition info
            if (mTitle == "\u52a8\u6001") {
                val headerView = View.inflate(activity, R.layout.layout_dynmaic_head, null)
                banner = headerView.findViewById(R.id.banner)
                banner?.visibility = View.VISIBLE
                dynamicAdapter.addHeaderView(headerView)
                // Fills the banner from the index response; an error is ignored and leaves the
                // banner without images.
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getIndex, PersonalInfo(memberUuid), object : IModel.ICallback {
                    override fun onResult(data: String) {
                        setBanner(data)
                    }

                    override fun onError() {

                    }

                })

                getExhibitionInfo()
            }


        if (mTitle == "\u5173\u6ce8") {
            // Set at the end of initView, so it applies to the request body from here on and marks
            // this tab's requests with type "1".
            dynamicList.type = "1"
        }

    }

    override fun lazyLoad() {
        // Refreshed before every request; a null categoryUuid is sent as the text "null" because
        // of toString().
        dynamicList.category_uuid = categoryUuid.toString()
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.dynamicList, dynamicList, object : IModel.ICallback {
            override fun onResult(response: String?) {
                val dynamicBean = JsonUtil.parseJsonToBean<DynamicBean>(response, DynamicBean::class.java)
                // New items are appended, so page 2 follows page 1 in the list; the refresh
                // listener is what clears it for a fresh start.
                totalList.addAll(dynamicBean.result.dynamic_list)
                merchantList.addAll(dynamicBean.result.merchant_list)

                dynamicAdapter.notifyDataSetChanged()
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
            }

            override fun onError() {
                // Undoes the page step made by load-more: a failed request for page 3 sets page
                // back to "2", so the next load-more asks for 3 again; page 1 is never lowered.
                if (dynamicList.page.toInt() > 1) {
                    dynamicList.page = (dynamicList.page.toInt() - 1).toString()
                }
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    override fun onClick(v: View?) {
    }

    // Toggles following the author of the item at the given position
    fun attention(attention: Attention,position: Int) {
        // Read before the request, so the toast and the new state are chosen from the state at the
        // time of the tap, e.g. "1" becomes "0".
        val status = totalList[position].memberInfo.attention_status
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.attention,attention
            ,object : IModel.ICallback {
                override fun onResult(response: String?) {
                    // A failed or unparseable response leaves the follow state as it was, and no
                    // message is shown.
                    if (!isSuccessResponse(response)) {
                        return
                    }
                    if (status == "1") {
                        MyToastUtils.showToast("\u53d6\u6d88\u5173\u6ce8\u6210\u529f\uff01")
                        totalList[position].memberInfo.attention_status = "0"

                    } else {
                        MyToastUtils.showToast("\u5173\u6ce8\u6210\u529f\uff01")
                        totalList[position].memberInfo.attention_status = "1"
                    }
                    dynamicAdapter.notifyDataSetChanged()

                }
                override fun onError() {

                }
            })
    }

    // Stores the exhibition info locally when the entry status is "0"
    private fun getExhibitionInfo() {
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getExhibitionInfo, PersonalInfo(memberUuid), object : IModel.ICallback{
            override fun onResult(response: String) {
                // A message that does not count as success is shown to the user as a toast, and
                // nothing is stored.
                val mGetExhibitionInfoBean = JsonUtil.parseJsonToBean(response, GetExhibitionInfoBean::class.java)
                val message = mGetExhibitionInfoBean.message
                if (CommonUtils.isSuccess(message)) {
                    val exhibitionEntryDto = mGetExhibitionInfoBean.result.exhibitionEntryDto

                    if (exhibitionEntryDto.status != null && exhibitionEntryDto.status == "0") {
                        SpUtils.putString("exhibition_member_uuid",mGetExhibitionInfoBean.result.exhibitionInfo.exhibition_uuid)
                        SpUtils.putString("exhibition_name",mGetExhibitionInfoBean.result.exhibitionInfo.exhibition_name)
                        SpUtils.putString("exhibition_status",mGetExhibitionInfoBean.result.exhibitionMemberDto.exhibition_status)
                    }

                } else {
                    MyToastUtils.showToast(message)
                }
            }

            override fun onError() {

            }

        })
    }

    fun zan(zan: Zan) {
        // Fire-and-forget request; the caller has already changed the item locally, so only
        // failure needs handling here.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.zan,zan,object:IModel.ICallback {
            override fun onResult(response: String?) {
                if (!isSuccessResponse(response)) {
                    // autoRefresh starts the refresh listener, which reloads from page 1 and
                    // replaces the local change with the server's data; the safe call skips this
                    // if the view is gone.
                    srlRefresh?.autoRefresh()
                }
            }
            override fun onError() {
                srlRefresh?.autoRefresh()
            }

        })
    }

    fun delete(deleteDynamic: DeleteDynamic) {
        // Same failure handling as zan: the item was already removed locally, so any failure
        // reloads the whole list.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.dynamicDelete,deleteDynamic,object:IModel.ICallback {
            override fun onResult(response: String?) {
                if (!isSuccessResponse(response)) {
                    srlRefresh?.autoRefresh()
                }
            }
            override fun onError() {
                srlRefresh?.autoRefresh()
            }

        })
    }

    private fun isSuccessResponse(response: String?): Boolean {
        // Success is judged only by the "message" field; a null or malformed response throws while
        // parsing and counts as failure.
        return try {
            CommonUtils.isSuccess(JSONObject(response).optString("message"))
        } catch (e: Exception) {
            false
        }
    }

    private fun setBanner(data: String) {
        val viewPagerBean = JsonUtil.parseJsonToBean<ViewPagerBean>(data, ViewPagerBean::class.java)
        val list = ArrayList<Any?>()
        // Images are added in the same order as viwepagerList, so the index the banner reports on
        // a click maps back to the matching entry.
        for (viwepagerListBean in viewPagerBean.result.viwepagerList) {
            list.add(viwepagerListBean.mainImg)
        }
        banner?.setImages(list)?.setImageLoader(GlideImageLoader())?.start()
        banner?.setOnBannerListener {
            val viwepagerListBean = viewPagerBean.result.viwepagerList[it]
            // viewWay "1" opens a web page, anything else opens the in-app banner page
            if ("1" == viwepagerListBean.viewWay) {
                // A web link equal to the exhibition page address opens the in-app exhibition
                // screen instead of the web view.
                if (viwepagerListBean.viewUrl == URLConstant.WapURL() + "/exhibition_2019/#/") {
                    activity?.let { startActivity(it, ExhibitionActivity::class.java) }
                } else if (activity != null) {
                    DJWebViewActivity.startWithUrl(viwepagerListBean.viewUrl, activity!!)
                }
            } else {
                // Passes the entry's main image as "url" along with its uuid and title to the
                // in-app banner page.
                val intent = Intent(activity, BannerByApp::class.java)
                intent.putExtra("url", viwepagerListBean.mainImg)
                intent.putExtra("uuid", viwepagerListBean.uuid)
                intent.putExtra("title",viwepagerListBean.title)
                startActivity(intent)
            }
        }
    }
}
