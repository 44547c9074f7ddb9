/**
 * Backend stand-in: the feed (dynamics with their comments and likes, dynamic categories), the home
 * banners with their in-app pages. Data: dynamics, dynamic_categories, banners.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.http.DjUrl;
import static standin.server.Store.number;
import static standin.server.Store.now;

class Feed implements Backend.Module {

    @Override
    public void register(Backend b) {
        Store s = b.store;
        // Reading the feed needs no session; writing to it does.
        b.on(DjUrl.dynamicCategoryList, req -> {
            JsonObject result = new JsonObject();
            result.add("category_list", s.list("dynamic_categories").deepCopy());
            return result;
        });
        b.on(DjUrl.dynamicList, req -> {
            String viewer = req.str("member_uuid");
            String publisher = req.str("publish_member_uuid");
            String category = req.str("category_uuid");
            boolean followedOnly = "1".equals(req.str("type"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("dynamics")) {
                JsonObject d = e.getAsJsonObject();
                String author = d.get("member_uuid").getAsString();
                if ((!publisher.isEmpty() && !publisher.equals(author))
                        || (!category.isEmpty() && !category.equals(d.get("category_uuid").getAsString()))
                        || (followedOnly && !Peers.follows(s, viewer, author))) {
                    continue;
                }
                found.add(d);
            }
            // pinned first, then the newest
            found.sort((x, y) -> {
                int top = y.get("top_status").getAsString().compareTo(x.get("top_status").getAsString());
                return top != 0 ? top : y.get("update_date").getAsString().compareTo(x.get("update_date").getAsString());
            });
            JsonArray list = new JsonArray();
            for (JsonObject d : page(found, req.str("rows"), req.str("page"))) {
                list.add(row(s, d, viewer));
            }
            JsonArray merchants = new JsonArray();
            for (JsonElement e : s.list("accounts")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("member_info");
                if ("1".equals(info.get("level").getAsString())) {
                    JsonObject m = new JsonObject();
                    m.add("nick_name", info.get("nick_name"));
                    m.add("head_img", info.get("head_img"));
                    m.add("level_ico", info.get("level_ico"));
                    merchants.add(m);
                }
            }
            JsonObject result = new JsonObject();
            result.add("dynamic_list", list);
            result.add("merchant_list", merchants);
            return result;
        });
        b.on(DjUrl.dynamicGet, req -> {
            JsonObject d = dynamic(s, req.str("dynamic_uuid"));
            JsonObject info = row(s, d, req.str("member_uuid"));
            info.add("create_date", d.get("create_date"));
            JsonObject result = new JsonObject();
            result.add("dynamic_info", info);
            return result;
        });
        b.on(DjUrl.dynamicAdd, req -> {
            req.member();
            String remark = req.str("remark");
            JsonArray images = req.json().has("img_list") ? req.json().getAsJsonArray("img_list") : new JsonArray();
            if (remark.isEmpty() && images.size() == 0 && req.str("video_url").isEmpty()) {
                return Reply.fail("请输入动态内容");
            }
            String now = now();
            JsonObject d = new JsonObject();
            d.addProperty("uuid", s.newId("d"));
            d.addProperty("member_uuid", req.str("member_uuid"));
            d.addProperty("dynamic_type", req.str("type"));
            d.addProperty("category_uuid", "");
            d.addProperty("top_status", "0");
            d.addProperty("remark", remark);
            d.addProperty("video_url", req.str("video_url"));
            d.add("img_list", images.deepCopy());
            d.addProperty("create_date", now);
            d.addProperty("update_date", now);
            d.add("zan_members", new JsonArray());
            d.add("comment_list", new JsonArray());
            s.list("dynamics").add(d);
            return flag(d.get("uuid").getAsString());
        });
        b.on(DjUrl.dynamicDelete, req -> {
            req.member();
            JsonObject d = dynamic(s, req.str("dynamic_uuid"));
            if (!d.get("member_uuid").getAsString().equals(req.str("member_uuid"))) {
                return Reply.fail("只能删除自己的动态");
            }
            s.list("dynamics").remove(d);
            return flag(null);
        });
        // one call likes, the next takes the like back
        b.on(DjUrl.zan, req -> {
            req.member();
            JsonArray members = dynamic(s, req.str("dynamic_uuid")).getAsJsonArray("zan_members");
            JsonElement me = new com.google.gson.JsonPrimitive(req.str("member_uuid"));
            if (!members.remove(me)) {
                members.add(me);
            }
            return flag(null);
        });
        b.on(DjUrl.comment, req -> {
            req.member();
            String content = req.str("content");
            if (content.trim().isEmpty()) {
                return Reply.fail("请输入评论内容");
            }
            JsonObject d = dynamic(s, req.str("dynamic_uuid"));
            JsonObject author = Peers.memberInfo(s, req.str("member_uuid"));
            JsonObject c = new JsonObject();
            c.addProperty("uuid", s.newId("cm"));
            c.addProperty("create_date", now());
            c.addProperty("member_uuid", req.str("member_uuid"));
            c.addProperty("nick_name", req.str("nick_name").isEmpty() ? author.get("nick_name").getAsString() : req.str("nick_name"));
            c.add("head_img", author.get("head_img"));
            c.addProperty("content", content);
            c.addProperty("is_delete", "0");
            c.addProperty("comment_uuid", req.str("to_comment"));
            JsonObject to = req.str("to_comment").isEmpty() ? null
                    : Store.find(d.getAsJsonArray("comment_list"), "uuid", req.str("to_comment"));
            c.add("to_member_uuid", to == null ? null : to.get("member_uuid"));
            c.add("to_nick_name", to == null ? null : to.get("nick_name"));
            c.add("to_head_img", to == null ? null : to.get("head_img"));
            d.getAsJsonArray("comment_list").add(c);
            return flag(c.get("uuid").getAsString());
        });
        // The banners are public: no session needed.
        b.on(DjUrl.getIndex, req -> {
            JsonObject result = new JsonObject();
            result.add("viwepagerList", s.obj("banners").get("viwepagerList").deepCopy());
            return result;
        });
        b.on(DjUrl.homepageGet, req -> {
            JsonElement contents = s.obj("banners").getAsJsonObject("pages").get(req.str("custom_uuid"));
            if (contents == null) {
                return Reply.fail("页面不存在");
            }
            JsonObject page = new JsonObject();
            page.add("contents", contents.deepCopy());
            JsonObject result = new JsonObject();
            result.add("customPage", page);
            return result;
        });
    }

    /** A dynamic as the feed and the detail show it to the viewer. */
    private static JsonObject row(Store s, JsonObject d, String viewer) {
        String author = d.get("member_uuid").getAsString();
        JsonObject info = Peers.memberInfo(s, author);
        JsonObject member = new JsonObject();
        member.addProperty("uuid", author);
        for (String key : new String[]{"nick_name", "head_img", "level", "level_ico"}) {
            member.add(key, info.get(key));
        }
        member.addProperty("attention_status", Peers.follows(s, viewer, author) ? "1" : "0");
        JsonArray likes = d.getAsJsonArray("zan_members");
        JsonObject row = new JsonObject();
        for (String key : new String[]{"uuid", "member_uuid", "update_date", "remark", "video_url", "img_list",
                "comment_list", "top_status"}) {
            row.add(key, d.get(key).deepCopy());
        }
        row.add("memberInfo", member);
        row.addProperty("comment_num", d.getAsJsonArray("comment_list").size());
        row.addProperty("zan_num", likes.size());
        // "0" not liked by the viewer, "1" liked
        row.addProperty("zan_status", likes.contains(new com.google.gson.JsonPrimitive(viewer)) ? "1" : "0");
        return row;
    }

    private static JsonObject dynamic(Store s, String uuid) {
        JsonObject d = s.find("dynamics", "uuid", uuid);
        if (d == null) {
            throw new Reply.Failure("动态不存在");
        }
        return d;
    }

    /** The reply of a write: result {uuid, flag true}. */
    static JsonObject flag(String uuid) {
        JsonObject result = new JsonObject();
        if (uuid != null) {
            result.addProperty("uuid", uuid);
        }
        result.addProperty("flag", true);
        return result;
    }

    /** Page page (from 1) of rows items; bad or missing numbers read as page 1 of 20. */
    static <T> List<T> page(List<T> all, String rows, String page) {
        int size = number(rows, 20);
        int from = (Math.max(number(page, 1), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
