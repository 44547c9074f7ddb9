/*
 * One feed entry within DynamicModelList. memberInfo, img_list and comment_list stay null when
 * absent, so callers must null-check them.
 */
package evtabex.luqin.com.duojin.http

class DynamicModel {
    var uuid: String = ""
    var create_date: String = ""
    var memberInfo: MemberInfoModel? = null
    var img_list: ArrayList<String>? = null
    var video_url: String = ""
    var remark: String = ""
    var comment_list: ArrayList<DJDynamicCommentModel>? = null
    var comment_num: Int = 0
    var zan_num: Int = 0
    var zan_status: String = ""
    var top_status: String = ""
}
