package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

import static standin.HouseEndpoints.code;
import static standin.HouseEndpoints.empty;
import static standin.HouseEndpoints.first;
import static standin.HouseEndpoints.id;
import static standin.HouseEndpoints.money;
import static standin.HouseEndpoints.now;
import static standin.HouseEndpoints.str;

/**
 * Stand-in server endpoints of the wallet, bills and scan-to-pay (area I).
 * A user's balance is withdrawYuMoney on its appuser row. Tables: usercashflow (a user's money
 * flows: type 1 in, 2 out; reason 11 withdrawal, 19 paid by scanning a receive code, 20 received
 * by a receive code; payWay 1 Alipay, 2 WeChat, 3 balance; status 1 pending, 2 done), withdraw
 * (withdrawal requests), tbBillType (bill cost names by firsttypeId), bill and signing (shared
 * with HouseEndpoints). A receive-money code (the payee and an amount, "0" for any) is a PNG
 * drawn by the ZXing core and stored as a file of this server.
 * Recharges go through payOrder and stay unpaid.
 */
final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(StandInServer s) {
        // Withdraws money (at most the balance) to Alipay (type "1") or WeChat (type "2").
        s.on("app/withdraw/add", r -> {
            JsonObject user = s.accounts.current(r);
            double amount = money(r.get("money"));
            if (amount <= 0) throw new StandInServer.Fail("请输入提现金额");
            if (amount > balance(user)) throw new StandInServer.Fail("金额已超过可提现金额");
            if ("1".equals(r.get("type")) && empty(r.get("alipayAccount"))) throw new StandInServer.Fail("请输入支付宝账号");
            JsonObject request = new JsonObject();
            request.addProperty("withdrawId", code("W"));
            request.addProperty("userId", id(user));
            request.addProperty("money", amount);
            request.addProperty("type", r.get("type"));
            request.addProperty("trueName", r.get("trueName"));
            request.addProperty("alipayAccount", r.get("alipayAccount"));
            request.addProperty("withdrawalType", r.get("withdrawalType"));
            request.addProperty("createTime", now());
            s.table("withdraw").add(request);
            addBalance(user, -amount);
            flow(s, id(user), amount, 2, 11, "1".equals(r.get("type")) ? 1 : 2, 1);
            return "";
        });

        // A recharge (rechargeMoney) by Alipay or WeChat: an order that stays unpaid.
        s.on("app/alipay/rechargeNoSendByAlipay", r -> HouseEndpoints.payOrder(s, id(s.accounts.current(r)), "", r.get("rechargeMoney"), "1"));
        s.on("app/wxpay/recharge", r -> HouseEndpoints.payOrder(s, id(s.accounts.current(r)), "", r.get("rechargeMoney"), "2"));

        // The current user's money flows, newest first, in (type 1) or out (type 2) or all; one page.
        // The legacy balance lists (BalanceDetailFragment) send the token as a form field and TYPE,
        // and read the old UPPER_CASE fields, which each row carries too.
        s.on("app/usercashflow/getList", r -> {
            String type = empty(r.get("type")) ? r.get("TYPE") : r.get("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : s.rows("usercashflow", "userId", LegacyEndpoints.id(s, r))) {
                if (!empty(type) && !type.equals(str(f, "type"))) continue;
                JsonObject row = f.deepCopy();
                for (String[] a : new String[][]{{"usercashflowId", "USERCASHFLOW_ID"}, {"flowNo", "FLOW_NO"}, {"userId", "USER_ID"},
                        {"type", "TYPE"}, {"reason", "REASON"}, {"money", "MONEY"}, {"payWay", "PAY_WAY"}, {"createTime", "CREATE_TIME"}}) {
                    row.add(a[1], f.get(a[0]));
                }
                rows.add(row);
            }
            rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return s.page(rows, r);
        });

        s.on("app/usercashflow/remove", r -> {
            JsonObject f = first(s.rows("usercashflow", "usercashflowId", r.get("usercashflowId"), "userId", id(s.accounts.current(r))));
            if (f == null) throw new StandInServer.Fail("流水不存在");
            s.table("usercashflow").remove(f);
            return "";
        });

        // The seller's tenants or clients with a contract in force, of a kind (firsttypeId),
        // found by name or title; one page (pageNo).
        s.on("app/signing/queryTenant", r -> {
            String user = id(s.accounts.current(r));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.rows("signing", "sellerUserId", user, "contractState", 1)) {
                if (!empty(r.get("firsttypeId")) && !r.get("firsttypeId").equals(str(c, "firsttypeId"))) continue;
                if (!empty(r.get("title")) && !str(c, "name").contains(r.get("title")) && !str(c, "title").contains(r.get("title"))) continue;
                JsonObject tenant = first(s.rows("appuser", "appuserId", str(c, "userId")));
                JsonObject row = new JsonObject();
                row.addProperty("name", str(c, "name"));
                row.addProperty("logoImg", str(tenant, "logoImg"));
                for (String field : new String[]{"contractCode", "financeCode", "houseCode", "region", "userId", "address", "orderCode", "releaseId", "paymentMethod"}) {
                    row.addProperty(field, str(c, field));
                }
                row.addProperty("signingId", str(c, "orderCode"));
                row.addProperty("secondTypeId", str(c, "secondTypeId"));
                out.add(row);
            }
            return s.page(out, r);
        });

        // The cost names of bills of a kind (firsttypeId).
        s.on("app/tbBillType/findBillTypeList", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject t : StandInServer.sortedBy(s.rows("tbBillType", "firsttypeId", r.get("firsttypeId")), "sort")) names.add(str(t, "name"));
            return names;
        });

        // The seller sends a bill on a contract in force (costList: [{costName, costPrice}]).
        s.on("app/signing/addPayment", r -> {
            JsonObject contract = HouseEndpoints.own(s, r, r.get("orderCode"), true);
            JsonArray costs = JsonParser.parseString(r.get("costList")).getAsJsonArray();
            double sum = 0;
            JsonArray kept = new JsonArray();
            for (JsonElement e : costs) {
                JsonObject cost = e.getAsJsonObject();
                if (empty(str(cost, "costName")) || money(str(cost, "costPrice")) <= 0) throw new StandInServer.Fail("请填写费用明细");
                JsonObject c = new JsonObject();
                c.addProperty("costName", str(cost, "costName"));
                c.addProperty("costPrice", str(cost, "costPrice"));
                kept.add(c);
                sum += money(str(cost, "costPrice"));
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("id", s.table("bill").size() + 1);
            bill.addProperty("billCode", code("HB"));
            for (String field : new String[]{"billType", "title", "remarks", "picture"}) bill.addProperty(field, r.get(field));
            bill.addProperty("billStarttime", r.get("billStartTime"));
            bill.addProperty("billEndtime", r.get("billEndTime"));
            for (String field : new String[]{"orderCode", "contractCode", "userId", "sellerId", "address", "financeCode"}) {
                bill.addProperty(field, str(contract, field));
            }
            if (empty(r.get("picture"))) bill.addProperty("picture", str(contract, "picture"));
            bill.addProperty("sum", String.format("%.2f", sum));
            bill.addProperty("paymentState", "2");
            bill.addProperty("receivablesState", "2");
            bill.add("costList", kept);
            bill.addProperty("createDate", now());
            s.table("bill").add(bill);
            return "";
        });

        // Bills, newest first, one page ("page"): the seller's (sellerId, receivablesState) or the
        // current user's to pay (paymentState); billCode and orderCode narrow them.
        s.on("app/signing/queryPayment", r -> {
            JsonObject user = s.accounts.current(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : s.rows("bill")) {
                if (!empty(r.get("sellerId"))) {
                    if (!r.get("sellerId").equals(str(b, "sellerId")) || !own(s, user, r.get("sellerId"))) continue;
                } else if (!id(user).equals(str(b, "userId"))) {
                    continue;
                }
                if (!matches(r, b, "receivablesState") || !matches(r, b, "paymentState") || !matches(r, b, "billCode") || !matches(r, b, "orderCode")) continue;
                out.add(b);
            }
            out.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
            int size = 10;
            int from = Math.max(r.getInt("page", 1) - 1, 0) * size;
            return out.subList(Math.min(from, out.size()), Math.min(from + size, out.size()));
        });

        // The seller revokes an open bill (billCode), or a tenant or seller withdraws a change
        // request of a contract (orderCode).
        s.on("app/signing/cancel", r -> {
            if (!empty(r.get("billCode"))) {
                JsonObject bill = first(s.rows("bill", "billCode", r.get("billCode")));
                if (bill == null || !own(s, s.accounts.current(r), str(bill, "sellerId"))) throw new StandInServer.Fail("账单不存在");
                if ("1".equals(str(bill, "paymentState"))) throw new StandInServer.Fail("账单已支付，不能撤销");
                s.table("bill").remove(bill);
                return "";
            }
            HouseEndpoints.inForceAgain(HouseEndpoints.own(s, r, r.get("orderCode"), null));
            return "";
        });

        // The shop owner's receive-money code for an amount ("0": the payer enters it). Data: its image address.
        s.on("app/business/createCollectionQRCode", r -> {
            JsonObject user = s.accounts.current(r);
            if (empty(str(user, "storeId"))) throw new StandInServer.Fail("请先开通店铺");
            JsonObject shop = first(s.rows("seller", "sellerId", str(user, "storeId")));
            JsonObject content = new JsonObject();
            content.addProperty("receivablesUserId", id(user));
            content.addProperty("receivablesMoney", empty(r.get("money")) ? "0" : r.get("money"));
            content.addProperty("codeType", "1");
            content.addProperty("name", shop == null ? str(user, "nickname") : str(shop, "nickName"));
            content.addProperty("phone", str(user, "phone"));
            content.addProperty("logo_img", shop == null ? str(user, "logoImg") : str(shop, "logoPic"));
            return s.store("qrcode.png", png(content.toString()));
        });

        // The current user's money received by receive-money codes, newest first.
        s.on("app/business/queryReceiptRecord", r -> {
            List<JsonObject> rows = new ArrayList<>(s.rows("usercashflow", "userId", id(s.accounts.current(r)), "reason", 20));
            rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return rows;
        });

        // The payee of a scanned code as the payer sees it, with the payer's balance.
        s.on("app/business/queryPayeeInformation", r -> {
            JsonObject payer = s.accounts.current(r);
            JsonObject payee = first(s.rows("appuser", "appuserId", r.get("receivablesUserId")));
            if (payee == null) throw new StandInServer.Fail("收款方不存在");
            if (id(payee).equals(id(payer))) throw new StandInServer.Fail("不能向自己付款");
            JsonObject shop = first(s.rows("seller", "sellerId", str(payee, "storeId")));
            JsonObject data = new JsonObject();
            data.addProperty("receivablesUserId", id(payee));
            data.addProperty("receivablesMoney", money(r.get("receivablesMoney")));
            data.addProperty("codeType", r.get("codeType"));
            data.addProperty("name", shop == null ? str(payee, "nickname") : str(shop, "nickName"));
            data.addProperty("phone", str(payee, "phone"));
            data.addProperty("logoImg", shop == null ? str(payee, "logoImg") : str(shop, "logoPic"));
            data.addProperty("sellerId", str(payee, "storeId"));
            data.addProperty("paymentUserId", id(payer));
            JsonObject held = heldCard(s, payer, str(payee, "storeId"));
            JsonObject card = held == null ? null : first(s.rows("memberCard", "id", str(held, "memberCardId")));
            // The card's discount is kept in tenths ("9.5"); the screen multiplies by a fraction.
            data.addProperty("discount", card == null || empty(str(card, "discount")) ? 1.0 : money(str(card, "discount")) / 10);
            data.addProperty("isMembershipCard", card == null ? 0 : 1);
            data.addProperty("balance", String.format("%.2f", balance(payer)));
            return data;
        });

        // Pays the payee paymentBalance from the payer's balance, or with isUseMembershipCard "1" the
        // discounted amount from the payer's card of the payee's shop.
        s.on("app/business/membershipCardPayment", r -> {
            JsonObject payer = s.accounts.current(r);
            JsonObject payee = first(s.rows("appuser", "appuserId", r.get("receivablesUserId")));
            if (payee == null || id(payee).equals(id(payer))) throw new StandInServer.Fail("收款方不存在");
            double amount = money(r.get("paymentBalance"));
            if (amount <= 0) throw new StandInServer.Fail("请输入付款金额");
            if ("1".equals(r.get("isUseMembershipCard"))) {
                JsonObject held = heldCard(s, payer, str(payee, "storeId"));
                if (held == null) throw new StandInServer.Fail("您在该店铺没有会员卡");
                double charge = Math.round(amount * money(r.get("discount")) * 100) / 100.0;
                if (charge > money(str(held, "balance"))) throw new StandInServer.Fail("会员卡余额不足");
                held.addProperty("balance", Math.round((money(str(held, "balance")) - charge) * 100) / 100.0);
                addBalance(payee, charge);
                JsonObject f = new JsonObject();
                f.addProperty("id", s.table("memberCardConsumeFlow").size() + 20001);
                f.add("userMemberCardId", held.get("id"));
                f.add("memberCardId", held.get("memberCardId"));
                f.addProperty("userId", id(payer));
                f.addProperty("type", "2");
                f.addProperty("reason", "2");
                f.addProperty("money", charge);
                f.addProperty("paymentMethod", "3");
                f.addProperty("flowNo", code("CF"));
                f.addProperty("isDelete", 0);
                f.addProperty("createTime", now());
                s.table("memberCardConsumeFlow").add(f);
                flow(s, id(payee), charge, 1, 20, 3, 2);
                return "";
            }
            if (amount > balance(payer)) throw new StandInServer.Fail("余额不足");
            addBalance(payer, -amount);
            addBalance(payee, amount);
            flow(s, id(payer), amount, 2, 19, 3, 2);
            flow(s, id(payee), amount, 1, 20, 3, 2);
            return "";
        });
    }

    private static boolean matches(StandInServer.Request r, JsonObject row, String field) {
        return empty(r.get(field)) || r.get(field).equals(str(row, field));
    }

    /** Whether the user owns the seller (the user's storeId). */
    private static boolean own(StandInServer s, JsonObject user, String sellerId) {
        return sellerId != null && sellerId.equals(str(user, "storeId"));
    }

    /** The user's card of the shop, or null. */
    private static JsonObject heldCard(StandInServer s, JsonObject user, String sellerId) {
        return first(s.rows("userMemberCard", "userId", id(user), "sellerId", sellerId, "isDelete", 0));
    }

    static double balance(JsonObject user) {
        return money(str(user, "withdrawYuMoney"));
    }

    private static void addBalance(JsonObject user, double change) {
        user.addProperty("withdrawYuMoney", Math.round((balance(user) + change) * 100) / 100.0);
    }

    /** A money flow of the user, numbered after the numeric ids (other areas' seeds use ids such as "o-c1"). */
    private static void flow(StandInServer s, String user, double amount, int type, int reason, int payWay, int status) {
        JsonObject f = new JsonObject();
        int next = 1;
        for (JsonObject row : s.rows("usercashflow")) {
            if (str(row, "usercashflowId").matches("\\d+")) next = Math.max(next, Integer.parseInt(str(row, "usercashflowId")) + 1);
        }
        f.addProperty("usercashflowId", String.valueOf(next));
        f.addProperty("userId", user);
        f.addProperty("money", amount);
        f.addProperty("type", type);
        f.addProperty("reason", reason);
        f.addProperty("payWay", payWay);
        f.addProperty("status", status);
        f.addProperty("flowNo", code("F"));
        f.addProperty("createTime", now());
        s.table("usercashflow").add(f);
    }

    /** The QR code of the text as a black-on-white PNG. */
    static byte[] png(String text) throws StandInServer.Fail {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            return StandInServer.png(matrix.getWidth(), matrix.getHeight(), (x, y) -> matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        } catch (WriterException e) {
            throw new StandInServer.Fail("二维码生成失败");
        }
    }
}
