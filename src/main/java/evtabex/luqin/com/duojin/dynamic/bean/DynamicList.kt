/*
 * Holds six mutable string fields; rows and page are strings here, not numbers.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class DynamicList(
    var member_uuid: String,
    var publish_member_uuid: String,
    var category_uuid: String,
    var type: String,
    var rows: String,
    var page: String
)
