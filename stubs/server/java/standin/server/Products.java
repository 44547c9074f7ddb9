/**
 * Backend stand-in: the merchant's products (data/products.json, the server's snake_case shape,
 * publish_member_uuid = seller) and the static lists (categories, brands, qualities): the stock
 * list, its switches and edits, adding and editing a product.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import evtabex.luqin.com.duojin.http.DjUrl;
import static standin.server.Store.number;
import static standin.server.Store.str;

class Products implements Backend.Module {
    /** A plain picture: a product's QR code (the stand-in draws no code) and the seeded photos. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    @Override
    public void register(Backend b) {
        Store s = b.store;
        b.on(DjUrl.findBySeller, req -> {
            req.member();
            return findBySeller(s, req.json());
        });
        b.on(DjUrl.opCircle, req -> {
            own(s, req).addProperty("is_circle", req.str("is_circle"));
            return null;
        });
        b.on(DjUrl.deletePro, req -> {
            JsonObject p = own(s, req);
            synchronized (s) {
                s.list("products").remove(p);
            }
            return null;
        });
        b.on(DjUrl.modifyStorage, req -> {
            JsonObject p = own(s, req);
            int storage;
            try {
                storage = Integer.parseInt(req.str("storage").trim());
            } catch (NumberFormatException e) {
                return Reply.fail("请输入正确的库存");
            }
            if (storage < 0) {
                return Reply.fail("请输入正确的库存");
            }
            p.addProperty("storage", storage);
            return null;
        });
        b.on(DjUrl.getQrcode, req -> {
            JsonObject p = Store.find(s.list("products"), "uuid", req.str("product_uuid"));
            if (p == null) {
                return Reply.fail("商品不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("qrcodeUrl", Files.BASE + s.putFile(PNG, "png"));
            return result;
        });
        // The pickers read categories, brands (grouped by index letter) and qualities; the
        // release pickers ask with a bare GET.
        b.on(DjUrl.queryStatic, req -> statics(s, null));
        b.on(DjUrl.queryStaticBySeller, req -> statics(s, req.str("member_seller_uuid")));
        b.on(DjUrl.productAdd, req -> productAdd(s, req));
        // The seeded photos and brand logos are served as the plain picture.
        for (JsonElement e : s.list("products")) {
            for (JsonElement img : e.getAsJsonObject().getAsJsonArray("img_list")) {
                picture(b, img.getAsString());
            }
        }
        for (JsonElement e : s.list("brands")) {
            picture(b, str(e.getAsJsonObject(), "brand_local_img"));
        }
    }

    private static void picture(Backend b, String url) {
        if (url.startsWith(Files.BASE + "/files/")) {
            b.on(url.substring(Files.BASE.length()), req -> Reply.bytes("image/png", PNG));
        }
    }

    /** The product named by product_uuid, when it belongs to the calling member; else a refusal. */
    private static JsonObject own(Store s, Req req) {
        req.member();
        JsonObject p = Store.find(s.list("products"), "uuid", req.str("product_uuid"));
        if (p == null || !str(p, "publish_member_uuid").equals(req.str("member_uuid"))) {
            throw new Reply.Failure("商品不存在");
        }
        return p;
    }

    /** Categories, brands and qualities: all of them, or (for a seller) those of the seller's own goods. */
    private static JsonObject statics(Store s, String seller) {
        Set<String> held = new HashSet<>();
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "publish_member_uuid").equals(seller)) {
                String category = str(p.getAsJsonObject("category_info"), "uuid");
                held.addAll(Arrays.asList(category, parentOf(s, category), str(p.getAsJsonObject("brand_info"), "uuid"),
                        str(p.getAsJsonObject("quality_info"), "uuid")));
            }
        }
        Predicate<JsonElement> kept = e -> seller == null || held.contains(str(e.getAsJsonObject(), "uuid"));
        JsonArray categories = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            if (kept.test(e)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonArray children = new JsonArray();
                for (JsonElement child : c.getAsJsonArray("children")) {
                    if (kept.test(child)) {
                        children.add(child);
                    }
                }
                c.add("children", children);
                categories.add(c);
            }
        }
        JsonArray qualities = new JsonArray();
        for (JsonElement e : s.list("qualities")) {
            if (kept.test(e)) {
                qualities.add(e);
            }
        }
        JsonObject brands = new JsonObject();
        for (JsonElement e : s.list("brands")) {
            JsonObject brand = e.getAsJsonObject();
            String letter = str(brand, "letter");
            if (!kept.test(brand)) {
                continue;
            }
            if (!brands.has(letter)) {
                brands.add(letter, new JsonArray());
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("uuid", str(brand, "uuid"));
            dto.addProperty("brand_name", str(brand, "brand_name"));
            dto.addProperty("brand_local_img", str(brand, "brand_local_img"));
            brands.getAsJsonArray(letter).add(dto);
        }
        JsonObject result = new JsonObject();
        result.add("categories", categories);
        result.add("brands", brands);
        result.add("qualities", qualities);
        return result;
    }

    /** The seller's products, filtered (postbean/FindBySeller), sorted and paged, in FindBySellerBean's shape. */
    static JsonObject findBySeller(Store s, JsonObject q) {
        String seller = str(q, "member_seller_uuid");
        String brands = str(q, "brand_uuid");
        String keyword = str(q, "keyword");
        List<JsonObject> found = new ArrayList<>();
        synchronized (s) {
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                int storage = p.get("storage").getAsInt();
                String category = str(p.getAsJsonObject("category_info"), "uuid");
                if (!str(p, "publish_member_uuid").equals(seller)
                        || !anyOf(brands, str(p.getAsJsonObject("brand_info"), "uuid"))
                        || !inClass(s, str(q, "category_puuid"), category)
                        || !str(q, "category_uuid").isEmpty() && !str(q, "category_uuid").equals(category)
                        || !str(q, "quality_uuid").isEmpty() && !str(q, "quality_uuid").equals(str(p.getAsJsonObject("quality_info"), "uuid"))
                        || "0".equals(str(q, "has_storage")) && storage <= 0
                        || "1".equals(str(q, "has_storage")) && storage > 0
                        || !str(q, "is_circle").isEmpty() && !str(q, "is_circle").equals(str(p, "is_circle"))
                        || "0".equals(str(q, "source")) && !str(p, "source_product_uuid").isEmpty()
                        || "1".equals(str(q, "source")) && str(p, "source_product_uuid").isEmpty()
                        || !keyword.isEmpty() && !(str(p, "product_name") + str(p, "remark")
                        + str(p.getAsJsonObject("brand_info"), "brand_name")).contains(keyword)) {
                    continue;
                }
                found.add(p);
            }
        }
        Comparator<JsonObject> order;
        switch (str(q, "sort_by")) {
            case "sell_count_desc":
                order = Comparator.comparingInt(p -> -p.get("sell_count").getAsInt());
                break;
            case "storage_desc":
                order = Comparator.comparingInt(p -> -p.get("storage").getAsInt());
                break;
            default: // "" and create_date_desc: newest first
                order = Comparator.comparing((JsonObject p) -> str(p, "create_date")).reversed();
        }
        found.sort(order);
        int rows = number(str(q, "rows"), 10);
        int page = number(str(q, "page"), 1);
        JsonArray proList = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(found.size(), page * rows); i++) {
            proList.add(toBean(found.get(i)));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("currentPage", page);
        pageInfo.addProperty("totalPage", (found.size() + rows - 1) / rows);
        JsonObject result = new JsonObject();
        result.add("proList", proList);
        result.add("pageInfo", pageInfo);
        return result;
    }

    /** A product in FindBySellerBean.ProListBean's names. */
    private static JsonObject toBean(JsonObject p) {
        JsonObject o = new JsonObject();
        String[][] names = {{"uuid", "uuid"}, {"productName", "product_name"}, {"mainImg", "main_img"},
                {"price", "price"}, {"inPrice", "in_price"}, {"peerPrice", "peer_price"}, {"storage", "storage"},
                {"sellCount", "sell_count"}, {"sellerCount", "seller_count"}, {"remark", "remark"},
                {"fitPeople", "fit_people"}, {"product_type", "product_type"}, {"video_url", "video_url"},
                {"imgList", "img_list"}, {"partList", "part_list"}, {"sourceProductUuid", "source_product_uuid"},
                {"isFailure", "is_failure"}, {"is_circle", "is_circle"}, {"qualityInfo", "quality_info"},
                {"categoryInfo", "category_info"}};
        for (String[] n : names) {
            o.add(n[0], p.has(n[1]) ? p.get(n[1]) : JsonNull.INSTANCE);
        }
        JsonObject brand = p.getAsJsonObject("brand_info");
        JsonObject brandInfo = new JsonObject();
        brandInfo.addProperty("uuid", str(brand, "uuid"));
        brandInfo.addProperty("brandName", str(brand, "brand_name"));
        o.add("brandInfo", brandInfo);
        return o;
    }

    /** Adds a product, or edits the caller's product named by uuid (postbean/ProductAdd). */
    private static Object productAdd(Store s, Req req) {
        req.member();
        JsonObject q = req.json();
        String seller = str(q, "publish_member_uuid");
        JsonObject category = category(s, str(q, "category_uuid"));
        JsonObject brand = Store.find(s.list("brands"), "uuid", str(q, "brand_uuid"));
        JsonObject quality = Store.find(s.list("qualities"), "uuid", str(q, "quality_uuid"));
        if (str(q, "product_name").isEmpty()) {
            return Reply.fail("请输入商品名称");
        }
        if (category == null) {
            return Reply.fail("请选择分类");
        }
        if (brand == null) {
            return Reply.fail("请选择品牌");
        }
        if (quality == null) {
            return Reply.fail("请选择成色");
        }
        if (str(q, "price_s").isEmpty()) {
            return Reply.fail("请输入价格");
        }
        int storage = number(str(q, "storage"), -1);
        if (storage < 0) {
            return Reply.fail("请输入正确的库存");
        }
        String now = Store.now();
        JsonObject p;
        synchronized (s) {
            if (!str(q, "uuid").isEmpty()) {
                p = Store.find(s.list("products"), "uuid", str(q, "uuid"));
                if (p == null || !str(p, "publish_member_uuid").equals(seller)) {
                    return Reply.fail("商品不存在");
                }
            } else {
                p = new JsonObject();
                p.addProperty("uuid", s.newId("p"));
                p.addProperty("publish_member_uuid", seller);
                p.addProperty("locked_storage", 0);
                p.addProperty("sell_count", 0);
                p.add("seller_count", JsonNull.INSTANCE);
                p.add("source_product_uuid", JsonNull.INSTANCE);
                p.addProperty("is_failure", "0");
                p.addProperty("can_instalment", "0");
                p.addProperty("credit_status", "0");
                p.addProperty("instalment_amount", "0");
                p.addProperty("create_date", now);
                s.list("products").add(p);
            }
            JsonArray imgs = q.has("img_list") && q.get("img_list").isJsonArray() ? q.getAsJsonArray("img_list") : new JsonArray();
            p.addProperty("product_name", str(q, "product_name"));
            p.addProperty("main_img", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
            p.add("img_list", imgs);
            p.addProperty("video_url", str(q, "video_url"));
            p.addProperty("price", str(q, "price_s"));
            p.addProperty("ori_price", str(q, "price_s"));
            p.addProperty("in_price", str(q, "in_price_s"));
            p.addProperty("peer_price", str(q, "peer_price_s"));
            p.addProperty("storage", storage);
            p.addProperty("remark", str(q, "remark"));
            p.addProperty("fit_people", str(q, "fit_people"));
            p.addProperty("product_type", str(q, "product_type"));
            p.add("part_list", q.has("part_list") && q.get("part_list").isJsonArray() ? q.get("part_list") : new JsonArray());
            p.addProperty("is_circle", str(q, "is_circle"));
            p.addProperty("status", str(q, "status"));
            if (!str(q, "exhibition_uuid").isEmpty()) {
                p.addProperty("exhibition_uuid", str(q, "exhibition_uuid"));
                p.addProperty("exhibition_status", str(q, "exhibition_status"));
            }
            JsonObject categoryInfo = new JsonObject();
            categoryInfo.addProperty("uuid", str(category, "uuid"));
            categoryInfo.addProperty("name", str(category, "name"));
            p.add("category_info", categoryInfo);
            JsonObject brandInfo = new JsonObject();
            brandInfo.addProperty("uuid", str(brand, "uuid"));
            brandInfo.addProperty("brand_name", str(brand, "brand_name"));
            p.add("brand_info", brandInfo);
            JsonObject qualityInfo = new JsonObject();
            qualityInfo.addProperty("uuid", str(quality, "uuid"));
            qualityInfo.addProperty("name", str(quality, "name"));
            p.add("quality_info", qualityInfo);
            p.addProperty("update_date", now);
        }
        JsonObject result = new JsonObject();
        result.addProperty("uuid", str(p, "uuid"));
        result.addProperty("flag", true);
        return result;
    }

    /** A top-level category or a child one, by uuid, or null. */
    private static JsonObject category(Store s, String uuid) {
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "uuid").equals(uuid)) {
                return c;
            }
            JsonObject child = Store.find(c.getAsJsonArray("children"), "uuid", uuid);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Whether the value is one of the comma-separated wanted ones; nothing wanted takes any value. */
    static boolean anyOf(String wanted, String value) {
        return wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(value);
    }

    /** Whether the category is the wanted class or a child of it; no wanted class takes any. */
    static boolean inClass(Store s, String wanted, String category) {
        return wanted.isEmpty() || wanted.equals(category) || wanted.equals(parentOf(s, category));
    }

    /** The top-level category holding this child category, or "". */
    private static String parentOf(Store s, String uuid) {
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.find(c.getAsJsonArray("children"), "uuid", uuid) != null) {
                return str(c, "uuid");
            }
        }
        return "";
    }

}
