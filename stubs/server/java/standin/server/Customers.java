/**
 * Backend stand-in: a seller's customers, drawn from the seller's orders (orders.json): a buyer's
 * purchases are the orders neither unpaid (0) nor closed (4). Buyers who are not members of the app
 * take their name from data/customers.json; an offline order's buyer is known by the phone.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import evtabex.luqin.com.duojin.http.DjUrl;
import static standin.server.Store.str;

class Customers implements Backend.Module {
    @Override
    public void register(Backend b) {
        b.on(DjUrl.getBuyerListBySeller, req -> {
            Map<String, JsonObject> buyers = new LinkedHashMap<>();
            for (JsonObject o : ordersOf(b, Profile.shopOf(req.member()))) {
                JsonObject buyer = buyers.computeIfAbsent(buyerOf(o), uuid -> buyer(b, uuid));
                if (purchase(o)) {
                    add(buyer, o);
                    if (buyer.get("last").getAsString().compareTo(str(o, "createDate")) < 0) {
                        buyer.addProperty("last", str(o, "createDate"));
                    }
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject buyer : buyers.values()) {
                if (buyer.get("count").getAsInt() > 0 && buyer.get("nickName").getAsString().contains(req.str("keyword"))) {
                    list.add(buyer);
                }
            }
            String order = req.str("s_order");
            Comparator<JsonObject> by = "count".equals(order) ? Comparator.comparing(x -> x.get("count").getAsInt())
                    : "amount".equals(order) ? Comparator.comparing(x -> x.get("amount").getAsBigDecimal())
                    : Comparator.comparing(x -> x.get("last").getAsString());
            list.sort(by.reversed());
            int rows = Integer.parseInt(req.str("rows"));
            int page = Integer.parseInt(req.str("page"));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * rows; i < Math.min(list.size(), page * rows); i++) {
                JsonObject row = list.get(i).deepCopy();
                row.remove("last");
                out.add(row);
            }
            JsonObject info = new JsonObject();
            info.addProperty("currentPage", page);
            info.addProperty("totalPage", Math.max(1, (list.size() + rows - 1) / rows));
            JsonObject result = new JsonObject();
            result.add("buyerList", out);
            result.add("pageInfo", info);
            return result;
        });
        b.on(DjUrl.getListByBuyerBySeller, req -> {
            String buyerUuid = req.str("member_buyer_uuid");
            JsonObject buyer = buyer(b, buyerUuid);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : ordersOf(b, Profile.shopOf(req.member()))) {
                if (buyerOf(o).equals(buyerUuid)) {
                    orders.add(o);
                }
            }
            if (orders.isEmpty()) {
                return Reply.fail("该会员不存在");
            }
            orders.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : orders) {
                if (purchase(o)) {
                    add(buyer, o);
                }
                JsonObject item = o.getAsJsonArray("productListDto").get(0).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("uuid", str(o, "uuid"));
                row.addProperty("productMainImg", str(item, "productMainImg"));
                row.addProperty("productName", str(item, "productName"));
                row.addProperty("createDate", str(o, "createDate"));
                row.addProperty("amount", str(o, "amount"));
                row.add("reStatus", item.get("reStatus"));
                list.add(row);
            }
            buyer.remove("memberBuyerUuid");
            buyer.remove("last");
            JsonObject result = new JsonObject();
            result.add("buyerInfo", buyer);
            result.add("orderList", list);
            return result;
        });
    }

    private static List<JsonObject> ordersOf(Backend b, String seller) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.obj("orders").getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "memberSellerUuid").equals(seller)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean purchase(JsonObject order) {
        String status = str(order, "orderStatus");
        return !"0".equals(status) && !"4".equals(status);
    }

    private static String buyerOf(JsonObject order) {
        String uuid = str(order, "memberBuyerUuid");
        return uuid.isEmpty() ? str(order, "memberBuyerMobile") : uuid;
    }

    /** A buyer with no purchases counted yet: a member's shop name, a named customer, or the phone. */
    private static JsonObject buyer(Backend b, String uuid) {
        JsonObject account = b.store.find("accounts", "uuid", uuid);
        JsonObject named = b.store.find("customers", "uuid", uuid);
        JsonObject buyer = new JsonObject();
        buyer.addProperty("memberBuyerUuid", uuid);
        buyer.addProperty("nickName", account != null ? account.getAsJsonObject("member_info").get("nick_name").getAsString()
                : named != null ? named.get("nickName").getAsString() : uuid);
        buyer.addProperty("count", "0");
        buyer.addProperty("amount", "0");
        buyer.addProperty("last", "");
        return buyer;
    }

    private static void add(JsonObject buyer, JsonObject order) {
        buyer.addProperty("count", String.valueOf(buyer.get("count").getAsInt() + 1));
        buyer.addProperty("amount", buyer.get("amount").getAsBigDecimal().add(new BigDecimal(str(order, "amount"))).toPlainString());
    }

}
