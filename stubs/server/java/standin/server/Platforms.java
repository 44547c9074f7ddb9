/**
 * Backend stand-in: the selling platforms a member binds accounts of (data/platforms.json:
 * "platforms", each with the type of login it asks, 1 password, 2 SMS code; and "bindings", the
 * accounts bound, one per member and platform marked current).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.http.DjUrl;

class Platforms implements Backend.Module {
    @Override
    public void register(Backend b) {
        b.on(DjUrl.getSharePlatform, req -> {
            String member = Profile.shopOf(req.member());
            JsonArray list = new JsonArray();
            for (JsonElement e : b.store.obj("platforms").getAsJsonArray("platforms")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonArray names = new JsonArray();
                JsonElement current = null;
                for (JsonObject bound : bindings(b, member, row.get("code").getAsString())) {
                    names.add(bound.get("username"));
                    if (bound.get("current").getAsBoolean()) {
                        current = bound.get("username");
                    }
                }
                row.add("username", current);
                row.add("usernameList", names);
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("sharePlatformList", list);
            return result;
        });
        b.on(DjUrl.addPlatformAccount, req -> {
            String member = Profile.shopOf(req.member());
            String code = req.str("code");
            String username = req.str("username");
            if (Store.find(b.store.obj("platforms").getAsJsonArray("platforms"), "code", code) == null) {
                return Reply.fail("平台不存在");
            }
            if (username.isEmpty() || req.str("pwd").isEmpty()) {
                return Reply.fail("请输入账号和密码");
            }
            List<JsonObject> bound = bindings(b, member, code);
            if (Store.find(toArray(bound), "username", username) != null) {
                return Reply.fail("该账号已绑定");
            }
            // The account just bound becomes the one in use.
            for (JsonObject o : bound) {
                o.addProperty("current", false);
            }
            JsonObject row = new JsonObject();
            row.addProperty("member_uuid", member);
            row.addProperty("code", code);
            row.addProperty("username", username);
            row.addProperty("pwd", req.str("pwd"));
            row.addProperty("current", true);
            b.store.obj("platforms").getAsJsonArray("bindings").add(row);
            return Profile.flag();
        });
        // type "0" unbinds the account, "1" makes it the one in use.
        b.on(DjUrl.opPlatformAccount, req -> {
            String member = Profile.shopOf(req.member());
            List<JsonObject> bound = bindings(b, member, req.str("code"));
            JsonObject target = Store.find(toArray(bound), "username", req.str("username"));
            if (target == null) {
                return Reply.fail("该账号未绑定");
            }
            if ("0".equals(req.str("type"))) {
                b.store.obj("platforms").getAsJsonArray("bindings").remove(target);
                bound.remove(target);
                if (target.get("current").getAsBoolean() && !bound.isEmpty()) {
                    bound.get(0).addProperty("current", true);
                }
            } else if ("1".equals(req.str("type"))) {
                for (JsonObject o : bound) {
                    o.addProperty("current", o == target);
                }
            } else {
                return Reply.fail("操作类型不正确");
            }
            return Profile.flag();
        });
    }

    /** The member's accounts on the platform, in the order they were bound. */
    private static List<JsonObject> bindings(Backend b, String member, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.obj("platforms").getAsJsonArray("bindings")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("member_uuid").getAsString().equals(member) && o.get("code").getAsString().equals(code)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
