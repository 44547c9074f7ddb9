/**
 * Backend stand-in: the instalment deposit (data/deposits.json: "records", each top-up (type 0),
 * refund to an order (1), penalty (2) or withdrawal (3); "loan_multiple", the monthly loan quota a
 * yuan of deposit gives) and starting the deposit and annual-fee payments with Alipay.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.http.DjUrl;

class Deposits implements Backend.Module {
    @Override
    public void register(Backend b) {
        // The monthly loan quota once the amount is paid in, and what of it is left this month.
        b.on(DjUrl.depositAmountGet, req -> {
            JsonObject account = b.store.find("accounts", "uuid", Profile.shopOf(req.member()));
            BigDecimal amount = amount(req.str("amount"));
            BigDecimal multiple = b.store.obj("deposits").get("loan_multiple").getAsBigDecimal();
            BigDecimal raise = amount.multiply(multiple);
            JsonObject result = new JsonObject();
            result.addProperty("availableAmout", account.get("deposit_amount").getAsBigDecimal()
                    .multiply(multiple).add(raise).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            result.addProperty("surplusAmout", account.get("amount_left").getAsBigDecimal()
                    .add(raise).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            return result;
        });
        // The member's records, newest first, a page of `rows` at a time.
        b.on(DjUrl.depositList, req -> {
            String member = Profile.shopOf(req.member());
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : b.store.obj("deposits").getAsJsonArray("records")) {
                if (e.getAsJsonObject().get("member_uuid").getAsString().equals(member)) {
                    mine.add(e.getAsJsonObject());
                }
            }
            mine.sort((x, y) -> y.get("createDate").getAsString().compareTo(x.get("createDate").getAsString()));
            int rows = Integer.parseInt(req.str("rows"));
            int from = Math.min(mine.size(), (Integer.parseInt(req.str("page")) - 1) * rows);
            JsonArray page = new JsonArray();
            mine.subList(from, Math.min(mine.size(), from + rows)).forEach(page::add);
            JsonObject result = new JsonObject();
            result.add("depositList", page);
            return result;
        });
        b.on(DjUrl.depositGet, req -> {
            String member = Profile.shopOf(req.member());
            JsonObject record = Store.find(b.store.obj("deposits").getAsJsonArray("records"), "uuid", req.str("deposit_uuid"));
            if (record == null || !record.get("member_uuid").getAsString().equals(member)) {
                return Reply.fail("记录不存在");
            }
            JsonObject result = new JsonObject();
            result.add("deposit", record);
            return result;
        });
        b.on(DjUrl.initDepositPay, req -> signed(b, req, "保证金充值"));
        b.on(DjUrl.initMemberAnnuityPay, req -> signed(b, req, "商户年费"));
    }

    /** The signed order string the app hands to Alipay; the payment itself never reaches a server here. */
    private static JsonObject signed(Backend b, Req req, String subject) {
        String member = Profile.shopOf(req.member());
        BigDecimal amount = amount(req.str("amount"));
        JsonObject result = new JsonObject();
        result.addProperty("signedStr", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8"
                + "&biz_content={\"out_trade_no\":\"" + b.store.newId("dp") + "\",\"total_amount\":\""
                + amount.toPlainString() + "\",\"subject\":\"" + subject + "\",\"passback_params\":\"" + member + "\"}"
                + "&sign_type=RSA2&sign=standin");
        return result;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Reply.Failure("金额不正确");
    }
}
