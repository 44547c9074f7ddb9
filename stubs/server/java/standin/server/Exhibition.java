/**
 * Backend stand-in: the online fair (data file exhibition.json). "exhibitions" are the fairs (with
 * their live room), "members" the booths (exhibition_status "1"; a member without a booth is a
 * visitor, "0"), "products" the fair goods over products.json items (product_status "0" on the
 * shelf, "1" off; anchor_status "1" shown in the live room), "collections", "bargains" (status "0"
 * open, "4" closed by the buyer, "5" cancelled) and "orders": the fair orders, added to
 * orders.json's list in the store (exhibitionStatus "0"), where the Orders module serves them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evtabex.luqin.com.duojin.http.DjUrl;
import static standin.server.Store.str;
import static standin.server.Store.now;

class Exhibition implements Backend.Module {
    /** The fair's share poster: a plain picture. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    /** How many open bargains a member may cancel a day. */
    private static final int CANCELS_A_DAY = 3;

    @Override
    public void register(Backend b) {
        Store s = b.store;
        JsonArray orders = s.obj("orders").getAsJsonArray("orders");
        for (JsonElement o : data(s).getAsJsonArray("orders")) {
            orders.add(o.deepCopy());
        }
        b.on(DjUrl.getHomeExhibitionMember, req -> {
            String member = req.member().get("uuid").getAsString();
            JsonObject booth = booth(s, member, req.str("exhibition_uuid"));
            JsonObject m;
            if (booth == null) {
                m = new JsonObject();
                m.addProperty("member_uuid", member);
                m.addProperty("exhibition_uuid", req.str("exhibition_uuid"));
                m.addProperty("exhibition_status", "0");
            } else {
                m = booth.deepCopy();
            }
            m.add("memberDto", req.member().get("member_info"));
            JsonObject result = new JsonObject();
            result.add("exhibitionMember", m);
            return result;
        });
        // The fair entry: the fair that is on (status "1"), and the caller's booth in it or none.
        b.on(DjUrl.getExhibitionInfo, req -> {
            JsonObject account = req.member();
            JsonObject fair = Store.find(data(s).getAsJsonArray("exhibitions"), "status", "1");
            JsonObject entry = new JsonObject();
            entry.addProperty("status", fair == null ? "1" : "0");
            JsonObject result = new JsonObject();
            result.add("exhibitionEntryDto", entry);
            if (fair == null) {
                return result;
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"exhibition_uuid", "exhibition_name", "status", "begin_time", "end_time"}) {
                info.add(key, fair.get(key));
            }
            entry.add("name", fair.get("exhibition_name"));
            entry.add("pic", fair.get("pic"));
            entry.add("exhibition_date", fair.get("exhibition_date"));
            JsonObject booth = booth(s, account.get("uuid").getAsString(), str(fair, "exhibition_uuid"));
            JsonObject me = new JsonObject();
            me.add("exhibition_uuid", fair.get("exhibition_uuid"));
            me.add("member_uuid", account.get("uuid"));
            me.addProperty("exhibition_status", booth == null ? "0" : str(booth, "exhibition_status"));
            me.add("exhibition_member_uuid", booth == null ? null : booth.get("uuid"));
            me.addProperty("status", "1");
            me.add("nick_name", account.getAsJsonObject("member_info").get("nick_name"));
            me.add("head_img", account.getAsJsonObject("member_info").get("head_img"));
            result.add("exhibitionInfo", info);
            result.add("exhibitionMemberDto", me);
            return result;
        });
        b.on(DjUrl.getExhibitionEnd, req -> figures(s, req.member().get("uuid").getAsString(), req.str("exhibition_uuid")));
        b.on(DjUrl.editExhibitionMember, req -> {
            JsonObject booth = booth(s, req.member().get("uuid").getAsString(), req.str("exhibition_uuid"));
            if (booth == null) {
                return Reply.fail("您不是本次展会的参展商");
            }
            JsonElement imgs = req.json().get("img_list");
            if (req.str("booth_name").trim().isEmpty()) {
                return Reply.fail("请输入展位名称");
            }
            if (imgs == null || !imgs.isJsonArray() || imgs.getAsJsonArray().size() == 0) {
                return Reply.fail("请选择展会图片");
            }
            booth.addProperty("booth_name", req.str("booth_name"));
            booth.addProperty("booth_remark", req.str("booth_remark"));
            booth.add("booth_img_list", imgs);
            booth.add("booth_main_img", imgs.getAsJsonArray().get(0));
            return null;
        });
        b.on(DjUrl.findExhibitionProduct, req -> {
            String member = req.member().get("uuid").getAsString();
            String type = req.str("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject ep : goods(s, req.str("exhibition_uuid"), member)) {
                if (type.equals("1") && !str(ep, "product_status").equals("0")
                        || type.equals("2") && !str(ep, "product_status").equals("1")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("exhibition_uuid", str(ep, "exhibition_uuid"));
                row.addProperty("price", str(ep, "price"));
                row.addProperty("product_status", str(ep, "product_status"));
                row.add("product_info", product(s, ep));
                found.add(row);
            }
            return req.page(found, "exhProList");
        });
        b.on(DjUrl.modifyProductStatus, req -> {
            String member = req.member().get("uuid").getAsString();
            String status = req.str("product_status");
            if (!status.equals("0") && !status.equals("1")) {
                return Reply.fail("参数错误");
            }
            // The goods screens name the fair product by its product's uuid.
            String uuid = req.str("exhibition_product_uuid");
            for (JsonObject ep : goods(s, req.str("exhibition_uuid"), member)) {
                if (str(ep, "uuid").equals(uuid) || str(ep, "product_uuid").equals(uuid)) {
                    ep.addProperty("product_status", status);
                    return null;
                }
            }
            return Reply.fail("商品不存在");
        });
        b.on(DjUrl.modifyProductExhibitionStatus, req -> {
            String member = req.member().get("uuid").getAsString();
            String fair = req.str("exhibition_uuid");
            if (fair(s, fair) == null) {
                return Reply.fail("展会不存在");
            }
            JsonElement list = req.json().get("product_uuid_list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return Reply.fail("请选择商品");
            }
            List<JsonObject> mine = goods(s, fair, member);
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject p = Store.find(s.list("products"), "uuid", e.getAsString());
                if (p == null || !str(p, "publish_member_uuid").equals(member)) {
                    return Reply.fail("商品不存在");
                }
                JsonObject ep = null;
                for (JsonObject g : mine) {
                    if (str(g, "product_uuid").equals(str(p, "uuid"))) {
                        ep = g;
                    }
                }
                if (ep == null) {
                    data(s).getAsJsonArray("products").add(fairProduct(s, fair, member, p));
                } else {
                    ep.addProperty("product_status", "0");
                }
            }
            return null;
        });
        b.on(DjUrl.findByExhibitionMember, req -> {
            String member = req.member().get("uuid").getAsString();
            String type = req.str("type");
            List<JsonObject> found = new ArrayList<>();
            JsonObject cost = new JsonObject();
            for (JsonElement f : data(s).getAsJsonArray("exhibitions")) {
                cost.addProperty("anchor_price", str(f.getAsJsonObject(), "anchor_price"));
                for (JsonObject ep : goods(s, str(f.getAsJsonObject(), "exhibition_uuid"), member)) {
                    if (type.equals("1") && !str(ep, "product_status").equals("0")
                            || type.equals("2") && !str(ep, "product_status").equals("1")) {
                        continue;
                    }
                    JsonObject row = ep.deepCopy();
                    row.add("product_info", product(s, ep));
                    found.add(row);
                }
            }
            JsonObject result = req.page(found, "exhProList");
            result.add("exhibitionCostInfo", cost);
            return result;
        });
        b.on(DjUrl.collectionGoodsList, req -> {
            String member = req.member().get("uuid").getAsString();
            String type = req.str("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : data(s).getAsJsonArray("collections")) {
                if (!str(e.getAsJsonObject(), "member_uuid").equals(member)) {
                    continue;
                }
                JsonObject ep = Store.find(data(s).getAsJsonArray("products"), "uuid", str(e.getAsJsonObject(), "exhibition_product_uuid"));
                if (ep == null || product(s, ep) == null || !req.str("exhibition_member_uuid").isEmpty() && !req.str("exhibition_member_uuid").equals(str(ep, "exhibition_uuid"))) {
                    continue;
                }
                JsonObject info = product(s, ep);
                boolean onSale = str(ep, "product_status").equals("0") && info.get("storage").getAsInt() > 0;
                if (type.equals("0") && !onSale || type.equals("1") && onSale) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("uuid", str(ep, "uuid"));
                row.addProperty("price", str(ep, "price"));
                row.addProperty("product_status", str(ep, "product_status"));
                row.add("product_info", info);
                found.add(row);
            }
            return req.page(found, "exhProList");
        });
        b.on(DjUrl.modifyCollect, req -> {
            String member = req.member().get("uuid").getAsString();
            String uuid = req.str("exhibition_product_uuid");
            JsonArray collections = data(s).getAsJsonArray("collections");
            JsonObject found = null;
            for (JsonElement e : collections) {
                if (str(e.getAsJsonObject(), "member_uuid").equals(member) && str(e.getAsJsonObject(), "exhibition_product_uuid").equals(uuid)) {
                    found = e.getAsJsonObject();
                }
            }
            if ("1".equals(req.str("type"))) {
                if (found == null) {
                    return Reply.fail("未收藏该商品");
                }
                collections.remove(found);
            } else if (found == null) {
                if (Store.find(data(s).getAsJsonArray("products"), "uuid", uuid) == null) {
                    return Reply.fail("商品不存在");
                }
                JsonObject c = new JsonObject();
                c.addProperty("member_uuid", member);
                c.addProperty("exhibition_product_uuid", uuid);
                collections.add(c);
            }
            return null;
        });
        b.on(DjUrl.takeover, req -> {
            JsonObject o = Store.find(orders, "uuid", req.str("order_uuid"));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (!str(o, "memberBuyerUuid").equals(req.member().get("uuid").getAsString())) {
                return Reply.fail("无权操作该订单");
            }
            if (!str(o, "orderStatus").equals("2")) {
                return Reply.fail("该订单不是待收货订单");
            }
            o.addProperty("orderStatus", "3");
            JsonObject t = new JsonObject();
            t.addProperty("name", "买家已收货");
            t.addProperty("remark", "交易完成");
            t.addProperty("createDate", now());
            JsonArray track = new JsonArray();
            track.add(t);
            track.addAll(o.getAsJsonArray("trackList"));
            o.add("trackList", track);
            return null;
        });
        b.on(DjUrl.liveChatInfo, req -> {
            req.member();
            JsonObject f = fair(s, req.str("exhibition_uuid"));
            if (f == null) {
                return Reply.fail("直播未开始");
            }
            JsonObject result = new JsonObject();
            result.add("chatRoomID", f.get("chatRoomID"));
            result.add("aliPullUrl", f.get("aliPullUrl"));
            return result;
        });
        b.on(DjUrl.liveChatGoodsList, req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : data(s).getAsJsonArray("products")) {
                JsonObject ep = e.getAsJsonObject();
                if (str(ep, "exhibition_uuid").equals(req.str("exhibition_uuid"))
                        && str(ep, "anchor_status").equals("1") && str(ep, "product_status").equals("0") && product(s, ep) != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("uuid", str(ep, "uuid"));
                    row.add("product_info", product(s, ep));
                    found.add(row);
                }
            }
            JsonObject result = req.page(found, "exhProList");
            result.getAsJsonObject("pageInfo").addProperty("totalReco", found.size());
            return result;
        });
        b.on(DjUrl.getExhibitionMember, req -> {
            req.member();
            JsonArray list = new JsonArray();
            for (JsonElement e : data(s).getAsJsonArray("members")) {
                JsonObject booth = e.getAsJsonObject();
                JsonObject account = s.find("accounts", "uuid", str(booth, "member_uuid"));
                if (str(booth, "exhibition_uuid").equals(req.str("exhibition_uuid")) && account != null) {
                    JsonObject row = new JsonObject();
                    row.add("memberDto", account.get("member_info"));
                    list.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("exhibitionMemberList", list);
            return result;
        });
        b.on(DjUrl.getShareImg, req -> {
            req.member();
            if (fair(s, req.str("exhibition_uuid")) == null) {
                return Reply.fail("展会不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("share_url", Files.BASE + s.putFile(PNG, "png"));
            return result;
        });
        b.on(DjUrl.findByMember, req -> bargains(s, req));
        b.on(DjUrl.cancelBargain, req -> {
            JsonObject bargain = bargain(s, req);
            if (!str(bargain, "status").equals("0")) {
                return Reply.fail("该砍价不能取消");
            }
            if (cancelsLeft(s, str(bargain, "member_buyer_uuid")) <= 0) {
                return Reply.fail("今日取消次数已用完");
            }
            bargain.addProperty("status", "5");
            bargain.addProperty("cancel_date", today());
            return null;
        });
        b.on(DjUrl.delBargain, req -> {
            JsonObject bargain = bargain(s, req);
            if (buyerStatus(bargain).equals("0") || buyerStatus(bargain).equals("1")) {
                return Reply.fail("该砍价还未关闭");
            }
            data(s).getAsJsonArray("bargains").remove(bargain);
            return null;
        });
        b.on(DjUrl.remindPay, req -> {
            // The received-bargain list names the bargain by its fair product.
            String member = req.member().get("uuid").getAsString();
            String uuid = req.str("exhibition_bargain_uuid");
            for (JsonElement e : data(s).getAsJsonArray("bargains")) {
                JsonObject bargain = e.getAsJsonObject();
                if ((str(bargain, "uuid").equals(uuid) || str(bargain, "exhibition_product_uuid").equals(uuid))
                        && member.equals(sellerOf(s, bargain))) {
                    bargain.addProperty("reminded", now());
                    return null;
                }
            }
            return Reply.fail("砍价不存在");
        });
    }

    /** The member's closing figures of the fair: paid fair orders bought and sold, with rankings. */
    private static JsonObject figures(Store s, String member, String fair) {
        Map<String, BigDecimal> bought = new HashMap<>();
        Map<String, BigDecimal> sold = new HashMap<>();
        Map<String, Integer> boughtNum = new HashMap<>();
        Map<String, Integer> soldNum = new HashMap<>();
        for (JsonElement e : s.obj("orders").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String status = str(o, "orderStatus");
            if (!str(o, "exhibitionUuid").equals(fair) || !(status.equals("1") || status.equals("2") || status.equals("3"))) {
                continue;
            }
            BigDecimal amount = new BigDecimal(str(o, "finallyAmount"));
            int goods = o.getAsJsonArray("productListDto").size();
            bought.merge(str(o, "memberBuyerUuid"), amount, BigDecimal::add);
            boughtNum.merge(str(o, "memberBuyerUuid"), goods, Integer::sum);
            sold.merge(str(o, "memberSellerUuid"), amount, BigDecimal::add);
            soldNum.merge(str(o, "memberSellerUuid"), goods, Integer::sum);
        }
        JsonObject result = new JsonObject();
        result.addProperty("buy_amount", bought.getOrDefault(member, BigDecimal.ZERO).toPlainString());
        result.addProperty("buy_amount_ranking", rank(bought, member));
        result.addProperty("buy_goods_num", boughtNum.getOrDefault(member, 0));
        result.addProperty("buy_goods_ranking", rank(boughtNum, member));
        result.addProperty("sell_amount", sold.getOrDefault(member, BigDecimal.ZERO).toPlainString());
        result.addProperty("sell_amount_ranking", rank(sold, member));
        result.addProperty("sell_goods_num", soldNum.getOrDefault(member, 0));
        result.addProperty("sell_goods_ranking", rank(soldNum, member));
        return result;
    }

    /** 1 + how many others have more; one past the last when the member has none. */
    private static <N extends Comparable<N>> int rank(Map<String, N> totals, String member) {
        N mine = totals.get(member);
        int above = 0;
        for (N n : totals.values()) {
            if (mine == null || n.compareTo(mine) > 0) {
                above++;
            }
        }
        return above + 1;
    }

    /** The bargains the member sent (type "1", by buyer status) or received (type "0", by seller status). */
    private static JsonObject bargains(Store s, Req req) {
        String member = req.member().get("uuid").getAsString();
        boolean sent = "1".equals(req.str("type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data(s).getAsJsonArray("bargains")) {
            JsonObject bargain = e.getAsJsonObject();
            String filter = sent ? req.str("buyer_status") : req.str("seller_status");
            if (!member.equals(sent ? str(bargain, "member_buyer_uuid") : sellerOf(s, bargain))
                    || !filter.isEmpty() && !filter.equals(sent ? buyerStatus(bargain) : sellerStatus(bargain))) {
                continue;
            }
            JsonObject row = bargain.deepCopy();
            JsonObject ep = Store.find(data(s).getAsJsonArray("products"), "uuid", str(bargain, "exhibition_product_uuid"));
            if (ep == null || product(s, ep) == null) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.add("product_info", product(s, ep));
            row.add("exhibition_product_info", info);
            found.add(row);
        }
        JsonObject result = req.page(found, "proBargainList");
        JsonObject num = new JsonObject();
        num.addProperty("canCancelNum", cancelsLeft(s, member));
        result.add("bargainNumInfo", num);
        return result;
    }

    /** The buyer's tabs: "0" open, "1" accepted (to pay), "2" closed. */
    private static String buyerStatus(JsonObject bargain) {
        switch (str(bargain, "status")) {
            case "0": return "0";
            case "2": return "1";
            default: return "2";
        }
    }

    /** The seller's tabs: "0" waiting for an answer, "1" answered, "2" closed. */
    private static String sellerStatus(JsonObject bargain) {
        switch (str(bargain, "status")) {
            case "0": return str(bargain, "accept_price").isEmpty() ? "0" : "1";
            case "2":
            case "3": return "1";
            default: return "2";
        }
    }

    private static String sellerOf(Store s, JsonObject bargain) {
        JsonObject ep = Store.find(data(s).getAsJsonArray("products"), "uuid", str(bargain, "exhibition_product_uuid"));
        return ep == null ? "" : str(ep, "member_uuid");
    }

    private static int cancelsLeft(Store s, String member) {
        int used = 0;
        for (JsonElement e : data(s).getAsJsonArray("bargains")) {
            JsonObject bargain = e.getAsJsonObject();
            if (str(bargain, "member_buyer_uuid").equals(member) && str(bargain, "cancel_date").equals(today())) {
                used++;
            }
        }
        return Math.max(0, CANCELS_A_DAY - used);
    }

    /** The bargain named by exhibition_bargain_uuid, when the member sent it. */
    private static JsonObject bargain(Store s, Req req) {
        String member = req.member().get("uuid").getAsString();
        JsonObject bargain = Store.find(data(s).getAsJsonArray("bargains"), "uuid", req.str("exhibition_bargain_uuid"));
        if (bargain == null || !member.equals(str(bargain, "member_buyer_uuid"))) {
            throw new Reply.Failure("砍价不存在");
        }
        return bargain;
    }

    /**
     * The member's goods in the fair. Products added through productAdd with this fair's
     * exhibition_uuid (exhibition_status "0") join it on the shelf the first time they are asked for.
     */
    private static List<JsonObject> goods(Store s, String fair, String member) {
        JsonArray all = data(s).getAsJsonArray("products");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject ep = e.getAsJsonObject();
            if (str(ep, "exhibition_uuid").equals(fair) && str(ep, "member_uuid").equals(member) && product(s, ep) != null) {
                mine.add(ep);
            }
        }
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "exhibition_uuid").equals(fair) && str(p, "exhibition_status").equals("0")
                    && str(p, "publish_member_uuid").equals(member) && !has(mine, str(p, "uuid"))) {
                JsonObject ep = fairProduct(s, fair, member, p);
                all.add(ep);
                mine.add(ep);
            }
        }
        return mine;
    }

    private static boolean has(List<JsonObject> goods, String productUuid) {
        for (JsonObject ep : goods) {
            if (str(ep, "product_uuid").equals(productUuid)) {
                return true;
            }
        }
        return false;
    }

    /** A product put in the fair at its own price, on the shelf. */
    private static JsonObject fairProduct(Store s, String fair, String member, JsonObject p) {
        JsonObject ep = new JsonObject();
        ep.addProperty("uuid", s.newId("ep"));
        ep.addProperty("exhibition_uuid", fair);
        ep.addProperty("member_uuid", member);
        ep.addProperty("product_uuid", str(p, "uuid"));
        ep.addProperty("price", str(p, "price"));
        ep.addProperty("product_status", "0");
        ep.addProperty("anchor_status", "0");
        return ep;
    }

    /** The fair product's product, in the server's snake_case shape; null once deleted from stock. */
    private static JsonObject product(Store s, JsonObject ep) {
        return Store.find(s.list("products"), "uuid", str(ep, "product_uuid"));
    }

    private static JsonObject booth(Store s, String member, String fair) {
        for (JsonElement e : data(s).getAsJsonArray("members")) {
            JsonObject booth = e.getAsJsonObject();
            if (str(booth, "member_uuid").equals(member) && str(booth, "exhibition_uuid").equals(fair)) {
                return booth;
            }
        }
        return null;
    }

    private static JsonObject fair(Store s, String uuid) {
        return Store.find(data(s).getAsJsonArray("exhibitions"), "exhibition_uuid", uuid);
    }

    private static JsonObject data(Store s) {
        return s.obj("exhibition");
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
