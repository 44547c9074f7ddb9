/*
 * Holds member_uuid, rows and page, all three kept as mutable strings.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class GetFollow(var member_uuid: String, var rows: String, var page: String)
