/*
 * Part of the local stand-in server (see LocalServer.java): the methods of the page modules of
 * free/dyn (news, products, search, message board) and of the article detail, over the seed
 * data/dyn.json (its "news" join core.json's, "products", "comments", "myMsg") and the RSS feed
 * files/rss/dyn.xml.
 *  - info.ws list {interfaces, currPage, pageSize, keyword (optional)}: the news of that
 *    interfaces value under "item" with the total in "count" (as CoreService), plus on page 1
 *    "item2": those marked "gallery" "1" (the carousel of 5010 / 5013 / 5052).
 *  - cms.ws list {interfaces, currPage, pageSize, keyword (optional)}: the same for "products".
 *  - info.ws submitMessage {interfaces, memberId, items [{id, name, value}]}: a message-board
 *    entry (5001), stored as news of that interfaces value so its list module shows it.
 *  - info.ws getNewsDetail {id, memberId}: one news item, browseCount counted up, isCollection
 *    for that member, commentCount, shareUrl.
 *  - info.ws commentList {id, currPage, pageSize} (newest first) / sendComment {newsId, memberId,
 *    userName, content, pid (the comment replied to), replyUserId} / deleteComment {id, memberId}.
 *  - info.ws search {keyword, currPage, pageSize}: up to 3 products (nextShowType 1) and a "more"
 *    row (3), up to 3 news (2) and a "more" row (4); searchList {searchType 1 products / 2 news,
 *    keyword, currPage, pageSize}.
 *  - member.ws saveNewsFavorites {memberId, newsId} / deleteNewsFavorites {memberId, id (the
 *    news id)}: a favourite of collectionType 1 in PersionService's "favourites"; getMyMsg {memberId, readTime, currPage, pageSize}: the
 *    member's messages newer than readTime, total in "count".
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.Store.favourite;
import static localserver.Store.now;
import static localserver.Store.text;

final class DynService {

    private DynService() {
    }

    static void register() {
        Store.load("dyn");
        LocalServer.ws("info", "list", r -> listOf("news", r));
        LocalServer.ws("cms", "list", r -> listOf("products", r));
        LocalServer.ws("info", "submitMessage", r -> {
            StringBuilder note = new StringBuilder(), html = new StringBuilder();
            String title = null;
            for (JsonElement e : r.json.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                String name = text(item, "name"), value = text(item, "value");
                if (title == null && !value.isEmpty())
                    title = value;
                note.append(name).append("：").append(value).append("；");
                html.append("<p>").append(LocalServer.escape(name)).append("：").append(LocalServer.escape(value)).append("</p>");
            }
            if (title == null)
                return Req.fail("留言内容为空");
            JsonObject msg = new JsonObject();
            String id = Store.newId();
            msg.addProperty("id", id);
            msg.addProperty("newsId", id);
            msg.addProperty("interfaces", r.str("interfaces"));
            msg.addProperty("memberId", r.str("memberId", ""));
            msg.addProperty("title", title);
            msg.addProperty("note", note.toString());
            msg.addProperty("type", "0");
            msg.addProperty("createTime", now());
            msg.addProperty("browseCount", "0");
            msg.addProperty("commentCount", "0");
            msg.addProperty("mainPara", html.toString());
            Store.list("news").add(msg);
            JsonObject reply = Req.ok("提交成功");
            reply.addProperty("id", id);
            return reply;
        });
        LocalServer.ws("info", "getNewsDetail", r -> {
            JsonObject news = news(r.str("id"));
            int browse = Integer.parseInt(text(news, "browseCount").isEmpty() ? "0" : text(news, "browseCount"));
            news.addProperty("browseCount", String.valueOf(browse + 1));
            JsonObject reply = news.deepCopy();
            reply.addProperty("retFlag", "1");
            reply.addProperty("retMsg", "成功");
            reply.addProperty("isCollection", favourite(r.str("memberId", ""), "1", text(news, "id")) == null ? "0" : "1");
            reply.addProperty("commentCount", String.valueOf(Store.where("comments", "newsId", text(news, "id")).size()));
            reply.addProperty("shareUrl", Store.base + "/news.html?id=" + text(news, "id"));
            return reply;
        });
        LocalServer.ws("info", "commentList", r -> {
            JsonArray all = Store.where("comments", "newsId", r.str("id")), newest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--)
                newest.add(all.get(i));
            return r.pageReply(newest, "item");
        });
        LocalServer.ws("info", "sendComment", r -> {
            JsonObject news = news(r.str("newsId"));
            String content = r.str("content");
            JsonObject c = new JsonObject();
            c.addProperty("id", Store.newId());
            c.addProperty("newsId", text(news, "id"));
            c.addProperty("pid", r.str("pid", ""));
            c.addProperty("userId", r.str("memberId"));
            c.addProperty("userName", r.str("userName", "匿名"));
            c.addProperty("content", content);
            c.addProperty("replyUserId", r.str("replyUserId", ""));
            c.addProperty("createTime", now());
            c.addProperty("strType", r.str("pid", "").isEmpty() ? "1" : "2");
            Store.list("comments").add(c);
            return Req.ok("评论成功");
        });
        LocalServer.ws("info", "deleteComment", r -> {
            JsonObject c = Store.find("comments", "id", r.str("id"));
            if (c == null)
                return Req.fail("评论不存在");
            if (!text(c, "userId").equals(r.str("memberId")))
                return Req.fail("只能删除自己的评论");
            Store.list("comments").remove(c);
            return Req.ok("删除成功");
        });
        LocalServer.ws("info", "search", r -> {
            JsonArray products = match(Store.list("products"), r.str("keyword", ""));
            JsonArray news = match(Store.list("news"), r.str("keyword", ""));
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(3, products.size()); i++)
                out.add(result(products.get(i).getAsJsonObject(), 1));
            if (products.size() > 3)
                out.add(more("更多商品（" + products.size() + "）", 3));
            for (int i = 0; i < Math.min(3, news.size()); i++)
                out.add(result(news.get(i).getAsJsonObject(), 2));
            if (news.size() > 3)
                out.add(more("更多资讯（" + news.size() + "）", 4));
            return r.pageReply(out, "item");
        });
        LocalServer.ws("info", "searchList", r -> {
            int type = r.num("searchType", 1);
            JsonArray found = match(Store.list(type == 1 ? "products" : "news"), r.str("keyword", "")), out = new JsonArray();
            for (JsonElement e : found)
                out.add(result(e.getAsJsonObject(), type));
            return r.pageReply(out, "item");
        });
        LocalServer.ws("member", "saveNewsFavorites", r -> {
            String memberId = r.str("memberId");
            JsonObject news = news(r.str("newsId"));
            if (favourite(memberId, "1", text(news, "id")) == null) {
                JsonObject row = news.deepCopy();
                row.addProperty("newsId", text(news, "id"));
                JsonObject fav = new JsonObject();
                fav.addProperty("memberId", memberId);
                fav.addProperty("collectionType", "1");
                fav.addProperty("id", text(news, "id"));
                fav.add("item", row);
                Store.list("favourites").add(fav);
            }
            return Req.ok("收藏成功");
        });
        LocalServer.ws("member", "deleteNewsFavorites", r -> {
            JsonObject fav = favourite(r.str("memberId"), "1", r.str("id"));
            if (fav == null)
                return Req.fail("没有这条收藏");
            Store.list("favourites").remove(fav);
            return Req.ok("已取消收藏");
        });
        LocalServer.ws("member", "getMyMsg", r -> {
            String readTime = r.str("readTime", "");
            JsonArray mine = new JsonArray();
            for (JsonElement e : Store.where("myMsg", "memberId", r.str("memberId", "")))
                if (text(e.getAsJsonObject(), "createTime").compareTo(readTime) > 0)
                    mine.add(e);
            return r.pageReply(mine, "item");
        });
    }

    /** The items of a collection with that interfaces value (and keyword), a page of them. */
    private static JsonObject listOf(String collection, Req r) {
        JsonArray items = match(Store.where(collection, "interfaces", r.str("interfaces")), r.str("keyword", ""));
        JsonObject reply = r.pageReply(items, "item");
        for (JsonElement e : reply.getAsJsonArray("item"))
            e.getAsJsonObject().addProperty("count", items.size());
        if (r.num("currPage", 1) == 1) {
            JsonArray gallery = new JsonArray();
            for (JsonElement e : items)
                if ("1".equals(text(e.getAsJsonObject(), "gallery")))
                    gallery.add(e.deepCopy());
            reply.add("item2", gallery);
        }
        return reply;
    }

    private static JsonArray match(JsonArray items, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items)
            if (text(e.getAsJsonObject(), "title").contains(keyword))
                out.add(e);
        return out;
    }

    private static JsonObject result(JsonObject item, int nextShowType) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "title", "note", "picUrl", "price", "createTime"})
            o.addProperty(key, text(item, key));
        o.addProperty("nextShowType", nextShowType);
        return o;
    }

    private static JsonObject more(String title, int nextShowType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "");
        o.addProperty("title", title);
        o.addProperty("nextShowType", nextShowType);
        return o;
    }

    private static JsonObject news(String id) {
        JsonObject n = Store.find("news", "id", id);
        if (n == null)
            throw new IllegalArgumentException("没有这篇资讯");
        return n;
    }

    /** The member's favourite of that news (PersionService's "favourites", collectionType 1). */
}
