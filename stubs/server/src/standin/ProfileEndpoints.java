package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server endpoints of the mine tab's own screens: profile, uploads, certification, feedback,
 * collections and browsing history. Tables: appuser (LoginEndpoints), feedBack (id, userId, content,
 * type "1" a suggestion, img, createTime), opinionReward (the suggestion reward's text), collectGoods
 * (id, userId, goodsId, firsttypeId, createTime), collectSeller (id, userId, sellerId, createTime),
 * collectCard (id, userId, cardId, createTime), historyRecord (id, userId, mainId, firstTypeInfoId,
 * sellerId, financeCode, createTime; title, pic, price and isMarketable where the goods table lacks the
 * row), joined with goods, seller, firsttypeinfo and memberCard.
 */
final class ProfileEndpoints {
    private static final String[] EDITABLE = {"nickname", "email", "sex"};

    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
        // Stores an uploaded file ("file", stored by the server as it reads the form): data is its address.
        s.on("app/imgUpload/upload", r -> {
            if (r.get("file") == null) throw new StandInServer.Fail("请选择图片");
            return r.get("file");
        });

        // Changes the current user's nickname, email or sex.
        s.on("app/appuser/updateInfo", r -> {
            JsonObject user = s.accounts.current(r);
            boolean changed = false;
            for (String field : EDITABLE) {
                if (r.get(field) == null) continue;
                if (field.equals("nickname") && r.get(field).trim().isEmpty()) throw new StandInServer.Fail("请输入昵称");
                user.addProperty(field, r.get(field).trim());
                changed = true;
            }
            if (!changed) throw new StandInServer.Fail("没有要修改的资料");
            return "";
        });

        s.on("app/appuser/updateLogo", r -> {
            if (r.get("logoImg") == null || r.get("logoImg").isEmpty()) throw new StandInServer.Fail("请选择头像");
            s.accounts.current(r).addProperty("logoImg", r.get("logoImg"));
            return "";
        });

        // Certification requests: the fields are stored and the request waits for review (status 2).
        s.on("app/appuser/personalCer", r -> certify(s, r, "personalCerStatus", "personalTrueName", "personalCardNo", "sex",
                "province", "city", "area", "personalFaceCardImg", "personalBackCardImg", "personalHandCardImg"));
        s.on("app/appuser/companyCer", r -> certify(s, r, "companyCerStatus", "companyName", "companyLeader", "companyPhone",
                "companyAddress", "companyBusinessLicenseImg", "companyOtherOneImg", "companyOtherTwoImg"));

        // Feedback (content, type, img) of the current user.
        s.on("app/feedBack/add", r -> {
            String user = CardEndpoints.user(s, r);
            if (r.get("content") == null || r.get("content").trim().isEmpty()) throw new StandInServer.Fail("请输入反馈内容");
            JsonObject row = new JsonObject();
            row.addProperty("id", "k" + (s.table("feedBack").size() + 1));
            row.addProperty("userId", user);
            row.addProperty("content", r.get("content"));
            row.addProperty("type", r.get("type") == null ? "" : r.get("type"));
            row.addProperty("img", r.get("img") == null ? "" : r.get("img"));
            row.addProperty("createTime", CardEndpoints.now());
            s.table("feedBack").add(row);
            return "";
        });

        s.on("app/feedBack/getOpinionReward", r -> CardEndpoints.text(s.table("opinionReward").get(0).getAsJsonObject(), "content"));

        // Collections of the current user, newest first: goods (with the goods' fields), shops, cards.
        s.on("app/collectGoods/getCollect", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : mine(s, r, "collectGoods")) {
                JsonObject item = goods(s, CardEndpoints.text(row, "goodsId"));
                item.add("goodsId", row.get("goodsId"));
                item.add("id", row.get("id"));
                if (!item.has("goodsFirsttype")) item.add("goodsFirsttype", row.get("firsttypeId"));
                out.add(item);
            }
            return s.page(out, r);
        });

        s.on("app/collectSeller/getCollect", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : mine(s, r, "collectSeller")) {
                String sellerId = CardEndpoints.text(row, "sellerId");
                JsonObject item = s.rows("seller", "sellerId", sellerId).stream().findFirst().orElse(new JsonObject()).deepCopy();
                List<JsonObject> type = s.rows("firsttypeinfo", "firsttypeinfoId", CardEndpoints.text(item, "firstTypeId"));
                if (!type.isEmpty()) item.add("firstTypeId", type.get(0).get("title"));
                item.addProperty("goodsCount", String.valueOf(s.rows("goods", "sellerId", sellerId).size()));
                item.add("id", row.get("id"));
                item.add("userId", row.get("userId"));
                item.add("createTime", row.get("createTime"));
                out.add(item);
            }
            return s.page(out, r);
        });

        s.on("app/collectCard/getIndexList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : mine(s, r, "collectCard")) {
                JsonObject item = row.deepCopy();
                for (JsonObject card : s.rows("memberCard", "id", CardEndpoints.text(row, "cardId"))) {
                    for (String field : new String[]{"price", "totalSale", "sellerId", "cardType", "title", "firstPictures"}) {
                        item.add(field, card.get(field));
                    }
                }
                out.add(item);
            }
            return s.page(out, r);
        });

        s.on("app/collectCard/add", r -> {
            String user = CardEndpoints.user(s, r);
            if (s.rows("memberCard", "id", r.get("cardId")).isEmpty()) throw new StandInServer.Fail("会员卡不存在");
            if (!s.rows("collectCard", "userId", user, "cardId", r.get("cardId")).isEmpty()) throw new StandInServer.Fail("已收藏");
            JsonObject row = new JsonObject();
            int id = 11000;
            for (com.google.gson.JsonElement e : s.table("collectCard")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            row.addProperty("id", id + 1);
            row.addProperty("userId", user);
            row.addProperty("cardId", r.get("cardId"));
            row.addProperty("createTime", CardEndpoints.now());
            s.table("collectCard").add(row);
            return "";
        });

        s.on("app/collectCard/deleteByKey", r -> {
            List<JsonObject> found = s.rows("collectCard", "userId", CardEndpoints.user(s, r), "cardId", r.get("cardId"));
            if (found.isEmpty()) throw new StandInServer.Fail("未收藏该会员卡");
            s.table("collectCard").remove(found.get(0));
            return "";
        });

        // The browsing history of the current user, newest first, with the goods' title, picture and price.
        s.on("app/historyRecord/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : mine(s, r, "historyRecord")) {
                JsonObject item = row.deepCopy();
                JsonObject goods = goods(s, CardEndpoints.text(row, "mainId"));
                if (goods.has("goodsName")) {
                    item.add("title", goods.get("goodsName"));
                    item.add("pic", goods.get("smallPic"));
                    item.add("price", goods.get("price"));
                    item.add("isMarketable", goods.get("isMarketable"));
                }
                out.add(item);
            }
            return s.page(out, r);
        });

        // Deletes history rows of the current user (id, several joined by commas).
        s.on("app/historyRecord/cleanMultiple", r -> {
            String user = CardEndpoints.user(s, r);
            int removed = 0;
            for (String id : (r.get("id") == null ? "" : r.get("id")).split(",")) {
                for (JsonObject row : s.rows("historyRecord", "id", id.trim(), "userId", user)) {
                    s.table("historyRecord").remove(row);
                    removed++;
                }
            }
            if (removed == 0) throw new StandInServer.Fail("记录不存在");
            return "";
        });
    }

    private static Object certify(StandInServer s, StandInServer.Request r, String status, String... fields) throws StandInServer.Fail {
        JsonObject user = s.accounts.current(r);
        if (r.get(fields[0]) == null || r.get(fields[0]).trim().isEmpty()) throw new StandInServer.Fail("请填写完整的认证资料");
        for (String field : fields) {
            if (r.get(field) != null) user.addProperty(field, r.get(field));
        }
        user.addProperty(status, "2");
        return "";
    }

    private static List<JsonObject> mine(StandInServer s, StandInServer.Request r, String table) throws StandInServer.Fail {
        List<JsonObject> rows = new ArrayList<>(s.rows(table, "userId", CardEndpoints.user(s, r)));
        rows.sort(Comparator.comparing((JsonObject row) -> CardEndpoints.text(row, "createTime")).reversed());
        return rows;
    }

    /** A copy of the goods row of the id, or an empty object. */
    private static JsonObject goods(StandInServer s, String id) {
        List<JsonObject> found = s.rows("goods", "id", id);
        return found.isEmpty() ? new JsonObject() : found.get(0).deepCopy();
    }
}
