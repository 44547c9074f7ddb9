/** Backend stand-in: members and clerks signing in, sessions, SMS codes and the app version. */
package standin.server;

import com.google.gson.JsonObject;

import evtabex.luqin.com.duojin.http.DjUrl;

class Accounts implements Backend.Module {
    /** The fields of an account that getPersonalInfo does not return. */
    private static final String[] PRIVATE = {"uuid", "mobile", "password", "token"};

    @Override
    public void register(Backend b) {
        Store store = b.store;
        // The SMS: a fresh code per phone, logged; the reply carries it too, as the app's
        // bind-phone screen compares the typed code with result.mobileCode.
        b.on(DjUrl.sendMobileCode, req -> {
            String phone = req.str("value1");
            if (phone.isEmpty()) {
                return Reply.fail("请输入手机号");
            }
            JsonObject result = new JsonObject();
            result.addProperty("mobileCode", store.issueCode(phone));
            return result;
        });
        // SMS login; an unknown phone gets a new (uncertified) account, as registering does.
        b.on(DjUrl.loginByCode, req -> {
            String phone = req.str("mobile");
            if (!store.checkCode(phone, req.str("mobile_code"))) {
                return Reply.fail("验证码错误");
            }
            JsonObject account = store.find("accounts", "mobile", phone);
            if (account == null) {
                account = newAccount(store, phone);
            }
            if (!req.str("pwd").isEmpty()) {
                account.addProperty("password", req.str("pwd"));
            }
            return session(store, account);
        });
        b.on(DjUrl.loginByPwd, req -> {
            JsonObject account = store.find("accounts", "mobile", req.str("mobile"));
            if (account == null || !account.get("password").getAsString().equals(req.str("pwd"))) {
                return Reply.fail("账号或密码错误");
            }
            return session(store, account);
        });
        b.on(DjUrl.resetPwd, req -> {
            String phone = req.str("mobile");
            JsonObject account = store.find("accounts", "mobile", phone);
            if (account == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!store.checkCode(phone, req.str("mobile_code"))) {
                return Reply.fail("验证码错误");
            }
            account.addProperty("password", req.str("pwd"));
            return session(store, account);
        });
        b.on(DjUrl.getPersonalInfo, req -> personalInfo(store, req.member()));
        b.on(DjUrl.clerkLogin, req -> {
            String name = req.str("login_name");
            JsonObject clerk = store.find("clerks", "login_name", name);
            if (clerk == null) {
                clerk = store.find("clerks", "mobile", name);
            }
            if (clerk == null || !clerk.get("pwd").getAsString().equals(req.str("pwd"))) {
                return Reply.fail("账号或密码错误");
            }
            JsonObject result = session(store, clerk);
            result.getAsJsonObject("memberInfo").addProperty("uuid", clerk.get("member_uuid").getAsString());
            JsonObject clerkInfo = new JsonObject();
            clerkInfo.addProperty("uuid", clerk.get("uuid").getAsString());
            result.add("clerkInfo", clerkInfo);
            return result;
        });
        b.on(DjUrl.getVersion, req -> {
            JsonObject result = new JsonObject();
            result.add("version", store.obj("system").get("version"));
            result.add("remark", store.obj("system").get("remark"));
            return result;
        });
    }

    /** Starts a new session: a fresh token replaces the account's old one. */
    private static JsonObject session(Store store, JsonObject account) {
        String uuid = account.get("uuid").getAsString();
        account.addProperty("token", store.newId("tk-" + uuid + "-"));
        JsonObject member = new JsonObject();
        member.addProperty("uuid", uuid);
        JsonObject result = new JsonObject();
        result.addProperty("token", account.get("token").getAsString());
        result.add("memberInfo", member);
        return result;
    }

    /** A new uncertified member (system.json's new_member) for the phone. */
    private static JsonObject newAccount(Store store, String phone) {
        JsonObject account = store.obj("system").getAsJsonObject("new_member").deepCopy();
        String uuid = store.newId("m");
        account.addProperty("uuid", uuid);
        account.addProperty("mobile", phone);
        account.addProperty("password", "");
        JsonObject info = account.getAsJsonObject("member_info");
        info.addProperty("uuid", uuid);
        info.addProperty("num", "DJ" + uuid.substring(1));
        info.addProperty("nick_name", phone);
        account.getAsJsonObject("extend_info").addProperty("mobile", phone);
        store.list("accounts").add(account);
        return account;
    }

    /** The member's profile, balances and figures as getPersonalInfo answers them. */
    static JsonObject personalInfo(Store store, JsonObject account) {
        JsonObject result = account.deepCopy();
        for (String key : PRIVATE) {
            result.remove(key);
        }
        result.add("analysis_data", Revenue.analysis(store, account.get("uuid").getAsString()));
        return result;
    }
}
