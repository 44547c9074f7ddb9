/**
 * Backend stand-in: profile edits (shop name, intro, head image), a clerk's password, the bound
 * phone, feedback, and starting a balance recharge with Alipay.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import evtabex.luqin.com.duojin.http.DjUrl;

class Profile implements Backend.Module {
    /** The member_info fields modify may change (the shop name, intro, head image and WeChat id screens). */
    private static final String[] EDITABLE = {"nick_name", "remark", "head_img", "wx_id"};

    @Override
    public void register(Backend b) {
        b.on(DjUrl.modify, req -> {
            JsonObject info = req.member().getAsJsonObject("member_info");
            if (info == null) {
                return Reply.fail("店员不能修改店铺资料");
            }
            JsonObject body = req.json();
            for (String key : EDITABLE) {
                JsonElement value = body.get(key);
                if (value != null && !value.isJsonNull()) {
                    info.addProperty(key, value.getAsString());
                }
            }
            return null;
        });
        b.on(DjUrl.modifyClerkPWD, req -> {
            req.member();
            JsonObject clerk = b.store.find("clerks", "uuid", req.str("clerk_uuid"));
            if (clerk == null) {
                return Reply.fail("店员不存在");
            }
            if (!clerk.get("pwd").getAsString().equals(req.str("pwd_old"))) {
                return Reply.fail("原密码错误");
            }
            clerk.addProperty("pwd", req.str("pwd_new"));
            return flag();
        });
        b.on(DjUrl.modifyMobile, req -> {
            JsonObject account = req.member();
            String mobile = req.str("new_mobile");
            if (!b.store.checkCode(mobile, req.str("mobile_code"))) {
                return Reply.fail("验证码不正确");
            }
            if (b.store.find("accounts", "mobile", mobile) != null) {
                return Reply.fail("该手机号已被绑定");
            }
            account.addProperty("mobile", mobile);
            if (account.has("extend_info")) {
                account.getAsJsonObject("extend_info").addProperty("mobile", mobile);
            }
            return flag();
        });
        b.on(DjUrl.submmitSuggest, req -> {
            req.member();
            JsonObject body = req.json();
            if (req.str("content").trim().isEmpty()) {
                return Reply.fail("请输入反馈内容");
            }
            body.addProperty("uuid", b.store.newId("s"));
            b.store.list("suggestions").add(body);
            return flag();
        });
        // The signed order string the app hands to Alipay's payV2; payment never reaches a server
        // here, so the balance only changes through a real notify (none in this stand-in).
        b.on(DjUrl.initMemberBalancePay, req -> {
            String member = shopOf(req.member());
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.str("amount"));
            } catch (NumberFormatException e) {
                return Reply.fail("充值金额不正确");
            }
            if (amount.signum() <= 0) {
                return Reply.fail("充值金额不正确");
            }
            JsonObject result = new JsonObject();
            result.addProperty("signedStr", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + b.store.newId("bp") + "\",\"total_amount\":\""
                    + amount.toPlainString() + "\",\"subject\":\"余额充值\",\"passback_params\":\"" + member + "\"}"
                    + "&sign_type=RSA2&sign=standin");
            return result;
        });
    }

    /** The uuid of the shop account (a clerk's session already gives its shop's account). */
    static String shopOf(JsonObject account) {
        return account.get("uuid").getAsString();
    }

    /** The result of a plain write, as DelClerkBean reads it. */
    static JsonObject flag() {
        JsonObject result = new JsonObject();
        result.addProperty("flag", true);
        return result;
    }
}
