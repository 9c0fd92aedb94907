// Replacement for the bee app's backend gateway (the app's real gateway can't be had): the catalog
// routes (backend-api.md §2, dc/* and dcv/*): raw JSON without the envelope, behind a Bearer token
// that dc/connect/token hands out.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import gateway.GatewayServer.Auth;
import gateway.GatewayServer.Req;
import gateway.GatewayServer.Res;
import gateway.GatewayState.Model;

import static gateway.GatewayServer.GSON;
import static gateway.GatewayServer.json;
import static gateway.GatewayServer.newToken;
import static gateway.GatewayServer.o;
import static gateway.GatewayServer.route;
import static gateway.GatewayServer.state;

final class CatalogRoutes {

    private CatalogRoutes() {
    }

    static void register() {
        route("POST", "dc/connect/token", Auth.NONE, CatalogRoutes::token);
        route("GET", "dc/districts/top", Auth.BEARER, r -> json(200, GSON.toJsonTree(state.provinces)));
        route("GET", "dc/districts/{}/children", Auth.BEARER,
                r -> json(200, GSON.toJsonTree(state.cities.getOrDefault(r.param(0), Collections.emptyList()))));
        route("GET", "dcv/brands", Auth.BEARER, r -> json(200, GSON.toJsonTree(state.brands)));
        route("GET", "dcv/brands/{}/series", Auth.BEARER, CatalogRoutes::series);
        route("GET", "dcv/series/{}/vehicles/year", Auth.BEARER, CatalogRoutes::years);
        route("GET", "dcv/vehicles/allparams/{}", Auth.BEARER, CatalogRoutes::params);
    }

    /** OAuth-style token for the catalog routes. */
    private static Res token(Req r) {
        String token = newToken();
        state.catalogTokens.add(token);
        return json(200, o("access_token", token, "token_type", "Bearer", "expires_in", 86400));
    }

    /** Series of a sub-brand; for a top brand, the series of all its sub-brands. */
    private static Res series(Req r) {
        String id = r.param(0);
        List<JsonObject> out = new ArrayList<>(state.series.getOrDefault(id, Collections.emptyList()));
        for (JsonObject b : state.brands) {
            if (b.get("parentId").isJsonNull() || !id.equals(b.get("parentId").getAsString())) {
                continue;
            }
            out.addAll(state.series.getOrDefault(b.get("id").getAsString(), Collections.emptyList()));
        }
        return json(200, GSON.toJsonTree(out));
    }

    /** Models of a series grouped by year, newest year first. */
    private static Res years(Req r) {
        Map<String, JsonArray> byYear = new TreeMap<>(Collections.reverseOrder());
        for (Model m : state.models.values()) {
            if (m.seriesId.equals(r.param(0))) {
                byYear.computeIfAbsent(m.year, k -> new JsonArray())
                        .add(o("id", m.id, "name", m.name, "fullName", m.params.get("fullName").getAsString()));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byYear.entrySet()) {
            out.add(o("year", e.getKey(), "vehicleInfolist", e.getValue()));
        }
        return json(200, out);
    }

    private static Res params(Req r) {
        Model m = state.models.get(r.param(0));
        return m == null ? json(404, o("error", "vehicle not found")) : json(200, m.params);
    }
}
