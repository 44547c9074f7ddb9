/*
 * Sends a DJApi as a POST whose body is its permission map serialized to JSON, with the stored
 * token and the app version as headers. The reply is parsed into BaseResponse, using the result
 * type from the callback's declared type argument. Status "0" hands result to onResult. A
 * different status, a parse failure or a transport error shows a toast and calls onError with the
 * message.
 */
package evtabex.luqin.com.duojin.http

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import java.lang.reflect.ParameterizedType
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.SpUtils

object NetWork {
    fun <T> sendRequest(api: DJApi, context: Context?, callback: NetWorkCallback<T>) {
        Log.e("Test:===", api.toString())
        // The token is read from storage on every call, under the same key DJUser.token uses, so a
        // token saved at login is sent from then on.
        val token: String = SpUtils.getString("token", "")
        val permission = Gson().toJson(api.permission)

        OkHttpUtils
            .postString()
            .url(api.path)
            .addHeader("token", token)
            .addHeader("version", CommonUtils.getString(R.string.app_version))
            .content(permission)
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("response:===", response)

                    // T is erased here, so the result type is read off the callback's own
                    // NetWorkCallback<...> declaration.
                    val resultType = callback.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
                        .first { it.rawType == NetWorkCallback::class.java }.actualTypeArguments[0]
                    // For example, a callback object declared as NetWorkCallback<DynamicModelList>
                    // yields BaseResponse<DynamicModelList>. This only works if the callback's
                    // class implements NetWorkCallback directly with a concrete type argument.
                    val baseResponseType =
                        TypeToken.getParameterized(BaseResponse::class.java, resultType).type
                    // Gson returns null for an empty body. Turning that into an exception sends it
                    // down the same toast-and-onError path as malformed JSON.
                    val baseResponse = try {
                        Gson().fromJson<BaseResponse<T>>(
                            response,
                            baseResponseType
                        ) ?: throw JsonParseException("Empty response")
                    } catch (e: Exception) {
                        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        callback.onError(e.localizedMessage)
                        return
                    }
                    // On any other status the server's message is both shown as a toast and passed
                    // to onError.
                    if (baseResponse.status == "0") {
                        callback.onResult(baseResponse.result)
                    } else {
                        Toast.makeText(context, baseResponse.message, Toast.LENGTH_SHORT).show()
                        callback.onError(baseResponse.message)
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    callback.onError(e.localizedMessage)
                }
            })
    }
}
