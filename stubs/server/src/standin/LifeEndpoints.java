package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in server endpoints of the life circle: posts, their comments, likes and
 * collections, events, sign-ups and their fees, the messages about a user's posts and events,
 * real-name authentication and image upload.
 * Tables: tbUserDynamic (posts: id, userId, dynamicContent, dynamicPicture as comma-separated
 * paths, browseNumber, createTime), tbUserDynamicReply (userDynamicReplyId, userDynamicId, fid "0"
 * for a comment on the post or the id of the comment a reply stands under, userId, passiveUserId,
 * replyContent), tbUserDynamicPraise and tbCollectDynamic (userId, userDynamicId), tbActivity
 * (events: activityId, appuserId, status 1 open / 2 cut off / 3 ended / 4 dissolved, costType 1
 * free / 2 deposit / 3 full fee, refundRuleItemList of {beforeDays, percent, refundType 1 full /
 * 2 percent / 3 none}, refreshStatus 1 while the day's refresh is unused), tbActivityCollect
 * (userId, activityId), tbActivityRegister (sign-ups: processStatus 0 waiting / 1 refused /
 * 2 agreed, status for the member 5 waiting / 1 agreed / 2 ended / 3 cancelled / 4 refused,
 * payStatus 0 unpaid / 1 paid or free), tbActivityOrderPay (orderNo, status 0 unpaid / 1 paid /
 * 2 cancelled), tbLifeMessage (to a user about a post, type 1, or an event, type 2; isRead),
 * tbAurRealnameAuthentication.
 */
final class LifeEndpoints {
    private static final AtomicLong SEQ = new AtomicLong();

    private LifeEndpoints() {
    }

    static void register(StandInServer s) {
        // ---- posts
        // The newest posts, one page: all of them (isMeOrAll 2) or those of userId / the current user.
        s.on("app/tbUserDynamic/findUserDynamicList", r -> {
            JsonObject viewer = viewer(s, r);
            List<JsonObject> rows = "1".equals(r.get("isMeOrAll"))
                    ? s.rows("tbUserDynamic", "userId", empty(r.get("userId")) ? id(s.accounts.current(r)) : r.get("userId"))
                    : s.rows("tbUserDynamic");
            JsonArray page = new JsonArray();
            for (JsonObject p : s.page(HomeEndpoints.newestFirst(rows), r)) page.add(postView(s, p, viewer));
            JsonObject data = new JsonObject();
            data.add("userDynamicList", page);
            return data;
        });
        s.on("app/tbUserDynamic/addUserDynamic", r -> {
            JsonObject user = s.accounts.current(r);
            if (empty(r.get("dynamicContent"))) throw new StandInServer.Fail("请填写内容");
            JsonObject post = new JsonObject();
            post.addProperty("id", next("d"));
            post.addProperty("type", 1);
            post.addProperty("userId", id(user));
            post.addProperty("sellerId", sellerId(s, id(user)));
            post.addProperty("phone", str(user, "phone"));
            post.addProperty("nickname", str(user, "nickname"));
            post.addProperty("logoImg", str(user, "logoImg"));
            post.addProperty("tag", "动态");
            post.addProperty("dynamicContent", r.get("dynamicContent"));
            post.addProperty("dynamicPicture", empty(r.get("dynamicPicture")) ? "" : r.get("dynamicPicture"));
            post.addProperty("browseNumber", 0);
            post.addProperty("createTime", now());
            s.table("tbUserDynamic").add(post);
            return "";
        });
        s.on("app/tbUserDynamic/addUserDynamicBrowseNumber", r -> {
            JsonObject post = post(s, r.get("id"));
            post.addProperty("browseNumber", num(post, "browseNumber") + 1);
            return "";
        });
        // A post with its pictures and its comments, each with the replies under it.
        s.on("app/tbUserDynamic/findUserDynamicDetails", r -> {
            JsonObject post = post(s, r.get("id"));
            JsonObject data = postView(s, post, viewer(s, r));
            JsonArray pictures = new JsonArray();
            for (String p : str(post, "dynamicPicture").split(",")) if (!p.isEmpty()) pictures.add(p);
            data.add("pictureList", pictures);
            JsonArray comments = new JsonArray();
            for (JsonObject c : s.rows("tbUserDynamicReply", "userDynamicId", str(post, "id"), "fid", "0")) {
                JsonObject comment = new JsonObject();
                JsonObject author = user(s, str(c, "userId"));
                comment.addProperty("id", str(c, "userDynamicReplyId"));
                comment.addProperty("userId", str(c, "userId"));
                comment.addProperty("nickname", str(author, "nickname"));
                comment.addProperty("logoImg", str(author, "logoImg"));
                comment.addProperty("replyContent", str(c, "replyContent"));
                comment.addProperty("createTime", str(c, "createTime"));
                JsonArray replies = new JsonArray();
                for (JsonObject rp : s.rows("tbUserDynamicReply", "fid", str(c, "userDynamicReplyId"))) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("fid", str(rp, "fid"));
                    reply.addProperty("userDynamicReplyId", str(rp, "userDynamicReplyId"));
                    reply.addProperty("replyUserId", str(rp, "userId"));
                    reply.addProperty("replyNickname", str(user(s, str(rp, "userId")), "nickname"));
                    reply.addProperty("passiveReplyUserId", str(rp, "passiveUserId"));
                    reply.addProperty("passiveNickname", str(user(s, str(rp, "passiveUserId")), "nickname"));
                    reply.addProperty("replyContent", str(rp, "replyContent"));
                    replies.add(reply);
                }
                comment.add("userCommentReplyList", replies);
                comments.add(comment);
            }
            data.add("userDynamicCommentViewList", comments);
            return data;
        });
        // A comment on a post (fid "0" or none) or a reply under a comment (fid: that comment).
        s.on("app/tbUserDynamicReply/addCommentDynamic", r -> {
            String user = id(s.accounts.current(r));
            JsonObject post = post(s, r.get("userDynamicId"));
            if (empty(r.get("replyContent"))) throw new StandInServer.Fail("回复的内容不能为空");
            String fid = empty(r.get("fid")) ? "0" : r.get("fid");
            if (!fid.equals("0") && s.rows("tbUserDynamicReply", "userDynamicReplyId", fid).isEmpty()) throw new StandInServer.Fail("评论不存在");
            JsonObject reply = new JsonObject();
            reply.addProperty("userDynamicReplyId", next("c"));
            reply.addProperty("userDynamicId", str(post, "id"));
            reply.addProperty("fid", fid);
            reply.addProperty("userId", user);
            reply.addProperty("passiveUserId", empty(r.get("passiveUserId")) ? "" : r.get("passiveUserId"));
            reply.addProperty("replyContent", r.get("replyContent"));
            reply.addProperty("createTime", now());
            s.table("tbUserDynamicReply").add(reply);
            String to = empty(r.get("passiveUserId")) ? str(post, "userId") : r.get("passiveUserId");
            String thread = fid.equals("0") ? str(reply, "userDynamicReplyId") : fid;
            postMessage(s, to, user, post, 2, r.get("replyContent"), thread);
            return "";
        });
        // Deletes one's own post with its comments, likes and collections.
        s.on("app/tbUserDynamicReply/deleteUserDynamic", r -> {
            JsonObject post = post(s, r.get("id"));
            if (!str(post, "userId").equals(id(s.accounts.current(r)))) throw new StandInServer.Fail("只能删除自己的动态");
            s.table("tbUserDynamic").remove(post);
            for (String table : new String[]{"tbUserDynamicReply", "tbUserDynamicPraise", "tbCollectDynamic"}) {
                for (JsonObject row : s.rows(table, "userDynamicId", str(post, "id"))) s.table(table).remove(row);
            }
            return "";
        });
        s.on("app/tbUserDynamicPraise/addUserDynamicPraise", r -> {
            String user = id(s.accounts.current(r));
            JsonObject post = post(s, r.get("userDynamicId"));
            if (mark(s, "tbUserDynamicPraise", "userDynamicId", str(post, "id"), user, true)) {
                postMessage(s, str(post, "userId"), user, post, 1, "赞了你的动态", "");
            }
            return "";
        });
        s.on("app/tbUserDynamicPraise/cancelUserDynamicPraise", r -> {
            mark(s, "tbUserDynamicPraise", "userDynamicId", str(post(s, r.get("userDynamicId")), "id"), id(s.accounts.current(r)), false);
            return "";
        });
        s.on("app/tb-collect-dynamic/addUserCollectDynamic", r -> {
            mark(s, "tbCollectDynamic", "userDynamicId", str(post(s, r.get("userDynamicId")), "id"), id(s.accounts.current(r)), true);
            return "";
        });
        s.on("app/tb-collect-dynamic/cancelUserDynamicPraise", r -> {
            mark(s, "tbCollectDynamic", "userDynamicId", str(post(s, r.get("userDynamicId")), "id"), id(s.accounts.current(r)), false);
            return "";
        });
        // The current user's collected posts (type 1) and events (type 2), last collected first.
        s.on("app/tbCollectDynamicActivity/findUserCollectDynamicAndActivity", r -> {
            JsonObject user = s.accounts.current(r);
            List<JsonObject> marks = new ArrayList<>(s.rows("tbCollectDynamic", "userId", id(user)));
            marks.addAll(s.rows("tbActivityCollect", "userId", id(user)));
            JsonArray out = new JsonArray();
            for (JsonObject m : s.page(HomeEndpoints.newestFirst(marks), r)) {
                out.add(m.has("activityId") ? HomeEndpoints.wheelItem(2, "tbActivityCollectView", eventView(s, event(s, str(m, "activityId")), user))
                        : HomeEndpoints.wheelItem(1, "tbUserDynamicViewMap", postView(s, post(s, str(m, "userDynamicId")), user)));
            }
            return out;
        });
        // A user's page (userId, or the current user): the user, the user's shop ({} when none), and
        // the user's posts (type 1) and events (type 2), newest first.
        s.on("app/tbUserDynamic/findUserDynamicAndActivity", r -> {
            JsonObject viewer = viewer(s, r);
            JsonObject owner = empty(r.get("userId")) ? s.accounts.current(r) : user(s, r.get("userId"));
            if (owner == null) throw new StandInServer.Fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>(s.rows("tbUserDynamic", "userId", id(owner)));
            rows.addAll(s.rows("tbActivity", "appuserId", id(owner)));
            JsonArray list = new JsonArray();
            for (JsonObject row : s.page(HomeEndpoints.newestFirst(rows), r)) {
                list.add(row.has("activityId") ? HomeEndpoints.wheelItem(2, "tbActivityCollectView", eventView(s, row, viewer)) : HomeEndpoints.wheelItem(1, "tbUserDynamicViewMap", postView(s, row, viewer)));
            }
            JsonObject appuser = new JsonObject();
            for (String f : new String[]{"appuserId", "nickname", "logoImg", "phone"}) appuser.addProperty(f, str(owner, f));
            List<JsonObject> shops = s.rows("seller", "userId", id(owner));
            JsonObject shop = shops.isEmpty() ? new JsonObject() : shops.get(0).deepCopy();
            if (!shops.isEmpty()) {
                // The shop's goods on sale and what they sold this month.
                List<JsonObject> goods = s.rows("goods", "sellerId", str(shop, "sellerId"), "isMarketable", "1");
                shop.addProperty("goodsCount", goods.size());
                shop.addProperty("monthlySale", goods.stream().mapToInt(g -> num(g, "monthSale")).sum());
            }
            JsonObject data = new JsonObject();
            data.add("tbAppuser", appuser);
            data.add("tbSeller", shop);
            data.add("TbDynamicActivityView", list);
            return data;
        });

        // ---- messages about the user's posts (type 1) and events (type 2)
        s.on("app/tbUserDynamicActivityMessage/findUserDynamicAndActivityMessage", r -> {
            String user = id(s.accounts.current(r));
            JsonArray out = new JsonArray();
            for (JsonObject m : s.page(HomeEndpoints.newestFirst(s.rows("tbLifeMessage", "toUserId", user)), r)) {
                m.addProperty("isRead", 1);
                JsonObject from = user(s, str(m, "fromUserId"));
                JsonObject view = new JsonObject();
                if (num(m, "type") == 2) {
                    JsonObject event = s.rows("tbActivity", "activityId", str(m, "activityId")).stream().findFirst().orElse(new JsonObject());
                    view.addProperty("activityMessageId", str(m, "messageId"));
                    view.addProperty("activityId", str(m, "activityId"));
                    view.addProperty("appuserId", str(event, "appuserId"));
                    view.addProperty("msgAuthorAppuserId", str(m, "fromUserId"));
                    view.addProperty("appuserHeadimg", str(from, "logoImg"));
                    view.addProperty("nickname", str(from, "nickname"));
                    view.addProperty("msgContent", str(m, "content"));
                    view.addProperty("releaseTime", str(m, "createTime"));
                    for (String f : new String[]{"title", "startTime", "endTime", "holdingTime"}) view.addProperty(f, str(event, f));
                    out.add(HomeEndpoints.wheelItem(2, "tbActivityMessageOfMeView", view));
                } else {
                    JsonObject post = s.rows("tbUserDynamic", "id", str(m, "userDynamicId")).stream().findFirst().orElse(new JsonObject());
                    view.addProperty("type", num(m, "kind"));
                    view.addProperty("appuserId", str(m, "fromUserId"));
                    view.addProperty("nickname", str(from, "nickname"));
                    view.addProperty("logoImg", str(from, "logoImg"));
                    view.addProperty("content", str(m, "content"));
                    view.addProperty("createTime", str(m, "createTime"));
                    view.addProperty("userDynamicId", str(m, "userDynamicId"));
                    view.addProperty("userDynamicReplyId", str(m, "userDynamicReplyId"));
                    view.addProperty("dynamicUserId", str(post, "userId"));
                    view.addProperty("dynamicNickName", str(post, "nickname"));
                    view.addProperty("dynamicContent", str(post, "dynamicContent"));
                    view.addProperty("dynamicPicture", str(post, "dynamicPicture"));
                    out.add(HomeEndpoints.wheelItem(1, "tbUserDynamicMessageMap", view));
                }
            }
            return out;
        });
        // The number of unread messages and the avatar of the latest one's author.
        s.on("app/tb-activity-message/getQuantityAndLogoImg", r -> {
            List<JsonObject> unread = HomeEndpoints.newestFirst(s.rows("tbLifeMessage", "toUserId", id(s.accounts.current(r)), "isRead", 0));
            JsonObject data = new JsonObject();
            data.addProperty("count", unread.size());
            data.addProperty("logoImg", unread.isEmpty() ? "" : str(user(s, str(unread.get(0), "fromUserId")), "logoImg"));
            return data;
        });

        // ---- events
        // Open events (in codeArea when given), last refreshed first.
        s.on("app/tb-activity/get-list", r -> {
            JsonObject viewer = viewer(s, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.rows("tbActivity")) {
                if (num(e, "status", 1) == 4) continue;
                if (!empty(r.get("codeArea")) && !empty(str(e, "codeArea")) && !r.get("codeArea").equals(str(e, "codeArea"))) continue;
                rows.add(e);
            }
            rows.sort(Comparator.comparing((JsonObject e) -> str(e, "refreshTime").isEmpty() ? str(e, "createTime") : str(e, "refreshTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.page(rows, r)) out.add(eventView(s, e, viewer));
            return out;
        });
        s.on("app/tb-activity/add", r -> {
            JsonObject user = s.accounts.current(r);
            if (empty(r.get("title"))) throw new StandInServer.Fail("请填写标题");
            JsonObject e = new JsonObject();
            e.addProperty("activityId", next("e"));
            e.addProperty("appuserId", id(user));
            e.addProperty("sellerId", sellerId(s, id(user)));
            e.addProperty("phone", str(user, "phone"));
            e.addProperty("nickname", str(user, "nickname"));
            e.addProperty("logoImg", str(user, "logoImg"));
            e.addProperty("tag", "活动");
            e.addProperty("costType", r.getInt("costType", 1));
            e.addProperty("deposit", empty(r.get("deposit")) ? "" : r.get("deposit"));
            e.addProperty("allExpenses", empty(r.get("allExpenses")) ? "" : r.get("allExpenses"));
            e.add("refundRuleItemList", empty(r.get("refundRuleItemListStr")) ? new JsonArray() : JsonParser.parseString(r.get("refundRuleItemListStr")));
            e.addProperty("status", 1);
            e.addProperty("cutOffStatus", 0);
            e.addProperty("endStatus", 0);
            e.addProperty("refreshStatus", 1);
            e.addProperty("createTime", now());
            e.addProperty("releaseTime", now());
            e.addProperty("refreshTime", now());
            edit(e, r);
            s.table("tbActivity").add(e);
            return "";
        });
        // Edits one's own event; its fee and refund rules stay as published.
        s.on("app/tb-activity/update", r -> {
            JsonObject e = ownEvent(s, r);
            if (empty(r.get("title"))) throw new StandInServer.Fail("请填写标题");
            edit(e, r);
            return "";
        });
        s.on("app/tb-activity/get", r -> eventView(s, event(s, r.get("activityId")), viewer(s, r)));
        s.on("app/tb-activity/getReleaseDetail", r -> eventView(s, event(s, r.get("activityId")), viewer(s, r)));
        s.on("app/tb-activity/delete", r -> {
            JsonObject e = ownEvent(s, r);
            if (people(s, e) > 0) throw new StandInServer.Fail("已有人报名，不能删除");
            s.table("tbActivity").remove(e);
            for (JsonObject c : s.rows("tbActivityCollect", "activityId", str(e, "activityId"))) s.table("tbActivityCollect").remove(c);
            return "";
        });
        s.on("app/tb-activity/get-my-activity", r -> {
            JsonObject user = s.accounts.current(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.page(HomeEndpoints.newestFirst(s.rows("tbActivity", "appuserId", id(user))), r)) out.add(eventView(s, e, user));
            return out;
        });
        // The events the current user signed up to (paid or free sign-ups), with the sign-up's state.
        s.on("app/tb-activity/get-participate-activity", r -> {
            JsonObject user = s.accounts.current(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject reg : s.page(HomeEndpoints.newestFirst(s.rows("tbActivityRegister", "appuserId", id(user), "payStatus", 1)), r)) {
                JsonObject e = s.rows("tbActivity", "activityId", str(reg, "activityId")).stream().findFirst().orElse(null);
                if (e == null) continue;
                JsonObject view = eventView(s, e, user);
                view.addProperty("activityRegisterId", str(reg, "activityRegisterId"));
                view.addProperty("participateTime", str(reg, "createTime"));
                view.addProperty("status", num(reg, "status"));
                view.addProperty("registerPersonNumber", num(reg, "registerNumber"));
                view.addProperty("payAmount", str(reg, "payAmount"));
                out.add(view);
            }
            return out;
        });
        // Puts one's open event on top of the list, once a day.
        s.on("app/tb-activity/update-refresh-status", r -> {
            JsonObject e = ownEvent(s, r);
            if (num(e, "refreshStatus", 1) != 1) throw new StandInServer.Fail("每天只能刷新一次哦");
            e.addProperty("refreshStatus", 0);
            e.addProperty("refreshTime", now());
            return "";
        });
        s.on("app/tb-activity/update-cutoff-status", r -> {
            JsonObject e = ownEvent(s, r);
            if (num(e, "status", 1) != 1) throw new StandInServer.Fail("活动不在报名中");
            e.addProperty("cutOffStatus", 1);
            e.addProperty("status", 2);
            return "";
        });
        s.on("app/tb-activity/update-end-status", r -> {
            JsonObject e = ownEvent(s, r);
            if (num(e, "status", 1) > 2) throw new StandInServer.Fail("活动已结束");
            e.addProperty("endStatus", 1);
            e.addProperty("status", 3);
            for (JsonObject reg : s.rows("tbActivityRegister", "activityId", str(e, "activityId"), "status", 1)) reg.addProperty("status", 2);
            return "";
        });
        // Dissolves one's event: each sign-up is cancelled and what it paid refunded.
        s.on("app/tb-activity/cancel", r -> {
            JsonObject e = ownEvent(s, r);
            if (num(e, "status", 1) > 2) throw new StandInServer.Fail("活动已结束");
            e.addProperty("status", 4);
            for (JsonObject reg : active(s, e)) {
                reg.addProperty("status", 3);
                reg.addProperty("refundAmount", str(reg, "payAmount"));
            }
            return "";
        });
        // Collects the event, or takes it out of the collection when it is in.
        s.on("app/tb-activity/collect", r -> {
            String user = id(s.accounts.current(r));
            String activityId = str(event(s, r.get("activityId")), "activityId");
            List<JsonObject> held = s.rows("tbActivityCollect", "userId", user, "activityId", activityId);
            mark(s, "tbActivityCollect", "activityId", activityId, user, held.isEmpty());
            return "";
        });
        // What cancelling the sign-up (registerId) would refund now, by the event's refund rules.
        s.on("app/tb-activity/get-activity-refund-amount", r -> money(refund(s, ownRegistration(s, r.get("registerId"), r))));

        // ---- sign-ups
        // Signs the current user up: a free event at once; a paid one gets an unpaid order to pay.
        s.on("app/tb-activity-register/add", r -> {
            JsonObject user = s.accounts.current(r);
            JsonObject e = event(s, r.get("activityId"));
            int number = r.getInt("registerNumber", 0);
            if (empty(r.get("phone"))) throw new StandInServer.Fail("请填写联系电话");
            if (number < 1) throw new StandInServer.Fail("请填写人数");
            if (str(e, "appuserId").equals(id(user))) throw new StandInServer.Fail("不能报名自己发布的活动");
            if (num(e, "status", 1) != 1 || num(e, "cutOffStatus") != 0) throw new StandInServer.Fail("活动已截止报名");
            for (JsonObject reg : active(s, e)) if (str(reg, "appuserId").equals(id(user))) throw new StandInServer.Fail("您已报名该活动");
            if (!empty(str(e, "personNumber")) && people(s, e) + number > num(e, "personNumber")) throw new StandInServer.Fail("报名人数已满");
            int costType = num(e, "costType", 1);
            double fee = costType == 1 ? 0 : number * amount(str(e, costType == 2 ? "deposit" : "allExpenses"));
            JsonObject reg = new JsonObject();
            reg.addProperty("activityRegisterId", next("r"));
            reg.addProperty("activityId", str(e, "activityId"));
            reg.addProperty("appuserId", id(user));
            for (String f : new String[]{"gender", "phone", "emergencyContact", "emergencyContactPhone", "leaveMessage"}) {
                reg.addProperty(f, empty(r.get(f)) ? "" : r.get(f));
            }
            reg.addProperty("registerNumber", number);
            reg.addProperty("processStatus", 0);
            reg.addProperty("status", 5);
            reg.addProperty("payAmount", money(fee));
            reg.addProperty("payStatus", costType == 1 ? 1 : 0);
            reg.addProperty("createTime", now());
            s.table("tbActivityRegister").add(reg);
            if (costType == 1) {
                eventMessage(s, str(e, "appuserId"), id(user), e, "报名了你的活动");
                return "";
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", next("LP"));
            order.addProperty("activityRegisterId", str(reg, "activityRegisterId"));
            order.addProperty("appuserId", id(user));
            order.addProperty("amount", money(fee));
            order.addProperty("payWay", r.getInt("payWay", 2));
            order.addProperty("status", 0);
            order.addProperty("createTime", now());
            s.table("tbActivityOrderPay").add(order);
            reg.addProperty("orderNo", str(order, "orderNo"));
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", str(order, "orderNo"));
            data.addProperty("payResult", HouseEndpoints.payRequest(str(order, "orderNo"), str(order, "amount"), num(order, "payWay") == 1).toString());
            return data;
        });
        // Cancels an unpaid sign-up's order; the sign-up goes with it.
        s.on("app/tb-activity-order-pay/cancel-pay", r -> {
            String user = id(s.accounts.current(r));
            List<JsonObject> orders = s.rows("tbActivityOrderPay", "orderNo", r.get("orderNo"), "appuserId", user, "status", 0);
            if (orders.isEmpty()) throw new StandInServer.Fail("订单不存在");
            orders.get(0).addProperty("status", 2);
            for (JsonObject reg : s.rows("tbActivityRegister", "activityRegisterId", str(orders.get(0), "activityRegisterId"))) {
                s.table("tbActivityRegister").remove(reg);
            }
            return "";
        });
        // The organiser's list: the organiser first, then the sign-ups not cancelled or refused.
        s.on("app/tb-activity-register/get-list", r -> {
            JsonObject e = event(s, r.get("activityId"));
            JsonArray list = new JsonArray();
            int persons = 0;
            double paid = 0;
            if (r.getInt("pageNo", 1) == 1) {
                JsonObject organiser = user(s, str(e, "appuserId"));
                JsonObject row = new JsonObject();
                row.addProperty("appuserId", str(e, "appuserId"));
                row.addProperty("nickname", str(organiser, "nickname"));
                row.addProperty("headImg", str(organiser, "logoImg"));
                row.addProperty("gender", num(organiser, "sex"));
                row.addProperty("registerTime", str(e, "releaseTime").isEmpty() ? str(e, "createTime") : str(e, "releaseTime"));
                row.addProperty("whetherReleaseUser", 1);
                row.addProperty("processStatus", 2);
                list.add(row);
            }
            for (JsonObject reg : active(s, e)) {
                persons += num(reg, "registerNumber");
                paid += amount(str(reg, "payAmount"));
            }
            for (JsonObject reg : s.page(active(s, e), r)) list.add(registration(s, reg));
            JsonObject data = new JsonObject();
            data.addProperty("totalRegisterPersons", persons);
            data.addProperty("totalRefundCost", money(paid));
            data.addProperty("costType", num(e, "costType", 1));
            data.add("activityRegisterViewList", list);
            return data;
        });
        s.on("app/tb-activity-register/get-detail", r -> {
            List<JsonObject> regs = s.rows("tbActivityRegister", "activityRegisterId", r.get("activityRegisterId"));
            if (regs.isEmpty()) throw new StandInServer.Fail("报名不存在");
            return registration(s, regs.get(0));
        });
        // The organiser agrees (status 2) to a waiting sign-up or refuses it (status 1, refunded).
        s.on("app/tb-activity-register/update-status", r -> {
            String user = id(s.accounts.current(r));
            List<JsonObject> regs = s.rows("tbActivityRegister", "activityRegisterId", r.get("activityRegisterId"));
            if (regs.isEmpty()) throw new StandInServer.Fail("报名不存在");
            JsonObject reg = regs.get(0);
            JsonObject e = event(s, str(reg, "activityId"));
            if (!str(e, "appuserId").equals(user)) throw new StandInServer.Fail("无权操作");
            if (num(reg, "processStatus") != 0) throw new StandInServer.Fail("该报名已处理");
            boolean agree = "2".equals(r.get("status"));
            if (!agree && !"1".equals(r.get("status"))) throw new StandInServer.Fail("状态有误");
            reg.addProperty("processStatus", agree ? 2 : 1);
            reg.addProperty("status", agree ? 1 : 4);
            if (!agree) reg.addProperty("refundAmount", str(reg, "payAmount"));
            eventMessage(s, str(reg, "appuserId"), user, e, agree ? "同意了你的报名" : "拒绝了你的报名");
            return "";
        });
        // The member cancels the sign-up; the refund is what the event's rules give now.
        s.on("app/tb-activity-register/cancel-register", r -> {
            JsonObject reg = ownRegistration(s, r.get("activityRegisterId"), r);
            if (num(reg, "status") != 1 && num(reg, "status") != 5) throw new StandInServer.Fail("该报名不能取消");
            reg.addProperty("refundAmount", money(refund(s, reg)));
            reg.addProperty("status", 3);
            eventMessage(s, str(event(s, str(reg, "activityId")), "appuserId"), str(reg, "appuserId"), event(s, str(reg, "activityId")), "取消了报名");
            return "";
        });

        // ---- real-name authentication: the ID card photos go to review (status 3)
        s.on("app/tb-aur-realname-authentication/add", r -> {
            JsonObject user = s.accounts.current(r);
            if (empty(r.get("idcardFaceImg")) || empty(r.get("idcardBackImg"))) throw new StandInServer.Fail("请上传身份证照片");
            JsonObject row = new JsonObject();
            row.addProperty("appuserId", id(user));
            for (String f : new String[]{"idcardFaceImg", "idcardBackImg", "idcardHandFaceImg"}) {
                row.addProperty(f, empty(r.get(f)) ? "" : r.get(f));
                user.addProperty(f, str(row, f));
            }
            row.addProperty("status", 3);
            row.addProperty("createTime", now());
            s.table("tbAurRealnameAuthentication").add(row);
            user.addProperty("realnameAuthenStatus", 3);
            return "";
        });
    }

    // ---- views

    /** A post as the viewer sees it: counts, and the viewer's like and collection. */
    private static JsonObject postView(StandInServer s, JsonObject post, JsonObject viewer) {
        JsonObject v = post.deepCopy();
        String id = str(post, "id");
        JsonObject author = user(s, str(post, "userId"));
        for (String f : new String[]{"nickname", "logoImg", "phone"}) if (str(v, f).isEmpty()) v.addProperty(f, str(author, f));
        v.addProperty("browseNumber", num(post, "browseNumber"));
        v.addProperty("commentNumber", s.rows("tbUserDynamicReply", "userDynamicId", id).size());
        v.addProperty("numberOfPoints", s.rows("tbUserDynamicPraise", "userDynamicId", id).size());
        v.addProperty("isGiveTheThumbsUp", viewer != null && !s.rows("tbUserDynamicPraise", "userDynamicId", id, "userId", id(viewer)).isEmpty() ? 1 : 0);
        v.addProperty("collectStatus", viewer != null && !s.rows("tbCollectDynamic", "userDynamicId", id, "userId", id(viewer)).isEmpty() ? 1 : 0);
        return v;
    }

    /** An event as the viewer sees it: organiser, sign-ups, the viewer's collection, the refund rules as text. */
    private static JsonObject eventView(StandInServer s, JsonObject e, JsonObject viewer) {
        JsonObject v = e.deepCopy();
        JsonObject organiser = user(s, str(e, "appuserId"));
        v.addProperty("appuserHeadimg", str(organiser, "logoImg"));
        v.addProperty("nickname", str(organiser, "nickname"));
        v.addProperty("phone", str(organiser, "phone"));
        v.addProperty("status", num(e, "status", 1));
        v.addProperty("costType", num(e, "costType", 1));
        v.addProperty("refreshStatus", num(e, "refreshStatus", 1));
        if (str(e, "releaseTime").isEmpty()) v.addProperty("releaseTime", str(e, "createTime"));
        int people = people(s, e);
        v.addProperty("registerPersonNumber", people);
        v.addProperty("leavePersonNumber", Math.max(0, num(e, "personNumber") - people));
        int status = num(e, "status", 1);
        v.addProperty("operationStatus", status != 1 ? 3 : people > 0 ? 2 : 1);
        v.addProperty("collectStatus", viewer != null && !s.rows("tbActivityCollect", "activityId", str(e, "activityId"), "userId", id(viewer)).isEmpty() ? 1 : 0);
        JsonArray users = new JsonArray();
        for (JsonObject reg : active(s, e)) {
            JsonObject u = new JsonObject();
            u.addProperty("appuserId", str(reg, "appuserId"));
            u.addProperty("headImg", str(user(s, str(reg, "appuserId")), "logoImg"));
            users.add(u);
        }
        v.add("activityRegisterUserList", users);
        JsonArray rules = new JsonArray();
        for (JsonObject rule : rules(e)) {
            String days = "活动开始前" + str(rule, "beforeDays") + "天";
            switch (num(rule, "refundType")) {
                case 1: rules.add(days + "以上取消，可全额退款"); break;
                case 2: rules.add(days + "以上取消，退所付费用的" + str(rule, "percent") + "%"); break;
                default: rules.add(days + "以内取消，不退款");
            }
        }
        v.add("refundRuleStrList", rules);
        if (!v.has("refundRuleItemList")) v.add("refundRuleItemList", new JsonArray());
        return v;
    }

    /** A sign-up with the member's name and avatar. */
    private static JsonObject registration(StandInServer s, JsonObject reg) {
        JsonObject v = reg.deepCopy();
        JsonObject member = user(s, str(reg, "appuserId"));
        v.addProperty("nickname", str(member, "nickname"));
        v.addProperty("headImg", str(member, "logoImg"));
        v.addProperty("registerTime", str(reg, "createTime"));
        v.addProperty("whetherReleaseUser", 0);
        v.addProperty("gender", num(reg, "gender"));
        return v;
    }

    // ---- rules and state

    /** The sign-ups that hold places: paid (or free) and not cancelled, refused or ended. */
    private static List<JsonObject> active(StandInServer s, JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reg : s.rows("tbActivityRegister", "activityId", str(e, "activityId"), "payStatus", 1)) {
            if (num(reg, "status") == 1 || num(reg, "status") == 5) out.add(reg);
        }
        return out;
    }

    private static int people(StandInServer s, JsonObject e) {
        int n = 0;
        for (JsonObject reg : active(s, e)) n += num(reg, "registerNumber");
        return n;
    }

    private static List<JsonObject> rules(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        if (e.has("refundRuleItemList") && e.get("refundRuleItemList").isJsonArray()) {
            for (JsonElement rule : e.getAsJsonArray("refundRuleItemList")) out.add(rule.getAsJsonObject());
        }
        return out;
    }

    /** The refund of a sign-up cancelled now: the best rule whose days before the start are still ahead. */
    private static double refund(StandInServer s, JsonObject reg) throws StandInServer.Fail {
        JsonObject e = event(s, str(reg, "activityId"));
        double paid = amount(str(reg, "payAmount"));
        long days;
        try {
            days = (new SimpleDateFormat("yyyy-MM-dd").parse(str(e, "startTime")).getTime() - System.currentTimeMillis()) / 86400000L;
        } catch (ParseException ex) {
            days = 0;
        }
        int percent = 0;
        for (JsonObject rule : rules(e)) {
            if (days < num(rule, "beforeDays")) continue;
            if (num(rule, "refundType") == 1) percent = 100;
            if (num(rule, "refundType") == 2) percent = Math.max(percent, num(rule, "percent"));
        }
        return paid * percent / 100;
    }

    /** Sets (on) or clears the user's mark (like, collection) on a post or an event; true when it changed. */
    private static boolean mark(StandInServer s, String table, String field, String id, String user, boolean on) {
        List<JsonObject> held = s.rows(table, field, id, "userId", user);
        if (on && held.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty(field, id);
            row.addProperty("userId", user);
            row.addProperty("createTime", now());
            s.table(table).add(row);
            return true;
        }
        if (!on && !held.isEmpty()) s.table(table).remove(held.get(0));
        return !on && !held.isEmpty();
    }

    private static void postMessage(StandInServer s, String to, String from, JsonObject post, int kind, String content, String thread) {
        if (to.equals(from)) return;
        JsonObject m = message(s, to, from, 1, content);
        m.addProperty("kind", kind);
        m.addProperty("userDynamicId", str(post, "id"));
        m.addProperty("userDynamicReplyId", thread);
    }

    private static void eventMessage(StandInServer s, String to, String from, JsonObject e, String content) {
        message(s, to, from, 2, content).addProperty("activityId", str(e, "activityId"));
    }

    private static JsonObject message(StandInServer s, String to, String from, int type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", next("m"));
        m.addProperty("toUserId", to);
        m.addProperty("fromUserId", from);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("isRead", 0);
        m.addProperty("createTime", now());
        s.table("tbLifeMessage").add(m);
        return m;
    }

    /** The request's editable event fields. */
    private static void edit(JsonObject e, StandInServer.Request r) {
        for (String f : new String[]{"title", "departurePlace", "destination", "startTime", "endTime", "assembleTime",
                "personNumber", "description", "nameArea", "codeArea", "photoList"}) {
            if (r.get(f) != null) e.addProperty(f, r.get(f));
        }
        if (r.get("latitude") != null) e.addProperty("latitudeStr", r.get("latitude"));
        if (r.get("longitude") != null) e.addProperty("longitudeStr", r.get("longitude"));
        e.addProperty("holdingTime", str(e, "startTime") + " 至 " + str(e, "endTime"));
    }

    // ---- lookups

    private static JsonObject post(StandInServer s, String id) throws StandInServer.Fail {
        List<JsonObject> rows = s.rows("tbUserDynamic", "id", id);
        if (rows.isEmpty()) throw new StandInServer.Fail("动态不存在");
        return rows.get(0);
    }

    private static JsonObject event(StandInServer s, String id) throws StandInServer.Fail {
        List<JsonObject> rows = s.rows("tbActivity", "activityId", id);
        if (rows.isEmpty()) throw new StandInServer.Fail("活动不存在");
        return rows.get(0);
    }

    private static JsonObject ownEvent(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        JsonObject e = event(s, r.get("activityId"));
        if (!str(e, "appuserId").equals(id(s.accounts.current(r)))) throw new StandInServer.Fail("无权操作");
        return e;
    }

    private static JsonObject ownRegistration(StandInServer s, String id, StandInServer.Request r) throws StandInServer.Fail {
        List<JsonObject> regs = s.rows("tbActivityRegister", "activityRegisterId", id, "appuserId", id(s.accounts.current(r)));
        if (regs.isEmpty()) throw new StandInServer.Fail("报名不存在");
        return regs.get(0);
    }

    /** The signed-in user, or null when the request carries no valid session. */
    private static JsonObject viewer(StandInServer s, StandInServer.Request r) {
        try {
            return r.token == null || r.token.isEmpty() ? null : s.accounts.current(r);
        } catch (StandInServer.Fail f) {
            return null;
        }
    }

    private static JsonObject user(StandInServer s, String id) {
        List<JsonObject> rows = s.rows("appuser", "appuserId", id);
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static String sellerId(StandInServer s, String user) {
        List<JsonObject> shops = s.rows("seller", "userId", user);
        return shops.isEmpty() ? "" : str(shops.get(0), "sellerId");
    }

    private static String id(JsonObject user) {
        return str(user, "appuserId");
    }

    private static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static int num(JsonObject row, String field) {
        return num(row, field, 0);
    }

    private static int num(JsonObject row, String field, int fallback) {
        try {
            return str(row, field).isEmpty() ? fallback : (int) Double.parseDouble(str(row, field));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** A money text as a number; 0 when it is none. */
    private static double amount(String v) {
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String next(String prefix) {
        return prefix + System.currentTimeMillis() + SEQ.incrementAndGet();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
