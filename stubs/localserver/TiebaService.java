/*
 * Part of the local stand-in server (see LocalServer.java): the forum (tieba), over the seed
 * data/tieba.json: forums "tiebas" {tiebaId, tiebaName}, topics "topics" {topicId, tiebaId,
 * title, content, memberId, userName, createTime, commentCount, browseCount, shareFlag, shareUrl,
 * picList [url]}, comments "tbComments" {commentId, topicId, parentId ("" for a comment on the
 * topic, else the comment replied to), memberId, userName, content, createTime}, browsing history
 * "tbHistory" {memberId, topicId} and reports "tbReports". Lists are newest first.
 *  - tieba.ws getTopicList {tiebaId, currPage, pageSize}: the forum's topics under "item",
 *    "count", "tiebaName".
 *  - tieba.ws getTopicDetail {topicId, memberId}: the topic, browseCount counted up,
 *    isCollection "1"/"0" for the member; kept in the member's history.
 *  - tieba.ws getCommentList {topicId, commentId (optional), currPage, pageSize}: the topic's
 *    comments, or the replies to commentId, each with replyCount.
 *  - tieba.ws collectTopic {memberId, topicId, operateType "1" add / "0" remove}: a favourite of
 *    collectionType 4 (see PersionService) whose item is the topic row.
 *  - tieba.ws getMyCommentList / getMyHistoryList / deleteHistory {topicId} / getMyMsgList
 *    {memberId, currPage, pageSize}: the member's comments, history, and the others' comments on
 *    the member's topics and replies to the member's comments (comments with replyCount).
 *    (getMyTopicList: PersionService.)
 *  - sendTopic, sendComment, sendReport (multipart posts of TB_SENDTOPIC / TB_SENDCOMMENT /
 *    TB_SENDREPORT): a new topic {memberId, userName, tiebaId, title, content, pictures}, comment
 *    {memberId, userName, topicId, commentId (replied to, optional), content} or report
 *    {memberId, infoReleaseId, content, pictures}; empty text is refused.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class TiebaService {

    private TiebaService() {
    }

    static void register() {
        Store.load("tieba");
        LocalServer.ws("tieba", "getTopicList", r -> {
            JsonObject tieba = Store.find("tiebas", "tiebaId", r.str("tiebaId"));
            if (tieba == null)
                return Req.fail("贴吧不存在");
            JsonObject reply = r.pageReply(newestFirst(Store.where("topics", "tiebaId", r.str("tiebaId"))), "item");
            reply.add("tiebaName", tieba.get("tiebaName"));
            return reply;
        });
        LocalServer.ws("tieba", "getTopicDetail", r -> {
            JsonObject topic = topic(r.str("topicId"));
            topic.addProperty("browseCount", topic.get("browseCount").getAsInt() + 1);
            JsonObject reply = topic.deepCopy();
            reply.addProperty("retFlag", "1");
            reply.addProperty("retMsg", "成功");
            String memberId = r.str("memberId", null);
            reply.addProperty("isCollection", favourite(memberId, topic) == null ? "0" : "1");
            if (memberId != null) {
                JsonArray history = Store.list("tbHistory");
                history.remove(entry(memberId, topic));
                JsonObject h = new JsonObject();
                h.addProperty("memberId", memberId);
                h.add("topicId", topic.get("topicId"));
                history.add(h);
            }
            return reply;
        });
        LocalServer.ws("tieba", "getCommentList", r -> {
            topic(r.str("topicId"));
            JsonArray items = new JsonArray();
            for (JsonElement e : newestFirst(Store.where("tbComments", "topicId", r.str("topicId"))))
                if (r.str("commentId", "").equals(e.getAsJsonObject().get("parentId").getAsString()))
                    items.add(withReplies(e.getAsJsonObject()));
            return r.pageReply(items, "item");
        });
        LocalServer.ws("tieba", "collectTopic", r -> {
            String memberId = r.str("memberId");
            JsonObject topic = topic(r.str("topicId"));
            JsonElement fav = favourite(memberId, topic);
            if ("1".equals(r.str("operateType"))) {
                if (fav == null) {
                    JsonObject f = new JsonObject();
                    f.addProperty("memberId", memberId);
                    f.addProperty("collectionType", "4");
                    f.add("id", topic.get("topicId"));
                    f.add("item", topic);
                    Store.list("favourites").add(f);
                }
                return Req.ok("收藏成功");
            }
            Store.list("favourites").remove(fav);
            return Req.ok("已取消收藏");
        });
        LocalServer.ws("tieba", "getMyCommentList", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : newestFirst(Store.where("tbComments", "memberId", r.str("memberId"))))
                items.add(withReplies(e.getAsJsonObject()));
            return r.pageReply(items, "item");
        });
        LocalServer.ws("tieba", "getMyHistoryList", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : newestFirst(Store.where("tbHistory", "memberId", r.str("memberId"))))
                items.add(topic(e.getAsJsonObject().get("topicId").getAsString()));
            return r.pageReply(items, "item");
        });
        LocalServer.ws("tieba", "deleteHistory", r -> {
            Store.list("tbHistory").remove(entry(r.str("memberId"), topic(r.str("topicId"))));
            return Req.ok("已删除");
        });
        LocalServer.ws("tieba", "getMyMsgList", r -> {
            String memberId = r.str("memberId");
            JsonArray items = new JsonArray();
            for (JsonElement e : newestFirst(Store.list("tbComments"))) {
                JsonObject c = e.getAsJsonObject();
                if (memberId.equals(c.get("memberId").getAsString()))
                    continue;
                String parentId = c.get("parentId").getAsString();
                JsonObject to = parentId.isEmpty() ? topic(c.get("topicId").getAsString()) : Store.find("tbComments", "commentId", parentId);
                if (to != null && memberId.equals(to.get("memberId").getAsString()))
                    items.add(withReplies(c));
            }
            return r.pageReply(items, "item");
        });
        LocalServer.http("sendTopic", r -> {
            String tiebaId = r.str("tiebaId");
            if (Store.find("tiebas", "tiebaId", tiebaId) == null)
                return Req.fail("贴吧不存在");
            JsonObject t = post(r, "topicId");
            t.addProperty("tiebaId", tiebaId);
            t.addProperty("title", text(r, "title"));
            t.addProperty("commentCount", "0");
            t.addProperty("browseCount", 0);
            t.addProperty("shareFlag", 1);
            t.addProperty("shareUrl", Store.base + "/files/tieba.html?topicId=" + t.get("topicId").getAsString());
            t.add("picList", pictures(r));
            Store.list("topics").add(t);
            JsonObject reply = Req.ok("发表成功");
            reply.add("topicId", t.get("topicId"));
            return reply;
        });
        LocalServer.http("sendComment", r -> {
            JsonObject topic = topic(r.str("topicId"));
            JsonObject c = post(r, "commentId");
            c.add("topicId", topic.get("topicId"));
            c.addProperty("parentId", r.str("commentId", ""));
            Store.list("tbComments").add(c);
            topic.addProperty("commentCount", String.valueOf(Store.where("tbComments", "topicId", topic.get("topicId").getAsString()).size()));
            return Req.ok("评论成功");
        });
        LocalServer.http("sendReport", r -> {
            JsonObject report = post(r, "reportId");
            report.addProperty("infoReleaseId", r.str("infoReleaseId"));
            report.add("picList", pictures(r));
            Store.list("tbReports").add(report);
            return Req.ok("举报已提交");
        });
    }

    private static JsonObject topic(String topicId) {
        JsonObject t = Store.find("topics", "topicId", topicId);
        if (t == null)
            throw new IllegalArgumentException("帖子不存在");
        return t;
    }

    /** A new post of the member with its text: the common part of topics, comments and reports. */
    private static JsonObject post(Req r, String idKey) {
        JsonObject p = new JsonObject();
        p.addProperty(idKey, Store.newId());
        p.addProperty("memberId", r.str("memberId"));
        p.addProperty("userName", r.str("userName", ""));
        p.addProperty("content", text(r, "content"));
        p.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return p;
    }

    private static String text(Req r, String key) {
        String s = r.str(key, "").trim();
        if (s.isEmpty())
            throw new IllegalArgumentException("内容不能为空");
        return s;
    }

    private static JsonArray pictures(Req r) {
        JsonArray pics = new JsonArray();
        for (Req.Upload u : r.files.values())
            pics.add(Store.saveUpload(u.fileName, u.data));
        return pics;
    }

    private static JsonObject withReplies(JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.addProperty("replyCount", String.valueOf(Store.where("tbComments", "parentId", c.get("commentId").getAsString()).size()));
        return copy;
    }

    private static JsonElement favourite(String memberId, JsonObject topic) {
        if (memberId == null)
            return null;
        for (JsonElement e : Store.where("favourites", "memberId", memberId)) {
            JsonObject f = e.getAsJsonObject();
            if ("4".equals(f.get("collectionType").getAsString()) && f.get("id").equals(topic.get("topicId")))
                return f;
        }
        return null;
    }

    private static JsonElement entry(String memberId, JsonObject topic) {
        for (JsonElement e : Store.where("tbHistory", "memberId", memberId))
            if (e.getAsJsonObject().get("topicId").equals(topic.get("topicId")))
                return e;
        return null;
    }

    private static JsonArray newestFirst(JsonArray items) {
        JsonArray out = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--)
            out.add(items.get(i));
        return out;
    }
}
