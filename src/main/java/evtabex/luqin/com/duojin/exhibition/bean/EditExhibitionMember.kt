/*
 * Carries the member and exhibition ids with a booth name, remark and image string list.
 */
package evtabex.luqin.com.duojin.exhibition.bean

data class EditExhibitionMember(
    var member_uuid: String,//【string】
    var exhibition_uuid: String,//【string】
    var booth_name: String,//【string】展厅名称
    var booth_remark: String,//【string】展厅简介
    var img_list: ArrayList<String>//【string】展厅图片
)
