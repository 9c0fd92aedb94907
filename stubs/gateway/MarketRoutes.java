// Replacement for the bee app's backend gateway (the app's real gateway can't be had): the buyer
// side (backend-api.md §2): used-car mall, auction hall, new-car hall, special sessions and
// favourites, each list filtered, sorted and paged by what the app sends.
package gateway;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import gateway.GatewayServer.Auth;
import gateway.GatewayServer.Req;
import gateway.GatewayServer.Res;
import gateway.GatewayState.Company;
import gateway.GatewayState.Favourite;
import gateway.GatewayState.Listing;
import gateway.GatewayState.Vehicle;

import static gateway.GatewayServer.empty;
import static gateway.GatewayServer.fail;
import static gateway.GatewayServer.intOr;
import static gateway.GatewayServer.matches;
import static gateway.GatewayServer.num;
import static gateway.GatewayServer.o;
import static gateway.GatewayServer.ok;
import static gateway.GatewayServer.pageOf;
import static gateway.GatewayServer.route;
import static gateway.GatewayServer.state;
import static gateway.GatewayServer.str;
import static gateway.GatewayState.fmt;
import static gateway.GatewayState.money;
import static gateway.GatewayState.now;

final class MarketRoutes {

    static final String[] CATEGORY_NAMES = {"", "置换车", "自有二手车", "新车"};

    private MarketRoutes() {
    }

    static void register() {
        Predicate<Listing> used = l -> state.vehicles.get(l.vehicleId).category != 3;
        Predicate<Listing> usedAuction = l -> used.test(l) && l.quotations == 2;
        Predicate<Listing> newCar = l -> state.vehicles.get(l.vehicleId).category == 3;
        route("POST", "s/sale/trading/getCarDealerUsedCarMallList", Auth.VISITOR, r -> ok(beans(query(r, used))));
        route("GET", "s/sale/trading/getCarDealerUsedCarMallSpecialFields", Auth.VISITOR, r -> ok(sessions(used)));
        route("POST", "s/sale/trading/getTradingHallBidPriceListForApp", Auth.VISITOR, r -> ok(beans(query(r, usedAuction))));
        route("POST", "s/sale/trading/getCarDealerNewCarHallList", Auth.VISITOR, r -> ok(beans(query(r, newCar))));
        route("GET", "s/sale/trading/getCarDealseNewCarHallSpecialFields", Auth.VISITOR, r -> ok(sessions(newCar)));
        route("POST", "c/favoritesApp/getMyFavoritesList", Auth.TOKEN, MarketRoutes::favourites);
        route("POST", "c/favoritesApp/addFavorites", Auth.MEMBER, MarketRoutes::addFavourite);
        route("GET", "s/sale/trading/getUsedAndReplacementVehicles/{}", Auth.TOKEN, r -> detail(r.param(0), false));
        route("GET", "s/sale/trading/getNewCarVehicles/{}", Auth.TOKEN, r -> detail(r.param(0), true));
    }

    /** Open listings of the kind, filtered, sorted and paged by the body's keys. */
    private static List<Listing> query(Req r, Predicate<Listing> kind) {
        JsonObject b = r.obj();
        long now = now();
        String belongCity = str(b, "belongCity");
        String brandId = str(b, "brandId");
        String parkingId = str(b, "parkingId");
        String provinceId = str(b, "ParkingProvinceId");
        String saleStatus = str(b, "saleStatus");
        String search = str(b, "searchCriteria");
        Double minPrice = num(str(b, "minPrice"));
        Double maxPrice = num(str(b, "maxPrice"));
        String emission = str(b, "emissionS");
        String owners = str(b, "ownerCount");
        String gearbox = str(b, "gearboxName");
        String quotations = str(b, "quotations");
        String sessionName = str(b, "sessionName");
        boolean tradeInOnly = "true".equals(str(b, "newReplaceCarSelect"));

        List<Listing> out = new ArrayList<>();
        for (Listing l : state.listings.values()) {
            Vehicle v = state.vehicles.get(l.vehicleId);
            if (l.saleStatusCode(now) == 3 || !kind.test(l)
                    || !empty(belongCity) && !belongCity.equals(v.belongCity)
                    || !empty(brandId) && !brandId.equals(v.brandId) && !brandId.equals(v.secondaryBrandId) && !brandId.equals(v.brandSerialId)
                    || !empty(parkingId) && !parkingId.equals(v.parkingCityId)
                    || !empty(provinceId) && !provinceId.equals(v.parkingProvinceId)
                    || !empty(saleStatus) && intOr(saleStatus, -1) != l.saleStatusCode(now)
                    || !matches(search, state.title(v), v.secondaryBrand, v.carNumber, v.code, v.vin, v.auctionName, l.sessionName)
                    || minPrice != null && l.price() < minPrice
                    || maxPrice != null && l.price() > maxPrice
                    || !empty(emission) && !emission.equals(v.emissionS) && !emission.equals(v.emission)
                    || !empty(owners) && ("4".equals(owners.trim()) ? v.ownerCount <= 3 : v.ownerCount != intOr(owners, -1))
                    || !empty(gearbox) && (v.gearboxName == null || !v.gearboxName.contains(gearbox.trim()))
                    || !empty(quotations) && intOr(quotations, -1) != l.quotations
                    || !empty(sessionName) && !sessionName.equals(l.sessionName)
                    || tradeInOnly && v.category != 1) {
                continue;
            }
            out.add(l);
        }
        String sort = str(b, "sort");
        Comparator<Listing> order = "priceAsc".equals(sort) || "priceDesc".equals(sort)
                ? Comparator.comparingDouble(Listing::price)
                : Comparator.comparingLong((Listing l) -> l.start).thenComparing(l -> l.id);
        if (!"timeAsc".equals(sort) && !"priceAsc".equals(sort)) {
            order = order.reversed();
        }
        out.sort(order);
        return pageOf(out, r);
    }

    private static List<JsonObject> beans(List<Listing> listings) {
        List<JsonObject> out = new ArrayList<>();
        for (Listing l : listings) {
            out.add(bean(l));
        }
        return out;
    }

    /** A listing as the app's list beans read it (SecondCarBean, MaiJingjiaBean, NewCarShopBean, CollectAnotherBean…). */
    static JsonObject bean(Listing l) {
        Vehicle v = state.vehicles.get(l.vehicleId);
        Company c = state.companies.get(v.companyId);
        long now = now();
        int code = l.saleStatusCode(now);
        return o("auctionId", l.id, "vehicleId", v.id, "auctionHallId", l.hallId, "auctionName", v.auctionName,
                "batchVehicle", v.batchVehicle, "specialPrice", l.specialPrice, "disposerId", l.disposerId,
                "financeCompanyId", c.id, "financeCompanyName", c.name, "belongCity", v.belongCity,
                "brand", v.brand, "brandId", v.brandId, "secondaryBrand", v.secondaryBrand, "secondaryBrandId", v.secondaryBrandId,
                "brandSerial", v.brandSerial, "brandSerialId", v.brandSerialId, "vehicleType", v.vehicleType,
                "vehicleTypeId", v.vehicleTypeId, "year", v.year, "carNumber", v.carNumber, "color", v.color,
                "category", CATEGORY_NAMES[v.category], "vehicleCategory", v.category, "code", v.code,
                "createdAt", l.createdAt, "emission", v.emission, "emissionStandards", v.emissionStandards,
                "emissionS", v.emissionS, "gearboxName", v.gearboxName, "ownerCount", v.ownerCount,
                "mileage", mileage(v.mileage), "parkingCity", v.parkingCity, "parkingCityId", v.parkingCityId,
                "parkingProvince", v.parkingProvince, "parkingProvinceId", v.parkingProvinceId,
                "floorPrice", money(l.floorPrice), "purchasePrice", money(l.purchasePrice), "topPrice", money(l.topPrice),
                "quotations", l.quotations, "saleStatus", l.saleStatusName(now), "saleStatusCode", code,
                "nStatus", String.valueOf(code), "salesArea", 4, "sessionName", l.sessionName,
                "startTime", fmt(l.start), "endTime", fmt(l.end), "releaseTime", fmt(l.start), "serviceTime", fmt(now),
                "showTimeStatus", code == 1 && l.quotations == 2 ? "1" : "2", "showEndTag", code == 3,
                "statusCode", v.status, "url", v.url);
    }

    static String mileage(double m) {
        return new BigDecimal(String.valueOf(m)).stripTrailingZeros().toPlainString();
    }

    /** Distinct special sessions {sessionName, quotations} of open listings of the kind. */
    private static List<JsonObject> sessions(Predicate<Listing> kind) {
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> out = new ArrayList<>();
        long now = now();
        for (Listing l : state.listings.values()) {
            if (!empty(l.sessionName) && l.saleStatusCode(now) != 3 && kind.test(l) && seen.add(l.sessionName + "|" + l.quotations)) {
                out.add(o("sessionName", l.sessionName, "quotations", String.valueOf(l.quotations)));
            }
        }
        return out;
    }

    /** The user's favourites joined with their open listings, by quotations and search text. */
    private static Res favourites(Req r) {
        String quotations = str(r.obj(), "quotations");
        String search = str(r.obj(), "searchCriteria");
        long now = now();
        List<JsonObject> out = new ArrayList<>();
        for (Favourite f : state.favourites) {
            if (!f.userId.equals(r.user().userId)) {
                continue;
            }
            Listing l = f.auctionId == null ? null : state.listings.get(f.auctionId);
            if (l == null || l.ended) {
                l = state.openListing(f.vehicleId);
            }
            if (l == null || l.saleStatusCode(now) == 3 || !empty(quotations) && intOr(quotations, -1) != l.quotations) {
                continue;
            }
            Vehicle v = state.vehicles.get(l.vehicleId);
            if (!matches(search, state.title(v), v.secondaryBrand, v.carNumber, v.code)) {
                continue;
            }
            JsonObject item = bean(l);
            item.addProperty("auctionID", l.id);
            int code = l.saleStatusCode(now);
            item.addProperty("status", l.quotations == 1 ? "在售中" : code == 2 ? "正在出价" : "待出价");
            out.add(item);
        }
        return ok(out);
    }

    /** Adds (isDelete false) or removes (isDelete true) the favourite of (user, vehicleId), as the flag says. */
    private static Res addFavourite(Req r) {
        String vehicleId = str(r.obj(), "vehicleId");
        if (vehicleId == null || !state.vehicles.containsKey(vehicleId)) {
            return fail("车辆不存在");
        }
        String userId = r.user().userId;
        if ("true".equals(str(r.obj(), "isDelete"))) {
            state.favourites.removeIf(f -> f.userId.equals(userId) && f.vehicleId.equals(vehicleId));
            return ok(null, "已取消收藏");
        }
        for (Favourite f : state.favourites) {
            if (f.userId.equals(userId) && f.vehicleId.equals(vehicleId)) {
                return ok(null, "收藏成功");
            }
        }
        Favourite f = new Favourite();
        f.userId = userId;
        f.vehicleId = vehicleId;
        String auctionId = str(r.obj(), "auctionId");
        Listing open = state.openListing(vehicleId);
        f.auctionId = !empty(auctionId) ? auctionId : open == null ? null : open.id;
        state.favourites.add(f);
        return ok(null, "收藏成功");
    }

    /** One listing for the H5 detail page, by auction id or by vehicle id. */
    private static Res detail(String id, boolean byVehicleFirst) {
        Listing l = byVehicleFirst ? state.lastListing(id) : state.listings.get(id);
        if (l == null) {
            l = byVehicleFirst ? state.listings.get(id) : state.lastListing(id);
        }
        return l == null ? fail("车辆信息不存在") : ok(bean(l));
    }
}
