/*
 * Member profile held in DynamicModel.memberInfo. Text and count fields default to empty and zero,
 * and both image lists may be null.
 */
package evtabex.luqin.com.duojin.http

class MemberInfoModel {
    var uuid: String = ""
    var nick_name: String = ""
    var gender: String = ""
    var head_img: String = ""
    var level: String = ""
    var level_ico: String = ""
    var remark: String = ""
    var num: Int = 0
    var shop_imgs: ArrayList<String>? = null
    var shop_certificates: ArrayList<String>? = null
    var certificate_status: String = ""
    var attention_status: String = ""
}
