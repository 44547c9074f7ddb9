/*
 * Immutable record pairing a member, a product and a type string.
 */
package evtabex.luqin.com.duojin.peer.bean

data class Event(
    val member_uuid: String,
    val type: String,
    val product_uuid: String
)
