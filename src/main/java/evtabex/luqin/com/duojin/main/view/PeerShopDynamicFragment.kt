/*
 * Shows a paged list of posts in a pull-to-refresh RecyclerView and lets the user open, like,
 * delete or visit the author of each one. initView builds the request object, wires refresh and
 * load-more, and installs the adapter. lazyLoad sends that request and appends each returned page
 * to totalList, which the adapter renders directly. Likes and deletes change totalList first and
 * then send their requests through zan and delete. The page field of dynamicList is the shared
 * state that refresh, load more and both error handlers read and rewrite.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.android.synthetic.main.fragment_peer_shop_dynamic.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.dynamic.bean.DeleteDynamic
import evtabex.luqin.com.duojin.dynamic.bean.DynamicBean
import evtabex.luqin.com.duojin.dynamic.bean.DynamicList
import evtabex.luqin.com.duojin.dynamic.bean.Zan
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.SpUtils

class PeerShopDynamicFragment : BaseDjFragment() {

    companion object {
        /**
         * Sets the title before the fragment is used. initView passes mTitle.toString() into the
         * request, so a fragment built without a title sends the text "null".
         */
        fun getInstance(title: String): PeerShopDynamicFragment {
            val fragment = PeerShopDynamicFragment()
            fragment.mTitle = title
            return fragment
        }
    }

    private var mTitle: String? = null
    /**
     * Lazy, so activity is read on first use in initView, once the fragment is attached.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }
    private lateinit var dynamicAdapter: DynamicAdapter
    /**
     * Created in initView. Afterwards only its page field changes, so lazyLoad must not run before
     * initView.
     */
    private lateinit var dynamicList: DynamicList
    /**
     * Read once when the fragment is created; later changes to the stored id are not picked up.
     * The level is read where it is used.
     */
    var member_uuid = SpUtils.getString("useruuid", "")
    /**
     * A getter, so each access reads the stored level again.
     */
    private val level get() = SpUtils.getString("level", "")
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call for the view to update.
     */
    val totalList = ArrayList<DynamicBean.ResultBean.DynamicListBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_peer_shop_dynamic
    }

    override fun initView() {
        dynamicList = DynamicList(member_uuid, mTitle.toString(), "", "", "20", "1")


        // Resetting to page 1 and clearing the list makes the reload replace the items instead of
        // appending to them.
        srlRefresh.setOnRefreshListener {
            dynamicList.page = "1"
            totalList.clear()
            dynamicAdapter.notifyDataSetChanged()
            lazyLoad()
        }

        srlRefresh.setOnLoadMoreListener {
            // With level "0", loading more pages is replaced by a dialog that leads to the
            // authentication screen, and the page counter is left unchanged.
            if (level == "0") {
                activity?.run {
                    MaterialDialog.Builder(this)
                            .title("提示")
                            .content("您还不是认证商户,请先去认证！")
                            .positiveText("确认")
                            .onPositive { dialog, _ ->
                                val intent = Intent(this, AuthenticationSeniorityActivity::class.java)
                                startActivity(intent)
                                dialog.dismiss()
                            }
                            .negativeText(CommonUtils.getString(R.string.cancel))
                            .show()
                }
            } else {
                // The page is kept as a string, so it is converted to advance it. For example, "1"
                // becomes "2".
                dynamicList.page = (dynamicList.page.toInt() + 1).toString()
                lazyLoad()
            }
        }

        rvList.layoutManager = linearLayoutManager
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(15))

        // The adapter gets totalList itself, so items appended in lazyLoad show up after
        // notifyDataSetChanged.
        dynamicAdapter = DynamicAdapter(R.layout.item_bynamic, totalList)
        dynamicAdapter.setEmptyView(R.layout.empty, rvList)
        dynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
            //查看详情
                R.id.tvCheckDetail, R.id.ivComment -> {
                    val bundle = Bundle()
                    bundle.putString("type", "detail")
                    bundle.putString("dynamic_uuid", totalList[position].uuid)
                    activity?.run {
                        startActivity(this, bundle, DynamicDetailActivity::class.java)
                    }
                }
            //点赞
                R.id.iv_zan -> {
                    // The like is toggled locally without waiting for the server. For example,
                    // status "0" with count 4 becomes "1" with 5. Any status other than "0" counts
                    // as liked.
                    val t = totalList[position]
                    val zan_status = t.zan_status
                    var zan = Zan(member_uuid, t.uuid, SpUtils.getString("nickname", ""))
                    zan(zan)

                    if (zan_status == "0") {
                        totalList[position].zan_status = "1"
                        totalList[position].zan_num++
                    } else {
                        totalList[position].zan_status = "0"
                        totalList[position].zan_num--
                    }
                    adapter.notifyDataSetChanged()
                }
            //进入店铺
                R.id.iv_avatar, R.id.tv_nick_name -> {
                    // Shadows the field. This is the author of the clicked post, not the current
                    // user.
                    val member_uuid = totalList[position].member_uuid
                    val bundle = Bundle()
                    bundle.putString("uuid", member_uuid)
                    activity?.run {
                        startActivity(this, bundle, PeerShopActivity::class.java)
                    }
                }
            //删除
                R.id.tvDelete -> {
                    activity?.run {
                        MaterialDialog.Builder(this)
                                .title("提示")
                                .content("确认删除动态")
                                .positiveText("确认")
                                .onPositive { dialog, _ ->
                                    delete(DeleteDynamic(member_uuid, totalList[position].uuid))
                                    // The delete request has already been sent with the post's
                                    // uuid. The row is then removed at the position captured when
                                    // it was clicked.
                                    totalList.removeAt(position)
                                    adapter.notifyDataSetChanged()
                                    dialog.dismiss()
                                }
                                .negativeText(CommonUtils.getString(R.string.cancel))
                                .show()
                    }
                }
            }
        }
        rvList.adapter = dynamicAdapter
    }

    override fun lazyLoad() {
        // Posts the current dynamicList, including its page, to the list endpoint. The same
        // callback serves the first load, refresh and load more.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.dynamicList, dynamicList, object : IModel.ICallback {
            override fun onResult(response: String?) {
                val dynamicBean = JsonUtil.parseJsonToBean(response, DynamicBean::class.java)
                val result = dynamicBean.result

                // Each page is appended. Repeats are avoided only because refresh clears the list
                // before requesting page 1.
                totalList.addAll(result.dynamic_list)
                dynamicAdapter.notifyDataSetChanged()
                // Both indicators are finished because the callback cannot tell whether a refresh
                // or a load more started it.
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
            }

            override fun onError() {
                // The page counter was advanced before a load more, so a failed one steps it back
                // and the next load more asks for the same page again.
                if (dynamicList.page.toInt() > 1) {
                    // For example, a failed request for page "3" sets the page back to "2". The
                    // counter never goes below 1.
                    dynamicList.page = (dynamicList.page.toInt() - 1).toString()
                }
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
            }
        })
    }

    fun zan(zan: Zan) {
        // The response is ignored, because the like state and count were already changed in the
        // item click handler.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.zan, zan, object : IModel.ICallback {
            override fun onResult(response: String?) {

            }

            override fun onError() {
            }
        })
    }

    /**
     * 删除动态
     */
    fun delete(deleteDynamic: DeleteDynamic) {
        // Only a failure is acted on. A successful delete needs nothing more, because the row is
        // already gone.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.dynamicDelete, deleteDynamic, object : IModel.ICallback {
            override fun onResult(response: String?) {

            }

            override fun onError() {
                // The item was removed locally before the request, so the list is reloaded to
                // show it again.
                dynamicList.page = "1"
                totalList.clear()
                dynamicAdapter.notifyDataSetChanged()
                lazyLoad()
            }
        })
    }

    override fun onClick(v: View) {
    }
}
