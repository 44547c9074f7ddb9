/*
 * Builds request descriptions for NetWork.sendRequest. Each factory joins URLConstant.BaseURL()
 * with an endpoint path and packs the body fields into a map. sendRequest then serializes that map
 * to JSON and posts it.
 */
package evtabex.luqin.com.duojin.http

/*
    所有请求path和参数都写到这里
 */

class DJApi(
    var path: String,
    var permission: Map<String, Any>?
) {
    companion object {
        @JvmStatic
        fun sendMobileCode(mobile: String): DJApi {
            val path = "/adapter/android/message/sendMobileCode"
            val requestBody = mapOf("value1" to mobile)
            return DJApi(URLConstant.BaseURL() + path, requestBody)
        }

        @JvmStatic
        fun loginByCode(mobile: String, code: String): DJApi {
            var path = "/adapter/android/member/loginByCode"
            val requestBody = mapOf("mobile" to mobile, "mobile_code" to code)
            return DJApi(URLConstant.BaseURL() + path, requestBody)
        }

        @JvmStatic
        fun dynamicList(type: String?, category_uuid: String?, page: Int): DJApi {
            val path = "/adapter/android/dynamic/list"

            // member_uuid is read from DJUser.userUuid at the moment of the call, and rows is
            // fixed at 20 per page.
            val requestBody = hashMapOf<String, Any>(
                "member_uuid" to DJUser.userUuid,
                "page" to page,
                "rows" to 20
            )

            // A null filter is not added as a key at all, so the body only carries the filters the
            // caller supplies.
            if (type != null) {
                requestBody.put("type", type)
            }

            if (category_uuid != null) {
                requestBody.put("category_uuid", category_uuid)
            }

            return DJApi(URLConstant.BaseURL() + path, requestBody)
        }
    }
}
