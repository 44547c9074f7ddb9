/**
 * Backend stand-in: peers — the peer goods (products of other sellers put in the circle, read from
 * products.json), a shop's home page and its figures, follows, product events, IM profiles and the
 * certified-merchant application. Data: follows, shops, seniority_applies, events.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.http.DjUrl;

class Peers implements Backend.Module {

    @Override
    public void register(Backend b) {
        Store s = b.store;
        b.on(DjUrl.findCircleList, req -> {
            String viewer = req.member().get("uuid").getAsString();
            String seller = req.str("member_seller_uuid");
            String keyword = req.str("keyword");
            String stock = req.str("has_storage");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                String owner = p.get("publish_member_uuid").getAsString();
                int storage = p.get("storage").getAsInt();
                String category = p.getAsJsonObject("category_info").get("uuid").getAsString();
                if (!"1".equals(p.get("is_circle").getAsString())
                        || (seller.isEmpty() ? owner.equals(viewer) : !owner.equals(seller))
                        || (!keyword.isEmpty() && !p.get("product_name").getAsString().contains(keyword)
                            && !p.getAsJsonObject("brand_info").get("brand_name").getAsString().contains(keyword))
                        || !Products.anyOf(req.str("brand_uuid"), p.getAsJsonObject("brand_info").get("uuid").getAsString())
                        || !Products.inClass(s, req.str("category_puuid"), category)
                        || !matches(req.str("category_uuid"), category)
                        || !matches(req.str("quality_uuid"), p.getAsJsonObject("quality_info").get("uuid").getAsString())
                        || ("0".equals(stock) && storage <= 0) || ("1".equals(stock) && storage > 0)) {
                    continue;
                }
                found.add(pro(s, p));
            }
            if ("circle_click_desc".equals(req.str("sort_by"))) {
                found.sort((x, y) -> y.get("circle_click").getAsInt() - x.get("circle_click").getAsInt());
            } else {
                found.sort((x, y) -> y.get("update_date").getAsString().compareTo(x.get("update_date").getAsString()));
            }
            int rows = Store.number(req.str("rows"), 20);
            int page = Math.max(Store.number(req.str("page"), 1), 1);
            JsonArray list = new JsonArray();
            for (JsonObject p : Feed.page(found, req.str("rows"), req.str("page"))) {
                list.add(p);
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("currentPage", page);
            pageInfo.addProperty("pageSize", rows);
            pageInfo.addProperty("totalReco", found.size());
            pageInfo.addProperty("totalPage", (found.size() + rows - 1) / rows);
            JsonObject result = new JsonObject();
            result.add("pageInfo", pageInfo);
            result.add("pro_list", list);
            result.add("seller_info", seller.isEmpty() ? JsonNull.INSTANCE : memberInfo(s, seller));
            return result;
        });
        b.on(DjUrl.productGet, req -> {
            req.member();
            JsonObject p = s.find("products", "uuid", req.str("product_uuid"));
            if (p == null) {
                return Reply.fail("商品不存在");
            }
            JsonObject result = new JsonObject();
            result.add("product_info", pro(s, p));
            return result;
        });
        // type "2" a product viewed, "3" a product consulted in the chat
        b.on(DjUrl.event, req -> {
            req.member();
            s.list("events").add(req.json());
            return Feed.flag(null);
        });
        b.on(DjUrl.getHomeInfo, req -> {
            req.member();
            String shop = req.str("home_member_uuid");
            JsonObject account = s.find("accounts", "uuid", shop);
            if (account == null) {
                return Reply.fail("店铺不存在");
            }
            JsonObject info = account.getAsJsonObject("member_info");
            JsonObject extra = s.obj("shops").getAsJsonObject(shop);
            JsonObject publisher = new JsonObject();
            for (String key : new String[]{"nick_name", "head_img", "remark"}) {
                publisher.add(key, info.get(key));
            }
            publisher.add("certificate_status", extra == null ? null : extra.get("certificate_status"));
            publisher.add("shop_certificates", extra == null ? null : extra.get("shop_certificates").deepCopy());
            JsonObject figures = new JsonObject();
            if (extra == null || !"0".equals(extra.get("show_status").getAsString())) {
                int sold = 0;
                for (JsonElement e : s.list("products")) {
                    JsonObject p = e.getAsJsonObject();
                    if (shop.equals(p.get("publish_member_uuid").getAsString())) {
                        sold += p.get("sell_count").getAsInt();
                    }
                }
                figures.addProperty("history_sell_count", String.valueOf(sold));
                figures.add("history_income", Revenue.analysis(s, shop).get("history_income"));
            } else {
                figures.add("history_sell_count", JsonNull.INSTANCE);
                figures.add("history_income", JsonNull.INSTANCE);
            }
            JsonObject result = new JsonObject();
            result.add("publisher_info", publisher);
            result.add("analysis_data", figures);
            result.addProperty("attention_status", follows(s, req.str("member_uuid"), shop) ? "1" : "0");
            return result;
        });
        // one call follows, the next unfollows
        b.on(DjUrl.attention, req -> {
            req.member();
            String me = req.str("member_uuid");
            String idol = req.str("attention_member_uuid");
            if (me.equals(idol)) {
                return Reply.fail("不能关注自己");
            }
            JsonArray all = s.list("follows");
            JsonObject follow = follow(s, me, idol);
            if (follow != null) {
                all.remove(follow);
            } else {
                follow = new JsonObject();
                follow.addProperty("member_uuid", me);
                follow.addProperty("attention_member_uuid", idol);
                all.add(follow);
            }
            return Feed.flag(null);
        });
        b.on(DjUrl.getList, req -> {
            req.member();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("follows")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("member_uuid").getAsString().equals(req.str("member_uuid"))) {
                    String idol = f.get("attention_member_uuid").getAsString();
                    JsonObject info = memberInfo(s, idol);
                    JsonObject row = new JsonObject();
                    row.addProperty("member_uuid", idol);
                    for (String key : new String[]{"nick_name", "head_img", "remark"}) {
                        row.add(key, info.get(key));
                    }
                    found.add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : Feed.page(found, req.str("rows"), req.str("page"))) {
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });
        // show_status "0" hides the shop's sales figures, "1" shows them
        b.on(DjUrl.doShowStatus, req -> {
            req.member();
            JsonObject shops = s.obj("shops");
            String me = req.str("member_uuid");
            if (!shops.has(me)) {
                JsonObject extra = new JsonObject();
                extra.addProperty("certificate_status", "0");
                extra.add("shop_certificates", new JsonArray());
                shops.add(me, extra);
            }
            shops.getAsJsonObject(me).addProperty("show_status", req.str("show_status"));
            return Feed.flag(null);
        });
        b.on(DjUrl.getImInfo, req -> {
            req.member();
            JsonObject account = s.find("accounts", "uuid", req.str("member_uuid"));
            if (account == null) {
                return Reply.fail("用户不存在");
            }
            JsonObject info = account.getAsJsonObject("member_info");
            JsonObject result = new JsonObject();
            result.add("head_img", info.get("head_img"));
            result.add("member_uuid", account.get("uuid"));
            result.add("nick_name", info.get("nick_name"));
            result.addProperty("type", "0");
            return result;
        });
        b.on(DjUrl.userApply, req -> {
            req.member();
            if (!s.checkCode(req.str("mobile"), req.str("mobile_code"))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("flag", false);
                return Reply.json(Backend.envelope("1", "验证码错误", refused));
            }
            JsonObject apply = req.json();
            apply.addProperty("status", "0");
            s.list("seniority_applies").add(apply);
            return Feed.flag(null);
        });
    }

    /** The member_info of an account, or an empty object for an unknown uuid. */
    static JsonObject memberInfo(Store s, String uuid) {
        JsonObject account = s.find("accounts", "uuid", uuid);
        return account == null ? new JsonObject() : account.getAsJsonObject("member_info");
    }

    static boolean follows(Store s, String member, String idol) {
        return follow(s, member, idol) != null;
    }

    private static JsonObject follow(Store s, String member, String idol) {
        for (JsonElement e : s.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("member_uuid").getAsString().equals(member)
                    && f.get("attention_member_uuid").getAsString().equals(idol)) {
                return f;
            }
        }
        return null;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    /** A product as the peer lists and the detail read it: with its seller and its view count. */
    private static JsonObject pro(Store s, JsonObject p) {
        JsonObject pro = p.deepCopy();
        String seller = p.get("publish_member_uuid").getAsString();
        JsonObject member = memberInfo(s, seller).deepCopy();
        member.addProperty("uuid", seller);
        // these beans read the member number as a number
        member.addProperty("num", Store.number(member.has("num") ? member.get("num").getAsString().replaceAll("\\D", "") : "", 0));
        pro.add("publish_member_info", member);
        pro.add("property_list", new JsonArray());
        int clicks = 0;
        for (JsonElement e : s.list("events")) {
            JsonObject ev = e.getAsJsonObject();
            if ("2".equals(ev.get("type").getAsString()) && p.get("uuid").getAsString().equals(ev.get("product_uuid").getAsString())) {
                clicks++;
            }
        }
        pro.addProperty("circle_click", clicks);
        return pro;
    }
}
