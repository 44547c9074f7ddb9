package evtabex.luqin.com.duojin.dynamic.bean

import java.util.ArrayList

/**
 * Both image lists are mutable ArrayLists, and copy() shares them with the original rather than
 * cloning them.
 */
data class UserApply(

    var member_uuid: String,

    var shop_type: String, //	经营类型

    var business_name: String, //	认证公司名称

    var real_name: String, //姓名

    var mobile: String, //手机号码

    var mobile_code: String, //验证码

    var wx_id: String, //微信号

    var images_list: ArrayList<String>, //营业执照图片

    var certificates_list: ArrayList<String> //	资质证明图片
)
