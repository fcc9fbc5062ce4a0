// Cost and commission endpoints of the backend stand-in (stubs/server): POS templates, default costs for new
// partners, sub-partner costs, card commission and alliance rates, kept per agent and changed by the set calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Endpoints.child;
import static stubserver.Endpoints.dict;
import static stubserver.Endpoints.message;
import static stubserver.Endpoints.obj;
import static stubserver.Endpoints.subAgents;
import static stubserver.Store.num;
import static stubserver.Store.str;

class CostEndpoints {

    /** TemplateInfo list: the seed's templates grouped by POS type. */
    static JsonArray templates(Store s) {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        JsonObject all = s.data.getAsJsonObject("costTemplates");
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            JsonObject posType = t.getAsJsonObject("posType");
            JsonObject info = byType.computeIfAbsent(str(posType, "key"), k -> obj("template", new JsonArray(), "posType", posType.deepCopy()));
            info.getAsJsonArray("template").add(obj("key", e.getKey(), "intro", str(t, "intro"), "value", (long) num(t, "value")));
        }
        JsonArray out = new JsonArray();
        byType.values().forEach(out::add);
        return out;
    }

    /** The cost rows an agent holds under a key, starting from the given defaults. */
    static JsonArray rows(JsonObject agent, String table, String key, JsonArray defaults) {
        JsonObject tables = child(agent, table);
        if (!tables.has(key)) tables.add(key, defaults.deepCopy());
        return tables.getAsJsonArray(key);
    }

    /** The cost groups of a template, named by its key or its number (the app sends TemplateBean.value). */
    static JsonArray templateRows(Store s, String template) {
        JsonObject all = s.data.getAsJsonObject("costTemplates");
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            if (e.getKey().equals(template) || String.valueOf((long) num(t, "value")).equals(template)) return t.getAsJsonArray("groups");
        }
        throw new ApiError(404, "模板不存在");
    }

    /**
     * Writes field -> value into the rows (cost groups hold theirs under "data"): a POWER row takes its open or
     * close value, any other row a number inside its min/max; the reply is the message.
     */
    static JsonObject apply(JsonArray rows, Map<String, String> values, String minName, String maxName) {
        if (set(rows, values, minName, maxName) == 0) throw new ApiError(422, "没有可设置的成本项");
        return message("设置成功");
    }

    static int set(JsonArray rows, Map<String, String> values, String minName, String maxName) {
        int n = 0;
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("data") && r.get("data").isJsonArray()) n += set(r.getAsJsonArray("data"), values, minName, maxName);
            String field = str(r, "field");
            if (field.isEmpty() || !values.containsKey(field)) continue;
            String value = values.get(field);
            if ("POWER".equals(str(r, "type"))) {
                if (!value.equals(str(r, "open")) && !value.equals(str(r, "close"))) throw new ApiError(422, str(r, "title") + "设置有误");
            } else {
                double v;
                try {
                    v = Double.parseDouble(value);
                } catch (NumberFormatException x) {
                    throw new ApiError(422, str(r, "title") + "格式不正确");
                }
                if (r.has(minName) && !str(r, minName).isEmpty() && v < num(r, minName)
                        || r.has(maxName) && !str(r, maxName).isEmpty() && v > num(r, maxName)) {
                    throw new ApiError(422, str(r, "title") + "设置范围" + str(r, minName) + "-" + str(r, maxName));
                }
            }
            r.addProperty("value", value);
            if (r.has("valueCurrent")) r.addProperty("valueCurrent", value);
            n++;
        }
        return n;
    }

    static JsonObject sub(StubServer srv, Call c, String agentNo) {
        JsonObject a = srv.store.agent(agentNo);
        if (a == null || !str(a, "parentAgentNo").equals(c.agentNo())) throw new ApiError(422, "下级合伙人不存在");
        return a;
    }

    static String subNo(Call c) {
        return c.p("agentNo").isEmpty() ? c.p("subAgentNo") : c.p("agentNo");
    }

    static void register(StubServer srv) {
        srv.route("GET", "/expand/pos/template", true, c -> templates(srv.store));
        srv.route("GET", "/agent/sub/template/{agentNo}", true, c -> {
            sub(srv, c, c.p("agentNo"));
            return templates(srv.store);
        });

        srv.route("GET", "/expand/cost/{templateId}", true, c ->
                rows(c.agent, "expandCosts", c.p("templateId"), templateRows(srv.store, c.p("templateId"))).deepCopy());
        srv.route("POST", "/expand/cost/{templateId}", true, c ->
                apply(rows(c.agent, "expandCosts", c.p("templateId"), templateRows(srv.store, c.p("templateId"))), c.params, "min", "max"));

        srv.route("GET", "/expand/role", true, c -> {
            JsonArray options = new JsonArray();
            for (JsonElement e : dict(srv.store, "roleType")) {
                JsonObject kv = e.getAsJsonObject();
                options.add(obj("roleId", str(kv, "key"), "roleName", str(kv, "value"), "checked", options.size() == 0));
            }
            JsonObject first = options.size() > 0 ? options.get(0).getAsJsonObject() : new JsonObject();
            return obj("options", options, "roleId", str(first, "roleId"), "roleName", str(first, "roleName"));
        });

        srv.route("GET", "/partner/share/qrcode", true, c -> {
            // Every invitation gets the one image URL set in the config rather than a QR code
            // drawn for this invite link. Only the returned link carries the inviter and roleType.
            String url = str(srv.store.config(), "registerUrl") + "?inviter=" + c.agentNo() + "&roleType=" + c.p("roleType");
            return obj("registereUrl", url, "imgUrl", str(srv.store.config(), "shareImgUrl"),
                    "title", str(c.agent, "agentName") + "邀请您成为合伙人", "content", "扫码注册，一起展业");
        });

        srv.route("GET", "/expand/card/profit", true, c -> obj("message", c.agent.has("cardCosts") || Store.bool(c.agent, "cardProfit")));
        srv.route("GET", "/expand/card/commission/{agentNo}", true, c ->
                rows(c.agent, "cardCosts", "default", srv.store.data.getAsJsonArray("cardCostDefaults")).deepCopy());
        srv.route("POST", "/expand/card/cost", true, c ->
                apply(rows(c.agent, "cardCosts", "default", srv.store.data.getAsJsonArray("cardCostDefaults")), c.params, "min", "max"));

        srv.route("GET", "/agent/sub/base", true, c -> {
            JsonObject a = sub(srv, c, subNo(c));
            String no = str(a, "agentNo");
            double amount = 0;
            List<JsonObject> trans = srv.store.find("transactions", t -> str(t, "agentNo").equals(no));
            for (JsonObject t : trans) amount += num(t, "amount");
            // The commission in this stub is a fixed 0.05% of the summed amount (10000.00 gives
            // 5.0), and the cost rows that the set calls change do not enter it.
            return obj("agentCount", subAgents(srv.store, no).size(),
                    "customerCount", srv.store.find("merchants", m -> str(m, "agentNo").equals(no)).size(),
                    "trans", trans.size(), "transAmount", amount, "transCommission", Endpoints.round(amount * 0.0005));
        });

        srv.route("GET", "/agent/sub/cost", true, c -> {
            JsonObject a = sub(srv, c, subNo(c));
            return rows(a, "costs", c.p("template"), templateRows(srv.store, c.p("template"))).deepCopy();
        });
        srv.route("GET", "/agent/sub/cost/{agentNo}/{template}", true, c ->
                rows(sub(srv, c, c.p("agentNo")), "costs", c.p("template"), templateRows(srv.store, c.p("template"))).deepCopy());
        srv.route("POST", "/agent/sub/cost", true, c ->
                apply(rows(sub(srv, c, subNo(c)), "costs", c.p("template"), templateRows(srv.store, c.p("template"))), c.params, "min", "max"));
        srv.route("POST", "/agent/sub/cost/{agentNo}/{template}", true, c ->
                apply(rows(sub(srv, c, c.p("agentNo")), "costs", c.p("template"), templateRows(srv.store, c.p("template"))), c.params, "min", "max"));

        srv.route("GET", "/agent/sub/posCount", true, c -> {
            JsonObject a = sub(srv, c, c.p("agentNo"));
            // posType may be the type's key or its name (ProxyCostFragment sends TemplateInfo.posType.value).
            String type = c.p("posType");
            long n = srv.store.find("terminals", t -> str(t, "ownerAgentNo").equals(str(a, "agentNo"))
                    && (type.isEmpty() || type.equals(str(t, "posType")) || type.equals(label(srv.store, "posType", str(t, "posType"))))).size();
            return obj("total", n);
        });

        // ---- alliance rates ----

        srv.route("GET", "/alliance/rate", true, c -> {
            JsonObject m = member(srv, c, c.p("subAgencyNo"));
            return rows(m, "rates", "default", srv.store.data.getAsJsonArray("allianceRateDefaults")).deepCopy();
        });

        srv.route("POST", "/alliance/rate/modify", true, c -> {
            JsonObject m = member(srv, c, c.p("subAgencyNo"));
            Map<String, String> values = new LinkedHashMap<>(c.params);
            values.remove("subAgencyNo");
            return apply(rows(m, "rates", "default", srv.store.data.getAsJsonArray("allianceRateDefaults")), values, "minValue", "maxValue");
        });

        srv.route("GET", "/alliance/default", true, c -> {
            if (!c.agent.has("allianceDefault")) c.agent.add("allianceDefault", srv.store.data.getAsJsonArray("allianceDefaults").deepCopy());
            return c.agent.getAsJsonArray("allianceDefault").deepCopy();
        });

        srv.route("POST", "/alliance/default", true, c -> {
            if (!c.agent.has("allianceDefault")) c.agent.add("allianceDefault", srv.store.data.getAsJsonArray("allianceDefaults").deepCopy());
            JsonArray flat = new JsonArray();
            for (JsonElement g : c.agent.getAsJsonArray("allianceDefault")) {
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("value")) flat.add(v);
            }
            return apply(flat, c.params, "minValue", "maxValue");
        });

        // ---- merchant transactions (customerNo may be the merchant's own or its external number) ----

        srv.route("GET", "/customer/trans/month", true, c -> {
            JsonArray out = new JsonArray();
            sums(srv, c, 7, "").forEach((m, d) -> out.add(obj("countDate", m, "amountStr", amount(d[0]),
                    "transCount", (long) d[1], "isLoading", false)));
            return out;
        });

        srv.route("GET", "/customer/trans/day", true, c -> {
            JsonArray out = new JsonArray();
            sums(srv, c, 10, c.p("countDate")).forEach((day, d) -> out.add(obj("countDate", day, "countDateStr", day,
                    "dayStr", day, "amountStr", amount(d[0]), "fruitTransAmount", amount(d[0]), "countDay", String.valueOf((long) d[1]),
                    "commission", amount(Endpoints.round(d[0] * 0.0005)), "agentNo", c.agentNo())));
            return out;
        });
    }

    /** Amount and count of the caller's transactions of one merchant, by date prefix of the given length. */
    static Map<String, double[]> sums(StubServer srv, Call c, int prefix, String within) {
        String no = c.p("customerNo");
        JsonObject merchant = srv.store.first("merchants", m -> str(m, "agentNo").equals(c.agentNo())
                && (str(m, "customerNo").equals(no) || str(m, "externalCustomerNo").equals(no)));
        if (merchant == null) throw new ApiError(404, "商户不存在");
        Map<String, double[]> out = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonObject t : srv.store.find("transactions", t -> str(t, "customerNo").equals(str(merchant, "customerNo")))) {
            String day = Endpoints.day(t);
            if (!day.startsWith(within)) continue;
            double[] d = out.computeIfAbsent(day.substring(0, prefix), k -> new double[2]);
            d[0] += num(t, "amount");
            d[1] += 1;
        }
        return out;
    }

    static String amount(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** The name of a dictionary key. */
    static String label(Store s, String dict, String key) {
        for (JsonElement e : dict(s, dict)) if (str(e.getAsJsonObject(), "key").equals(key)) return str(e.getAsJsonObject(), "value");
        return key;
    }

    static JsonObject member(StubServer srv, Call c, String agencyNo) {
        String no = agencyNo.endsWith(".0") ? agencyNo.substring(0, agencyNo.length() - 2) : agencyNo;
        JsonObject m = srv.store.first("allianceMembers", x -> str(x, "ownerAgentNo").equals(c.agentNo()) && str(x, "agencyNo").equals(no));
        if (m == null) throw new ApiError(404, "盟友不存在");
        return m;
    }
}
