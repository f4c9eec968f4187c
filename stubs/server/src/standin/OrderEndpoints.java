package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.GoodsEndpoints.*;

/**
 * Stand-in server endpoints of the cart tab, the buyer's and the seller's goods orders and after-sales (area E).
 * A goods order's viceStatus: 15 unpaid, 210 paid (awaiting the shop), 33 taken, 507 served, 601 confirmed
 * (awaiting the buyer's comment), 701 done, 703 refused by the shop, 810 refund asked, 906 refunded.
 * goodsBackorder rows: type 6 a refund, 7 an after-sale; status 1 asked, 3 refused, 4 done.
 * Rent and finance orders (HouseEndpoints.orders) join the buyer's and the shop's lists in their tab.
 */
final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(StandInServer s) {
        // The signed-in user's cart, one group per shop (a visitor's is empty).
        s.on("app/shCarts/findCartList", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject row : s.rows("shCarts", "userId", String.valueOf(userOrNull(s, r)))) {
                JsonObject l = line(s, item(s, str(row, "goodsItemId")), row.get("num").getAsInt());
                JsonObject g = groups.get(str(l, "sellerId"));
                if (g == null) {
                    g = group(s, str(l, "sellerId"));
                    g.add("orderItemList", new JsonArray());
                    groups.put(str(l, "sellerId"), g);
                }
                g.getAsJsonArray("orderItemList").add(l);
            }
            return new ArrayList<>(groups.values());
        });
        s.on("app/shCarts/alterGoodsNumToCartList", r -> {
            String user = uid(s, r);
            JsonObject row = cart(s, user, r.get("goodsItemId"));
            int num = r.getInt("num", 0);
            if (num <= 0) {
                s.table("shCarts").remove(row);
            } else {
                if (num > item(s, r.get("goodsItemId")).get("stockCount").getAsInt()) throw new StandInServer.Fail("库存不足");
                row.addProperty("num", num);
            }
            return "修改成功";
        });
        // Another spec of the same goods in place of a cart item; the reply is the cart as findCartList gives it.
        s.on("app/shCarts/alterGoodsSkuToCartList", r -> {
            String user = uid(s, r);
            JsonObject old = cart(s, user, r.get("oldGoodsItemId"));
            JsonObject item = item(s, r.get("newGoodsItemId"));
            if (!str(item, "goodsId").equals(str(item(s, r.get("oldGoodsItemId")), "goodsId"))) throw new StandInServer.Fail("规格不属于该商品");
            int num = Math.max(1, r.getInt("num", 1));
            if (num > item.get("stockCount").getAsInt()) throw new StandInServer.Fail("库存不足");
            JsonObject row = cartRow(s, user, r.get("newGoodsItemId"));
            if (row == null) {
                old.addProperty("goodsItemId", r.get("newGoodsItemId"));
                old.addProperty("num", num);
            } else if (row != old) {
                row.addProperty("num", row.get("num").getAsInt() + num);
                s.table("shCarts").remove(old);
            }
            return s.endpoints.get("app/shCarts/findCartList").handle(r);
        });
        s.on("app/shCarts/deleteGoodsToCartList", r -> {
            String user = uid(s, r);
            for (String id : r.get("goodsItemIdList").split(",")) s.table("shCarts").remove(cart(s, user, id));
            return "删除成功";
        });

        // The buyer's orders by tab, newest first.
        s.on("app/goodsOrder/getOrderListByWaitingPay", r -> buyerOrders(s, r, 1, "15"));
        s.on("app/goodsOrder/getOrderListByMake", r -> buyerOrders(s, r, 2, "210", "33", "507", "810"));
        s.on("app/goodsOrder/getOrderListByComment", r -> buyerOrders(s, r, 3, "601"));
        s.on("app/goodsOrder/getOrderListByFulfil", r -> buyerOrders(s, r, 4, "701", "703", "906"));
        // The buyer's order search: the orders whose shop or goods name holds the keyword, newest first.
        s.on("app/goodsOrder/searchByUser", r -> {
            String keyword = r.get("searchKeyword") == null ? "" : r.get("searchKeyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.rows("goodsOrder", "userId", uid(s, r))) {
                JsonObject v = view(s, o, false);
                boolean found = str(v, "sellerNickName").contains(keyword);
                for (JsonElement e : o.getAsJsonArray("goodsOrderItemList")) found |= str(e.getAsJsonObject(), "title").contains(keyword);
                if (found && !o.has("userDeleted")) out.add(v);
            }
            return s.page(HomeEndpoints.newestFirst(out), r);
        });
        // The shop owner's orders by tab (type 1 to take, 2 taken, 3 served, 4 finished).
        s.on("app/goodsOrder/getSellerOrderListByTake", r -> {
            String[][] tabs = {{"210"}, {"33"}, {"507"}, {"601", "701", "703", "906"}};
            int type = Math.min(Math.max(r.getInt("type", 1), 1), 4);
            List<String> sellers = sellersOf(s, uid(s, r));
            List<JsonObject> out = HouseEndpoints.orders(s, uid(s, r), true, type);
            for (JsonElement e : s.table("goodsOrder")) {
                JsonObject o = e.getAsJsonObject();
                if (sellers.contains(str(o, "sellerId")) && Arrays.asList(tabs[type - 1]).contains(str(o, "viceStatus")) && !o.has("sellerDeleted")) {
                    out.add(view(s, o, true));
                }
            }
            return s.page(HomeEndpoints.newestFirst(out), r);
        });
        // One order, for its buyer or its shop.
        s.on("app/goodsOrder/getOrder", r -> {
            String user = uid(s, r);
            JsonObject o = one(s, "goodsOrder", "订单不存在", "orderId", r.get("id"));
            boolean shop = sellersOf(s, user).contains(str(o, "sellerId"));
            if (!shop && !user.equals(str(o, "userId"))) throw new StandInServer.Fail("订单不存在");
            return view(s, o, shop);
        });

        // The buyer's actions: cancel unpaid, ask a refund (with applyExplain), delete, confirm the service.
        s.on("app/goodsOrder/needDelete", r -> {
            buyerOrder(s, r, "15").addProperty("viceStatus", "0");
            return "订单已取消";
        });
        s.on("app/goodsOrder/userNeedCancel", r -> {
            JsonObject o = buyerOrder(s, r, "210", "33");
            JsonObject b = backorder(o, 6, o.getAsJsonArray("goodsOrderItemList"), num(o, "payment"));
            b.addProperty("applyReason", r.get("applyExplain"));
            // The buyer's 退款 on an order not yet done: the app's refund mode, which the request leaves unsaid.
            b.addProperty("applyMode", "我要退款");
            b.addProperty("applyExplain", r.get("applyExplain"));
            s.table("goodsBackorder").add(b);
            o.addProperty("viceStatusBefore", str(o, "viceStatus"));
            o.addProperty("viceStatus", "810");
            return "退款申请已提交";
        });
        s.on("app/goodsOrder/delete", r -> {
            buyerOrder(s, r, "0", "701", "703", "906").addProperty("userDeleted", 1);
            return "删除成功";
        });
        s.on("app/goodsOrder/needTakeOrder", r -> {
            buyerOrder(s, r, "507").addProperty("viceStatus", "601");
            return "已确认完成";
        });
        // The shop's actions: take, refuse, and serve an order.
        s.on("app/goodsOrder/serviceGetOrder", r -> shopStep(s, r, "210", "33", "接单成功"));
        s.on("app/goodsOrder/rejectionOrders", r -> shopStep(s, r, "210", "703", "已拒收订单"));
        s.on("app/goodsOrder/serviceHandle", r -> shopStep(s, r, "33", "507", "服务已确认"));
        // The buyer's comments (commentList: JSON of goodsId, spec, scores, content, img) on a confirmed order.
        s.on("app/goodComment/addList", r -> {
            JsonObject user = s.accounts.current(r);
            JsonObject o = one(s, "goodsOrder", "订单不存在", "orderId", r.get("goodsOrderId"), "userId", str(user, "appuserId"));
            if (!"601".equals(str(o, "viceStatus"))) throw new StandInServer.Fail("该订单不能评价");
            for (JsonElement e : JsonParser.parseString(r.get("commentList")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject goods = goods(s, str(c, "goodsId"));
                c.addProperty("commentId", "e" + System.nanoTime());
                c.addProperty("userId", str(user, "appuserId"));
                c.addProperty("nickName", str(user, "nickname"));
                c.addProperty("logoImg", str(user, "logoImg"));
                c.addProperty("orderId", str(o, "orderId"));
                c.addProperty("sellerId", str(o, "sellerId"));
                c.addProperty("title", str(goods, "goodsName"));
                c.addProperty("smallPic", str(goods, "smallPic"));
                c.addProperty("createTime", now());
                s.table("goodComment").add(c);
            }
            o.addProperty("viceStatus", "701");
            return "评价成功";
        });

        // After-sales: the buyer asks for one item of a finished order; the buyer's and the shop's lists.
        s.on("app/goodsBackorder/add", r -> {
            String user = uid(s, r);
            for (JsonObject o : s.rows("goodsOrder", "userId", user)) {
                for (JsonElement e : o.getAsJsonArray("goodsOrderItemList")) {
                    JsonObject l = e.getAsJsonObject();
                    if (!str(l, "orderItemId").equals(r.get("goodsOrderItemId"))) continue;
                    if (!Arrays.asList("601", "701").contains(str(o, "viceStatus"))) throw new StandInServer.Fail("该订单不能申请售后");
                    for (JsonObject b : s.rows("goodsBackorder", "goodsOrderId", str(o, "orderId"))) {
                        if (b.get("status").getAsInt() == 1) throw new StandInServer.Fail("该订单已在售后中");
                    }
                    JsonArray items = new JsonArray();
                    items.add(l);
                    JsonObject b = backorder(o, 7, items, num(l, "totalFee"));
                    for (String f : new String[]{"applyReason", "applyMode", "applyExplain", "applyPhotoList"}) b.addProperty(f, r.get(f));
                    b.addProperty("goodsOrderItemId", r.get("goodsOrderItemId"));
                    s.table("goodsBackorder").add(b);
                    return "申请成功";
                }
            }
            throw new StandInServer.Fail("订单不存在");
        });
        s.on("app/goodsBackorder/userGetList", r -> {
            List<JsonObject> out = HouseEndpoints.orders(s, uid(s, r), false, 5);
            for (JsonObject b : s.rows("goodsBackorder", "userId", uid(s, r))) {
                if (!b.has("userDeleted")) out.add(backorderView(s, b, false));
            }
            return s.page(HomeEndpoints.newestFirst(out), r);
        });
        s.on("app/goodsBackorder/sellerGetList", r -> {
            List<String> sellers = sellersOf(s, uid(s, r));
            List<JsonObject> out = HouseEndpoints.orders(s, uid(s, r), true, 5);
            for (JsonElement e : s.table("goodsBackorder")) {
                JsonObject b = e.getAsJsonObject();
                if (sellers.contains(str(b, "sellerId")) && !b.has("sellerDeleted")) out.add(backorderView(s, b, true));
            }
            return s.page(HomeEndpoints.newestFirst(out), r);
        });
        s.on("app/goodsBackorder/userGetOne", r -> backorderView(s, one(s, "goodsBackorder", "售后不存在", "id", r.get("id"), "userId", uid(s, r)), false));
        // The shop agrees (a refund refunds the order) or refuses (a refunded order goes back to where it was).
        s.on("app/goodsBackorder/agree", r -> {
            JsonObject b = shopBackorder(s, r);
            b.addProperty("status", 4);
            b.addProperty("auditOpinion", r.get("auditOpinion"));
            b.addProperty("auditTime", now());
            if (b.get("type").getAsInt() == 6) order(s, b).addProperty("viceStatus", "906");
            return "已同意";
        });
        s.on("app/goodsBackorder/refuse", r -> {
            JsonObject b = shopBackorder(s, r);
            b.addProperty("status", 3);
            b.addProperty("auditOpinion", r.get("auditOpinion"));
            b.addProperty("auditTime", now());
            if (b.get("type").getAsInt() == 6) order(s, b).addProperty("viceStatus", str(order(s, b), "viceStatusBefore"));
            return "已拒绝";
        });
        // Removing a settled after-sale from the buyer's (type 1) or the shop's (type 2) list.
        s.on("app/goodsBackorder/delete", r -> {
            String user = uid(s, r);
            JsonObject b = one(s, "goodsBackorder", "售后不存在", "id", r.get("goodsBackorderId"));
            boolean shop = "2".equals(r.get("type"));
            if (shop ? !sellersOf(s, user).contains(str(b, "sellerId")) : !user.equals(str(b, "userId"))) throw new StandInServer.Fail("售后不存在");
            if (b.get("status").getAsInt() != 3 && b.get("status").getAsInt() != 4) throw new StandInServer.Fail("售后处理中，不能删除");
            b.addProperty(shop ? "sellerDeleted" : "userDeleted", 1);
            return "删除成功";
        });
    }

    private static JsonObject cart(StandInServer s, String user, String itemId) throws StandInServer.Fail {
        JsonObject row = cartRow(s, user, itemId);
        if (row == null) throw new StandInServer.Fail("购物车中没有该商品");
        return row;
    }

    /** The shops that the user owns. */
    private static List<String> sellersOf(StandInServer s, String user) {
        List<String> out = new ArrayList<>();
        for (JsonObject seller : s.rows("seller", "userId", user)) out.add(str(seller, "sellerId"));
        return out;
    }

    private static List<JsonObject> buyerOrders(StandInServer s, StandInServer.Request r, int tab, String... statuses) throws StandInServer.Fail {
        List<JsonObject> out = HouseEndpoints.orders(s, uid(s, r), false, tab);
        for (JsonObject o : s.rows("goodsOrder", "userId", uid(s, r))) {
            if (Arrays.asList(statuses).contains(str(o, "viceStatus")) && !o.has("userDeleted")) out.add(view(s, o, false));
        }
        return s.page(HomeEndpoints.newestFirst(out), r);
    }

    /** An order as the lists and the detail read it: with its shop's and buyer's names and the one to contact. */
    private static JsonObject view(StandInServer s, JsonObject o, boolean forShop) {
        JsonObject v = o.deepCopy();
        List<JsonObject> seller = s.rows("seller", "sellerId", str(o, "sellerId"));
        List<JsonObject> buyer = s.rows("appuser", "appuserId", str(o, "userId"));
        if (!seller.isEmpty()) {
            v.addProperty("sellerNickName", str(seller.get(0), "nickName"));
            v.addProperty("logoPic", str(seller.get(0), "logoPic"));
            v.addProperty("sellerPhone", str(seller.get(0), "linkmanMobile"));
            v.addProperty("sellerUserId", str(seller.get(0), "userId"));
            v.addProperty("chatPhone", str(seller.get(0), "chatPhone"));
        }
        if (!buyer.isEmpty()) {
            v.addProperty("userNickName", str(buyer.get(0), "nickname"));
            if (forShop) v.addProperty("chatPhone", str(buyer.get(0), "phone"));
        }
        JsonArray items = o.getAsJsonArray("goodsOrderItemList");
        v.addProperty("firsttypeId", items.size() == 0 ? "" : str(items.get(0).getAsJsonObject(), "firsttypeId"));
        v.addProperty("goodsOrderId", str(o, "orderId"));
        v.addProperty("orderCode", str(o, "orderId"));
        v.addProperty("paymentType", money(num(o, "payment")));
        return v;
    }

    private static JsonObject buyerOrder(StandInServer s, StandInServer.Request r, String... statuses) throws StandInServer.Fail {
        JsonObject o = one(s, "goodsOrder", "订单不存在", "orderId", r.get("goodsOrderId"), "userId", uid(s, r));
        if (!Arrays.asList(statuses).contains(str(o, "viceStatus"))) throw new StandInServer.Fail("订单状态已变化，请刷新");
        return o;
    }

    private static String shopStep(StandInServer s, StandInServer.Request r, String from, String to, String message) throws StandInServer.Fail {
        JsonObject o = one(s, "goodsOrder", "订单不存在", "orderId", r.get("goodsOrderId"));
        if (!sellersOf(s, uid(s, r)).contains(str(o, "sellerId"))) throw new StandInServer.Fail("订单不存在");
        if (!from.equals(str(o, "viceStatus"))) throw new StandInServer.Fail("订单状态已变化，请刷新");
        o.addProperty("viceStatus", to);
        return message;
    }

    private static JsonObject backorder(JsonObject o, int type, JsonArray items, double amount) {
        JsonObject b = new JsonObject();
        b.addProperty("id", "e" + System.nanoTime());
        b.addProperty("goodsOrderId", str(o, "orderId"));
        b.addProperty("userId", str(o, "userId"));
        b.addProperty("sellerId", str(o, "sellerId"));
        b.addProperty("type", type);
        b.addProperty("status", 1);
        b.addProperty("totalPrice", money(amount));
        b.add("orderItemList", items.deepCopy());
        b.addProperty("createTime", now());
        return b;
    }

    private static JsonObject order(StandInServer s, JsonObject backorder) throws StandInServer.Fail {
        return one(s, "goodsOrder", "订单不存在", "orderId", str(backorder, "goodsOrderId"));
    }

    private static JsonObject shopBackorder(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        JsonObject b = one(s, "goodsBackorder", "售后不存在", "id", r.get("id"));
        if (!sellersOf(s, uid(s, r)).contains(str(b, "sellerId"))) throw new StandInServer.Fail("售后不存在");
        if (b.get("status").getAsInt() != 1) throw new StandInServer.Fail("该申请已处理");
        return b;
    }

    /** An after-sale with its order's names and postage; the shop's list also reads the items as goodsOrderItem. */
    private static JsonObject backorderView(StandInServer s, JsonObject b, boolean forShop) throws StandInServer.Fail {
        JsonObject o = view(s, order(s, b), forShop);
        JsonObject v = b.deepCopy();
        for (String f : new String[]{"sellerNickName", "chatPhone", "userNickName", "postFee", "firsttypeId", "payment"}) v.add(f, o.get(f));
        v.addProperty("orderId", str(b, "goodsOrderId"));
        v.add("goodsOrderItem", b.get("orderItemList"));
        return v;
    }
}
