package evtabex.luqin.com.duojin.main.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.text.TextUtils
import android.view.Window

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback

import com.afollestad.materialdialogs.MaterialDialog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup

import kotlin.system.exitProcess

import kotlinx.android.synthetic.main.activity_main.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.BaseActivity
import evtabex.luqin.com.duojin.activity.CaptchaLoginActivity
import evtabex.luqin.com.duojin.bean.PersonalInfoBean
import evtabex.luqin.com.duojin.bean.VersonBean
import evtabex.luqin.com.duojin.fragment.MineFragment
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DJUser
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.bean.TabEntity
import evtabex.luqin.com.duojin.postbean.PersonalInfo
import evtabex.luqin.com.duojin.utils.ChatRoomUtil
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.view.NoScrollViewPager

class MainActivity : BaseActivity() {
    private var mIndex = 0
    private val mTitles = arrayOf("同行圈", "工作室", "", "消息", "我的")
    private val mIconUnSelectIds = intArrayOf(R.drawable.home2, R.drawable.gongzuoshi2, R.drawable.transparent, R.drawable.xinxi2, R.drawable.wode2)
    private val mIconSelectIds = intArrayOf(R.drawable.home1, R.drawable.gongzuoshi1, R.drawable.transparent, R.drawable.xinxi1, R.drawable.wode1)
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var clerkuuid //记者端 uuid
            : String? = null
    private var useruuid //用户端 uuid
            : String? = null
    private var mainFragment: Fragment = MainFragment()
    private var homeFragment: Fragment = StudioFragment()
    private var messageFragment: Fragment = MainMessageFragment()
    private var mineFragment: Fragment = MineFragment()
    private val list = ArrayList<Fragment>()
    private val fragments = arrayOf(mainFragment, homeFragment, messageFragment, mineFragment)
    override fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE) //去掉Activity上面的标题栏
        setContentView(R.layout.activity_main)
        JMessageClient.registerEventReceiver(this) //注册消息接收器
        initTab() //初始化tab
        tabLayout?.currentTab = mIndex //设置默认底部tab选项
        setUnReadMsgCount() //小红点初始化
        //添加
        ivAdd.setOnClickListener {
            XPopup.Builder(this@MainActivity)
                    .moveUpToKeyboard(false)
                    .offsetY(-47)
                    .asCustom(MainAddFullScreenPopup(this@MainActivity))
                    .show()
        }
    }

    /**
     * 初始化tablayout
     */
    private fun initTab() {
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]))
        }
        tabLayout?.setTabData(mTabEntities)
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> MainViewpager?.setCurrentItem(position, false)
                    1 -> MainViewpager?.setCurrentItem(position, false)
                    3 -> MainViewpager?.setCurrentItem(2, false)
                    4 -> MainViewpager?.setCurrentItem(3, false)
                    else -> {
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    override fun initData() {
        list.addAll(fragments)//填充数据
        MainViewpager?.adapter = MyAdapter(supportFragmentManager)//实例化适配器
        MainViewpager?.offscreenPageLimit = 3//缓存
        //从本地缓存读取uuid
        useruuid = SpUtils.getString("useruuid", "")
        clerkuuid = SpUtils.getString("clerkuuid", "")
        /**
         * 接口请求
         */
        //个人信息
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, PersonalInfo(useruuid),
                object : IModel.ICallback {
                    override fun onResult(data: String) { //联网正常
                        parserJson(data)
                    }

                    override fun onError() {}
                })
        //版本信息
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getVersion, PersonalInfo(useruuid),
                object : IModel.ICallback {
                    override fun onResult(response: String) { //联网正常
                        parserVersionJson(response)
                    }

                    override fun onError() {}
                })
    }

    /**
     * 版本信息解析
     */
    private fun parserVersionJson(response: String) {
        val versonBean = JsonUtil.parseJsonToBean(response, VersonBean::class.java)
        val version = versonBean.result.version
        val remark = versonBean.result.remark
        val differentV = CommonUtils.compareVersion(version, getString(R.string.app_version))
        //differentV为1  version大，需要更新，为-1或者0  version小不包括相等，无需更新
        if (differentV == 1) {
            MaterialDialog.Builder(this)
                    .title("提示")
                    .content("当前有新版本! $remark")
                    .positiveText("去更新")
                    .canceledOnTouchOutside(false)
                    //一个按钮点击监听
                    .onPositive { dialog, which -> getClick() }
                    .negativeText(CommonUtils.getString(R.string.cancel))
                    .onNegative { dialog, which -> //更新取消 退出应用
                        dialog.dismiss()
                        exitProcess(0)
                    }
                    .show()
        }
    }

    /**
     * 个人信息解析
     */
    private fun parserJson(data: String) {
        val result = JsonUtil.parseJsonToBean(data, PersonalInfoBean::class.java)
        //需要验证一下  如果当前用户记录被删除，跳转到登录页面
        val message = result.message
        if (message == "success") {
            val member_info = result.result.member_info
            //保存用户字段例如：nickname,头像
            SpUtils.putString("nickname", member_info.nick_name)
            SpUtils.putString("level", member_info.level)
            SpUtils.putString("headImg", if (member_info.head_img == null) " " else member_info.head_img)
            SpUtils.putString("remark", if (member_info.remark == null) " " else member_info.remark)
            SpUtils.putString("wxId", if (member_info.wx_id == null) " " else member_info.wx_id)
            //极光im 聊天室接入  login或者register
            val user_uuid = SpUtils.getString("clerkuuid", "")
            if (TextUtils.isEmpty(user_uuid)) {
                //用户没有记者身份，无记者端uuid,就用用户端uuid
                ChatRoomUtil.login(member_info.uuid, "<jmessage-password>",
                        object : BasicCallback() {
                            override fun gotResult(i: Int, s: String) {
                                when (i) {
                                    0 -> updateMyInfo()
                                    801003 -> ChatRoomUtil.register(member_info.uuid, "<jmessage-password>",
                                            object : BasicCallback() {
                                                override fun gotResult(i: Int, s: String) {
                                                    if (i == 0) ChatRoomUtil.login(member_info.uuid, "<jmessage-password>",
                                                            object : BasicCallback() {
                                                                override fun gotResult(i: Int, s: String) {
                                                                    if (i == 0) updateMyInfo()
                                                                }
                                                            })
                                                }
                                            })
                                    else -> MyToastUtils.showToast("登录失败")
                                }
                            }
                        })
            } else {
                //用户有记者身份，有记者端uuid,就用记者端uuid
                ChatRoomUtil.login(user_uuid, "<jmessage-password>", object : BasicCallback() {
                    override fun gotResult(i: Int, s: String) {
                        when (i) {
                            0 -> updateMyInfo()
                            801003 -> ChatRoomUtil.register(user_uuid, "<jmessage-password>",
                                    object : BasicCallback() {
                                        override fun gotResult(i: Int, s: String) {
                                            if (i == 0) ChatRoomUtil.login(user_uuid, "<jmessage-password>",
                                                    object : BasicCallback() {
                                                        override fun gotResult(i: Int, s: String) {
                                                            if (i == 0) updateMyInfo()
                                                        }
                                                    })
                                        }
                                    })
                            else -> MyToastUtils.showToast("登录失败")
                        }
                    }
                })
            }
        } else {
            //用户登录数据被删除了！
            MyToastUtils.showToast(result.message)
            DJUser.exit()
            startActivity(Intent(this@MainActivity, CaptchaLoginActivity::class.java))
            finish()
        }
    }

    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }
    }

    /**
     * 极光消息接收  更新未读消息红点
     * @param event 消息事件
     */
    fun onEventMainThread(event: MessageEvent) {
        setUnReadMsgCount()
    }

    /**
     * 去更新
     */
    private fun getClick() {
        if (isAvailable(this, "com.tencent.android.qqdownloader")) {
            launchAppDetail(applicationContext, "evtabex.luqin.com.duojin", "com.tencent.android.qqdownloader")
        } else {
            val uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=evtabex.luqin.com.duojin")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun isAvailable(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val installedPackages = context.packageManager.getInstalledPackages(0)
        val packageNames = ArrayList<String?>()
        if (installedPackages != null) {
            for (i in installedPackages) {
                packageNames.add(i.packageName)
            }
        }
        return packageNames.contains(packageName)
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg
     * 目标App的包名
     * @param marketPkg
     * 应用商店包名 ,如果为""则不跳转
     */
    private fun launchAppDetail(context: Context, appPkg: String?,
                                marketPkg: String?) {
        if (TextUtils.isEmpty(appPkg)) return
        val uri = Uri.parse("market://details?id=$appPkg")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        setUnReadMsgCount()
        super.onResume()
    }

    /**
     * 更新我的信息
     */
    internal fun updateMyInfo() { //自定义UserInfo
        val myInfo = JMessageClient.getMyInfo()
        val nickName = SpUtils.getString("nickname", "")
        val headImg = SpUtils.getString("headImg", "")
        myInfo.nickname = nickName
        myInfo.setUserExtras("headImg", headImg)
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo,
                object : BasicCallback() {
                    override fun gotResult(i: Int, s: String) {}
                })
        JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo,
                object : BasicCallback() {
                    override fun gotResult(i: Int, s: String) {}
                })
    }

    /**
     * 消息红点
     */
    private fun setUnReadMsgCount() {
        val unreadCount = JMessageClient.getAllUnReadMsgCount()
        if (unreadCount == 0) tabLayout.hideMsg(3) else tabLayout.showMsg(3, unreadCount) //3 为消息选项卡的位置
    }

    override fun onDestroy() {
        super.onDestroy()
        JMessageClient.unRegisterEventReceiver(this)
    }
}
