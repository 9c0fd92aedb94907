// Replacement for the bee app's backend gateway (the app's real gateway can't be had): its
// in-memory state and the start data every job can use (accounts, districts, brand catalog, cars in
// each hall, own vehicles in each status, deposit, trades, favourites) plus the OSS object store.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static gateway.GatewayServer.json;
import static gateway.GatewayServer.md5Hex;
import static gateway.GatewayServer.newToken;
import static gateway.GatewayServer.o;

/**
 * Holds the in-memory state of the gateway and of an OSS-style object store, and the constructor
 * fills it by seeding districts with plate prefixes, a brand, series and model catalog whose
 * pictures go into the store, bidding patterns, five companies with one user each, hall listings
 * owned by the 4S seller, two ended auctions waiting for payment, dispatch orders, and each
 * dealer's own cars, deposit history and trades. The seeding order matters: car() reads the
 * district and catalog maps, so seedDistricts and seedCatalog run first. list() adds a listing,
 * sets the car to status 4 and freezes depositPerCar of the owner's deposit. endListing() releases
 * that freeze and sets the car to 3 when a winner is recorded, else to 2. tick() calls endListing
 * on each unended listing whose end time has passed. oss() keeps PUT bodies under host plus path
 * and answers GET and HEAD from that map.
 */
final class GatewayState {

    // ---------------------------------------------------------------- seeded logins (README names them)

    static final String PASSWORD = "123456";
    /** Trade password for s/sale/record/pay, the same for every seeded user. */
    static final String PAY_PASSWORD = "123456";
    /** 车商, login answers env "" (the production screens). */
    static final String DEALER = "dealer";
    /** 车商, login answers env "uat" (the _uat screens). */
    static final String DEALER_UAT = "dealeruat";
    /** 卖家 (4S store), env "uat": trade-ins waiting for dispatch, owner of most hall cars. */
    static final String SELLER_4S = "seller4s";
    /** 城市运营商, env "uat": takes dispatch orders. */
    static final String OPERATOR = "operator";

    /** Auctions that ended with the dealer / dealeruat as winner, waiting for payment (PayDisplaceActivity extras). */
    static final String WON_AUCTION_DEALER = "A9001";
    static final String WON_AUCTION_DEALER_UAT = "A9002";

    static final String OSS_HOST = "bee-oss.oss-cn-hangzhou.aliyuncs.com";
    static final double HOUR = 3600_000;

    // ---------------------------------------------------------------- records

    static final class Company {
        String id, name, departmentId, address;
        String depositId;
        double balance, minAmount;
        double walletUseable, walletUnuseable;
        final List<JsonObject> changes = new ArrayList<>();
        final List<JsonObject> extracts = new ArrayList<>();
        final List<Frozen> frozen = new ArrayList<>();
        JsonObject cert;
        int signState, serviceSignState;
    }

    static final class User {
        String userId, username, password, phone, role, env;
        Company company;
        boolean buyer, seller, guest, wechatBound = true;
        int customerRole;
        List<String> categories = new ArrayList<>();
    }

    static final class Session {
        final String token;
        final User user;
        /** The last vehicle whose detection this session read (for a detection saved without id). */
        String lastVehicleId;

        Session(String token, User user) {
            this.token = token;
            this.user = user;
        }
    }

    static final class Vehicle {
        String id, code, companyId;
        int category, status, statusBeforeClose;
        boolean dismount, batchVehicle;
        String brand, brandId, secondaryBrand, secondaryBrandId, brandSerial, brandSerialId, vehicleType, vehicleTypeId, year;
        String emission, emissionStandards, emissionS, gearboxName;
        double mileage;
        int ownerCount;
        String carNumber, vin, color, belongCity;
        String parkingProvince, parkingProvinceId, parkingCity, parkingCityId;
        String url, auctionName, createdAt;
        JsonObject detection;
        Double reservePrice;
    }

    static final class Listing {
        String id, vehicleId, hallId, sessionName, createdAt, disposerId;
        int quotations;
        Double purchasePrice, floorPrice, topPrice;
        long start, end;
        boolean specialPrice, ended, paid;
        String winnerCompanyId;

        /** 1 on sale (fixed price) or upcoming auction, 2 live auction, 3 ended. */
        int saleStatusCode(long now) {
            if (ended || now >= end) {
                return 3;
            }
            return quotations == 2 && now >= start ? 2 : 1;
        }

        String saleStatusName(long now) {
            int code = saleStatusCode(now);
            return code == 3 ? "已结束" : code == 2 ? "竞价中" : quotations == 1 ? "在售" : "准备中";
        }

        double price() {
            Double p = quotations == 1 ? purchasePrice : floorPrice;
            return p == null ? 0 : p;
        }
    }

    static final class Frozen {
        String vehicleCode, auctionCode, frozenAt, unFrozenAt;
        double amount;
    }

    static final class Order {
        String id, vehicleId, companyId, dispatchStateId, paymentStateId, paymentState;
        String desireReachDate, expectReachDate, createdAt;
        Double guaranteedReturn, reservePrice;
    }

    static final class Trade {
        int id;
        String companyId, tradeNo, goodsName, tradeDate, tradeTime, tradeTypeDesc, sellerName;
        double amount;
        int tradeStatus;
    }

    static final class Favourite {
        String userId, vehicleId, auctionId;
    }

    static final class Model {
        String id, seriesId, year, name;
        JsonObject params;
    }

    // ---------------------------------------------------------------- state

    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Set<String> catalogTokens = new HashSet<>();
    final Map<String, String> captchas = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> ossData = new HashMap<>();
    final Map<String, String> ossTypes = new HashMap<>();

    final List<JsonObject> provinces = new ArrayList<>();
    final Map<String, List<JsonObject>> cities = new LinkedHashMap<>();
    final Map<String, JsonObject> districtById = new HashMap<>();
    private final Map<String, String> plates = new HashMap<>();
    final List<JsonObject> brands = new ArrayList<>();
    final Map<String, JsonObject> brandById = new HashMap<>();
    final Map<String, List<JsonObject>> series = new LinkedHashMap<>();
    final Map<String, JsonObject> seriesById = new HashMap<>();
    /** Series id to sub-brand id. */
    final Map<String, String> seriesBrand = new HashMap<>();
    final Map<String, Model> models = new LinkedHashMap<>();

    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, Listing> listings = new LinkedHashMap<>();
    final List<Favourite> favourites = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Trade> trades = new ArrayList<>();
    final List<JsonObject> patterns = new ArrayList<>();
    /** Deposit a seller needs per listed car (r/rule/getCurrentTradingRuleInfo), yuan. */
    double depositPerCar = 1000;
    /** The newest app release (c/app/checkupdate): the version the app was built as. */
    JsonObject appRelease = o("versionName", "1.9.36", "downloadUrl", "http://gateway.bee.example/app/bee-1.9.36.apk",
            "updateContent", "");

    private int seq = 1000;
    private final long seededAt = System.currentTimeMillis();
    User guest;

    GatewayState() {
        seed();
    }

    // ---------------------------------------------------------------- helpers

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** A time the app sends: yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm or yyyy-MM-dd; null if none. */
    static Long parseTime(String s) {
        if (GatewayServer.empty(s)) {
            return null;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f);
                df.setLenient(false);
                return df.parse(s.trim()).getTime();
            } catch (ParseException ignored) {
                // next format
            }
        }
        return null;
    }

    /** Money as the app shows it: no decimals when whole, else two. */
    static String money(Double v) {
        if (v == null) {
            return null;
        }
        return v == Math.rint(v) ? String.valueOf(v.longValue()) : String.format("%.2f", v);
    }

    User userByLogin(String login) {
        for (User u : users.values()) {
            if (!u.guest && login != null && (login.equals(u.username) || login.equals(u.phone))) {
                return u;
            }
        }
        return null;
    }

    Session newSession(User u) {
        Session s = new Session(newToken(), u);
        sessions.put(s.token, s);
        return s;
    }

    String title(Vehicle v) {
        return join(v.year, v.brand, v.brandSerial, v.vehicleType);
    }

    static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (!GatewayServer.empty(p)) {
                sb.append(sb.length() > 0 ? " " : "").append(p);
            }
        }
        return sb.toString();
    }

    /** The open listing of a vehicle, or null. */
    Listing openListing(String vehicleId) {
        Listing found = null;
        for (Listing l : listings.values()) {
            if (l.vehicleId.equals(vehicleId) && !l.ended) {
                found = l;
            }
        }
        return found;
    }

    /** The latest listing of a vehicle (open or not), or null. */
    Listing lastListing(String vehicleId) {
        Listing found = null;
        for (Listing l : listings.values()) {
            if (l.vehicleId.equals(vehicleId)) {
                found = l;
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- deposit

    double frozenAmount(Company c) {
        double sum = 0;
        for (Frozen f : c.frozen) {
            if (f.unFrozenAt == null) {
                sum += f.amount;
            }
        }
        return sum;
    }

    double freeDeposit(Company c) {
        return Math.max(0, c.balance - frozenAmount(c));
    }

    void freeze(Company c, String vehicleCode, String auctionCode, double amount, long at) {
        Frozen f = new Frozen();
        f.vehicleCode = vehicleCode;
        f.auctionCode = auctionCode;
        f.amount = amount;
        f.frozenAt = fmt(at);
        c.frozen.add(0, f);
    }

    void unfreeze(Company c, String auctionCode) {
        for (Frozen f : c.frozen) {
            if (f.unFrozenAt == null && f.auctionCode.equals(auctionCode)) {
                f.unFrozenAt = fmt(now());
            }
        }
    }

    void depositChange(Company c, String type, String remark, double amount, long at) {
        c.changes.add(0, o("operationType", type, "applyRemark", remark, "exactChangeAt", fmt(at), "changeAmount", amount));
    }

    /** A new row of a company's trade ledger (newest first). */
    void trade(Company c, String goodsName, String typeDesc, double amount, int status, String sellerName, long at) {
        Trade t = new Trade();
        t.id = ++seq;
        t.companyId = c.id;
        t.tradeNo = "T" + new SimpleDateFormat("yyyyMMdd").format(new Date(at)) + t.id;
        t.goodsName = goodsName;
        t.tradeTypeDesc = typeDesc;
        t.amount = amount;
        t.tradeStatus = status;
        t.tradeDate = fmt(at).substring(0, 10);
        t.tradeTime = fmt(at).substring(11);
        t.sellerName = sellerName;
        trades.add(0, t);
    }

    // ---------------------------------------------------------------- listings

    /** Puts a vehicle on sale: listing, vehicle status 4, seller deposit frozen. */
    Listing list(Vehicle v, int quotations, Double price, long start, long end, String sessionName) {
        Listing l = new Listing();
        l.id = nextId("A");
        l.vehicleId = v.id;
        l.quotations = quotations;
        l.purchasePrice = quotations == 1 ? price : null;
        l.floorPrice = price;
        l.start = start;
        l.end = end;
        l.sessionName = sessionName;
        l.hallId = v.category == 3 ? "H-NEW" : "H-USED";
        l.disposerId = companies.get(v.companyId).departmentId;
        l.createdAt = fmt(Math.min(start, now()));
        listings.put(l.id, l);
        v.status = 4;
        v.dismount = quotations == 1;
        freeze(companies.get(v.companyId), v.code, l.id, depositPerCar, Math.min(start, now()));
        return l;
    }

    /** Ends a listing: the seller's deposit is released and the car is back to 2 (unless sold). */
    void endListing(Listing l) {
        l.ended = true;
        Vehicle v = vehicles.get(l.vehicleId);
        unfreeze(companies.get(v.companyId), l.id);
        v.status = l.winnerCompanyId != null ? 3 : 2;
        v.dismount = false;
    }

    /** Settles listings whose end time has passed. Runs before every gateway request. */
    void tick() {
        long now = now();
        for (Listing l : listings.values()) {
            if (!l.ended && now >= l.end) {
                endListing(l);
            }
        }
    }

    // ---------------------------------------------------------------- OSS object store

    GatewayServer.Res oss(GatewayServer.Req r) {
        // Objects are stored and served here without reading any signature or Authorization
        // header, unlike OSS, which refuses an unsigned request to a private bucket.
        String key = r.host + "/" + r.path;
        GatewayServer.Res res;
        if ("PUT".equals(r.method)) {
            ossData.put(key, r.body);
            String type = r.header("Content-Type");
            ossTypes.put(key, type == null ? "application/octet-stream" : type);
            res = new GatewayServer.Res(200, "text/plain", new byte[0]);
            res.headers.put("ETag", "\"" + md5Hex(r.body) + "\"");
        } else if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) {
            return json(405, o("error", "method not allowed"));
        } else if (!ossData.containsKey(key)) {
            // The error XML here carries only Code and Key, unlike the NoSuchKey error body of
            // OSS, which also holds Message, RequestId and HostId.
            res = new GatewayServer.Res(404, "application/xml",
                    ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Key>" + r.path
                            + "</Key></Error>").getBytes());
        } else {
            byte[] data = ossData.get(key);
            res = new GatewayServer.Res(200, ossTypes.get(key), data);
            res.headers.put("ETag", "\"" + md5Hex(data) + "\"");
        }
        res.headers.put("x-oss-request-id", newToken().substring(0, 24).toUpperCase());
        return res;
    }

    private static final Map<String, byte[]> PICTURES = new HashMap<>();

    /** A seeded picture in the OSS store; returns its URL (no query string). */
    private String picture(String name, Color color) {
        synchronized (PICTURES) {
            if (!PICTURES.containsKey(name)) {
                PICTURES.put(name, Pictures.car(color));
            }
            ossData.put(OSS_HOST + "/seed/" + name, PICTURES.get(name));
        }
        ossTypes.put(OSS_HOST + "/seed/" + name, "image/png");
        return "http://" + OSS_HOST + "/seed/" + name;
    }

    // ---------------------------------------------------------------- seed data

    private void seed() {
        seedDistricts();
        seedCatalog();
        seedPatterns();

        Company dealerCo = company("C1001", "蜂鸟二手车行", "D1001", "北京市朝阳区东四环中路88号", 20000, 5000, 300000, 5000);
        Company dealerUatCo = company("C1002", "宁波优选车商", "D1002", "宁波市鄞州区天童北路188号", 30000, 5000, 250000, 0);
        Company sellerCo = company("C2001", "杭州西湖大众4S店", "D2001", "杭州市西湖区文三路478号", 50000, 10000, 80000, 0);
        Company operatorCo = company("C3001", "杭州城市运营中心", "D3001", "杭州市拱墅区莫干山路100号", 10000, 5000, 20000, 0);
        Company guestCo = company("C0000", "游客", "D0000", null, 0, 0, 0, 0);
        guestCo.depositId = null;

        user("U1001", DEALER, "13800000001", "车商", "", dealerCo, true, true, 3, "置换车", "自有二手车", "新车");
        user("U1002", DEALER_UAT, "13800000002", "车商", "uat", dealerUatCo, true, true, 3, "置换车", "自有二手车", "新车");
        user("U2001", SELLER_4S, "13800000003", "卖家", "uat", sellerCo, false, true, 2, "置换车", "新车");
        user("U3001", OPERATOR, "13800000004", "城市运营商", "uat", operatorCo, true, false, 1);
        guest = user("U0000", "游客", null, "游客", null, guestCo, false, false, -1);
        guest.guest = true;

        dealerUatCo.signState = 1;
        sellerCo.signState = 1;
        dealerUatCo.cert = cert(dealerUatCo, "13800000002", 2, null);
        sellerCo.cert = cert(sellerCo, "13800000003", 3, "营业执照照片不清晰,请重新上传");
        operatorCo.cert = cert(operatorCo, "13800000004", 2, null);

        long now = seededAt;
        // Cars in the halls, owned by the 4S store (city 杭州 unless said).
        Listing[] hall = {
                // live auctions (saleStatus 2)
                list(car(sellerCo, 2, "m1102", "330100", 2.1, 1, "白色"), 2, 95000.0, (long) (now - HOUR), (long) (now + 2 * HOUR), null),
                list(car(sellerCo, 2, "m3101", "310100", 3.5, 1, "黑色"), 2, 188000.0, (long) (now - HOUR), (long) (now + 26 * HOUR), null),
                list(car(sellerCo, 1, "m2100", "370200", 9.8, 3, "银色"), 2, 32000.0, (long) (now - 2 * HOUR), (long) (now + 50 * HOUR), null),
                // upcoming auctions (saleStatus 1)
                list(car(sellerCo, 2, "m1201", "110100", 4.2, 2, "灰色"), 2, 136000.0, (long) (now + 24 * HOUR), (long) (now + 26 * HOUR), null),
                list(car(sellerCo, 1, "m2201", "440100", 6.0, 1, "白色"), 2, 118000.0, (long) (now + 48 * HOUR), (long) (now + 50 * HOUR), null),
                // fixed price (quotations 1)
                list(car(sellerCo, 2, "m2102", "330100", 1.5, 1, "红色"), 1, 89800.0, (long) (now - 48 * HOUR), (long) (now + 720 * HOUR), null),
                list(car(sellerCo, 2, "m1301", "330200", 7.9, 2, "黑色"), 1, 128000.0, (long) (now - 30 * HOUR), (long) (now + 720 * HOUR), null),
                list(car(sellerCo, 1, "m1101", "440300", 5.6, 1, "白色"), 1, 76000.0, (long) (now - 20 * HOUR), (long) (now + 720 * HOUR), null),
                list(car(sellerCo, 2, "m4101", "310100", 0.8, 1, "绿色"), 1, 228000.0, (long) (now - 10 * HOUR), (long) (now + 720 * HOUR), null),
                list(car(sellerCo, 1, "m2101", "370100", 12.3, 4, "银色"), 1, 35000.0, (long) (now - 5 * HOUR), (long) (now + 720 * HOUR), null),
                // special sessions of used cars
                list(car(sellerCo, 2, "m3201", "110100", 2.8, 1, "黑色"), 1, 356000.0, (long) (now - 3 * HOUR), (long) (now + 72 * HOUR), "周末特价专场"),
                list(car(sellerCo, 2, "m2102", "330100", 3.0, 1, "白色"), 1, 86000.0, (long) (now - 3 * HOUR), (long) (now + 72 * HOUR), "周末特价专场"),
                list(car(sellerCo, 1, "m1201", "330100", 5.1, 1, "蓝色"), 2, 126000.0, (long) (now - HOUR), (long) (now + 5 * HOUR), "置换车竞价专场"),
                // new cars, plain and in a special session
                list(car(sellerCo, 3, "m4101", "330100", 0, 0, "白色"), 1, 259800.0, (long) (now - 24 * HOUR), (long) (now + 720 * HOUR), null),
                list(car(sellerCo, 3, "m2102", "440100", 0, 0, "白色"), 1, 119800.0, (long) (now - 12 * HOUR), (long) (now + 720 * HOUR), null),
                list(car(sellerCo, 3, "m3201", "110100", 0, 0, "黑色"), 1, 459900.0, (long) (now - 2 * HOUR), (long) (now + 72 * HOUR), "新车直供专场"),
                list(car(sellerCo, 3, "m1102", "330100", 0, 0, "灰色"), 1, 149800.0, (long) (now - 2 * HOUR), (long) (now + 72 * HOUR), "新车直供专场"),
        };
        hall[6].specialPrice = true;
        // Cars the platform disposes of for the 4S store itself: disposer = finance company (the "own" badge).
        hall[1].disposerId = sellerCo.id;
        hall[5].disposerId = sellerCo.id;

        // Auctions that ended with a dealer as winner, waiting for payment (PayDisplaceActivity).
        wonAuction(WON_AUCTION_DEALER, sellerCo, dealerCo, "m2201", 120000, 135000, now);
        wonAuction(WON_AUCTION_DEALER_UAT, sellerCo, dealerUatCo, "m1301", 110000, 118000, now);

        // 4S trade-ins for the dispatch flow.
        car(sellerCo, 1, "m1101", "330100", 6.5, 2, "白色").status = 7;
        order(car(sellerCo, 1, "m2102", "330100", 3.2, 1, "红色"), "0", null, null, now);
        Vehicle quoted = car(sellerCo, 1, "m1201", "330100", 4.8, 1, "黑色");
        order(quoted, "2", 120000.0, 125000.0, now).expectReachDate = fmt((long) (now - 20 * HOUR));
        Vehicle inspected = car(sellerCo, 1, "m3101", "330100", 3.9, 1, "白色");
        Order done = order(inspected, "4", 170000.0, 176000.0, now);
        done.paymentStateId = "2";
        done.paymentState = "已支付";
        inspected.status = 2;
        inspected.reservePrice = 176000.0;

        seedDealer(dealerCo, "110100", now);
        seedDealer(dealerUatCo, "330200", now);

        // Favourites of the dealers: two auctions, two fixed-price cars.
        for (User u : new User[]{users.get("U1001"), users.get("U1002")}) {
            for (int i : new int[]{0, 3, 5, 8}) {
                Favourite f = new Favourite();
                f.userId = u.userId;
                f.vehicleId = hall[i].vehicleId;
                f.auctionId = hall[i].id;
                favourites.add(f);
            }
        }
    }

    private void seedDealer(Company c, String city, long now) {
        car(c, 2, "m1101", city, 3.6, 1, "白色");
        detected(car(c, 2, "m2102", city, 2.2, 1, "红色"));
        detected(car(c, 1, "m1301", city, 8.1, 2, "黑色")).status = 3;
        list(detected(car(c, 2, "m3101", city, 4.0, 1, "白色")), 1, 168000.0, (long) (now - 6 * HOUR), (long) (now + 720 * HOUR), null);
        detected(car(c, 2, "m2201", city, 5.5, 1, "银色")).status = 5;
        Vehicle closed = car(c, 1, "m1201", city, 6.3, 2, "灰色");
        closed.statusBeforeClose = 1;
        closed.status = 6;
        car(c, 1, "m4101", city, 1.2, 1, "绿色").status = 7;
        Vehicle tradeIn = detected(car(c, 1, "m2101", city, 10.5, 3, "银色"));
        tradeIn.reservePrice = 30000.0;
        car(c, 3, "m3201", city, 0, 0, "黑色");
        detected(car(c, 3, "m4101", city, 0, 0, "白色"));

        // Deposit history: 20000 + 5000 - 3000 - 2000 = balance + seeded offset.
        double start = c.balance - 20000;
        depositChange(c, "充值", "微信充值", 20000 + start, (long) (now - 720 * HOUR));
        depositChange(c, "充值", "微信充值", 5000, (long) (now - 480 * HOUR));
        depositChange(c, "提取", "提取至微信零钱", -3000, (long) (now - 360 * HOUR));
        depositChange(c, "扣除", "违约扣除(车辆未按时交接)", -2000, (long) (now - 240 * HOUR));
        c.extracts.add(o("changeAmount", 1000, "exactChangeAt", fmt((long) (now - 300 * HOUR)), "checkStatus", "拒绝",
                "refundStatusDesc", "未退款", "checkRemark", "存在未完成的交易,暂不能提取"));
        c.extracts.add(o("changeAmount", 3000, "exactChangeAt", fmt((long) (now - 360 * HOUR)), "checkStatus", "通过",
                "refundStatusDesc", "已退款", "checkRemark", ""));
        Frozen old = new Frozen();
        old.vehicleCode = "CY100900";
        old.auctionCode = "A0900";
        old.amount = 2000;
        old.frozenAt = fmt((long) (now - 240 * HOUR));
        old.unFrozenAt = fmt((long) (now - 200 * HOUR));
        c.frozen.add(old);

        String[][] rows = {
                {"2021款 丰田 卡罗拉 1.2T S-CVT精英版", "车款支付", "86000", "1", "480"},
                {"2019款 丰田 凯美瑞 2.5G 豪华版", "车款支付", "131500", "0", "30"},
                {"2019款 大众 速腾 1.4T 自动舒适型", "服务费", "800", "2", "100"},
        };
        for (String[] row : rows) {
            trade(c, row[0], row[1], Double.parseDouble(row[2]), Integer.parseInt(row[3]), "杭州西湖大众4S店",
                    (long) (now - Double.parseDouble(row[4]) * HOUR));
        }
    }

    Company company(String id, String name, String departmentId, String address,
                    double deposit, double minAmount, double useable, double unuseable) {
        Company c = new Company();
        c.id = id;
        c.name = name;
        c.departmentId = departmentId;
        c.address = address;
        c.depositId = "DP" + id.substring(1);
        c.balance = deposit;
        c.minAmount = minAmount;
        c.walletUseable = useable;
        c.walletUnuseable = unuseable;
        companies.put(id, c);
        return c;
    }

    User user(String id, String username, String phone, String role, String env, Company c,
              boolean buyer, boolean seller, int customerRole, String... categories) {
        User u = new User();
        u.userId = id;
        u.username = username;
        u.password = PASSWORD;
        u.phone = phone;
        u.role = role;
        u.env = env;
        u.company = c;
        u.buyer = buyer;
        u.seller = seller;
        u.customerRole = customerRole;
        for (String cat : categories) {
            u.categories.add(cat);
        }
        users.put(id, u);
        return u;
    }

    private JsonObject cert(Company c, String phone, int verify, String failReason) {
        JsonObject city = districtById.get("330100");
        JsonArray list = new JsonArray();
        String[][] photos = {{"2", "法人身份证人面影像文件"}, {"3", "法人身份证国徽面影像文件"}, {"4", "营业执照"}};
        for (String[] p : photos) {
            list.add(o("category", p[0], "name", p[1], "url", picture("doc-" + p[0] + ".png", Color.LIGHT_GRAY),
                    "attachmentName", p[1] + ".png"));
        }
        return o("id", "R" + c.id.substring(1), "applicationType", "1", "name", c.name, "certificateType", 1,
                "socialCreditCode", "91330100MA2" + c.id.substring(1) + "X0A", "certificateStartDate", "2018-05-01",
                "certificateEndDate", "", "certificatePermanent", "true", "legalName", "张三", "legalPhone", phone,
                "legalIdType", 1, "legalIDNo", "33010219800101123X", "legalIdStartDate", "2015-01-01",
                "legalIdEndDate", "2035-01-01", "legalIdAddress", "杭州市西湖区", "phone", phone,
                "businessAddress", c.address, "cityOperatorCode", "", "provinceId", "330000", "province", "浙江省",
                "cityId", "330100", "city", city.get("name").getAsString(), "clientId", c.id, "huiguoVerifyType", "1",
                "huiguoVerify", verify, "huiguoPlatformId", null, "allInfoId", null, "huiguoAccount", null,
                "huiguoPasswd", null, "huiguoVerifyFailReason", failReason, "list", list);
    }

    private void seedDistricts() {
        String[][] rows = {
                {"110000", "北京市", "110100", "北京市", "京A"},
                {"310000", "上海市", "310100", "上海市", "沪A"},
                {"330000", "浙江省", "330100", "杭州市", "浙A", "330200", "宁波市", "浙B"},
                {"440000", "广东省", "440100", "广州市", "粤A", "440300", "深圳市", "粤B"},
                {"370000", "山东省", "370100", "济南市", "鲁A", "370200", "青岛市", "鲁B"},
        };
        int order = 0;
        for (String[] row : rows) {
            JsonObject p = o("id", row[0], "code", row[0], "name", row[1], "parentId", null, "sortOrder", ++order);
            provinces.add(p);
            districtById.put(row[0], p);
            List<JsonObject> children = new ArrayList<>();
            for (int i = 2; i < row.length; i += 3) {
                JsonObject c = o("id", row[i], "code", row[i], "name", row[i + 1], "parentId", row[0], "sortOrder", children.size() + 1);
                plates.put(row[i], row[i + 2]);
                children.add(c);
                districtById.put(row[i], c);
            }
            cities.put(row[0], children);
        }
    }

    private void seedCatalog() {
        String[][] brandRows = {
                {"b1", "大众", "", "0x2255aa"}, {"b11", "一汽-大众", "b1"}, {"b12", "上汽大众", "b1"},
                {"b2", "丰田", "", "0xcc2222"}, {"b21", "一汽丰田", "b2"}, {"b22", "广汽丰田", "b2"},
                {"b3", "宝马", "", "0x3388dd"}, {"b31", "华晨宝马", "b3"},
                {"b4", "比亚迪", "", "0x229955"}, {"b41", "比亚迪汽车", "b4"},
        };
        for (String[] b : brandRows) {
            String top = b[2].isEmpty() ? b[0] : b[2];
            String logo = "//" + OSS_HOST + "/seed/logo-" + top + ".png";
            if (b[2].isEmpty()) {
                picture("logo-" + b[0] + ".png", new Color(Integer.decode(b[3])));
            }
            JsonObject brand = o("id", b[0], "name", b[1], "parentId", b[2].isEmpty() ? null : b[2], "logoUrl", logo);
            brands.add(brand);
            brandById.put(b[0], brand);
        }
        String[][] seriesRows = {
                {"s11", "速腾", "b11"}, {"s12", "迈腾", "b11"}, {"s13", "帕萨特", "b12"},
                {"s21", "卡罗拉", "b21"}, {"s22", "凯美瑞", "b22"},
                {"s31", "宝马3系", "b31"}, {"s32", "宝马5系", "b31"},
                {"s41", "汉", "b41"},
        };
        Color[] colors = {new Color(0x4466aa), new Color(0x666666), new Color(0x224488), new Color(0xbb3333),
                new Color(0xdddddd), new Color(0x222222), new Color(0x555577), new Color(0x2f8f5f)};
        for (int i = 0; i < seriesRows.length; i++) {
            String[] s = seriesRows[i];
            JsonObject item = o("id", s[0], "name", s[1], "imageUrl", picture(s[0] + ".png", colors[i]));
            seriesBrand.put(s[0], s[2]);
            series.computeIfAbsent(s[2], k -> new ArrayList<>()).add(item);
            seriesById.put(s[0], item);
        }
        String[][] modelRows = {
                // id, series, year, name, displacement, exhaust (emission standard), gearbox, guide price, fuel
                {"m1101", "s11", "2019款", "1.4T 自动舒适型", "1.4T", "国五", "自动", "139800", "汽油"},
                {"m1102", "s11", "2021款", "280TSI DSG豪华智联版", "1.4T", "国六", "自动", "159800", "汽油"},
                {"m1201", "s12", "2020款", "330TSI DSG领先型", "2.0T", "国六", "自动", "229900", "汽油"},
                {"m1301", "s13", "2018款", "330TSI DSG御尊版", "2.0T", "国五", "自动", "259900", "汽油"},
                {"m2100", "s21", "2014款", "1.6L 手动GL-i", "1.6L", "国四", "手动", "119800", "汽油"},
                {"m2101", "s21", "2017款", "1.2T 手动GL", "1.2T", "国五", "手动", "107800", "汽油"},
                {"m2102", "s21", "2021款", "1.2T S-CVT精英版", "1.2T", "国六", "自动", "129800", "汽油"},
                {"m2201", "s22", "2019款", "2.5G 豪华版", "2.5L", "国六", "自动", "229800", "汽油"},
                {"m3101", "s31", "2020款", "325Li M运动套装", "2.0T", "国六", "自动", "349900", "汽油"},
                {"m3201", "s32", "2021款", "530Li 领先型 M运动套装", "2.0T", "国六", "自动", "499900", "汽油"},
                {"m4101", "s41", "2022款", "EV 千山翠限量版", "纯电动", "国六", "自动", "279800", "纯电动"},
        };
        for (String[] m : modelRows) {
            JsonObject sub = brandById.get(seriesBrand.get(m[1]));
            Model model = new Model();
            model.id = m[0];
            model.seriesId = m[1];
            model.year = m[2].replace("款", "");
            model.name = m[3];
            model.params = o("id", m[0], "name", m[3], "fullName", m[3], "manufacturer", sub.get("name").getAsString(),
                    "price", m[7], "displacementText", m[4], "exhaust", m[5], "gearboxName", m[6], "fuelName", m[8],
                    "bodyStructureName", "三厢车", "seatName", "5", "driveName", "前置前驱", "carFlag", "0", "year", m[2]);
            models.put(m[0], model);
        }
    }

    private void seedPatterns() {
        patterns.add(pattern("P01", "标准竞价(两轮)", "2", "1", "1"));
        patterns.add(pattern("P02", "快速竞价(一轮)", "1", "1"));
    }

    private JsonObject pattern(String id, String name, String hours, String... periods) {
        JsonArray rounds = new JsonArray();
        for (int i = 0; i < periods.length; i++) {
            rounds.add(o("patternRoundID", id + "-R" + (i + 1), "roundName", "第" + "一二三".charAt(i) + "轮",
                    "orderCode", String.valueOf(i + 1), "period", periods[i], "allowBidTimes", i == 0 ? "0" : "1",
                    "bidTimes", "0", "buyerCount", "0", "increase", "500", "mode", "1", "passCondition", "1"));
        }
        return o("id", id, "patternName", name, "patternHours", hours, "ownerID", "platform", "allowPass", "true",
                "hidePriceBeforeFirstBid", "false", "allowZeroInFirstBid", "false", "dealMode", "1",
                "defaultPrice", "0", "increaseInFirstBid", "500", "minDealers", "1", "patternRounds", rounds);
    }

    /** A seeded car of a company, status 1, filled from a catalog model. */
    private Vehicle car(Company c, int category, String modelId, String cityId, double mileage, int owners, String color) {
        Vehicle v = new Vehicle();
        v.id = nextId("V");
        v.code = "CY" + (100000 + seq);
        v.companyId = c.id;
        v.category = category;
        v.status = 1;
        fillModel(v, models.get(modelId));
        v.mileage = mileage;
        v.ownerCount = owners;
        v.color = color;
        JsonObject city = districtById.get(cityId);
        JsonObject province = districtById.get(city.get("parentId").getAsString());
        v.carNumber = category == 3 ? null : plates.get(cityId) + String.format("%05d", seq * 7 % 100000);
        v.belongCity = category == 3 ? null : cityId;
        v.parkingCityId = cityId;
        v.parkingCity = city.get("name").getAsString();
        v.parkingProvinceId = province.get("id").getAsString();
        v.parkingProvince = province.get("name").getAsString();
        v.vin = "LSVAB" + String.format("%012d", seq);
        v.url = seriesById.get(models.get(modelId).seriesId).get("imageUrl").getAsString();
        v.createdAt = fmt((long) (seededAt - (3000 - seq) * HOUR / 10));
        vehicles.put(v.id, v);
        return v;
    }

    void fillModel(Vehicle v, Model m) {
        JsonObject s = seriesById.get(m.seriesId);
        JsonObject sub = brandById.get(seriesBrand.get(m.seriesId));
        JsonObject top = brandById.get(sub.get("parentId").getAsString());
        v.brand = top.get("name").getAsString();
        v.brandId = top.get("id").getAsString();
        v.secondaryBrand = sub.get("name").getAsString();
        v.secondaryBrandId = sub.get("id").getAsString();
        v.brandSerial = s.get("name").getAsString();
        v.brandSerialId = s.get("id").getAsString();
        v.vehicleType = m.name;
        v.vehicleTypeId = m.id;
        v.year = m.year;
        v.emission = m.params.get("exhaust").getAsString();
        v.emissionS = v.emission;
        v.emissionStandards = m.params.get("displacementText").getAsString();
        v.gearboxName = m.params.get("gearboxName").getAsString();
    }

    /** Gives a seeded car a completed detection (status 2). */
    private Vehicle detected(Vehicle v) {
        v.detection = VehicleRoutes.detectionTemplate(v);
        v.detection.addProperty("marked", true);
        v.detection.getAsJsonObject("dtoVehicleDiscover").addProperty("summary", "车况良好,无重大事故,内饰整洁");
        for (com.google.gson.JsonElement e : v.detection.getAsJsonArray("dtoAssertConfigList")) {
            JsonObject slot = e.getAsJsonObject();
            if (slot.get("size").getAsInt() == 1) {
                slot.getAsJsonArray("dtoVehicleAnnexList").add(o("name", slot.get("attachmentName").getAsString(),
                        "url", v.url, "category", slot.get("category").getAsString(), "code", slot.get("code").getAsString(),
                        "nodeId", slot.get("nodeId").getAsString(), "imgType", "1"));
            }
        }
        v.status = 2;
        return v;
    }

    private void wonAuction(String auctionId, Company seller, Company winner, String modelId, double floor, double top, long now) {
        Vehicle v = detected(car(seller, 2, modelId, "330100", 4.5, 1, "黑色"));
        Listing l = list(v, 2, floor, (long) (now - 26 * HOUR), (long) (now - HOUR), null);
        listings.remove(l.id);
        seller.frozen.get(0).auctionCode = auctionId; // the freeze list() just made
        l.id = auctionId;
        listings.put(auctionId, l);
        l.topPrice = top;
        l.winnerCompanyId = winner.id;
        endListing(l);
        freeze(winner, v.code, l.id, 2000, (long) (now - 25 * HOUR));
    }

    private Order order(Vehicle v, String dispatchState, Double guaranteed, Double reserve, long now) {
        v.status = 7;
        Order o = order(v, fmt((long) (now + 24 * HOUR)).substring(0, 16), (long) (now - 48 * HOUR));
        o.dispatchStateId = dispatchState;
        o.guaranteedReturn = guaranteed;
        o.reservePrice = reserve;
        if (reserve != null) {
            o.paymentStateId = "1";
            o.paymentState = "待付款";
        }
        return o;
    }

    /** A new dispatch order of a vehicle: 待接单, 待报价. */
    Order order(Vehicle v, String desireReachDate, long createdAt) {
        Order o = new Order();
        o.id = nextId(""); // numeric: the app reads inspectId as an int
        o.vehicleId = v.id;
        o.companyId = v.companyId;
        o.dispatchStateId = "0";
        o.paymentStateId = "0";
        o.paymentState = "待报价";
        o.desireReachDate = desireReachDate;
        o.createdAt = fmt(createdAt);
        orders.put(o.id, o);
        return o;
    }
}
