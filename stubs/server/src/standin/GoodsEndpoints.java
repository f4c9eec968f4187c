/*
 * Registers the request handlers for goods details, comments, feedback, collections, visit
 * history, delivery addresses, checkout totals, order creation, payment requests and coupon lists,
 * each reading and changing rows of the server's tables in place, with one shared counter (SEQ)
 * numbering new rows, orders and trade numbers. Checkout builds order lines from goods specs
 * (line), groups them by shop with the dearest postage per shop (groups), and createOrders turns
 * those groups into unpaid orders (viceStatus "15") under one trade number. That trade number is
 * what wxPayOrAliPayOrder looks up to total the unpaid orders, take off a usable coupon and build
 * the payment request, so orders must be created, or given a new number by addPayOrder, before
 * payment is requested.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in server endpoints of the goods detail and the checkout (area D).
 * Tables: goods (shared) with goodsItem (its specs: price, stockCount) and goodsDesc (images);
 * goodComment, collectGoods, historyRecord, tbFeedback (a user's feedback with its replies),
 * receiveraddress, goodsOrder (created here unpaid, viceStatus "15"; see OrderEndpoints for the rest
 * of its life) and couponreceive (the user's coupons, see MineEndpoints).
 */
final class GoodsEndpoints {
    private GoodsEndpoints() {
    }

    private static final AtomicLong SEQ = new AtomicLong(4000);

    static void register(StandInServer s) {
        // A goods item with its images and specs, its distance from the asker, and whether the user collected it.
        s.on("app/goodss/findOne", r -> {
            JsonObject goods = goods(s, r.get("goodsId")).deepCopy();
            if (goods.has("postFee")) goods.addProperty("postFee", num(goods, "postFee"));
            goods.addProperty("distance", metres(latLng(str(goods, "latitudeLongitude")), r.get("latitude"), r.get("longitude")));
            String user = userOrNull(s, r);
            goods.addProperty("isCollect", user != null && !s.rows("collectGoods", "userId", user, "goodsId", str(goods, "id")).isEmpty() ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("goods", goods);
            List<JsonObject> desc = s.rows("goodsDesc", "goodsId", str(goods, "id"));
            data.add("goodsDesc", desc.isEmpty() ? null : desc.get(0));
            JsonArray items = new JsonArray();
            for (JsonObject item : s.rows("goodsItem", "goodsId", str(goods, "id"))) items.add(item);
            data.add("itemList", items);
            return data;
        });
        // Comments: of a goods item, or the signed-in user's own; deleting own ones.
        s.on("app/goodComment/getByGoodsId", r -> comments(s, r, s.rows("goodComment", "goodsId", r.get("goodsId"))));
        s.on("app/goodComment/getByUserId", r -> comments(s, r, s.rows("goodComment", "userId", uid(s, r))));
        s.on("app/goodComment/delete", r -> {
            String user = uid(s, r);
            for (String id : r.get("commentIds").split(",")) s.table("goodComment").remove(one(s, "goodComment", "评论不存在", "commentId", id, "userId", user));
            return "";
        });
        // The signed-in user's feedback with the replies to it, newest first.
        s.on("app/tbFeedbackReply/getList", r -> {
            JsonObject user = s.accounts.current(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.rows("tbFeedback", "userId", str(user, "appuserId"))) {
                JsonObject row = f.deepCopy();
                row.addProperty("nickname", str(user, "nickname"));
                row.addProperty("logoImg", str(user, "logoImg"));
                out.add(row);
            }
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return s.page(out, r);
        });
        // Collecting goods, houses or finance products (goodsId may be a comma list); from the cart, goodsItemIdList
        // moves those items out of it.
        s.on("app/collectGoods/add", r -> {
            String user = uid(s, r);
            String[] types = r.get("firsttypeId") == null ? new String[0] : r.get("firsttypeId").split(",");
            String[] ids = r.get("goodsId").split(",");
            for (int i = 0; i < ids.length; i++) {
                if (s.rows("goods", "id", ids[i]).isEmpty() && s.rows("house", "id", ids[i]).isEmpty()
                        && s.rows("finance", "id", ids[i]).isEmpty()) throw new StandInServer.Fail("商品不存在");
                if (!s.rows("collectGoods", "userId", user, "goodsId", ids[i]).isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", "d" + SEQ.incrementAndGet());
                row.addProperty("userId", user);
                row.addProperty("goodsId", ids[i]);
                row.addProperty("firsttypeId", i < types.length ? types[i] : "");
                row.addProperty("createTime", now());
                s.table("collectGoods").add(row);
            }
            if (r.get("goodsItemIdList") != null) {
                for (String item : r.get("goodsItemIdList").split(",")) s.table("shCarts").remove(cartRow(s, user, item));
            }
            return "收藏成功";
        });
        s.on("app/collectGoods/deleteOne", r -> {
            s.table("collectGoods").remove(one(s, "collectGoods", "尚未收藏", "userId", uid(s, r), "goodsId", r.get("goodsId")));
            return "取消收藏";
        });
        // A visit of a detail page (firstTypeInfoId, mainId): one row per user and page, its time the latest visit.
        s.on("app/historyRecord/add", r -> {
            String user = uid(s, r);
            List<JsonObject> rows = s.rows("historyRecord", "userId", user, "mainId", r.get("mainId"));
            JsonObject row = rows.isEmpty() ? new JsonObject() : rows.get(0);
            if (rows.isEmpty()) {
                row.addProperty("id", "d" + SEQ.incrementAndGet());
                row.addProperty("userId", user);
                row.addProperty("mainId", r.get("mainId"));
                row.addProperty("firstTypeInfoId", r.get("firstTypeInfoId"));
                s.table("historyRecord").add(row);
            }
            row.addProperty("createTime", now());
            return "";
        });

        // The user's delivery addresses; with sellerId, exceedDeliveryRange tells whether the shop delivers there.
        s.on("app/receiveraddress/getByUserIdAddr", r -> {
            List<JsonObject> seller = r.get("sellerId") == null ? new ArrayList<>() : s.rows("seller", "sellerId", r.get("sellerId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.rows("receiveraddress", "userId", uid(s, r))) {
                JsonObject row = a.deepCopy();
                row.addProperty("exceedDeliveryRange", seller.isEmpty() || inRange(seller.get(0), a));
                out.add(row);
            }
            return out;
        });
        s.on("app/receiveraddress/add", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("receiverAddressId", "d" + SEQ.incrementAndGet());
            row.addProperty("userId", uid(s, r));
            row.addProperty("status", 1);
            row.addProperty("createTime", now());
            saveAddress(s, r, row);
            s.table("receiveraddress").add(row);
            return "添加成功";
        });
        s.on("app/receiveraddress/alterAddr", r -> {
            saveAddress(s, r, one(s, "receiveraddress", "地址不存在", "receiverAddressId", r.get("receiverAddressId"), "userId", uid(s, r)));
            return "修改成功";
        });
        s.on("app/receiveraddress/deleteAddr", r -> {
            s.table("receiveraddress").remove(one(s, "receiveraddress", "地址不存在", "receiverAddressId", r.get("receiverAddressId"), "userId", uid(s, r)));
            return "删除成功";
        });

        // Settlement lists, one group per shop: one item bought now, cart items, or unpaid orders paid again.
        s.on("app/shCarts/oneTotal", r -> {
            uid(s, r);
            JsonObject item = item(s, r.get("goodsItemId"));
            return groups(s, java.util.Collections.singletonList(line(s, item, Math.max(1, r.getInt("num", 1)))));
        });
        s.on("app/shCarts/total", r -> groups(s, cartLines(s, uid(s, r), r.get("goodsItemIdList"))));
        s.on("app/shCarts/orderTotal", r -> {
            String user = uid(s, r);
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.get("goodsOrderIdList").split(",")) {
                JsonObject order = one(s, "goodsOrder", "订单不存在", "orderId", id, "userId", user);
                JsonObject group = group(s, str(order, "sellerId"));
                JsonArray lines = order.getAsJsonArray("goodsOrderItemList");
                group.add("orderItemList", lines);
                group.addProperty("firsttypeId", str(lines.get(0).getAsJsonObject(), "firsttypeId"));
                group.addProperty("postFee", str(order, "postFee"));
                group.addProperty("payment", str(order, "payment"));
                out.add(group);
            }
            return out;
        });

        // Orders are created unpaid (viceStatus 15); the reply is their trade number, which the payment request names.
        s.on("app/goodsOrder/addOneGoodsToOrder", r -> {
            JsonObject user = s.accounts.current(r);
            JsonObject item = item(s, r.get("goodsItemId"));
            int num = Math.max(1, r.getInt("num", 1));
            if (num > item.get("stockCount").getAsInt()) throw new StandInServer.Fail("库存不足");
            JsonObject extra = new JsonObject();
            extra.addProperty("buyerMessage", r.get("buyerMessage"));
            extra.addProperty("serviceStartTime", r.get("serviceStartTime"));
            extra.addProperty("serviceEndTime", r.get("serviceEndTime"));
            return createOrders(s, user, address(s, r, user), java.util.Collections.singletonList(line(s, item, num)), extra, null);
        });
        s.on("app/goodsOrder/addCartToOrder", r -> {
            JsonObject user = s.accounts.current(r);
            String userId = str(user, "appuserId");
            List<JsonObject> lines = cartLines(s, userId, r.get("goodsItemIdList"));
            for (JsonObject l : lines) {
                if (l.get("status").getAsInt() != 0) throw new StandInServer.Fail(str(l, "title") + "已下架或无货");
            }
            Map<String, String> messages = new LinkedHashMap<>();
            if (r.get("buyerMessage") != null) {
                for (JsonElement m : JsonParser.parseString(r.get("buyerMessage")).getAsJsonArray()) {
                    JsonObject msg = m.getAsJsonObject();
                    messages.put(str(msg, "sellerId"), str(msg, "buyerMessage").isEmpty() ? str(msg, "remarks") : str(msg, "buyerMessage"));
                }
            }
            String tradeNo = createOrders(s, user, address(s, r, user), lines, new JsonObject(), messages);
            for (String item : r.get("goodsItemIdList").split(",")) s.table("shCarts").remove(cartRow(s, userId, item));
            return tradeNo;
        });
        // Paying unpaid orders again: they get a new trade number.
        s.on("app/goodsOrder/addPayOrder", r -> {
            String user = uid(s, r);
            String tradeNo = tradeNo();
            for (String id : r.get("orderIdList").split(",")) {
                JsonObject order = one(s, "goodsOrder", "订单不存在", "orderId", id, "userId", user);
                if (!"15".equals(str(order, "viceStatus"))) throw new StandInServer.Fail("订单已支付或已关闭");
                order.addProperty("outTradeNo", tradeNo);
            }
            return tradeNo;
        });
        // The payment request of a trade (type 1 Alipay: its order string, else WeChat's pay fields), with the
        // coupon, if one is named, taken off the amount. The orders stay unpaid until the payment is confirmed.
        s.on("app/pay/wxPayOrAliPayOrder", r -> {
            String user = uid(s, r);
            List<JsonObject> orders = s.rows("goodsOrder", "outTradeNo", r.get("outTradeNo"), "userId", user, "viceStatus", "15");
            if (orders.isEmpty()) throw new StandInServer.Fail("订单不存在或已支付");
            double amount = 0;
            for (JsonObject o : orders) amount += num(o, "payment");
            String first = str(orders.get(0).getAsJsonArray("goodsOrderItemList").get(0).getAsJsonObject(), "firsttypeId");
            if (r.get("couponreceiveId") != null) {
                JsonObject coupon = coupon(s, one(s, "couponreceive", "优惠券不存在", "couponreceiveId", r.get("couponreceiveId"), "userId", user, "status", 1));
                if (!usable(coupon, amount, first)) throw new StandInServer.Fail("该优惠券不可用");
                amount = coupon.get("couponDiscountType").getAsInt() == 2 ? amount * num(coupon, "couponDiscountPer") / 100 : amount - num(coupon, "couponReduceMoney");
                for (JsonObject o : orders) o.addProperty("couponreceiveId", r.get("couponreceiveId"));
            }
            return HouseEndpoints.payRequest(r.get("outTradeNo"), money(amount), "1".equals(r.get("type")));
        });
        // The user's coupons for an order, each marked usable (available 1) for its amount and type or not:
        // type 2 one item (orderId: the item, num), 1 unpaid orders (orderId: their ids), 3 cart items.
        s.on("app/couponreceive/getPayList", r -> {
            String user = uid(s, r);
            double amount = 0;
            String type = r.get("type"), ids = r.get("orderId");
            if ("1".equals(type)) {
                for (String id : ids.split(",")) amount += num(one(s, "goodsOrder", "订单不存在", "orderId", id, "userId", user), "payment");
            } else {
                List<JsonObject> lines = "2".equals(type) ? java.util.Collections.singletonList(line(s, item(s, ids), Math.max(1, r.getInt("num", 1)))) : cartLines(s, user, ids);
                for (JsonObject l : lines) amount += num(l, "totalFee");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject held : s.rows("couponreceive", "userId", user, "status", 1)) {
                JsonObject c = coupon(s, held);
                c.addProperty("available", usable(c, amount, r.get("firstTypeId")) ? 1 : 0);
                out.add(c);
            }
            return out;
        });
    }

    static String uid(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        return str(s.accounts.current(r), "appuserId");
    }

    static String userOrNull(StandInServer s, StandInServer.Request r) {
        try {
            return uid(s, r);
        } catch (StandInServer.Fail f) {
            return null;
        }
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The one row with these field values, or a refusal with the message. */
    static JsonObject one(StandInServer s, String table, String message, Object... pairs) throws StandInServer.Fail {
        List<JsonObject> rows = s.rows(table, pairs);
        if (rows.isEmpty()) throw new StandInServer.Fail(message);
        return rows.get(0);
    }

    static JsonObject goods(StandInServer s, String id) throws StandInServer.Fail {
        return one(s, "goods", "商品不存在", "id", id);
    }

    static JsonObject item(StandInServer s, String itemId) throws StandInServer.Fail {
        return one(s, "goodsItem", "商品规格不存在", "goodsItemId", itemId);
    }

    /** The user's cart row of an item, or null. */
    static JsonObject cartRow(StandInServer s, String user, String itemId) {
        List<JsonObject> rows = s.rows("shCarts", "userId", user, "goodsItemId", itemId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** An order line of num of the item: its goods' title, picture and type; status 6 when the goods is off sale, 5 when the spec is sold out. */
    static JsonObject line(StandInServer s, JsonObject item, int num) throws StandInServer.Fail {
        JsonObject goods = goods(s, str(item, "goodsId"));
        JsonObject l = new JsonObject();
        l.addProperty("itemId", str(item, "goodsItemId"));
        l.addProperty("goodsId", str(goods, "id"));
        l.addProperty("title", str(goods, "goodsName"));
        l.addProperty("picPath", str(goods, "smallPic"));
        l.addProperty("sellerId", str(goods, "sellerId"));
        l.addProperty("firsttypeId", str(goods, "goodsFirsttype"));
        l.addProperty("spec", str(item, "spec"));
        l.addProperty("price", num(item, "price"));
        l.addProperty("num", num);
        l.addProperty("totalFee", num(item, "price") * num);
        l.addProperty("status", !"1".equals(str(goods, "isMarketable")) ? 6 : item.get("stockCount").getAsInt() <= 0 ? 5 : 0);
        return l;
    }

    /** The lines of the user's cart items named (a comma list), in cart order. */
    static List<JsonObject> cartLines(StandInServer s, String user, String itemIds) throws StandInServer.Fail {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : itemIds.split(",")) {
            JsonObject row = cartRow(s, user, id);
            if (row == null) throw new StandInServer.Fail("购物车中没有该商品");
            lines.add(line(s, item(s, id), row.get("num").getAsInt()));
        }
        return lines;
    }

    /** A shop's group: its id and name. */
    static JsonObject group(StandInServer s, String sellerId) {
        List<JsonObject> seller = s.rows("seller", "sellerId", sellerId);
        JsonObject g = new JsonObject();
        g.addProperty("sellerId", sellerId);
        g.addProperty("sellerName", seller.isEmpty() ? "" : str(seller.get(0), "nickName"));
        g.addProperty("remarks", "");
        return g;
    }

    /** Lines grouped by shop, each group with its postage (the dearest of its goods') and amount. */
    static List<JsonObject> groups(StandInServer s, List<JsonObject> lines) throws StandInServer.Fail {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject g = groups.get(str(l, "sellerId"));
            if (g == null) {
                g = group(s, str(l, "sellerId"));
                g.addProperty("firsttypeId", str(l, "firsttypeId"));
                g.add("orderItemList", new JsonArray());
                g.addProperty("postFee", 0.0);
                g.addProperty("payment", 0.0);
                groups.put(str(l, "sellerId"), g);
            }
            g.getAsJsonArray("orderItemList").add(l);
            g.addProperty("postFee", Math.max(num(g, "postFee"), num(goods(s, str(l, "goodsId")), "postFee")));
            g.addProperty("payment", num(g, "payment") + num(l, "totalFee"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : groups.values()) {
            g.addProperty("payment", money(num(g, "payment") + num(g, "postFee")));
            g.addProperty("postFee", money(num(g, "postFee")));
            out.add(g);
        }
        return out;
    }

    static String tradeNo() {
        return "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + SEQ.incrementAndGet();
    }

    static JsonObject address(StandInServer s, StandInServer.Request r, JsonObject user) throws StandInServer.Fail {
        return one(s, "receiveraddress", "请选择收货地址", "receiverAddressId", r.get("receiverAddressId"), "userId", str(user, "appuserId"));
    }

    /** One unpaid order per shop of the lines, all under one new trade number, which is returned. */
    static String createOrders(StandInServer s, JsonObject user, JsonObject address, List<JsonObject> lines, JsonObject extra,
                               Map<String, String> messages) throws StandInServer.Fail {
        List<JsonObject> seller = s.rows("seller", "sellerId", str(lines.get(0), "sellerId"));
        if (!seller.isEmpty() && !inRange(seller.get(0), address)) throw new StandInServer.Fail("该地址已经超出范围!");
        String tradeNo = tradeNo();
        for (JsonObject g : groups(s, lines)) {
            JsonObject order = extra.deepCopy();
            String orderId = String.valueOf(SEQ.incrementAndGet());
            order.addProperty("orderId", orderId);
            order.addProperty("userId", str(user, "appuserId"));
            order.addProperty("sellerId", str(g, "sellerId"));
            order.addProperty("status", 1);
            order.addProperty("viceStatus", "15");
            order.addProperty("payment", num(g, "payment"));
            order.addProperty("postFee", str(g, "postFee"));
            order.addProperty("outTradeNo", tradeNo);
            order.addProperty("receiver", str(address, "receiverName"));
            order.addProperty("receiverMobile", str(address, "receiverPhone"));
            String city = str(address, "receiverCity").equals(str(address, "receiverProvince")) ? "" : str(address, "receiverCity");
            order.addProperty("receiverAreaName", str(address, "receiverProvince") + city + str(address, "receiverDistrict")
                    + str(address, "receiverChooseAddress") + str(address, "receiverAddress"));
            if (messages != null) order.addProperty("buyerMessage", messages.getOrDefault(str(g, "sellerId"), ""));
            order.addProperty("sourceType", "1");
            order.addProperty("createTime", now());
            JsonArray items = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("orderItemList")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.remove("status");
                l.addProperty("orderItemId", "d" + SEQ.incrementAndGet());
                l.addProperty("orderId", orderId);
                l.addProperty("price", money(num(l, "price")));
                items.add(l);
            }
            order.add("goodsOrderItemList", items);
            s.table("goodsOrder").add(order);
        }
        return tradeNo;
    }

    /** A held coupon with its coupon's terms, under the names the checkout reads. */
    static JsonObject coupon(StandInServer s, JsonObject held) throws StandInServer.Fail {
        JsonObject c = one(s, "coupon", "优惠券不存在", "couponId", str(held, "couponId"));
        JsonObject out = held.deepCopy();
        out.addProperty("couponTitle", str(c, "title"));
        out.addProperty("couponRemark", str(c, "remark"));
        out.addProperty("couponFullMoney", num(c, "fullMoney"));
        out.addProperty("couponReduceMoney", num(c, "reduceMoney"));
        out.addProperty("couponDiscountType", (int) num(c, "type"));
        out.addProperty("couponDiscountPer", num(c, "discountPer"));
        out.addProperty("couponServiceColumn", (int) num(c, "serviceColumn"));
        out.addProperty("couponUseStartDate", str(c, "useStartDate"));
        out.addProperty("couponUseEndDate", str(c, "useEndDate"));
        return out;
    }

    /** A coupon fits an amount of a type: the amount reaches its threshold and its column, if any, is the type. */
    static boolean usable(JsonObject coupon, double amount, String firstTypeId) {
        int column = coupon.get("couponServiceColumn").getAsInt();
        return amount >= num(coupon, "couponFullMoney") && (column == 0 || String.valueOf(column).equals(firstTypeId));
    }

    private static List<JsonObject> commentsPage(StandInServer s, StandInServer.Request r, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return s.page(out, r);
    }

    private static JsonObject comments(StandInServer s, StandInServer.Request r, List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        JsonArray list = new JsonArray();
        for (JsonObject c : commentsPage(s, r, rows)) list.add(c);
        data.add("goodCommentList", list);
        return data;
    }

    private static void saveAddress(StandInServer s, StandInServer.Request r, JsonObject row) {
        for (String f : new String[]{"receiverName", "receiverPhone", "receiverProvince", "receiverCity", "receiverDistrict",
                "receiverChooseAddress", "latitude", "longitude", "receiverAddress", "setDefaultAddress"}) {
            if (r.get(f) != null) row.addProperty(f, r.get(f));
        }
        if ("1".equals(r.get("setDefaultAddress"))) {
            for (JsonObject other : s.rows("receiveraddress", "userId", str(row, "userId"))) {
                if (other != row) other.addProperty("setDefaultAddress", "0");
            }
        }
    }

    /** Whether the shop delivers to the address: within its deliveryRange (metres) of it, or it has none. */
    static boolean inRange(JsonObject seller, JsonObject address) {
        if (!seller.has("deliveryRange")) return true;
        String m = metres(latLng(str(seller, "latitudeLongitude")), str(address, "latitude"), str(address, "longitude"));
        return !m.isEmpty() && Double.parseDouble(m) <= num(seller, "deliveryRange");
    }

    /** "latitude,longitude" of a position the app stores as "longitude,latitude". */
    static String latLng(String lngLat) {
        String[] at = lngLat.split(",");
        return at.length < 2 ? "" : at[1] + "," + at[0];
    }

    /** Metres from "lat,long" to the latitude/longitude, or "" when either is unknown. */
    static String metres(String at, String latitude, String longitude) {
        try {
            String[] p = at.split(",");
            double lat1 = Math.toRadians(Double.parseDouble(latitude)), lat2 = Math.toRadians(Double.parseDouble(p[0]));
            double dLng = Math.toRadians(Double.parseDouble(longitude) - Double.parseDouble(p[1]));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
