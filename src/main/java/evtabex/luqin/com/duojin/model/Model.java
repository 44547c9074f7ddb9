/*
 * Sends a request as a JSON POST with session headers taken from DJUser, then hands the raw
 * response string, or a bare error signal, to the caller's ICallback.
 */
package evtabex.luqin.com.duojin.model;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.DebugUtil;

public class Model implements IModel {

    @Override
    public void getData(String url, Object data, final ICallback callback) {
        String token = DJUser.INSTANCE.getToken();
        String clerk_uuid = DJUser.INSTANCE.getClerkUuid();
        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("version",  CommonUtils.getString(R.string.app_version));
        // The clerk-uuid header is added only when the stored value is non-empty, while token and
        // version are sent on every call.
        if (!clerk_uuid.isEmpty()) {
            headers.put("clerk-uuid", clerk_uuid);
        }
        Log.d("url", url);
        Log.d("post", new Gson().toJson(data));
        // The body is data serialized by Gson, e.g. an object with merchant_id "7" becomes
        // {"merchant_id":"7"}; on failure the exception is dropped and the caller only gets
        // onError().
        OkHttpUtils.postString().url(url).headers(headers).content(new Gson().toJson(data)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, java.lang.Exception e, int id) {
                callback.onError();
            }

            @Override
            public void onResponse(String response, int id) {
                DebugUtil.debug(response);
                callback.onResult(response);
            }
        });
    }
}
