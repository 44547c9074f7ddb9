package evtabex.luqin.com.duojin.utils;

import com.google.gson.Gson;

/**
 * Turns a server reply into its bean with Gson.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Returns null for a null or empty reply. A reply that is not JSON of the bean's shape throws
     * Gson's JsonSyntaxException, which callers that tolerate bad replies catch.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
