/** Backend stand-in: members, clerks, sessions and SMS codes. */
package standin.server;

import com.google.gson.JsonObject;

import evtabex.luqin.com.duojin.http.DjUrl;

class Accounts implements Backend.Module {
    /** The fields of an account that getPersonalInfo does not return. */
    private static final String[] PRIVATE = {"uuid", "mobile", "password", "token"};

    @Override
    public void register(Backend b) {
        // The SMS: a fresh code per phone, logged; the reply carries it too, as the app's
        // bind-phone screen compares the typed code with result.mobileCode.
        b.on(DjUrl.sendMobileCode, req -> {
            String phone = req.str("value1");
            if (phone.isEmpty()) {
                return Reply.fail("请输入手机号");
            }
            JsonObject result = new JsonObject();
            result.addProperty("mobileCode", b.store.issueCode(phone));
            return result;
        });
        b.on(DjUrl.getPersonalInfo, req -> personalInfo(req.member()));
    }

    /** The member's profile, balances and figures as getPersonalInfo answers them. */
    static JsonObject personalInfo(JsonObject account) {
        JsonObject result = account.deepCopy();
        for (String key : PRIVATE) {
            result.remove(key);
        }
        return result;
    }
}
