/**
 * Backend stand-in: a shop's clerks (clerks.json). Each clerk has its owner (member_uuid), the
 * login account and password (login_name, pwd) the clerk login checks, and a session token. A new
 * clerk's password, and a reset one, go to the clerk's phone by SMS (logged).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import evtabex.luqin.com.duojin.http.DjUrl;

class Clerks implements Backend.Module {
    @Override
    public void register(Backend b) {
        Store store = b.store;
        b.on(DjUrl.listClerk, req -> {
            String member = Revenue.uuid(Revenue.shop(store, req));
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("clerks")) {
                JsonObject c = e.getAsJsonObject();
                if (Revenue.mine(c, member)) {
                    JsonObject row = new JsonObject();
                    row.add("uuid", c.get("uuid"));
                    row.add("userName", c.get("user_name"));
                    row.add("mobile", c.get("mobile"));
                    row.add("headImg", c.get("head_img"));
                    row.add("loginName", c.get("login_name"));
                    list.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("clerkList", list);
            return result;
        });
        // Adds a clerk, or edits one when clerk_uuid is given. A login account already held by
        // another clerk is refused with flag false and free accounts to choose from.
        b.on(DjUrl.addClerk, req -> {
            String member = Revenue.uuid(Revenue.shop(store, req));
            JsonObject body = req.json();
            String login = req.str("login_name");
            JsonObject clerk = req.str("clerk_uuid").isEmpty() ? null : clerk(store, member, req.str("clerk_uuid"));
            JsonObject holder = store.find("clerks", "login_name", login);
            if (holder != null && holder != clerk) {
                JsonArray sug = new JsonArray();
                for (int n = 1; sug.size() < 3; n++) {
                    if (store.find("clerks", "login_name", login + n) == null) {
                        sug.add(login + n);
                    }
                }
                JsonObject result = Revenue.flag(false);
                result.add("sugList", sug);
                return result;
            }
            if (clerk == null) {
                clerk = new JsonObject();
                clerk.addProperty("uuid", store.newId("c"));
                clerk.addProperty("member_uuid", member);
                clerk.addProperty("token", "");
                store.list("clerks").add(clerk);
                clerk.addProperty("pwd", password(store, req.str("mobile")));
            }
            clerk.add("user_name", body.get("user_name"));
            clerk.add("login_name", body.get("login_name"));
            clerk.add("mobile", body.get("mobile"));
            clerk.add("head_img", body.get("head_img"));
            return Revenue.flag(true);
        });
        b.on(DjUrl.resetClerkPWD, req -> {
            JsonObject clerk = clerk(store, Revenue.uuid(Revenue.shop(store, req)), req.str("clerk_uuid"));
            clerk.addProperty("pwd", password(store, clerk.get("mobile").getAsString()));
            return Revenue.flag(true);
        });
        b.on(DjUrl.delClerk, req -> {
            JsonObject clerk = clerk(store, Revenue.uuid(Revenue.shop(store, req)), req.str("clerk_uuid"));
            store.list("clerks").remove(clerk);
            return Revenue.flag(true);
        });
    }

    /** The member's clerk with this uuid; otherwise the call is refused. */
    private static JsonObject clerk(Store store, String member, String uuid) {
        JsonObject clerk = store.find("clerks", "uuid", uuid);
        if (clerk == null || !Revenue.mine(clerk, member)) {
            throw new Reply.Failure("店员不存在");
        }
        return clerk;
    }

    /** A fresh six-digit password, sent to the phone (the SMS is logged). */
    private static String password(Store store, String phone) {
        return store.issueCode(phone);
    }
}
