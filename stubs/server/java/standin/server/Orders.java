/**
 * Backend stand-in: orders and refunds (data file orders.json: "orders", "refunds",
 * "expressCompanies"). Orders are kept in the shape OrderlistBean / OrderDetailBean read, plus
 * memberSellerUuid, memberBuyerUuid and exhibitionUuid for the filters. orderStatus is the order's
 * state: 0 unpaid, 1 paid and waiting to ship, 2 shipped, 3 done, 4 closed, 5 instalment under
 * credit review.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.http.DjUrl;
import static standin.server.Store.str;
import static standin.server.Store.now;

class Orders implements Backend.Module {

    @Override
    public void register(Backend b) {
        b.on(DjUrl.orderList, req -> orderList(b, req));
        b.on(DjUrl.get, req -> {
            JsonObject result = new JsonObject();
            result.add("order", order(b, req.str("order_uuid")));
            return result;
        });
        b.on(DjUrl.cancel, req -> {
            JsonObject o = order(b, req.str("order_uuid"));
            String side = "1".equals(req.str("type")) ? "memberSellerUuid" : "memberBuyerUuid";
            if (!str(o, side).equals(req.member().get("uuid").getAsString())) {
                return Reply.fail("无权操作该订单");
            }
            if (!"0".equals(str(o, "orderStatus"))) {
                return Reply.fail("该订单不能取消");
            }
            o.addProperty("orderStatus", "4");
            track(o, "订单已取消", "1".equals(req.str("type")) ? "卖家取消订单" : "买家取消订单", null, null);
            return null;
        });
        b.on(DjUrl.modifyPrice, req -> {
            JsonObject o = sellersOrder(b, req);
            BigDecimal price = number(req.str("price"));
            if (price == null || price.signum() <= 0) {
                return Reply.fail("请输入正确的价格");
            }
            if (!"0".equals(str(o, "orderStatus"))) {
                return Reply.fail("只能修改待付款订单的价格");
            }
            for (String key : new String[]{"amount", "finallyAmount", "incomeAmount"}) {
                o.addProperty(key, price.toPlainString());
            }
            return null;
        });
        b.on(DjUrl.delivery, req -> {
            JsonObject o = sellersOrder(b, req);
            if (!"1".equals(str(o, "orderStatus"))) {
                return Reply.fail("该订单不是待出库订单");
            }
            if ("0".equals(req.str("delivery_type"))) {
                JsonObject co = Store.find(data(b).getAsJsonArray("expressCompanies"), "code", req.str("delivery_co"));
                String num = req.str("delivery_num").trim();
                if (co == null || num.isEmpty()) {
                    return Reply.fail("请填写完整的物流信息");
                }
                track(o, "卖家已发货", str(co, "name") + " " + num, str(co, "code"), num);
            } else {
                track(o, "卖家已发货", "面交", null, null);
            }
            o.addProperty("orderStatus", "2");
            o.addProperty("deliveryStatus", "1");
            return null;
        });
        b.on(DjUrl.queryDeliveryCo, req -> data(b).getAsJsonArray("expressCompanies"));
        b.on(DjUrl.submitOffline, req -> submitOffline(b, req));
        b.on(DjUrl.delOffline, req -> {
            // the seller deletes an offline order; either side deletes a closed one
            JsonObject o = order(b, req.str("order_uuid"));
            String member = req.member().get("uuid").getAsString();
            boolean seller = str(o, "memberSellerUuid").equals(member);
            if (!(seller && "offline".equals(str(o, "source"))
                    || "4".equals(str(o, "orderStatus")) && (seller || str(o, "memberBuyerUuid").equals(member)))) {
                return Reply.fail("该订单不能删除");
            }
            orders(b).remove(o);
            return null;
        });
        b.on(DjUrl.getCreditOrderList, req -> creditTerms(b, req));
        b.on(DjUrl.confirmCredit, req -> {
            JsonObject o = sellersOrder(b, req);
            JsonElement oi = o.get("oiDto");
            if (oi == null || !oi.isJsonObject() || !"0".equals(str(oi.getAsJsonObject(), "creditStatus"))) {
                return Reply.fail("该订单不能赊销");
            }
            oi.getAsJsonObject().addProperty("creditStatus", "1");
            track(o, "卖家确认赊销", "分期款项按月结算", null, null);
            return null;
        });
        b.on(DjUrl.refundList, req -> {
            String member = memberOf(req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : data(b).getAsJsonArray("refunds")) {
                JsonObject r = e.getAsJsonObject();
                if (member.equals(uuidOf(r, "memberSellerInfo")) || member.equals(uuidOf(r, "memberSuperInfo"))) {
                    mine.add(r);
                }
            }
            return req.page(mine, "reList");
        });
        b.on(DjUrl.refundGetInfo, req -> {
            req.member();
            JsonObject r = refund(b, req.str("re_uuid"));
            JsonObject info = r.deepCopy();
            info.remove("detailList");
            JsonObject result = new JsonObject();
            result.add("info", info);
            result.add("detailList", r.get("detailList"));
            return result;
        });
        b.on(DjUrl.refundHandle, req -> refundHandle(b, req));
    }

    /** Orders of the member by OrderList's fields: type "1" as seller, "0" as buyer; empty fields don't filter. */
    private static Object orderList(Backend b, Req req) {
        String member = memberOf(req);
        boolean asBuyer = "0".equals(req.str("type"));
        String status = req.str("status");
        String orderStatus = req.str("order_status");
        String instalment = req.str("is_instalment");
        String exhibition = req.str("exhibition_status");
        String exhibitionUuid = req.str("exhibition_uuid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : orders(b)) {
            JsonObject o = e.getAsJsonObject();
            if (member.equals(str(o, asBuyer ? "memberBuyerUuid" : "memberSellerUuid"))
                    && (status.isEmpty() || inTab(status, str(o, "orderStatus")))
                    && (orderStatus.isEmpty() || orderStatus.equals(str(o, "orderStatus")))
                    && (instalment.isEmpty() || instalment.equals(str(o, "isInstalment")))
                    && (exhibition.isEmpty() || exhibition.equals(str(o, "exhibitionStatus")))
                    && (exhibitionUuid.isEmpty() || exhibitionUuid.equals(str(o, "exhibitionUuid")))) {
                found.add(o);
            }
        }
        found.sort((x, y) -> str(y, "createDate").compareTo(str(x, "createDate")));
        return req.page(found, "orderList");
    }

    /** The seller's tabs: 0 待付款, 1 分期认证 (credit review), 2 待出库, 3 已出库 (shipped or done). */
    private static boolean inTab(String tab, String orderStatus) {
        switch (tab) {
            case "0": return orderStatus.equals("0");
            case "1": return orderStatus.equals("5");
            case "2": return orderStatus.equals("1");
            case "3": return orderStatus.equals("2") || orderStatus.equals("3");
            default: return false;
        }
    }

    /** An offline sale the seller records: done at once, listed under 已出库, the product's stock taken. */
    private static Object submitOffline(Backend b, Req req) {
        JsonObject seller = req.member();
        String mobile = req.str("member_buyer_mobile").trim();
        if (mobile.isEmpty()) {
            return Reply.fail("请输入顾客手机号");
        }
        JsonArray items = req.json().has("product_list") ? req.json().getAsJsonArray("product_list") : new JsonArray();
        JsonObject product = items.size() == 0 ? null
                : b.store.find("products", "uuid", str(items.get(0).getAsJsonObject(), "product_uuid"));
        if (product == null || !str(product, "publish_member_uuid").equals(seller.get("uuid").getAsString())) {
            return Reply.fail("请选择商品");
        }
        BigDecimal amount = number(req.str("amount_str"));
        if (amount == null || amount.signum() < 0) {
            return Reply.fail("请输入正确的价格");
        }
        String date = req.str("create_date_str").isEmpty() ? now() : req.str("create_date_str");
        LocalDate day;
        try {
            day = LocalDate.parse(date.substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail("日期格式错误");
        }
        String uuid = b.store.newId("o");
        JsonObject item = new JsonObject();
        item.addProperty("productUuid", str(product, "uuid"));
        item.addProperty("productMainImg", str(product, "main_img"));
        item.addProperty("brandName", str(product.getAsJsonObject("brand_info"), "brand_name"));
        item.addProperty("qualityName", str(product.getAsJsonObject("quality_info"), "name"));
        item.addProperty("productName", str(product, "product_name"));
        item.addProperty("amount", amount.toPlainString());
        JsonObject o = new JsonObject();
        o.addProperty("uuid", uuid);
        o.addProperty("orderId", "XX" + uuid.substring(1));
        o.addProperty("memberSellerUuid", seller.get("uuid").getAsString());
        o.addProperty("memberBuyerMobile", mobile);
        o.addProperty("orderStatus", "3");
        o.addProperty("orderType", "0");
        o.addProperty("source", "offline");
        o.addProperty("createDate", date);
        for (String key : new String[]{"amount", "oriAmount", "finallyAmount", "incomeAmount"}) {
            o.addProperty(key, amount.toPlainString());
        }
        o.addProperty("isInstalment", "0");
        o.addProperty("exhibitionStatus", "1");
        o.addProperty("payStep", "1");
        o.addProperty("remark", req.str("remark").isEmpty() ? null : req.str("remark"));
        o.addProperty("deliveryStatus", "1");
        o.addProperty("deliveryTo", "1");
        o.add("deliveryDto", new JsonObject());
        JsonArray list = new JsonArray();
        list.add(item);
        o.add("productListDto", list);
        o.add("trackList", new JsonArray());
        boolean express = "0".equals(req.str("delivery_type"));
        track(o, "线下订单", "顾客 " + mobile + (express ? "，" + req.str("delivery_co") + " " + req.str("delivery_num") : "，面交"),
                express ? req.str("delivery_co") : null, express ? req.str("delivery_num") : null);
        orders(b).add(o);
        product.addProperty("storage", Math.max(0, product.get("storage").getAsInt() - 1));
        product.addProperty("sell_count", product.get("sell_count").getAsInt() + 1);
        // the seller's own sale, counted by the studio's figures and 销售统计 (Revenue)
        JsonObject sale = new JsonObject();
        sale.addProperty("member_uuid", seller.get("uuid").getAsString());
        sale.addProperty("days_ago", ChronoUnit.DAYS.between(day, LocalDate.now()));
        sale.addProperty("kind", "offline");
        sale.addProperty("amount", amount.toPlainString());
        b.store.list("sales").add(sale);
        return null;
    }

    /** The credit-sale terms of an instalment order (finance host), from its plan. */
    private static Object creditTerms(Backend b, Req req) {
        req.member();
        JsonObject o = Store.find(orders(b), "orderId", req.str("order_id"));
        if (o == null || !o.has("oiDto")) {
            return Reply.fail("未找到分期订单");
        }
        JsonObject oi = o.getAsJsonObject("oiDto");
        int num = Store.number(str(oi, "stages"), 1);
        BigDecimal down = number(str(oi, "paydownAmount"));
        BigDecimal credit = number(str(o, "finallyAmount")).subtract(down);
        BigDecimal per = number(str(oi, "instalmentAmountPer"));
        BigDecimal interest = number(str(oi, "interestAmountPer"));
        JsonObject info = new JsonObject();
        info.addProperty("order_id", str(o, "orderId"));
        info.addProperty("paydown_amount", down.toPlainString());
        info.addProperty("amount_instalment", credit.toPlainString());
        info.addProperty("instalment_per", per.toPlainString());
        info.addProperty("interest_per", interest.toPlainString());
        info.addProperty("pay_per", per.add(interest).toPlainString());
        info.addProperty("amount_interest", interest.multiply(BigDecimal.valueOf(num)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        info.addProperty("num", num);
        info.addProperty("expire_date", "15");
        JsonObject result = new JsonObject();
        result.add("order_info", info);
        return result;
    }

    /** The refund's seller approves ("1": 退款中) or rejects with a reason ("2": 申请已关闭) a waiting refund. */
    private static Object refundHandle(Backend b, Req req) {
        JsonObject member = req.member();
        JsonObject r = refund(b, req.str("re_uuid"));
        if (!member.get("uuid").getAsString().equals(uuidOf(r, "memberSellerInfo"))) {
            return Reply.fail("无权处理该退款");
        }
        if (!"0".equals(str(r, "status"))) {
            return Reply.fail("该退款已处理");
        }
        String status = req.str("status");
        String reason = req.str("refuse_reason").trim();
        if (!status.equals("1") && !status.equals("2")) {
            return Reply.fail("参数错误");
        }
        if (status.equals("2") && reason.isEmpty()) {
            return Reply.fail("驳回原因不能为空");
        }
        r.addProperty("status", status);
        r.addProperty("handleStatus", status);
        JsonObject step = new JsonObject();
        step.addProperty("createDate", now());
        step.addProperty("detail", status.equals("1") ? "卖家同意退款" : "卖家拒绝退款");
        step.addProperty("detailExt", status.equals("1") ? null : reason);
        JsonObject who = new JsonObject();
        who.add("headImg", JsonNull.INSTANCE);
        who.addProperty("nickName", str(r.getAsJsonObject("memberSellerInfo"), "nickName"));
        step.add("memberInfo", who);
        r.getAsJsonArray("detailList").add(step);
        // the order's row shows 退款处理中 while its product's refund is waiting or under way
        JsonObject o = Store.find(orders(b), "uuid", str(r.getAsJsonObject("orderInfo"), "uuid"));
        if (o != null) {
            for (JsonElement e : o.getAsJsonArray("productListDto")) {
                if (str(r, "uuid").equals(str(e.getAsJsonObject(), "reUuid"))) {
                    e.getAsJsonObject().addProperty("reStatus", status);
                }
            }
        }
        return null;
    }

    private static JsonObject data(Backend b) {
        return b.store.obj("orders");
    }

    private static JsonArray orders(Backend b) {
        return data(b).getAsJsonArray("orders");
    }

    private static JsonObject order(Backend b, String uuid) {
        JsonObject o = Store.find(orders(b), "uuid", uuid);
        if (o == null) {
            throw new Reply.Failure("订单不存在");
        }
        return o;
    }

    /** The order named by order_uuid, when the session's member sells it. */
    private static JsonObject sellersOrder(Backend b, Req req) {
        JsonObject o = order(b, req.str("order_uuid"));
        if (!str(o, "memberSellerUuid").equals(req.member().get("uuid").getAsString())) {
            throw new Reply.Failure("无权操作该订单");
        }
        return o;
    }

    private static JsonObject refund(Backend b, String uuid) {
        JsonObject r = Store.find(data(b).getAsJsonArray("refunds"), "uuid", uuid);
        if (r == null) {
            throw new Reply.Failure("退款不存在");
        }
        return r;
    }

    /** Adds a step to the top of the order's track (the newest comes first). */
    private static void track(JsonObject o, String name, String remark, String co, String num) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("remark", remark);
        t.addProperty("createDate", now());
        t.addProperty("deliveryCo", co);
        t.addProperty("deliveryNum", num);
        JsonArray list = new JsonArray();
        list.add(t);
        list.addAll(o.getAsJsonArray("trackList"));
        o.add("trackList", list);
    }

    /** The body's member_uuid, or the session's member; refuses a call without a session. */
    private static String memberOf(Req req) {
        String uuid = req.member().get("uuid").getAsString();
        return req.str("member_uuid").isEmpty() ? uuid : req.str("member_uuid");
    }

    private static String uuidOf(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || !e.isJsonObject() ? "" : str(e.getAsJsonObject(), "uuid");
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
