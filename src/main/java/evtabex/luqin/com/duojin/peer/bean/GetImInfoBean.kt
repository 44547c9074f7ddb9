/*
 * Response envelope with message, detail and status strings around one member's Result.
 */
package evtabex.luqin.com.duojin.peer.bean

data class GetImInfoBean(
    val message: String,
    val message_detail: String,
    val result: Result,
    val status: String
) {
    /**
     * Only head_img is nullable.
     */
    data class Result(
        val head_img: String?,
        val member_uuid: String,
        val nick_name: String,
        val type: String
    )
}
