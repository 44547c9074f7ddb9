/*
 * Edits a product search filter and hands it back to the caller through AppBus. initData loads a
 * FindCircleList from the "bean" extra into a field. Category, brand and quality are then picked
 * on other screens and written into it in onActivityResult, stock is picked in a local dialog, and
 * the keyword is read on submit. Submit posts the edited object and closes. Clean posts a new
 * default object instead. Every path that touches the field depends on initData having run first.
 */
package evtabex.luqin.com.duojin.peer.view

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.qqtheme.framework.picker.OptionPicker

import kotlinx.android.synthetic.main.activity_peer_screen.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.BaseActivity
import evtabex.luqin.com.duojin.activity.SelectBrandActivity
import evtabex.luqin.com.duojin.activity.SelectClassActivity
import evtabex.luqin.com.duojin.activity.SelectQualityActivity
import evtabex.luqin.com.duojin.peer.bean.FindCircleList
import evtabex.luqin.com.duojin.utils.AppBus

class PeerScreenActivity : BaseActivity(), View.OnClickListener {
    private lateinit var ivMessage: ImageView
    /**
     * This is set only in initData, and all later edits mutate this one instance, which is what
     * gets posted.
     */
    private lateinit var bean: FindCircleList


    /**
     * All clickable views share this listener, which tells them apart by reference comparison.
     */
    override fun onClick(v: View?) {
        if (v == ivMessage) {
            finish()
        } else if (v == rl_1) {
            // Which field onActivityResult updates depends on the result code the opened screen
            // returns, not on these request codes.
            intent = Intent(this, SelectClassActivity::class.java)
            startActivityForResult(intent, 0)
        } else if (v == rl_2) {
            intent = Intent(this, SelectBrandActivity::class.java)
            startActivityForResult(intent, 1)
        } else if (v == rl_3) {
            intent = Intent(this, SelectQualityActivity::class.java)
            startActivityForResult(intent, 2)
        } else if (v == rl_4) {
            val picker = OptionPicker(this, arrayOf("全部库存", "有货", "无货"))
            picker.setOffset(2)
            // The picker always opens with index 1 selected, whatever stock filter the bean
            // already holds.
            picker.setSelectedIndex(1)
            picker.setTextSize(11)
            picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener {
                override fun onOptionPicked(index: Int, item: String) {
                    // The label picks the value: "有货" sets has_storage to "0", "无货" sets "1", and
                    // the all-stock option sets "".
                    when (item) {
                        "全部库存" -> {
                            bean.has_storage = ""
                            tv_kucun.text = "全部库存"
                        }
                        "有货" -> {
                            bean.has_storage = "0"
                            tv_kucun.text = "有货"
                        }
                        else -> {
                            bean.has_storage = "1"
                            tv_kucun.text = "无货"
                        }
                    }
                }

            })
            picker.show()
        } else if (v == tv_submit) {
            // 提交。。。。发送eventbus
            var key: String = et_key.text.toString()
            // The keyword is overwritten on every submit, so an empty field clears any keyword the
            // bean came in with.
            bean.keyword = key


            val appBus = AppBus.getInstance()
            // Posts the same mutated instance received from the Intent, with all edits made on
            // this screen.
            appBus.post(bean)

            finish()
        } else if (v == tvClean) {
            // This local variable shadows the field, so the posted object is a fresh default
            // filter and every edit made here is discarded.
            var bean = FindCircleList("", "0", "", "", "", "", "", "", "", "", "", "10", "1")
            AppBus.getInstance().post(bean)

            finish()
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_peer_screen)
    }

    override fun initData() {
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        // The header's message icon is reused as a close button; the back icon is hidden.
        ivMessage = findViewById<ImageView>(R.id.iv_message)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        ivBack.visibility = View.GONE
        ivMessage.setImageResource(R.drawable.guanbi)
        tvTitle.text = "商品查询"

        // The cast to a non-null type throws if the extra is missing or holds another type.
        bean = intent.getSerializableExtra("bean") as FindCircleList

        ivMessage.setOnClickListener(this)
        rl_1.setOnClickListener(this)
        rl_2.setOnClickListener(this)
        rl_3.setOnClickListener(this)
        rl_4.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tvClean.setOnClickListener(this)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Codes 0 and 4 both update the category label but set different fields, category_puuid or
        // category_uuid, read from different extra keys. Neither branch clears the other field.
        when (resultCode) {
            0 -> {
                if (data != null) {
                    tv_fenlei.text = data.getStringExtra("name")
                    var category_uuid = data.getStringExtra("uuid")
                    bean.category_puuid = category_uuid
                }
            }
            1 -> {
                if (data != null) {
                    var brandname = data.getStringExtra("Brandname")
                    tv_pinpai.text = brandname
                    var branduuid = data.getStringExtra("Branduuid")
                    // The brand screen returns its values under "Brandname" and "Branduuid" rather
                    // than "name" and "uuid".
                    bean.brand_uuid = branduuid
                }
            }
            2 -> {
                if (data != null) {
                    var qualityName = data.getStringExtra("name")
                    tv_chengse.text = qualityName
                    var qualityUuid = data.getStringExtra("uuid")
                    bean.quality_uuid = qualityUuid
                }
            }
            4 -> {
                if (data != null) {
                    tv_fenlei.text = data.getStringExtra("className")
                    var category_uuid = data.getStringExtra("classUuid")
                    bean.category_uuid = category_uuid
                }
            }
        }
    }
}
