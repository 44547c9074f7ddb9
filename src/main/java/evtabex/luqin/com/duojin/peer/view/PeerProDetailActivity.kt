/*
 * Shows the details of one product, whose uuid comes from the launching Intent. initData sends two
 * requests through the shared model: one fetches the product, the other records an event. Only the
 * product response is used; parserJson turns it into ProductGetBean, fills the views and builds
 * the image pager. The click handlers for the shop, quality page and chat are set inside
 * parserJson, so until a successful response arrives only the back button responds.
 */
package evtabex.luqin.com.duojin.peer.view

import android.content.Intent
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.jpush.im.android.api.model.Conversation

import kotlinx.android.synthetic.main.activity_peer_prodetails.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.BaseActivity
import evtabex.luqin.com.duojin.activity.DJWebViewActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.bean.Event
import evtabex.luqin.com.duojin.peer.bean.ProductGet
import evtabex.luqin.com.duojin.peer.bean.ProductGetBean
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.SpUtils

class PeerProDetailActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_peer_prodetails)
    }

    override fun initData() {
        // The extra is assigned to a non-null String, so starting this screen without a "uuid"
        // extra throws here before any request is sent.
        var uuid: String = intent.getStringExtra("uuid")
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        var model = DuojinApplication.getModel()
        var url = URLConstant.BaseURL() + DjUrl.productGet
        var productget = ProductGet(uuid)
        // onError is empty, so a failed request leaves the layout's default contents and no
        // handlers beyond back.
        model.getData(url, productget, object : IModel.ICallback {
            override fun onError() {

            }

            override fun onResult(response: String) {
                parserJson(response)
            }

        })

        var useruuid: String = SpUtils.getString("useruuid", "")
        var event = Event(useruuid, "2", uuid)
        // The event response is ignored and its failure is not handled, so this request never
        // affects the displayed data.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.event, event, object : IModel.ICallback {
            override fun onError() {

            }

            override fun onResult(response: String) {
            }

        })
    }

    fun parserJson(response: String) {
        // The chain result.product_info and the nested info objects are read without null checks,
        // so the response must contain all of them.
        var gson = JsonUtil.parseJsonToBean(response, ProductGetBean::class.java)
        var product_info = gson.result.product_info
        var img_list = product_info.img_list

        // The pager gets one page per URL in img_list; an empty list gives a pager with no pages.
        var photoAdapter = MyPagerAdapter(img_list)
        var vp_photo = findViewById<ViewPager>(R.id.vp_photo)
        vp_photo.adapter = photoAdapter

        GlideImageLoader.loadImgFitCenter(this, product_info.brand_info.brand_local_img, iv_pro_brand)
        tv_pro_name.text = product_info.product_name
        tv_quality.text = product_info.quality_info.name
        var publish_member_info = product_info.publish_member_info
        GlideImageLoader.loadCirImg(this, publish_member_info.head_img, iv_shop_icon)
        tv_shop_name.text = publish_member_info.nick_name
        tv_pro_detail.text = product_info.brand_info.brand_name
        tv_pro_category.text = product_info.category_info.name
        tv_pro_quality.text = product_info.quality_info.name
        // The sold-out mark shows when storage is zero or negative, e.g. storage 0 makes it
        // visible and storage 3 hides it.
        if (product_info.storage > 0) {
            ivSellOut.visibility = View.GONE
        } else {
            ivSellOut.visibility = View.VISIBLE
        }

        // These listeners capture publish_member_info from this response, so each handler acts on
        // the seller of the last parsed product.
        rl_shop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@PeerProDetailActivity, PeerShopActivity::class.java)
                intent.putExtra("uuid", publish_member_info.uuid)
                intent.putExtra("icon", publish_member_info.head_img)
                intent.putExtra("name", publish_member_info.nick_name)
                intent.putExtra("remark", publish_member_info.remark)
                startActivity(intent)
            }

        })

        //      成色品质线
        tvCheckQuality.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                DJWebViewActivity.startWithUrl(DjUrl.chengse, this@PeerProDetailActivity)
            }
        })
        

        ll_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PeerProDetailActivity, PeerChatActivity::class.java)
                // The conversation is keyed by the seller uuid; its title goes to the chat screen,
                // and its unread count is reset before the chat opens.
                val conversation = Conversation.createSingleConversation(publish_member_info.uuid)
                intent.putExtra("target_id", publish_member_info.uuid)
                intent.putExtra("target_app_key", "")
                intent.putExtra("title", conversation.title)
                conversation.resetUnreadCount()
                intent.putExtra("fromGroup", false)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }

        })

        // fit_people "0" maps to male, "1" to female, and any other value, including null, falls
        // to the general label.
        when (product_info.fit_people) {
            "0" -> tv_fit_people.text = "男性"
            "1" -> tv_fit_people.text = "女性"
            else -> tv_fit_people.text = "通用"
        }

        // This shows the list's default toString, so two parts appear as "[a, b]" with brackets.
        tv_part.text = product_info.part_list.toString()

        // Sellers viewing their own product get no chat button, based on a comparison with the
        // user uuid stored in SpUtils.
        if (publish_member_info.uuid == SpUtils.getString("useruuid", "")) {
            ll_button.visibility = View.GONE
        } else {
            ll_button.visibility = View.VISIBLE
        }

    }

    inner class MyPagerAdapter(private val imgList: List<String>) : PagerAdapter() {

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough here.
            return view === `object`
        }

        override fun getCount(): Int {
            return imgList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var img_url = imgList[position]
            // Each page inflates a new view with no reuse; destroyItem removes that same view when
            // the pager drops the page.
            var view = View.inflate(this@PeerProDetailActivity, R.layout.layout_mainpager, null)
            var homeImage = view.findViewById<View>(R.id.iv_homepage) as ImageView
            GlideImageLoader.loadImgFitCenter(this@PeerProDetailActivity, img_url, homeImage)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

    }
}
