/**
 * Backend stand-in: merchant certification in five steps (member_auth.json, one record a
 * member) and the province / city / district tree (provinces.json). Step 1 opens an application
 * (its uuid goes back to the app); steps 2 to 5 add to it; step 5 sends it for review. The SMS
 * codes (sendMobileCode) are checked for the identity and bank phones; the carrier check (step
 * 4) asks for a code sent to the identity phone unless skipped.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import evtabex.luqin.com.duojin.http.DjUrl;

class Certification implements Backend.Module {
    @Override
    public void register(Backend b) {
        Store store = b.store;
        b.on(DjUrl.getMemberAuth, req -> {
            JsonObject result = new JsonObject();
            JsonObject auth = store.find("member_auth", "member_uuid", Revenue.uuid(Revenue.shop(store, req)));
            if (auth != null) {
                for (Map.Entry<String, JsonElement> e : auth.entrySet()) {
                    result.add(e.getKey(), e.getValue());
                }
                result.remove("member_uuid");
                result.remove("apply_uuid");
            }
            // The carrier of the identity phone, and how its service password can be reset.
            JsonObject jxl = new JsonObject();
            jxl.addProperty("jxl_ds_name", "中国移动");
            jxl.addProperty("jxl_reset_pwd_method", "1");
            result.add("jxl_data", jxl);
            return result;
        });
        b.on(DjUrl.authApplyStep1, req -> {
            JsonObject account = Revenue.shop(store, req);
            if (!store.checkCode(req.str("mobile"), req.str("mobile_code"))) {
                return Reply.fail("验证码错误");
            }
            JsonObject auth = store.find("member_auth", "member_uuid", Revenue.uuid(account));
            if (auth == null) {
                auth = new JsonObject();
                auth.add("member_uuid", account.get("uuid"));
                store.list("member_auth").add(auth);
            }
            auth.addProperty("apply_uuid", store.newId("ap"));
            return save(auth, req, "real_name", "card_id", "mobile", "card_img_facade", "card_img_back", "wechat_id");
        });
        b.on(DjUrl.authApplyStep2, req -> save(apply(store, req), req, "shop_type", "business_name", "business_num",
                "business_img", "account_img", "shop_provice", "shop_city", "shop_area", "shop_detail", "shop_mobile",
                "period_year", "month_count", "month_amount", "images_list"));
        b.on(DjUrl.authApplyStep3, req -> {
            JsonObject auth = apply(store, req);
            if (!store.checkCode(req.str("bank_mobile"), req.str("mobile_code"))) {
                return Reply.fail("验证码错误");
            }
            return save(auth, req, "bank_name", "bank_branch", "bank_card", "bank_mobile");
        });
        // authCollectJXL: skipped, or the service password plus the code the carrier sent.
        b.on(DjUrl.authApplyStep4, req -> {
            JsonObject auth = apply(store, req);
            JsonObject result = Revenue.flag(true);
            result.add("uuid", auth.get("apply_uuid"));
            if ("1".equals(req.str("is_skip"))) {
                return result;
            }
            String phone = Revenue.text(auth, "mobile");
            if (req.str("captcha").isEmpty()) {
                store.issueCode(phone);
                JsonObject ask = Revenue.flag(false);
                ask.add("uuid", null);
                return ask;
            }
            if (!store.checkCode(phone, req.str("captcha"))) {
                JsonObject refused = Revenue.flag(false);
                refused.addProperty("uuid", "验证码错误");
                return refused;
            }
            auth.addProperty("mobile_pwd_checked", true);
            return result;
        });
        b.on(DjUrl.authApplyStep5, req -> {
            JsonObject auth = apply(store, req);
            JsonObject result = save(auth, req, "contact_name", "contact_position", "contact_mobile");
            // Sent for review.
            Revenue.shop(store, req).addProperty("auth_status", "2");
            return result;
        });
        // Type "1" sends a code to the identity phone; type "2" sets the new password with it.
        b.on(DjUrl.authResetJXLMobilePWD, req -> {
            JsonObject auth = apply(store, req);
            String phone = Revenue.text(auth, "mobile");
            if ("2".equals(req.str("type")) && !store.checkCode(phone, req.str("captcha"))) {
                return Reply.fail("验证码错误");
            }
            if (!"2".equals(req.str("type"))) {
                store.issueCode(phone);
            }
            return Revenue.flag(true);
        });
        b.on(DjUrl.queryPca, req -> store.list("provinces").deepCopy());
    }

    /** The member's application named by apply_uuid; otherwise the call is refused. */
    private static JsonObject apply(Store store, Req req) {
        JsonObject auth = store.find("member_auth", "member_uuid", Revenue.uuid(Revenue.shop(store, req)));
        if (auth == null || !Revenue.is(auth, "apply_uuid", req.str("apply_uuid"))) {
            throw new Reply.Failure("请先完成上一步认证");
        }
        return auth;
    }

    /** Keeps the step's fields; the reply carries the application's uuid. */
    private static JsonObject save(JsonObject auth, Req req, String... keys) {
        JsonObject body = req.json();
        for (String key : keys) {
            auth.add(key, body.get(key));
        }
        JsonObject result = Revenue.flag(true);
        result.add("uuid", auth.get("apply_uuid"));
        return result;
    }
}
