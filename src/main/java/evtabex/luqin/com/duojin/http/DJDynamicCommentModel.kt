/*
 * Comment entry inside DynamicModel.comment_list. Fields left out of the JSON keep these defaults,
 * and the to_ fields may be null.
 */
package evtabex.luqin.com.duojin.http

class DJDynamicCommentModel{
    var uuid: String = ""
    var create_date: String = ""
    var member_uuid: String = ""
    var nick_name: String = ""
    var head_img: String = ""
    var content: String = ""
    var is_delete: String = ""
    var comment_uuid: String = ""
    var to_member_uuid: String? = null
    var to_nick_name: String? = null
    var to_head_img: String? = null
}
