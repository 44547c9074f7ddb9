/** Backend stand-in: one recorded request, with its JSON body and the account its token names. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

public class Req {
    public final String method;
    public final String path;
    /** The host the app asked for (api., finance., wap. …). */
    public final String host;
    public final RecordedRequest raw;
    public final byte[] bytes;
    private final Backend backend;

    Req(Backend backend, RecordedRequest raw) {
        this.backend = backend;
        this.raw = raw;
        this.method = raw.getMethod();
        this.path = raw.getRequestUrl().encodedPath();
        String original = raw.getHeader("X-Original-Host");
        this.host = original == null ? "" : original;
        this.bytes = raw.getBody().readByteArray();
    }

    public String header(String name) {
        return raw.getHeader(name);
    }

    public String query(String name) {
        return raw.getRequestUrl().queryParameter(name);
    }

    public String text() {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The JSON body, or an empty object when there is none. */
    public JsonObject json() {
        String t = text().trim();
        if (t.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = new JsonParser().parse(t);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A string field of the body ("" when absent or null). */
    public String str(String name) {
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One page ("rows" a page, "page" from 1) of the list under listName, with pageInfo. */
    public JsonObject page(List<JsonObject> all, String listName) {
        int rows = Math.max(1, Store.number(str("rows"), 10));
        int page = Math.max(1, Store.number(str("page"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            list.add(all.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("currentPage", page);
        info.addProperty("totalPage", Math.max(1, (all.size() + rows - 1) / rows));
        JsonObject result = new JsonObject();
        result.add(listName, list);
        result.add("pageInfo", info);
        return result;
    }

    /** The account whose token the request carries (a clerk's shop for a clerk), or null. */
    public JsonObject account() {
        return backend.store.accountByToken(header("token"));
    }

    /** The account of the token; refuses the call when the token is not a live session. */
    public JsonObject member() {
        JsonObject a = account();
        if (a == null) {
            throw new Reply.Failure("登录已失效，请重新登录");
        }
        return a;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + text();
    }
}
