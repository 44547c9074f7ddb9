/*
 * Envelope every reply is parsed into; NetWork treats status "0" as success.
 */
package evtabex.luqin.com.duojin.http

data class BaseResponse<T>(
    val status: String,
    val message: String,
    val message_detail: String,
    val result: T
)
