/**
 * Backend stand-in: the merchants by province (data/merchants.json: the province of each shop in
 * accounts.json), all of them grouped by province or those of one province.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import evtabex.luqin.com.duojin.http.DjUrl;

class Merchants implements Backend.Module {
    @Override
    public void register(Backend b) {
        b.on(DjUrl.getAllMerchant, req -> {
            req.member();
            Map<String, JsonArray> byProvince = new LinkedHashMap<>();
            for (JsonElement e : b.store.list("merchants")) {
                String province = e.getAsJsonObject().get("shop_provice").getAsString();
                byProvince.computeIfAbsent(province, p -> new JsonArray()).add(shop(b, e.getAsJsonObject()));
            }
            JsonArray result = new JsonArray();
            byProvince.forEach((province, shops) -> {
                JsonObject row = new JsonObject();
                row.addProperty("shop_provice", province);
                row.add("merchant_list", shops);
                result.add(row);
            });
            return result;
        });
        b.on(DjUrl.getProviceMerchant, req -> {
            req.member();
            JsonArray result = new JsonArray();
            for (JsonElement e : b.store.list("merchants")) {
                if (e.getAsJsonObject().get("shop_provice").getAsString().equals(req.str("shop_provice"))) {
                    result.add(shop(b, e.getAsJsonObject()));
                }
            }
            return result;
        });
    }

    /** A shop as the merchant lists show it: its uuid, name, head image and level icon. */
    private static JsonObject shop(Backend b, JsonObject merchant) {
        String uuid = merchant.get("member_uuid").getAsString();
        JsonObject info = b.store.find("accounts", "uuid", uuid).getAsJsonObject("member_info");
        JsonObject shop = new JsonObject();
        shop.addProperty("member_uuid", uuid);
        for (String key : new String[]{"nick_name", "head_img", "level_ico"}) {
            shop.add(key, info.get(key));
        }
        return shop;
    }
}
