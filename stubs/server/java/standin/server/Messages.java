/** Backend stand-in: the system messages of a member, newest first, paged. Data: system_messages. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.http.DjUrl;

class Messages implements Backend.Module {

    @Override
    public void register(Backend b) {
        b.on(DjUrl.message, req -> {
            req.member();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.store.list("system_messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("member_uuid").getAsString().equals(req.str("member_uuid"))) {
                    found.add(m);
                }
            }
            found.sort((x, y) -> y.get("createDate").getAsString().compareTo(x.get("createDate").getAsString()));
            int rows = Store.number(req.str("rows"), 20);
            JsonArray list = new JsonArray();
            for (JsonObject m : Feed.page(found, req.str("rows"), req.str("page"))) {
                JsonObject row = new JsonObject();
                row.add("content", m.get("content"));
                row.add("createDate", m.get("createDate"));
                list.add(row);
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("currentPage", Math.max(Store.number(req.str("page"), 1), 1));
            pageInfo.addProperty("totalPage", (found.size() + rows - 1) / rows);
            JsonObject result = new JsonObject();
            result.add("messageList", list);
            result.add("pageInfo", pageInfo);
            return result;
        });
    }
}
