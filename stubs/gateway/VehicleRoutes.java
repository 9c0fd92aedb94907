// Replacement for the bee app's backend gateway (the app's real gateway can't be had): the seller
// side (backend-api.md §3 and §4): own vehicles (create, list, close/activate, dismount),
// detection, trading rules, 4S trade-in dispatch/inspection orders and putting cars on sale.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import gateway.GatewayServer.Auth;
import gateway.GatewayServer.Req;
import gateway.GatewayServer.Res;
import gateway.GatewayState.Company;
import gateway.GatewayState.Listing;
import gateway.GatewayState.Model;
import gateway.GatewayState.Order;
import gateway.GatewayState.User;
import gateway.GatewayState.Vehicle;

import static gateway.GatewayServer.GSON;
import static gateway.GatewayServer.arrOf;
import static gateway.GatewayServer.empty;
import static gateway.GatewayServer.fail;
import static gateway.GatewayServer.intOr;
import static gateway.GatewayServer.matches;
import static gateway.GatewayServer.num;
import static gateway.GatewayServer.o;
import static gateway.GatewayServer.objOf;
import static gateway.GatewayServer.ok;
import static gateway.GatewayServer.page;
import static gateway.GatewayServer.route;
import static gateway.GatewayServer.state;
import static gateway.GatewayServer.str;
import static gateway.GatewayState.HOUR;
import static gateway.GatewayState.fmt;
import static gateway.GatewayState.money;
import static gateway.GatewayState.now;
import static gateway.GatewayState.parseTime;
import static gateway.MarketRoutes.CATEGORY_NAMES;

final class VehicleRoutes {

    static final String[] STATUS_NAMES = {"", "待完善", "待售", "交接中", "在售", "已售", "已关闭", "待派单"};
    static final String[] DISPATCH_NAMES = {"待接单", "待到店", "待验车", "验车完成待付款", "已完成", "已关闭"};
    static final String OPERATOR_ROLE = "城市运营商";

    private VehicleRoutes() {
    }

    static void register() {
        route("GET", "v/appVehicle/getUserVehicleCategoryForApp", Auth.TOKEN, r -> ok(categories(r.user())));
        route("GET", "c/seller/getSellerVehicleCategoryApp/{}", Auth.TOKEN, r -> ok(categories(r.user())));
        route("GET", "v/appVehicle/validVinNumberForApp", Auth.TOKEN, r -> ok(vinOwner(r.query.get("vinNumber")) == null));
        route("POST", "v/appVehicle/createVehicleInfoForApp", Auth.MEMBER, VehicleRoutes::create);
        route("POST", "v/appVehicle/getVehicleListForApp", Auth.TOKEN, VehicleRoutes::list);
        route("GET", "v/appVehicle/openAndCloseVehicleForApp", Auth.TOKEN, VehicleRoutes::openAndClose);
        route("GET", "v/vehicle/dismount", Auth.TOKEN, VehicleRoutes::dismount);
        route("GET", "v/appVehicle/getVehicleDetectionForApp", Auth.TOKEN, VehicleRoutes::detection);
        route("POST", "v/appVehicle/createVehicleDetectionForApp", Auth.TOKEN, VehicleRoutes::saveDetection);
        route("POST", "v/appVehicle/updateVehicleDetectionForApp", Auth.TOKEN, VehicleRoutes::saveDetection);
        route("GET", "r/rule/getCurrentTradingRuleInfo", Auth.TOKEN, r -> ok(o("value", money(state.depositPerCar))));
        route("POST", "c/aucDeposit/checkSellerDepositWhenSellCarForApp", Auth.TOKEN, VehicleRoutes::checkDeposit);
        route("GET", "r/rule/getVehicleDeposit", Auth.TOKEN, r -> ok(o("fee", money(state.depositPerCar), "ruleType", 1)));
        route("GET", "r/rule/getPatternDropdownList", Auth.TOKEN, VehicleRoutes::patterns);
        route("GET", "r/rule/getPatternDetailByApp", Auth.TOKEN, VehicleRoutes::pattern);
        route("POST", "s/appSaleInspect/reserveFee", Auth.TOKEN, VehicleRoutes::reserveFee);
        route("POST", "s/sale/saleVehicleForApp/saleSecondCarForApp", Auth.MEMBER, VehicleRoutes::sellFixedPrice);
        route("POST", "s/sale/saleVehicleForApp/saleSaleReplacementCars", Auth.MEMBER, VehicleRoutes::sellAuction);
        route("GET", "s/appSaleInspect/addr/{}", Auth.TOKEN, VehicleRoutes::address);
        route("POST", "s/appSaleInspect/dispatch", Auth.TOKEN, VehicleRoutes::dispatch);
        route("POST", "s/appSaleInspect/page", Auth.TOKEN, VehicleRoutes::orders);
        route("POST", "s/appSaleInspect/takeOrder", Auth.TOKEN, VehicleRoutes::takeOrder);
        route("POST", "s/appSaleInspect/confirmArrival/{}", Auth.TOKEN, VehicleRoutes::confirmArrival);
        route("POST", "s/appSaleInspect/quote", Auth.TOKEN, VehicleRoutes::quote);
        route("GET", "s/appSaleInspect/pay-info/{}", Auth.TOKEN, VehicleRoutes::payInfo);
        route("POST", "s/appSaleInspect/payment", Auth.TOKEN, VehicleRoutes::payment);
    }

    // ---------------------------------------------------------------- vehicles

    private static List<JsonObject> categories(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (String label : u.categories) {
            for (int i = 1; i < CATEGORY_NAMES.length; i++) {
                if (CATEGORY_NAMES[i].equals(label)) {
                    out.add(o("label", label, "value", String.valueOf(i)));
                }
            }
        }
        return out;
    }

    private static Vehicle vinOwner(String vin) {
        for (Vehicle v : state.vehicles.values()) {
            if (vin != null && vin.trim().equalsIgnoreCase(v.vin)) {
                return v;
            }
        }
        return null;
    }

    /** A vehicle of the user's company, or null. */
    private static Vehicle own(Req r, String id) {
        Vehicle v = id == null ? null : state.vehicles.get(id);
        return v != null && v.companyId.equals(r.user().company.id) ? v : null;
    }

    private static Res create(Req r) {
        User u = r.user();
        JsonObject b = r.obj();
        JsonObject info = objOf(b, "dtoVehicleInfo");
        JsonObject eval = objOf(b, "dtoVehicleEvaluation");
        JsonObject item = objOf(b, "dtoVehicleItem");
        if (!u.seller) {
            return fail("当前用户无卖家权限");
        }
        int category = intOr(str(info, "vehicleCategory"), 0);
        if (category < 1 || category > 3 || !u.categories.contains(CATEGORY_NAMES[category])) {
            return fail("用户新建车辆类型权限已更改");
        }
        String vin = str(info, "vinNumber");
        if (!empty(vin) && vinOwner(vin) != null) {
            return fail("车架号已存在");
        }
        Vehicle v = new Vehicle();
        v.id = state.nextId("V");
        v.code = "CY" + (100000 + Integer.parseInt(v.id.substring(1)));
        v.companyId = u.company.id;
        v.category = category;
        v.status = category == 1 && "卖家".equals(u.role) ? 7 : 1;
        Model m = state.models.get(str(item, "vehicleTypeID"));
        if (m != null) {
            state.fillModel(v, m);
        }
        v.brand = or(str(item, "brand"), v.brand);
        v.brandId = or(str(item, "brandID"), v.brandId);
        v.secondaryBrand = or(str(item, "secondaryBrand"), v.secondaryBrand);
        v.secondaryBrandId = or(str(item, "secondaryBrandID"), v.secondaryBrandId);
        v.brandSerial = or(str(item, "brandSerial"), v.brandSerial);
        v.brandSerialId = or(str(item, "brandSerialID"), v.brandSerialId);
        v.vehicleType = or(str(item, "vehicleType"), v.vehicleType);
        v.vehicleTypeId = or(str(item, "vehicleTypeID"), v.vehicleTypeId);
        v.year = or(str(item, "year"), v.year);
        v.emission = or(str(item, "emission"), v.emission);
        v.emissionS = or(str(item, "emissionS"), v.emissionS);
        v.emissionStandards = or(str(item, "emissionStandards"), v.emissionStandards);
        v.gearboxName = or(str(item, "gearboxName"), v.gearboxName);
        v.carNumber = str(info, "carNumber");
        v.vin = vin;
        v.color = str(info, "color");
        v.batchVehicle = "true".equals(str(info, "batchVehicle"));
        v.auctionName = str(info, "auctionName");
        v.parkingProvince = str(info, "parkingProvince");
        v.parkingProvinceId = str(info, "parkingProvinceId");
        v.parkingCity = str(info, "parkingCity");
        v.parkingCityId = str(info, "parkingCityId");
        v.belongCity = v.parkingCityId;
        Double mileage = num(str(eval, "mileage"));
        v.mileage = mileage == null ? 0 : mileage;
        v.ownerCount = intOr(str(eval, "ownerCount"), 0);
        v.createdAt = fmt(now());
        state.vehicles.put(v.id, v);
        return ok(v.id, "创建成功");
    }

    private static String or(String value, String fallback) {
        return empty(value) ? fallback : value;
    }

    static JsonObject item(Vehicle v) {
        Company c = state.companies.get(v.companyId);
        return o("id", v.id, "statusCode", v.status, "status", STATUS_NAMES[v.status], "dismount", v.dismount,
                "url", v.url, "brand", v.brand, "brandID", v.brandId, "secondaryBrand", v.secondaryBrand,
                "secondaryBrandID", v.secondaryBrandId, "brandSerial", v.brandSerial, "brandSerialID", v.brandSerialId,
                "vehicleType", v.vehicleType, "vehicleTypeID", v.vehicleTypeId, "year", v.year, "emission", v.emission,
                "emissionStandards", v.emissionStandards, "mileage", MarketRoutes.mileage(v.mileage),
                "carNumber", v.carNumber, "vinNumber", v.vin, "color", v.color, "financecompanyId", c.id,
                "financecompanyName", c.name, "batchVehicle", v.batchVehicle, "auctionName", v.auctionName,
                "code", v.code, "createdAt", v.createdAt, "vehicleCategory", v.category, "selected", false);
    }

    private static Res list(Req r) {
        String type = r.val("type");
        String status = r.val("statusCode");
        String search = r.val("searchValue");
        List<Vehicle> found = new ArrayList<>();
        for (Vehicle v : state.vehicles.values()) {
            if (v.companyId.equals(r.user().company.id)
                    && (empty(type) || intOr(type, -1) == v.category)
                    && (empty(status) || intOr(status, -1) == v.status)
                    && matches(search, state.title(v), v.secondaryBrand, v.carNumber, v.vin, v.code)) {
                found.add(v);
            }
        }
        found.sort(Comparator.comparing((Vehicle v) -> v.createdAt).thenComparing(v -> v.id).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (Vehicle v : found) {
            items.add(item(v));
        }
        return ok(page(items, r));
    }

    /** type "2" closes (status 6), type "1" activates (back to the status before closing). */
    private static Res openAndClose(Req r) {
        Vehicle v = own(r, r.query.get("vehicleId"));
        if (v == null) {
            return fail("车辆不存在");
        }
        String type = r.query.get("type");
        if ("2".equals(type)) {
            if (v.status == 3 || v.status == 4 || v.status == 5 || v.status == 6) {
                return GatewayServer.json(200, GatewayServer.envelope(false, false, "当前状态的车辆不能关闭"));
            }
            v.statusBeforeClose = v.status;
            v.status = 6;
            return ok(true, "操作成功");
        }
        if ("1".equals(type)) {
            if (v.status != 6) {
                return GatewayServer.json(200, GatewayServer.envelope(false, false, "车辆未关闭"));
            }
            v.status = v.statusBeforeClose == 0 ? 1 : v.statusBeforeClose;
            return ok(true, "操作成功");
        }
        return fail("操作类型错误");
    }

    private static Res dismount(Req r) {
        Vehicle v = own(r, r.query.get("vehicleId"));
        Listing l = v == null ? null : state.openListing(v.id);
        if (l == null || v.status != 4) {
            return GatewayServer.json(200, GatewayServer.envelope(false, false, "车辆未上架"));
        }
        state.endListing(l);
        return ok(true, "下架成功");
    }

    // ---------------------------------------------------------------- detection

    /** An empty detection of a vehicle: defect groups to choose from and the photo slots. */
    static JsonObject detectionTemplate(Vehicle v) {
        String[][] groups = {
                {"外观", "前保险杠", "发动机舱盖", "左前翼子板", "右后车门"},
                {"内饰", "仪表台", "主驾驶座椅", "顶棚"},
                {"底盘及机械", "发动机", "变速箱", "底盘"},
        };
        String[][] codes = {{"正常", "划痕", "凹陷", "钣金", "做漆"}, {"正常", "磨损", "破损", "脏污"}, {"正常", "渗油", "异响", "锈蚀"}};
        JsonArray all = new JsonArray();
        for (int g = 0; g < groups.length; g++) {
            JsonArray details = new JsonArray();
            for (int i = 1; i < groups[g].length; i++) {
                JsonArray codeArray = new JsonArray();
                for (String c : codes[g]) {
                    codeArray.add(o("value", c, "selected", "正常".equals(c)));
                }
                details.add(o("name", groups[g][i], "status", "正常", "remark", "", "abnormal", false,
                        "codeArray", codeArray, "imageArray", new JsonArray()));
            }
            all.add(o("name", groups[g][0], "discoverDetailList", details));
        }
        String[] slots = {"左前45度", "正后方", "仪表盘", "中控台", "发动机舱", "行驶证", "其他附件"};
        JsonArray configs = new JsonArray();
        for (int i = 0; i < slots.length; i++) {
            boolean other = i == slots.length - 1;
            configs.add(o("attachmentName", slots[i], "category", String.valueOf(i + 1), "code", "A0" + (i + 1),
                    "nodeId", "N0" + (i + 1), "size", other ? 9 : 1, "dtoVehicleAnnexList", new JsonArray()));
        }
        return o("marked", false, "dtoVehicleDiscover", o("id", "D" + v.id, "summary", "", "allDiscover", GSON.toJson(all)),
                "dtoAssertConfigList", configs);
    }

    private static Res detection(Req r) {
        Vehicle v = own(r, r.query.get("vehicleId"));
        if (v == null) {
            return fail("车辆不存在");
        }
        r.session.lastVehicleId = v.id;
        return ok(v.detection != null ? v.detection.deepCopy() : detectionTemplate(v));
    }

    /** Stores a detection; marked true moves a vehicle from 1 to 2. */
    private static Res saveDetection(Req r) {
        JsonObject b = r.obj();
        JsonObject discover = objOf(b, "dtoVehicleDiscover");
        String id = str(discover, "id");
        String vehicleId = !empty(id) && id.startsWith("D") ? id.substring(1)
                : !empty(str(b, "vehicleId")) ? str(b, "vehicleId") : r.session.lastVehicleId;
        Vehicle v = own(r, vehicleId);
        if (v == null) {
            return fail("车辆不存在");
        }
        if (empty(str(discover, "summary"))) {
            return fail("车况综述为空");
        }
        JsonObject stored = b.deepCopy();
        stored.getAsJsonObject("dtoVehicleDiscover").addProperty("id", "D" + v.id);
        v.detection = stored;
        for (JsonElement slot : arrOf(stored, "dtoAssertConfigList")) {
            JsonArray annexes = arrOf(slot.getAsJsonObject(), "dtoVehicleAnnexList");
            if (annexes.size() > 0 && !empty(str(annexes.get(0).getAsJsonObject(), "url"))) {
                v.url = str(annexes.get(0).getAsJsonObject(), "url");
                break;
            }
        }
        boolean marked = "true".equals(str(b, "marked"));
        if (marked && v.status == 1) {
            v.status = 2;
        }
        return ok(null, marked ? "已标记完善" : "车辆检测信息保存成功");
    }

    // ---------------------------------------------------------------- rules and selling

    private static Res checkDeposit(Req r) {
        Company c = state.companies.getOrDefault(str(r.obj(), "value"), r.user().company);
        int count = Math.max(1, intOr(str(r.obj(), "key"), 1));
        return ok(state.freeDeposit(c) >= state.depositPerCar * count);
    }

    /** The platform's trading rules (every company may use them). */
    private static Res patterns(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.patterns) {
            out.add(o("key", p.get("id").getAsString(), "value", p.get("patternName").getAsString()));
        }
        return ok(out);
    }

    private static Res pattern(Req r) {
        for (JsonObject p : state.patterns) {
            if (p.get("id").getAsString().equals(r.query.get("patternId"))) {
                return ok(p.deepCopy());
            }
        }
        return fail("交易规则不存在");
    }

    /** Reserve price per vehicle, from the inspection quote. */
    private static Res reserveFee(Req r) {
        List<JsonObject> out = new ArrayList<>();
        if (r.json().isJsonArray()) {
            for (JsonElement e : r.json().getAsJsonArray()) {
                Vehicle v = own(r, e.isJsonNull() ? null : e.getAsString());
                if (v != null) {
                    out.add(o("id", v.id, "reserveFee", money(v.reservePrice == null ? 0 : v.reservePrice)));
                }
            }
        }
        return ok(out);
    }

    /** The vehicles of a sell request that are not deleted; all must be the user's and ready to sell (2). */
    private static List<Vehicle> sellable(Req r, JsonArray items, List<JsonObject> kept, StringBuilder error) {
        List<Vehicle> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if ("true".equals(str(item, "isDelete"))) {
                continue;
            }
            Vehicle v = own(r, str(item, "id"));
            if (v == null) {
                error.append("车辆不存在");
                return null;
            }
            if (v.status != 2) {
                error.append("车辆[").append(state.title(v)).append("]不是待售状态");
                return null;
            }
            out.add(v);
            kept.add(item);
        }
        if (out.isEmpty()) {
            error.append("请选择车辆");
            return null;
        }
        return out;
    }

    private static Res sellFixedPrice(Req r) {
        JsonObject b = r.obj();
        int quotations = intOr(str(b, "quotations"), 1);
        List<JsonObject> items = new ArrayList<>();
        StringBuilder error = new StringBuilder();
        List<Vehicle> vs = sellable(r, arrOf(b, "vehicles"), items, error);
        if (vs == null) {
            return fail(error.toString());
        }
        for (JsonObject item : items) {
            if (num(str(item, quotations == 1 ? "purchasePrice" : "floorPrice")) == null) {
                return fail("请输入价格");
            }
        }
        long now = now();
        for (int i = 0; i < vs.size(); i++) {
            JsonObject item = items.get(i);
            Double price = num(str(item, quotations == 1 ? "purchasePrice" : "floorPrice"));
            long end = quotations == 1 ? (long) (now + 720 * HOUR) : (long) (now + 24 * HOUR);
            state.list(vs.get(i), quotations, price, now, end, null);
        }
        return ok(null, "上架成功");
    }

    private static Res sellAuction(Req r) {
        JsonObject b = r.obj();
        JsonObject basic = objOf(b, "basicInfo");
        List<JsonObject> items = new ArrayList<>();
        StringBuilder error = new StringBuilder();
        List<Vehicle> vs = sellable(r, arrOf(b, "vehicles"), items, error);
        if (vs == null) {
            return fail(error.toString());
        }
        long now = now();
        Long start = "2".equals(str(basic, "nowStart")) ? parseTime(str(basic, "startTime")) : Long.valueOf(now);
        if (start == null) {
            return fail("请选择开始时间");
        }
        double hours = 0;
        for (JsonElement round : arrOf(b, "patternRounds")) {
            Double period = num(str(round.getAsJsonObject(), "period"));
            hours += period == null ? 0 : period;
        }
        if (hours == 0) {
            Double h = num(str(basic, "patternHours"));
            hours = h == null ? 0 : h;
        }
        Long end = "2".equals(str(basic, "nowStart")) ? parseTime(str(basic, "endTime")) : null;
        if (end == null) {
            end = (long) (start + hours * HOUR);
        }
        if (end <= start) {
            return fail("结束时间必须晚于开始时间");
        }
        for (JsonObject item : items) {
            if (num(str(item, "floorPrice")) == null) {
                return fail("请输入起拍价");
            }
        }
        for (int i = 0; i < vs.size(); i++) {
            JsonObject item = items.get(i);
            state.list(vs.get(i), 2, num(str(item, "floorPrice")), start, end, null);
        }
        return ok(null, "上架成功");
    }

    // ---------------------------------------------------------------- dispatch / inspection orders

    private static boolean isOperator(Req r) {
        return OPERATOR_ROLE.equals(r.user().role);
    }

    /** An order the user may see: the owner company's, or any for a city operator. */
    private static Order order(Req r, String id) {
        Order o = id == null ? null : state.orders.get(id);
        if (o == null && id != null) {
            for (Order candidate : state.orders.values()) {
                if (candidate.vehicleId.equals(id) && !"5".equals(candidate.dispatchStateId)) {
                    o = candidate;
                }
            }
        }
        return o != null && (isOperator(r) || o.companyId.equals(r.user().company.id)) ? o : null;
    }

    private static Res address(Req r) {
        Vehicle v = state.vehicles.get(r.param(0));
        if (v == null) {
            Order o = order(r, r.param(0));
            v = o == null ? null : state.vehicles.get(o.vehicleId);
        }
        Company c = v == null ? null : state.companies.get(v.companyId);
        return c == null || c.address == null ? fail("未找到4S店地址") : ok(c.address);
    }

    private static Res dispatch(Req r) {
        Vehicle v = own(r, r.val("id"));
        if (v == null) {
            return fail("车辆不存在");
        }
        if (v.status != 7) {
            return fail("该车辆不是待派单状态");
        }
        for (Order o : state.orders.values()) {
            if (o.vehicleId.equals(v.id) && !"4".equals(o.dispatchStateId) && !"5".equals(o.dispatchStateId)) {
                return fail("该车辆已派单");
            }
        }
        if (empty(r.val("desireReachDate"))) {
            return fail("请选择期望到店时间");
        }
        state.order(v, r.val("desireReachDate"), now());
        return ok("派单成功", "派单成功");
    }

    private static Res orders(Req r) {
        String dispatchState = r.val("dispatchState");
        String search = r.val("searchValue");
        List<JsonObject> items = new ArrayList<>();
        List<Order> all = new ArrayList<>(state.orders.values());
        all.sort(Comparator.comparing((Order o) -> o.createdAt).thenComparing(o -> o.id).reversed());
        for (Order o : all) {
            Vehicle v = state.vehicles.get(o.vehicleId);
            if ((isOperator(r) || o.companyId.equals(r.user().company.id))
                    && (empty(dispatchState) || dispatchState.trim().equals(o.dispatchStateId))
                    && matches(search, state.title(v), v.carNumber, v.vin, v.code)) {
                JsonObject item = o("id", v.id, "inspectId", o.id, "url", v.url, "brand", v.brand,
                        "brandSerial", v.brandSerial, "vehicleType", v.vehicleType, "year", v.year,
                        "emissionStandards", v.emissionStandards, "batchVehicle", v.batchVehicle,
                        "auctionName", v.auctionName, "carNumber", v.carNumber, "desireReachDate", o.desireReachDate,
                        "expectReachDate", o.expectReachDate, "dispatchStateId", o.dispatchStateId,
                        "dispatchState", DISPATCH_NAMES[Integer.parseInt(o.dispatchStateId)],
                        "paymentStateId", o.paymentStateId, "paymentState", o.paymentState,
                        "guaranteedReturn", money(o.guaranteedReturn), "reservePrice", money(o.reservePrice));
                items.add(item);
            }
        }
        return ok(page(items, r));
    }

    private static Res takeOrder(Req r) {
        if (!isOperator(r)) {
            return fail("当前用户无接单权限");
        }
        Order o = order(r, r.val("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"0".equals(o.dispatchStateId)) {
            return fail("订单状态已变更,请刷新");
        }
        o.dispatchStateId = "1";
        o.expectReachDate = r.val("expectReachDate");
        return ok("接单成功", "接单成功");
    }

    private static Res confirmArrival(Req r) {
        Order o = order(r, r.param(0));
        if (o == null || !o.companyId.equals(r.user().company.id)) {
            return fail("订单不存在");
        }
        if (!"1".equals(o.dispatchStateId)) {
            return fail("订单状态已变更,请刷新");
        }
        o.dispatchStateId = "2";
        return ok("已确认到店", "已确认到店");
    }

    private static Res quote(Req r) {
        Order o = order(r, r.val("id"));
        if (o == null || !o.companyId.equals(r.user().company.id)) {
            return fail("订单不存在");
        }
        if (!"待报价".equals(o.paymentState)) {
            return fail("该订单已报价");
        }
        Double guaranteed = num(r.val("guaranteedReturn"));
        Double reserve = num(r.val("reservePrice"));
        if (guaranteed == null || reserve == null) {
            return fail("请输入报价");
        }
        o.guaranteedReturn = guaranteed;
        o.reservePrice = reserve;
        o.paymentStateId = "1";
        o.paymentState = "待付款";
        return ok("报价成功", "报价成功");
    }

    private static Res payInfo(Req r) {
        Order o = order(r, r.param(0));
        if (o == null) {
            return fail("订单不存在");
        }
        Vehicle v = state.vehicles.get(o.vehicleId);
        return ok(o("inspectId", o.id, "vehicleId", v.id, "title", state.title(v), "amount", money(o.reservePrice),
                "guaranteedReturn", o.guaranteedReturn, "reservePrice", o.reservePrice,
                "paymentStateId", o.paymentStateId, "paymentState", o.paymentState));
    }

    /** The operator pays the quote: order done (4), the trade-in becomes ready to sell (2). */
    private static Res payment(Req r) {
        Order o = order(r, r.val("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"待付款".equals(o.paymentState) && !"支付失败".equals(o.paymentState)
                || !"2".equals(o.dispatchStateId) && !"3".equals(o.dispatchStateId)) {
            return fail("当前订单不能支付");
        }
        o.paymentStateId = "2";
        o.paymentState = "已支付";
        o.dispatchStateId = "4";
        Vehicle v = state.vehicles.get(o.vehicleId);
        v.reservePrice = o.reservePrice;
        if (v.status == 7) {
            v.status = 2;
        }
        return ok("支付成功", "支付成功");
    }
}
