/*
 * Mutable record linking a member and a product through an is_circle string.
 */
package evtabex.luqin.com.duojin.peer.bean

data class OpCircle(
    var member_uuid: String,
    var product_uuid: String,
    var is_circle: String
)
