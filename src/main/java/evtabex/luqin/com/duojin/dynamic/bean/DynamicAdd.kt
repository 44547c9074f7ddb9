/*
 * Groups member_uuid, remark, video_url, type and a mutable img_list into one value-compared
 * record.
 */
package evtabex.luqin.com.duojin.dynamic.bean

import java.util.ArrayList

data class DynamicAdd(
    var member_uuid: String,
    var remark: String,
    var video_url: String,
    var img_list: ArrayList<String>,
    var type: String
)
