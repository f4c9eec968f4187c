package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server endpoints of house rental, financial signing and contracts (area H).
 * Tables: house and finance (the products, with sellerId), seller (sellerId, userId), houseEquip
 * (the things a house may hold), contractTemplate (contract HTML by firsttypeId, with "{field}"
 * filled from the contract), signing (rent and finance contracts by orderCode: contractState 0
 * unsigned order, 1 in force, 2 ended, 3 leaving or ending, 4 renewing, 5 renewed; signStatus, once
 * the tenant or client signed, 0 awaiting the seller's signing, 1 signed by the seller and awaiting
 * the tenant's agreement, 2 signed by both; userId is the tenant or client, sellerUserId the owner
 * of the seller), reservation (bookings of a finance product), bill (a contract's bills: paymentState
 * and receivablesState "2" open, "1" settled), reason (reasons to end a contract), payOrder (payment
 * orders: unpaid until a payment service confirms them, which no stand-in does).
 */
final class HouseEndpoints {
    private HouseEndpoints() {
    }

    static void register(StandInServer s) {
        // A house by houseId, in the shape {houseList: [house], isCollect}; an empty list when gone.
        s.on("app/house/queryHouse", r -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject house : s.rows("house", "id", r.get("houseId"))) {
                JsonObject row = ShopEndpoints.plain(house);
                row.addProperty("isCollect", isCollect(s, r, str(house, "id")));
                list.add(row);
            }
            data.add("houseList", list);
            data.addProperty("isCollect", isCollect(s, r, r.get("houseId")));
            return data;
        });

        // A finance product by id (or financeCode), with isCollect; no data when it is gone.
        s.on("app/finance/queryFinanceParticulars", r -> {
            List<JsonObject> rows = s.rows("finance", "id", r.get("id"));
            if (rows.isEmpty()) rows = s.rows("finance", "financeCode", r.get("financeCode"));
            if (rows.isEmpty()) return null;
            JsonObject finance = ShopEndpoints.plain(rows.get(0));
            finance.addProperty("isCollect", isCollect(s, r, str(finance, "id")));
            return finance;
        });

        // The things a house may hold, in their order.
        s.on("app/house/query-house-equip", r -> StandInServer.sortedBy(s.rows("houseEquip"), "sort"));

        // Contract texts: the template, and the contract of an order or a house filled in.
        s.on("app/signing/queryContractTemplate", r -> html(s, "1", null));
        s.on("app/signing/queryContractTwo", r -> html(s, "1", pending(s, r, r.get("releaseId"))));
        s.on("app/signing/queryContractNew", r -> html(s, "1", order(s, r.get("orderCode"))));
        s.on("app/signing/queryContract", r -> html(s, "1", order(s, r.get("orderCode"))));
        s.on("app/financialContracts/queryFinancialContract", r -> {
            JsonObject contract = r.get("orderCode") == null ? null : first(s.rows("signing", "orderCode", r.get("orderCode")));
            if (contract == null) contract = first(s.rows("finance", "financeCode", r.get("financeCode")));
            return html(s, "5", contract);
        });

        // A tenant's rent order (jsonStr): kept unsigned until the contract is signed; a renewal
        // (isRenewContract "1") of the contract pastOrderCode is kept the same way. Data: orderCode.
        s.on("app/signing/cacheContractData", r -> {
            JsonObject user = s.accounts.current(r);
            JsonObject form = JsonParser.parseString(r.get("jsonStr")).getAsJsonObject();
            JsonObject house = first(s.rows("house", "id", str(form, "releaseId")));
            if (house == null) throw new StandInServer.Fail("该房屋已被下架或删除");
            s.table("signing").remove(pending(s, r, str(form, "releaseId")));
            JsonObject order = form.deepCopy();
            order.remove("picture");
            order.addProperty("idPicture", str(form, "picture"));
            order.addProperty("orderCode", code("HO"));
            order.addProperty("firsttypeId", "1");
            order.addProperty("contractState", 0);
            order.addProperty("userId", id(user));
            order.addProperty("userNickName", str(user, "nickname"));
            order.addProperty("sellerId", str(house, "sellerId"));
            for (String field : new String[]{"title", "picture", "houseCode", "address", "region", "houseType"}) {
                order.addProperty(field, str(house, field));
            }
            String start = date(str(form, "tenancyStart"));
            order.addProperty("tenancyStart", start);
            order.addProperty("tenancyEnd", plusMonths(start, months(str(form, "monthQuantity"), str(house, "signingMonths"))));
            order.addProperty("partybId", str(form, "identityCard"));
            order.addProperty("partybPhone", str(form, "telephone"));
            order.addProperty("createDate", now());
            seller(s, order);
            s.table("signing").add(order);
            return order.get("orderCode").getAsString();
        });

        // The tenant signs the unsigned order of the house: it awaits the landlord's terms and
        // signing. Data: orderCode.
        s.on("app/signing/addHouseSigning", r -> {
            JsonObject order = pending(s, r, r.get("releaseId"));
            if (order == null) throw new StandInServer.Fail("请先填写签约信息");
            order.addProperty("signStatus", 0);
            return order.get("orderCode").getAsString();
        });

        // The tenant agrees to (type 1) or refuses (type 2) the contract the seller signed.
        s.on("app/signing/update-user-sign", r -> {
            JsonObject order = own(s, r, r.get("orderCode"), false);
            if ("2".equals(r.get("type"))) {
                s.table("signing").remove(order);
            } else if (num(order, "signStatus") == 1) {
                order.addProperty("signStatus", 2);
            }
            return "";
        });

        // The seller fills the terms of a tenant's order (jsonStr: meters, pay method, things).
        s.on("app/signing/cacheHouseGoods", r -> {
            JsonObject terms = JsonParser.parseString(r.get("jsonStr")).getAsJsonObject();
            JsonObject order = own(s, r, str(terms, "orderCode"), true);
            for (String field : new String[]{"paymentMethod", "houseMonthAmount", "contractRemarks", "waterRise", "waterCost", "electricRise", "electricCost"}) {
                if (terms.has(field)) order.addProperty(field, str(terms, field));
            }
            order.add("houseSaveGoodsItems", terms.get("houseSaveGoodsItems"));
            return "";
        });

        // The seller signs the prepared contract of an order: it is in force and its first bill
        // (rent, deposit, service charge) is open; the tenant is to agree.
        s.on("app/signing/addSigningContractNew", r -> {
            JsonObject order = own(s, r, r.get("orderCode"), true);
            order.addProperty("sellerSign", "1");
            if (num(order, "contractState") == 0) sign(s, order);
            return "";
        });

        // The seller refuses to sign a new rent or finance order (id, its orderCode): it ends as refused.
        s.on("app/FinancialContracts/refuseSigning", r -> {
            JsonObject order = own(s, r, r.get("id"), true);
            if (num(order, "contractState") != 0) throw new StandInServer.Fail("该订单已签约");
            order.addProperty("contractState", 2);
            order.addProperty("changeAppointment", "2");
            return "";
        });

        // A change of a rent contract (changeName 1 move out, 2 end, 3 renew; rescissionReason,
        // evacuateDate), or, without changeName, the contract confirmed, or with disagreementType 3
        // the asked change refused by the seller.
        s.on("app/signing/addSigningContract", r -> change(s, r, own(s, r, r.get("orderCode"), null), r.get("changeName"), "3"));
        // The same for a finance contract (changeName 1 renew, 2 end).
        s.on("app/FinancialContracts/modifyFinancialOrders", r -> change(s, r, own(s, r, r.get("orderCode"), null), r.get("changeName"), "1"));

        // A finance order: orderType "2" books a time (name, telephone, appointmentDate,
        // leavingMessage); orderType "1" signs a contract for a spec (a renewal when isRenewContract is "1").
        s.on("app/FinancialContracts/addFinancialContracts", q -> {
            StandInServer.Request r = fields(q, "signingFinanceJson");
            JsonObject user = s.accounts.current(r);
            JsonObject product = first(s.rows("finance", "financeCode", r.get("financeCode")));
            if (product == null) throw new StandInServer.Fail("该产品已被下架或删除");
            if (empty(r.get("name")) || empty(r.get("telephone"))) throw new StandInServer.Fail("请填写您的姓名和电话");
            JsonObject row = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) row.addProperty(e.getKey(), e.getValue());
            row.addProperty("userId", id(user));
            row.addProperty("sellerId", str(product, "sellerId"));
            row.addProperty("title", str(product, "title"));
            row.addProperty("picture", str(product, "picture"));
            row.addProperty("createDate", now());
            if ("2".equals(r.get("orderType"))) {
                row.addProperty("reservationId", code("HR"));
                s.table("reservation").add(row);
                return "";
            }
            JsonObject past = "1".equals(r.get("isRenewContract")) ? own(s, r, r.get("orderCode"), false) : null;
            row.addProperty("orderCode", code("HF"));
            row.addProperty("firsttypeId", "5");
            row.addProperty("contractState", 0);
            row.addProperty("userNickName", str(user, "nickname"));
            row.addProperty("partybId", r.get("identityCard"));
            row.addProperty("partybPhone", r.get("telephone"));
            row.addProperty("signingStarttime", r.get("signingStartTime"));
            row.addProperty("signingEndtime", r.get("signingEndTime"));
            row.addProperty("specsPrice", product.get("price").getAsDouble());
            if (product.has("specsList")) {
                for (JsonElement spec : product.getAsJsonArray("specsList")) {
                    if (str(spec.getAsJsonObject(), "specsId").equals(r.get("specsId"))) {
                        row.addProperty("specsName", str(spec.getAsJsonObject(), "specsName"));
                        row.addProperty("specsPrice", spec.getAsJsonObject().get("specsPrice").getAsDouble());
                    }
                }
            }
            row.addProperty("rental", row.get("specsPrice").getAsString());
            row.addProperty("signStatus", 0);
            seller(s, row);
            s.table("signing").add(row);
            if (past != null) past.addProperty("contractState", 5);
            return "";
        });

        // Reasons to end a contract of a kind (firsttypeId).
        s.on("app/signing/queryReason", r -> s.rows("reason", "firsttypeId", r.get("firsttypeId")));

        // A contract with its house (rents by pay method) or its product, for a change.
        s.on("app/signing/queryRenewContract", r -> withProduct(s, own(s, r, r.get("orderCode"), null)));
        s.on("app/FinancialContracts/queryChangeContract", r -> withProduct(s, own(s, r, r.get("orderCode"), null)));

        // The current user's signed contracts as tenant or seller (not deleted on that side),
        // newest first, one page (pageNo); or the one of contractCode.
        s.on("app/signing/queryContractDetails", r -> {
            String user = id(s.accounts.current(r));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.rows("signing")) {
                if (num(c, "contractState") < 1 || (r.get("contractCode") != null && !r.get("contractCode").equals(str(c, "contractCode")))) continue;
                boolean tenant = user.equals(str(c, "userId")) && !"N".equals(str(c, "userDelete"));
                boolean owner = user.equals(str(c, "sellerUserId")) && !"N".equals(str(c, "storeDelete"));
                if (tenant || owner) out.add(c);
            }
            out.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
            return s.page(out, r);
        });

        // Deletes an ended contract from the list of one side (userDelete or storeDelete "N").
        s.on("app/signing/amendmentContract", r -> {
            JsonObject c = own(s, r, r.get("orderCode"), null);
            if (num(c, "contractState") != 2 && num(c, "contractState") != 5) throw new StandInServer.Fail("合同履行中，不能删除");
            String side = r.get("userDelete") != null ? "userDelete" : "storeDelete";
            c.addProperty(side, "N");
            return "";
        });

        // The seller's payment of a bill to pay, or of the refund when a contract ends: an order
        // that stays unpaid. Data: the order for Alipay (type 1) or for WeChat (type 2).
        s.on("app/payment/tenpayOrAliOrSPPayOrder", r -> {
            JsonObject bill = first(s.rows("bill", "billCode", r.get("billCode")));
            if (bill == null) throw new StandInServer.Fail("账单不存在");
            if ("1".equals(str(bill, "paymentState"))) throw new StandInServer.Fail("账单已支付");
            return payOrder(s, id(s.accounts.current(r)), r.get("billCode"), empty(r.get("sum")) ? str(bill, "sum") : r.get("sum"), r.get("type"));
        });

        // The seller agrees to end a contract (refundAmount to the tenant, "0.00" for none).
        s.on("app/payment/refundRequest", r -> {
            JsonObject c = own(s, r, r.get("orderCode"), true);
            if (num(c, "contractState") != 3) throw new StandInServer.Fail("该合同没有待处理的解约申请");
            c.addProperty("contractState", 2);
            c.addProperty("refundAmount", empty(r.get("refundAmount")) ? "0.00" : r.get("refundAmount"));
            c.addProperty("completeDate", now());
            return "";
        });
    }

    /** The request with the fields of its JSON parameter (the app sends some forms as one JSON string). */
    /** 1 when the signed-in user collected the house or finance product of the id (in collectGoods), else 0. */
    private static int isCollect(StandInServer s, StandInServer.Request r, String id) {
        String user = GoodsEndpoints.userOrNull(s, r);
        return user != null && !s.rows("collectGoods", "userId", user, "goodsId", id).isEmpty() ? 1 : 0;
    }

    private static StandInServer.Request fields(StandInServer.Request r, String json) {
        if (r.get(json) == null) return r;
        Map<String, String> params = new java.util.LinkedHashMap<>(r.params);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.get(json)).getAsJsonObject().entrySet()) {
            params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        params.remove(json);
        return new StandInServer.Request(r.path, params, r.token);
    }

    /** The contract in force by the seller's signing: a contract code, the signing date and its first bill, open. */
    private static void sign(StandInServer s, JsonObject c) {
        c.addProperty("contractState", 1);
        c.addProperty("signStatus", "5".equals(str(c, "firsttypeId")) ? 2 : 1);
        c.addProperty("contractCode", code("HT"));
        c.addProperty("signingDate", now());
        JsonArray costs = new JsonArray();
        double sum = 0;
        String[][] parts = "5".equals(str(c, "firsttypeId"))
                ? new String[][]{{"服务费", str(c, "rental")}}
                : new String[][]{{"租金", str(c, "rental")}, {"押金", str(c, "deposit")}, {"服务费", str(c, "serviceCharge")}};
        for (String[] part : parts) {
            double price = money(part[1]);
            if (price <= 0) continue;
            JsonObject cost = new JsonObject();
            cost.addProperty("costName", part[0]);
            cost.addProperty("costPrice", String.format("%.2f", price));
            costs.add(cost);
            sum += price;
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("id", s.table("bill").size() + 1);
        bill.addProperty("billCode", code("HB"));
        bill.addProperty("billType", "5".equals(str(c, "firsttypeId")) ? "服务费" : "首期房租");
        for (String field : new String[]{"orderCode", "contractCode", "userId", "sellerId", "title", "picture", "address", "financeCode"}) {
            bill.addProperty(field, str(c, field));
        }
        bill.addProperty("billStarttime", str(c, "5".equals(str(c, "firsttypeId")) ? "signingStarttime" : "tenancyStart"));
        bill.addProperty("billEndtime", str(c, "5".equals(str(c, "firsttypeId")) ? "signingEndtime" : "tenancyEnd"));
        bill.addProperty("sum", String.format("%.2f", sum));
        bill.addProperty("paymentState", "2");
        bill.addProperty("receivablesState", "2");
        bill.add("costList", costs);
        bill.addProperty("createDate", now());
        s.table("bill").add(bill);
        c.addProperty("billCode", bill.get("billCode").getAsString());
        c.addProperty("firstBillcode", bill.get("billCode").getAsString());
        c.addProperty("sum", bill.get("sum").getAsString());
        c.addProperty("paymentState", "2");
        c.addProperty("receivablesState", "2");
    }

    /** A contract's asked change withdrawn or refused: the contract is in force again. */
    static void inForceAgain(JsonObject c) throws StandInServer.Fail {
        if (num(c, "contractState") != 3 && num(c, "contractState") != 4) throw new StandInServer.Fail("该合同没有变更申请");
        c.addProperty("contractState", 1);
    }

    /** A contract change: changeName renew (the given code) asks to renew, another code to leave; none is the seller's signing. */
    private static Object change(StandInServer s, StandInServer.Request r, JsonObject c, String changeName, String renew) throws StandInServer.Fail {
        if (changeName == null && "3".equals(r.get("disagreementType"))) {
            inForceAgain(c);
            return "";
        }
        if (changeName == null) {
            if (num(c, "contractState") == 0) sign(s, c);
            return "";
        }
        if (num(c, "contractState") != 1) throw new StandInServer.Fail("该合同当前不能变更");
        c.addProperty("contractState", renew.equals(changeName) ? 4 : 3);
        c.addProperty("changeName", changeName);
        c.addProperty("changeUser", id(s.accounts.current(r)));
        if (r.get("rescissionReason") != null) c.addProperty("rescissionReason", r.get("rescissionReason"));
        if (r.get("evacuateDate") != null) c.addProperty("evacuateDate", r.get("evacuateDate"));
        return "";
    }

    /**
     * The rent and finance orders that the user signed as tenant or client (seller false) or that await or
     * bear the signing of the user's shop (true), in the order lists' tab (1 to 5), as the lists read them:
     * the tenant's userOrderStatus (2 to pay, 3 awaiting a signing, 4 or 5 done, 6 a change asked) and the
     * shop's auditStatus or storeOrderStatus (1 new, 2 terms filled, 3 signed and unpaid, 4 paid or ended,
     * 5 a change asked), which is also its tab; a change settles the contract's bill (rescissionBillcode).
     */
    static List<JsonObject> orders(StandInServer s, String user, boolean seller, int tab) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.rows("signing", seller ? "sellerUserId" : "userId", user)) {
            if (!c.has("signStatus")) continue;
            boolean finance = "5".equals(str(c, "firsttypeId")), paid = "1".equals(str(c, "paymentState"));
            int state = num(c, "contractState"), status, in;
            if (seller) {
                status = in = state == 0 ? (finance || c.has("houseSaveGoodsItems") ? 2 : 1) : state == 1 ? (paid ? 4 : 3) : state == 3 || state == 4 ? 5 : 4;
            } else if (state == 0 || state == 1 && num(c, "signStatus") == 1) {
                status = 3;
                in = 2;
            } else if (state == 1 && !paid) {
                status = 2;
                in = 1;
            } else if (state == 3 || state == 4) {
                status = 6;
                in = 5;
            } else {
                status = finance && state != 1 ? 5 : 4;
                in = finance && state == 1 ? 3 : 4;
            }
            if (in != tab) continue;
            JsonObject v = withProduct(s, c);
            v.addProperty(seller ? finance ? "storeOrderStatus" : "auditStatus" : "userOrderStatus", String.valueOf(status));
            v.addProperty("id", str(c, "orderCode"));
            v.addProperty("rescissionBillcode", str(c, "billCode"));
            v.addProperty("createTime", str(c, "createDate"));
            if (!finance) v.addProperty("duration", str(c, "tenancyStart") + "至" + str(c, "tenancyEnd"));
            out.add(v);
        }
        return out;
    }

    /** The contract with the fields of its house or product (a copy). */
    private static JsonObject withProduct(StandInServer s, JsonObject c) {
        JsonObject out = c.deepCopy();
        JsonObject product = "5".equals(str(c, "firsttypeId"))
                ? first(s.rows("finance", "financeCode", str(c, "financeCode")))
                : first(s.rows("house", "id", str(c, "releaseId")));
        if (product != null) {
            for (Map.Entry<String, JsonElement> e : product.entrySet()) {
                if (!out.has(e.getKey()) || e.getKey().equals("price")) out.add(e.getKey(), e.getValue());
            }
        }
        JsonObject seller = first(s.rows("seller", "sellerId", str(c, "sellerId")));
        out.addProperty("sellerNickName", seller == null ? "" : str(seller, "nickName"));
        out.addProperty("nickName", seller == null ? "" : str(seller, "nickName"));
        return out;
    }

    /** The seller's side of a contract: its name, owner and chat phone. */
    private static void seller(StandInServer s, JsonObject c) {
        JsonObject seller = first(s.rows("seller", "sellerId", str(c, "sellerId")));
        if (seller == null) return;
        c.addProperty("partyaName", str(seller, "nickName"));
        c.addProperty("sellerUserId", str(seller, "userId"));
        JsonObject owner = first(s.rows("appuser", "appuserId", str(seller, "userId")));
        c.addProperty("chatPhone", owner == null ? "" : str(owner, "phone"));
    }

    /** The current user's unsigned order of the house, or null. */
    private static JsonObject pending(StandInServer s, StandInServer.Request r, String releaseId) throws StandInServer.Fail {
        return first(s.rows("signing", "releaseId", releaseId, "userId", id(s.accounts.current(r)), "contractState", 0));
    }

    private static JsonObject order(StandInServer s, String orderCode) throws StandInServer.Fail {
        JsonObject c = first(s.rows("signing", "orderCode", orderCode));
        if (c == null) throw new StandInServer.Fail("订单不存在");
        return c;
    }

    /** The order of orderCode where the current user is the seller's owner (true), the tenant (false) or either (null). */
    static JsonObject own(StandInServer s, StandInServer.Request r, String orderCode, Boolean seller) throws StandInServer.Fail {
        JsonObject c = order(s, orderCode);
        String user = id(s.accounts.current(r));
        boolean owner = user.equals(str(c, "sellerUserId"));
        boolean tenant = user.equals(str(c, "userId"));
        if (seller == null ? !(owner || tenant) : seller ? !owner : !tenant) throw new StandInServer.Fail("无权操作该合同");
        return c;
    }

    /** The contract page of a kind, its "{field}" marks filled from the row (blank without one). */
    private static StandInServer.Raw html(StandInServer s, String firsttypeId, JsonObject row) throws StandInServer.Fail {
        JsonObject template = first(s.rows("contractTemplate", "firsttypeId", firsttypeId));
        if (template == null) throw new StandInServer.Fail("合同模板不存在");
        String text = str(template, "content");
        StringBuilder out = new StringBuilder();
        int at = 0;
        for (int open; (open = text.indexOf('{', at)) >= 0; ) {
            int close = text.indexOf('}', open);
            out.append(text, at, open);
            String value = row == null ? "" : str(row, text.substring(open + 1, close));
            out.append(value.isEmpty() ? "______" : value);
            at = close + 1;
        }
        out.append(text.substring(at));
        return new StandInServer.Raw(out.toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    /** An unpaid payment order; data for Alipay (type "1") is its order string, for WeChat its request. */
    static Object payOrder(StandInServer s, String user, String billCode, String sum, String type) throws StandInServer.Fail {
        if (money(sum) <= 0) throw new StandInServer.Fail("支付金额不正确");
        JsonObject order = new JsonObject();
        String trade = code("PO");
        order.addProperty("outTradeNo", trade);
        order.addProperty("userId", user);
        order.addProperty("billCode", billCode);
        order.addProperty("sum", sum);
        order.addProperty("type", type);
        order.addProperty("status", "0");
        order.addProperty("createTime", now());
        s.table("payOrder").add(order);
        return payRequest(trade, sum, "1".equals(type));
    }

    /** What the payment SDK is handed for a trade: for Alipay its order string, for WeChat its request. */
    static Object payRequest(String tradeNo, String sum, boolean alipay) {
        if (alipay) return "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + tradeNo + "&total_amount=" + sum;
        JsonObject wechat = new JsonObject();
        wechat.addProperty("appid", "standin");
        wechat.addProperty("partnerid", "standin");
        wechat.addProperty("prepayid", tradeNo);
        wechat.addProperty("packageValue", "Sign=WXPay");
        wechat.addProperty("noncestr", tradeNo);
        wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wechat.addProperty("sign", tradeNo);
        return wechat;
    }

    /** A date typed as yyyy-MM-dd, yyyy年MM月dd or with time, as yyyy-MM-dd. */
    private static String date(String text) {
        String t = text.replace("年", "-").replace("月", "-").replace("日", "").trim();
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    private static int months(String typed, String least) {
        String t = typed == null ? "" : typed.trim();
        if (t.matches("\\d+")) return Integer.parseInt(t);
        return least != null && least.matches("\\d+") ? Integer.parseInt(least) : 12;
    }

    private static String plusMonths(String start, int months) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(start));
            c.add(Calendar.MONTH, months);
            return f.format(c.getTime());
        } catch (ParseException e) {
            return start;
        }
    }

    /** The first number in the text ("¥3000/月" is 3000), 0 without one. */
    static double money(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text == null ? "" : text);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    private static int num(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String id(JsonObject user) {
        return user.get("appuserId").getAsString();
    }

    private static int serial;

    /** A new code: the prefix, the time and a serial number. */
    static synchronized String code(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++serial);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
