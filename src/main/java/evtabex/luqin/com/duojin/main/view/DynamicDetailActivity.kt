/*
 * Shows one post in detail. initData reads the post id and the signed-in user, and doRequest
 * fetches the post so that parseJson can fill the header, like count, photo grid and comment list
 * from the response. Liking and commenting are both gated on the stored level, where "0" opens a
 * dialog leading to AuthenticationSeniorityActivity instead. A like changes the icon and count on
 * screen at once and is posted without reading the reply. A comment goes to the post, or to the
 * comment held in currentUuid when currentType is 1; once it succeeds, this activity restarts
 * itself with the same post id.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.GridLayoutManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

import kotlinx.android.synthetic.main.activity_dynamic_detail.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.dynamic.bean.Comment
import evtabex.luqin.com.duojin.dynamic.bean.DynamicGet
import evtabex.luqin.com.duojin.dynamic.bean.DynamicGetBean
import evtabex.luqin.com.duojin.dynamic.bean.Zan
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.view.CommentListView

class DynamicDetailActivity : BaseDjActivity() {

    /**
     * Id of the shown post, taken from the launching intent and sent in every fetch, like and
     * comment. It is lateinit, so reading it before initData has run throws.
     */
    private lateinit var dynamic_uuid: String
    private lateinit var type: String
    private lateinit var userUuid: String
    private lateinit var nickName: String
    /**
     * Like state as the response gives it, where "0" means not liked; parseJson sets it and each
     * permitted ivGreat click flips it.
     */
    private lateinit var zanStatus: String
    /**
     * Like count shown in tvGreat, kept up to date on this device between fetches.
     */
    private var zanNum: Int = 0
    /**
     * Tells the editor action what to send: 0 is a comment on the post and 1 is a reply to
     * currentUuid. Tapping etContent sets 0 and tapping a comment row sets 1.
     */
    var currentType: Int = 0
    /**
     * Keeps the last chosen comment uuid even after currentType goes back to 0; in that case the
     * editor action sends an empty parent instead.
     */
    var currentUuid = ""

    /** Read where it is used, so a level stored since the page opened is seen. */
    val level get() = SpUtils.getString("level", "")
    /**
     * The reload in comment() supplies both extras read here. The user id and nickname are read
     * once, so the comment body uses the values stored when the page opened.
     */
    override fun initData() {
        type = intent.getStringExtra("type")
        dynamic_uuid = intent.getStringExtra("dynamic_uuid")
        userUuid = SpUtils.getString("useruuid", "")
        nickName = SpUtils.getString("nickname", "")
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = "详情"
        toolbar.setNavigationOnClickListener { view -> onBackPressed() }
        // Sends taps on the like icon and on the input field to onClick below.
        setOnClickListener(this, ivGreat, etContent)
        // Past the level "0" gate, every editor action submits the field as it stands, including
        // empty text. Returning true consumes the action.
        etContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Goes through onClick so the level "0" case shows the same dialog as a tap on the
                // field.
                if (level == "0") {
                    onClick(etContent)
                    return true
                }
                val s = etContent.text.toString()
                val comment =
                    Comment(userUuid, nickName, dynamic_uuid, s, if (currentType == 0) "" else currentUuid)
                comment(comment)
                return true
            }
        })

    }

    /**
     * Fetches the post for this user. Errors are ignored, so the views stay empty when the request
     * fails.
     */
    override fun doRequest() {
        val model = DuojinApplication.getModel()
        val url = URLConstant.BaseURL() + DjUrl.dynamicGet
        model.getData(url, DynamicGet(userUuid, dynamic_uuid), object : IModel.ICallback {
            override fun onError() {
            }

            override fun onResult(response: String) {
                parseJson(response)
            }

        })
    }

    /**
     * Binds every view from one response. The comment row listener set here captures this
     * response's comment_list, so rows map to the list that was passed to setDatas.
     */
    private fun parseJson(response: String) {
        val dynamicGetBean =
            JsonUtil.parseJsonToBean<DynamicGetBean>(response, DynamicGetBean::class.java)
        val result = dynamicGetBean.result
        val dynamic_info = result.dynamic_info
        val memberInfo = dynamic_info.memberInfo
        GlideImageLoader.loadCirImg(this, memberInfo.head_img, ivHead);
        tvName.text = memberInfo.nick_name
        tvDetail.text = dynamic_info.remark
        zanStatus = dynamic_info.zan_status
        zanNum = dynamic_info.zan_num
        tvGreat.text = zanNum.toString()
        // Chooses the icon by the same rule that onClick uses when it flips the state.
        if (zanStatus == "0") {
            ivGreat.setImageResource(R.drawable.zan2)
        } else {
            ivGreat.setImageResource(R.drawable.dianzan)
        }

        // Shows the photos three to a row.
        rvPhoto.layoutManager = GridLayoutManager(this, 3)
        var peerPhotoAdapter = PeerPhotoAdapter(R.layout.item_peer_photo, dynamic_info.img_list)
        peerPhotoAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The thumbnail view is passed so the viewer can open from it.
                val imageView = view!!.findViewById<ImageView>(R.id.ivIcon)
                XPopup.Builder(this@DynamicDetailActivity)
                        .asImageViewer(imageView, position, dynamic_info.img_list, object : OnSrcViewUpdateListener {
                            override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                                // Keeps the viewer's return target on the thumbnail matching the
                                // photo now shown. It indexes the children of rvPhoto by the image
                                // position.
                                val childAt = rvPhoto.getChildAt(position)
                                popupView.updateSrcView(childAt.findViewById<ImageView>(R.id.ivIcon))
                            }

                        }, DynamicDetailActivity.ImageLoader())
                        .show()
            }

        })
        rvPhoto.adapter = peerPhotoAdapter

        // Keeps the characters from index 5 through 9 of create_date, so the string must be at
        // least 10 characters long.
        val create_date = dynamic_info.create_date.subSequence(5, 10).toString()
        tvTime.text = create_date

        val comment_list = dynamic_info.comment_list
        commentList.setDatas(comment_list)

        commentList.setOnItemClickListener(object : CommentListView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (level == "0") {
                    MaterialDialog.Builder(this@DynamicDetailActivity)
                        .title("提示")
                        .content("您还不是认证商户,请先去认证！")
                        .positiveText("确认")
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                val intent = Intent(this@DynamicDetailActivity, AuthenticationSeniorityActivity::class.java)
                                startActivity(intent);
                                dialog.dismiss()
                            }

                        })
                        .negativeText(CommonUtils.getString(R.string.cancel))
                        .show()
                } else {
                    // The row position indexes the comment list from this response. Only the uuid
                    // is kept, and the keyboard opens for the reply.
                    val commentlist = comment_list.get(position)
                    val uuid = commentlist.uuid
                    currentUuid = uuid
                    currentType = 1
                    openKeyBord(etContent, this@DynamicDetailActivity)
                }
            }
        })
    }

    /**
     * Handles both registered views. Each branch repeats the same level "0" dialog, whose positive
     * button opens the authentication screen and then closes the dialog.
     */
    override fun onClick(v: View?) {
        if (v == ivGreat) {
            if (level == "0") {
                MaterialDialog.Builder(this@DynamicDetailActivity)
                    .title("提示")
                    .content("您还不是认证商户,请先去认证！")
                    .positiveText("确认")
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            val intent = Intent(this@DynamicDetailActivity, AuthenticationSeniorityActivity::class.java)
                            startActivity(intent);
                            dialog.dismiss()
                        }

                    })
                    .negativeText(CommonUtils.getString(R.string.cancel))
                    .show()
            } else {
                // State "0" (not liked) shows zan2 and a click adds one to the count; any other
                // state shows dianzan and a click takes one away. This flip must stay in step with
                // the icon choice in parseJson.
                if (zanStatus == "0") {
                    ivGreat.setImageResource(R.drawable.dianzan)
                    zanNum += 1
                    tvGreat.text = zanNum.toString()
                    zanStatus = "1"
                } else {
                    ivGreat.setImageResource(R.drawable.zan2)
                    zanNum -= 1
                    tvGreat.text = zanNum.toString()
                    zanStatus = "0"
                }
                // Reads the nickname fresh here rather than using the field set in initData.
                var nickName = SpUtils.getString("nickname", "")
                // The same body is sent for like and unlike, because Zan carries no direction.
                zan(Zan(userUuid, dynamic_uuid, nickName))
            }

        } else if (v == etContent) {
            if (level == "0") {
                MaterialDialog.Builder(this@DynamicDetailActivity)
                    .title("提示")
                    .content("您还不是认证商户,请先去认证！")
                    .positiveText("确认")
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            val intent = Intent(this@DynamicDetailActivity, AuthenticationSeniorityActivity::class.java)
                            startActivity(intent);
                            dialog.dismiss()
                        }

                    })
                    .negativeText(CommonUtils.getString(R.string.cancel))
                    .show()
            } else {
                // Resets to a plain comment on the post, so a reply target chosen earlier is
                // dropped.
                currentType = 0;
                openKeyBord(etContent, this@DynamicDetailActivity)
            }

        }
    }

    /**
     * Posts the like and ignores the outcome. If the request fails, the icon and count already
     * changed on screen stay as they are.
     */
    private fun zan(zan: Zan) {
        val model = DuojinApplication.getModel();
        model.getData(URLConstant.BaseURL() + DjUrl.zan, zan, object : IModel.ICallback {
            override fun onError() {
            }

            override fun onResult(response: String) {
            }
        })

    }

    /**
     * Posts a comment. On an error nothing happens and the typed text stays in the field.
     */
    private fun comment(comment: Comment) {
        val model = DuojinApplication.getModel();
        model.getData(URLConstant.BaseURL() + DjUrl.comment, comment, object : IModel.ICallback {
            override fun onError() {
            }

            override fun onResult(response: String) {
                // Reopen the detail page so the new comment is shown
                val bundle = Bundle()
                bundle.putString("type", "detail")
                bundle.putString("dynamic_uuid", dynamic_uuid)
                // Starts a new copy of this page with the two keys that initData reads, then
                // finishes this one so the back stack holds a single copy.
                startActivity(this@DynamicDetailActivity, bundle, DynamicDetailActivity::class.java)
                finish()

            }
        })
    }

    /**
     * Image loader used by the full-screen viewer.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            // Uses the application context because this nested class holds no activity.
            Glide.with(DuojinApplication.getContext())
                .load(uri)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                // submit().get() blocks until the download ends, and any exception falls through
                // to return null.
                return Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * Grid adapter whose items are image addresses, each loaded into the ivIcon view of
     * item_peer_photo.
     */
    class PeerPhotoAdapter(layoutResId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: String?) {
            val view = helper.getView<ImageView>(R.id.ivIcon)
            GlideImageLoader.loadImgNona(mContext, item, view)
        }
    }


    override fun layoutId(): Int = R.layout.activity_dynamic_detail
}
