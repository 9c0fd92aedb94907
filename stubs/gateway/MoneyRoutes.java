// Replacement for the bee app's backend gateway (the app's real gateway can't be had): money
// routes (backend-api.md §5): deposit account (top-up, withdrawal, change/extract/frozen records),
// trade wallet, trade ledger and paying for a won auction.
package gateway;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import gateway.GatewayServer.Auth;
import gateway.GatewayServer.Req;
import gateway.GatewayServer.Res;
import gateway.GatewayState.Company;
import gateway.GatewayState.Frozen;
import gateway.GatewayState.Listing;
import gateway.GatewayState.Trade;
import gateway.GatewayState.Vehicle;

import static gateway.GatewayServer.empty;
import static gateway.GatewayServer.fail;
import static gateway.GatewayServer.matches;
import static gateway.GatewayServer.md5Hex;
import static gateway.GatewayServer.newToken;
import static gateway.GatewayServer.num;
import static gateway.GatewayServer.o;
import static gateway.GatewayServer.ok;
import static gateway.GatewayServer.page;
import static gateway.GatewayServer.route;
import static gateway.GatewayServer.state;
import static gateway.GatewayServer.str;
import static gateway.GatewayState.fmt;
import static gateway.GatewayState.now;

final class MoneyRoutes {

    /** Platform service fee and operator fee added to a won auction's price, yuan. */
    static final double SERVICE_FEE = 800;
    static final double SERVICE_FEE_OPERATOR = 200;
    /** The platform's WeChat open-platform app, merchant and signing key (APP pay). */
    static final String WX_APPID = "wx5bee0a1b2c3d4e5f";
    static final String WX_PARTNER_ID = "1600000001";
    static final String WX_PAY_KEY = "beeWechatPayMerchantSignKey0001";

    private MoneyRoutes() {
    }

    static void register() {
        route("GET", "c/aucDeposit/getMyDepositInfoForApp", Auth.TOKEN, MoneyRoutes::depositInfo);
        route("POST", "c/aucDeposit/chargeDepositForApp", Auth.MEMBER, MoneyRoutes::charge);
        route("GET", "c/aucDeposit/getCanExtractDepositAmount", Auth.TOKEN, r -> ok(state.freeDeposit(r.user().company)));
        route("POST", "c/aucDeposit/extractDepositForApp", Auth.MEMBER, MoneyRoutes::extract);
        route("POST", "c/aucDeposit/getDepositExtractListForApp", Auth.TOKEN, r -> ok(page(r.user().company.extracts, r)));
        route("POST", "c/aucDeposit/getDepositChangeListForApp", Auth.TOKEN, r -> ok(page(r.user().company.changes, r)));
        route("POST", "c/aucDeposit/getDepositFrozenListForApp", Auth.TOKEN, MoneyRoutes::frozenList);
        route("GET", "c/allcustomer/balanceQuery", Auth.TOKEN, MoneyRoutes::balance);
        route("POST", "s/sale/tradeApp/getTradeListApp", Auth.TOKEN, MoneyRoutes::trades);
        route("GET", "s/sale/tradeApp/getTradeDetailApp", Auth.TOKEN, MoneyRoutes::trade);
        route("GET", "s/sale/record/getAuctionPay", Auth.TOKEN, MoneyRoutes::auctionPay);
        route("POST", "s/sale/record/pay", Auth.TOKEN, MoneyRoutes::pay);
    }

    private static Res depositInfo(Req r) {
        Company c = r.user().company;
        double frozen = state.frozenAmount(c);
        return ok(o("depositId", c.depositId, "balance", c.balance, "minAmount", c.minAmount,
                "joinAmount", Math.max(0, c.balance - c.minAmount), "frozenAmount", frozen,
                "unfrozenAmount", state.freeDeposit(c)));
    }

    /**
     * WeChat APP pay: answers the parameters the app hands to WeChat's SDK (the balance only grows
     * once WeChat confirms the payment, which can't happen here).
     */
    private static Res charge(Req r) {
        Double amount = num(str(r.obj(), "changeAmount"));
        if (amount == null || amount <= 0) {
            return fail("请输入正确的充值金额");
        }
        // The prepay id is made up locally. In WeChat APP pay it is issued by WeChat's server-side
        // order call, so the SDK cannot complete a payment with it.
        JsonObject pay = o("appid", WX_APPID, "partnerid", WX_PARTNER_ID, "prepayid", "wx" + newToken(), "package", "Sign=WXPay",
                "noncestr", newToken(), "timestamp", String.valueOf(now() / 1000));
        StringBuilder toSign = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            toSign.append(k).append('=').append(pay.get(k).getAsString()).append('&');
        }
        toSign.append("key=").append(WX_PAY_KEY);
        pay.addProperty("sign", md5Hex(toSign.toString().getBytes(StandardCharsets.UTF_8)));
        return ok(o("data", pay));
    }

    /** A withdrawal lowers the balance at once and is recorded as approved. */
    private static Res extract(Req r) {
        Double amount = num(str(r.obj(), "changeAmount"));
        Company c = r.user().company;
        if (amount == null || amount <= 0) {
            return fail("请输入正确的提取金额");
        }
        if (amount > state.freeDeposit(c)) {
            return fail("可提取金额不足");
        }
        c.balance -= amount;
        String remark = str(r.obj(), "remark");
        long now = now();
        state.depositChange(c, "提取", empty(remark) ? "提取至微信零钱" : remark, -amount, now);
        c.extracts.add(0, o("changeAmount", amount, "exactChangeAt", fmt(now), "checkStatus", "通过",
                "refundStatusDesc", "已退款", "checkRemark", ""));
        return ok(null, "提取成功");
    }

    private static Res frozenList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Frozen f : r.user().company.frozen) {
            out.add(o("vehicleCode", f.vehicleCode, "auctionCode", f.auctionCode, "frozenAt", f.frozenAt,
                    "unFrozenAt", f.unFrozenAt, "frozenAmount", f.amount));
        }
        return ok(page(out, r));
    }

    private static Res balance(Req r) {
        Company c = r.user().company;
        return ok(o("totalBalance", String.format("%.2f", c.walletUseable + c.walletUnuseable),
                "useableBalance", String.format("%.2f", c.walletUseable),
                "unuseableBalance", String.format("%.2f", c.walletUnuseable)));
    }

    private static JsonObject tradeJson(Trade t) {
        return o("id", t.id, "tradeNo", t.tradeNo, "goodsName", t.goodsName, "tradeDate", t.tradeDate,
                "tradeTime", t.tradeTime, "tradeTypeDesc", t.tradeTypeDesc, "amount", t.amount,
                "sellerName", t.sellerName, "tradeStatus", t.tradeStatus);
    }

    private static Res trades(Req r) {
        String search = str(r.obj(), "serchItem");
        List<JsonObject> out = new ArrayList<>();
        for (Trade t : state.trades) {
            if (t.companyId.equals(r.user().company.id) && matches(search, t.goodsName, t.tradeNo, t.sellerName)) {
                out.add(tradeJson(t));
            }
        }
        return ok(page(out, r));
    }

    private static Res trade(Req r) {
        for (Trade t : state.trades) {
            if (String.valueOf(t.id).equals(r.query.get("id")) && t.companyId.equals(r.user().company.id)) {
                return ok(tradeJson(t));
            }
        }
        return fail("交易记录不存在");
    }

    /** A won, unpaid auction of the user's company, or null. */
    private static Listing won(Req r, String auctionId) {
        Listing l = auctionId == null ? null : state.listings.get(auctionId);
        return l != null && l.ended && r.user().company.id.equals(l.winnerCompanyId) ? l : null;
    }

    private static Res auctionPay(Req r) {
        Listing l = won(r, r.query.get("auctionId"));
        if (l == null) {
            return fail("暂无待支付的竞价记录");
        }
        Vehicle v = state.vehicles.get(l.vehicleId);
        double top = l.topPrice == null ? l.price() : l.topPrice;
        // Once paid nothing is due any more: no service fee, nothing for the buyer to pay.
        return ok(o("code", "P" + l.id, "vehicleVin", v.vin, "sellCustomerId", v.companyId, "topPrice", top,
                "serviceFee", l.paid ? 0 : SERVICE_FEE, "serviceFeeOperator", SERVICE_FEE_OPERATOR,
                "premium", Math.max(0, top - l.price()), "floorPrice", l.price(),
                "buyerPay", l.paid ? 0 : top + SERVICE_FEE + SERVICE_FEE_OPERATOR, "paid", l.paid));
    }

    /** Pays a won auction from the wallet: trade password, ledger row, car sold (5). */
    private static Res pay(Req r) {
        Listing l = won(r, str(r.obj(), "auctionId"));
        if (l == null) {
            return fail("暂无待支付的竞价记录");
        }
        if (l.paid) {
            return fail("该车辆已支付");
        }
        if (!GatewayState.PAY_PASSWORD.equals(str(r.obj(), "payPassword"))) {
            return fail("支付密码错误");
        }
        Company buyer = r.user().company;
        double amount = (l.topPrice == null ? l.price() : l.topPrice) + SERVICE_FEE + SERVICE_FEE_OPERATOR;
        if (buyer.walletUseable < amount) {
            return fail("账户可用余额不足");
        }
        buyer.walletUseable -= amount;
        l.paid = true;
        Vehicle v = state.vehicles.get(l.vehicleId);
        v.status = 5;
        state.unfreeze(buyer, l.id);
        state.trade(buyer, state.title(v), "车款支付", amount, 1, state.companies.get(v.companyId).name, now());
        return ok(null, "支付成功");
    }
}
