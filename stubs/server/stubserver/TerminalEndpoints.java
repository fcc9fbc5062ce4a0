// Terminal endpoints of the backend stand-in (stubs/server): query, dictionaries, transfer to sub-agents and
// recall, statistics, reward mode and eSIM/fee settings, all on the seeded terminals.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Endpoints.array;
import static stubserver.Endpoints.dict;
import static stubserver.Endpoints.eq;
import static stubserver.Endpoints.message;
import static stubserver.Endpoints.now;
import static stubserver.Endpoints.obj;
import static stubserver.Endpoints.page;
import static stubserver.Endpoints.pick;
import static stubserver.Endpoints.subAgents;
import static stubserver.Store.bool;
import static stubserver.Store.str;

class TerminalEndpoints {

    /** posSns as a comma-separated parameter or a JSON array in the body. */
    static Set<String> sns(Call c) {
        Set<String> out = new LinkedHashSet<>();
        JsonElement e = c.json.get("posSns");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString().trim());
        } else {
            for (String s : c.p("posSns").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    static boolean inRange(String sn, String start, String end) {
        return sn.length() == start.length() && sn.length() == end.length() && sn.compareTo(start) >= 0 && sn.compareTo(end) <= 0;
    }

    static Predicate<JsonObject> filters(Call c) {
        return t -> (c.p("posSn").isEmpty() || str(t, "posSn").contains(c.p("posSn")))
                && eq(c, "posType", "posType").test(t) && eq(c, "activityFlag", "activityFlag").test(t)
                && eq(c, "posStatus", "posStatus").test(t) && eq(c, "rewardMode", "rewardMode").test(t)
                && eq(c, "bindStatus", "bindStatus").test(t);
    }

    static List<JsonObject> own(StubServer srv, Call c) {
        return srv.store.find("terminals", t -> str(t, "ownerAgentNo").equals(c.agentNo()));
    }

    /** Own terminals not bound to a merchant: these can be given to a sub-agent. */
    static boolean transferable(Call c, JsonObject t) {
        return str(t, "ownerAgentNo").equals(c.agentNo()) && "UNBIND".equals(str(t, "bindStatus"));
    }

    /** Terminals this agent gave to a direct sub-agent that are still unbound: these can be recalled. */
    static boolean recallable(StubServer srv, Call c, JsonObject t) {
        JsonObject owner = srv.store.agent(str(t, "ownerAgentNo"));
        return owner != null && str(owner, "parentAgentNo").equals(c.agentNo())
                && str(t, "transferFrom").equals(c.agentNo()) && "UNBIND".equals(str(t, "bindStatus"));
    }

    static List<JsonObject> rows(List<JsonObject> items, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : items) {
            JsonObject o = pick(t, fields);
            o.addProperty("isSelected", false);
            out.add(o);
        }
        return out;
    }

    static JsonObject move(StubServer srv, Call c, List<JsonObject> items, String to, String kind) {
        JsonObject target = srv.store.agent(to);
        String batch = srv.store.nextId();
        for (JsonObject t : items) {
            t.addProperty("ownerAgentNo", to);
            if ("TRANSFER".equals(kind)) t.addProperty("transferFrom", c.agentNo());
            else t.remove("transferFrom");
            srv.store.array("transferLogs").add(obj("batchNo", batch, "agentNo", c.agentNo(), "kind", kind,
                    "posSn", str(t, "posSn"), "batchStatus", "SUCCESS", "batchMsg", "TRANSFER".equals(kind) ? "划拨成功" : "回调成功",
                    "agentName", target == null ? "" : str(target, "agentName"), "transfTime", now()));
        }
        return obj("count", items.size(), "message", ("TRANSFER".equals(kind) ? "成功划拨" : "成功回调") + items.size() + "台");
    }

    /** Counts of traditional POS (posType POS, deposit flag) and 电签 terminals (the other types, dqDeposit flag). */
    static JsonObject totals(List<JsonObject> ts, JsonObject agent) {
        long trad = ts.stream().filter(t -> "POS".equals(str(t, "posType"))).count();
        long deposit = ts.stream().filter(t -> "POS".equals(str(t, "posType")) && bool(t, "deposit")).count();
        long dq = ts.stream().filter(t -> !"POS".equals(str(t, "posType")) && bool(t, "dqDeposit")).count();
        return obj("agentNo", str(agent, "agentNo"), "agentName", str(agent, "agentName"), "totalTerminal", ts.size(),
                "deposit", deposit, "depositNone", trad - deposit, "depositTotal", trad,
                "dqDeposit", dq, "dqDepositNone", ts.size() - trad - dq, "dqDepositTotal", ts.size() - trad);
    }

    static List<JsonObject> byAgentTree(StubServer srv, String agentNo) {
        List<JsonObject> out = srv.store.find("terminals", t -> str(t, "ownerAgentNo").equals(agentNo));
        for (JsonObject sub : subAgents(srv.store, agentNo)) out.addAll(byAgentTree(srv, str(sub, "agentNo")));
        return out;
    }

    static JsonObject subOf(StubServer srv, Call c, String agentNo) {
        JsonObject a = srv.store.agent(agentNo);
        if (a == null || !str(a, "parentAgentNo").equals(c.agentNo()) || bool(a, "deleted")) throw new ApiError(422, "下级合伙人不存在");
        return a;
    }

    /** Sets the eSIM fee (esim) or the fee rate with its activity and reward mode on the unbound terminals among items. */
    static JsonObject feeUpdate(StubServer srv, Call c, boolean esim, List<JsonObject> items) {
        if (esim && (c.p("esimPayTime").isEmpty() || c.p("esimPayAmount").isEmpty())) throw new ApiError(422, "请选择扣费时间和金额");
        if (!esim && c.p("feeRateType").isEmpty()) throw new ApiError(422, "请选择费率");
        int n = 0;
        for (JsonObject t : items) {
            if (!"UNBIND".equals(str(t, "bindStatus"))) continue;
            n++;
            String remark;
            if (esim) {
                remark = "通讯费 " + c.p("esimPayAmount") + " / " + c.p("esimPayTime");
            } else {
                t.addProperty("feeRateType", c.p("feeRateType"));
                t.addProperty("dayCardCost", c.p("dayCardCost"));
                for (String k : new String[]{"activityFlag", "rewardMode"}) if (!c.p(k).isEmpty()) t.addProperty(k, c.p(k));
                remark = "费率 " + c.p("feeRateType");
            }
            if (!c.p("esimPayTime").isEmpty()) t.addProperty("esimPayTime", c.p("esimPayTime"));
            if (!c.p("esimPayAmount").isEmpty()) t.addProperty("esimPayAmount", c.p("esimPayAmount"));
            srv.store.array("feeLogs").add(obj("agentNo", c.agentNo(), "posSn", str(t, "posSn"), "status", "SUCCESS",
                    "remark", remark, "reason", "", "createTimeTrans", now(), "typeTrans", esim ? "ESIM" : "FEE",
                    "agentName", str(c.agent, "agentName")));
        }
        if (n == 0) throw new ApiError(422, "没有可设置的终端");
        return message("设置成功" + n + "台");
    }

    static JsonObject policy(JsonObject t) {
        return obj("dayCardCost", str(t, "dayCardCost"), "esimPayAmount", str(t, "esimPayAmount"), "esimPayAmountValue", str(t, "esimPayAmount"),
                "esimPayTime", str(t, "esimPayTime"), "rewardMode", str(t, "rewardMode"), "ysfDiscount", str(t, "ysfDiscount"));
    }

    /** The dictionary names the terminal screens ask for, mapped to the seeded dictionaries. */
    static final java.util.Map<String, String> DICT_ALIASES = java.util.Map.of("type", "posType", "implement", "posType",
            "status", "posStatus", "agentRoleType", "roleType", "posChangeStatus", "feeStatus", "E-SIM", "feeType");

    static JsonArray tdict(StubServer srv, String name) {
        return dict(srv.store, DICT_ALIASES.getOrDefault(name, name));
    }

    /** The display value of a code in a dictionary (the code itself when it has none). */
    static String label(StubServer srv, String dictName, String code) {
        for (JsonElement e : tdict(srv, dictName)) {
            if (str(e.getAsJsonObject(), "key").equals(code)) return str(e.getAsJsonObject(), "value");
        }
        return code;
    }

    static JsonObject feeChoose(List<JsonObject> items, Call c) {
        long change = items.stream().filter(t -> "UNBIND".equals(str(t, "bindStatus"))).count();
        return obj("total", items.size(), "change", change, "unChange", items.size() - change);
    }

    static void register(StubServer srv) {

        // ---- dictionaries ----

        srv.route("GET", "/dictionary", true, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : tdict(srv, c.p("dictTypeId"))) {
                JsonObject kv = e.getAsJsonObject();
                out.add(obj("dictId", str(kv, "key"), "dictName", str(kv, "value")));
            }
            return out;
        });
        srv.route("GET", "/dictionary/activityFlag", true, c -> dict(srv.store, "activityFlag"));
        srv.route("GET", "/dictionary/activityFlags", true, c -> dict(srv.store, "activityFlag"));
        srv.route("GET", "/dictionary/posStatus", true, c -> dict(srv.store, "posStatus"));
        srv.route("GET", "/dictionary/esim", true, c -> obj("eSimPayTime", dict(srv.store, "esimPayTime"), "eSimPayAmount", dict(srv.store, "esimPayAmount")));
        srv.route("GET", "/dictionary/esims", true, c -> obj("eSimPayTime", dict(srv.store, "esimPayTime"), "eSimPayAmount", dict(srv.store, "esimPayAmount")));
        // after the fixed paths above, which the placeholder would otherwise take
        srv.route("GET", "/dictionary/{dict}", true, c -> tdict(srv, c.p("dict")));
        srv.route("GET", "/dictionary/activity/{dict}", true, c -> tdict(srv, c.p("dict")));
        srv.route("GET", "/pos/activity/info", true, c -> dict(srv.store, "activityFlag"));
        srv.route("GET", "/htkterminal/menu/show", true, c -> obj("canShowAllianceAssign", bool(c.agent, "union"), "canShowAllianceRecycle", bool(c.agent, "union")));

        srv.route("GET", "/img/oss", false, c -> {
            if (srv.store.first("terminals", t -> str(t, "posModel").equals(c.p("posModel"))) == null) throw new ApiError(404, "机型不存在");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        });

        // ---- query, detail, unbind ----

        srv.route("GET", "/pos/data", true, c -> {
            long n = own(srv, c).stream().filter(t -> transferable(c, t)).count();
            return obj("canTransfer", n, "totalTerminal", own(srv, c).size());
        });

        srv.route("GET", "/pos/data/total/v2", true, c -> {
            List<JsonObject> ts = own(srv, c);
            return obj("date", LocalDate.now().toString(), "totalTerminal", ts.size(),
                    "openTerminal", ts.stream().filter(t -> "OPEN".equals(str(t, "posStatus"))).count(),
                    "unOpenTerminal", ts.stream().filter(t -> "UNOPEN".equals(str(t, "posStatus"))).count(),
                    "activeTerminal", ts.stream().filter(t -> "ACTIVE".equals(str(t, "posStatus"))).count(),
                    "procurementInTransitTerminal", ts.stream().filter(t -> bool(t, "inTransit")).count());
        });

        srv.route("GET", "/pos/query", true, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : own(srv, c)) {
                if (!filters(c).test(t)) continue;
                JsonObject o = pick(t, "posSn", "posName", "posModel", "activityFlag");
                o.addProperty("status", str(t, "posStatus"));
                o.addProperty("externalCustomerNo", str(t, "customerNo"));
                o.addProperty("isAntiUnboundButton", "BIND".equals(str(t, "bindStatus")));
                out.add(o);
            }
            return page(c, out);
        });

        srv.route("GET", "/pos/detail/v2", true, c -> {
            JsonObject t = srv.store.first("terminals", x -> str(x, "posSn").equals(c.p("posSn")) && str(x, "ownerAgentNo").equals(c.agentNo()));
            if (t == null) throw new ApiError(404, "终端不存在");
            JsonArray out = new JsonArray();
            String[][] rows = {{"posSn", "序列号", ""}, {"posName", "终端名称", ""}, {"posModel", "机型", ""}, {"posType", "终端类型", "posType"},
                    {"activityFlag", "活动", "activityFlag"}, {"posStatus", "终端状态", "posStatus"}, {"bindStatus", "绑定状态", "bindStatus"},
                    {"customerNo", "商户号", ""}, {"rewardMode", "返现方式", "rewardMode"}, {"esimPayTime", "通讯费扣费时间", "esimPayTime"},
                    {"esimPayAmount", "通讯费金额", "esimPayAmount"}};
            for (String[] r : rows) {
                if (str(t, r[0]).isEmpty()) continue;
                out.add(obj("key", r[1], "value", r[2].isEmpty() ? str(t, r[0]) : label(srv, r[2], str(t, r[0]))));
            }
            return out;
        });

        srv.route("POST", "/pos/unbind", true, c -> {
            JsonObject t = srv.store.first("terminals", x -> str(x, "posSn").equals(c.p("posSn")) && str(x, "ownerAgentNo").equals(c.agentNo()));
            if (t == null) throw new ApiError(404, "终端不存在");
            if (!"BIND".equals(str(t, "bindStatus"))) throw new ApiError(422, "终端未绑定商户");
            t.addProperty("bindStatus", "UNBIND");
            t.remove("customerNo");
            return message("解绑成功");
        });

        // ---- transfer to a sub-agent ----

        srv.route("GET", "/pos/transfer/list", true, c ->
                page(c, rows(srv.store.find("terminals", t -> transferable(c, t) && filters(c).test(t)), "posSn", "posType", "activityFlag")));

        srv.route("GET", "/pos/transfer/choice/check", true, c -> {
            Set<String> sns = sns(c);
            long n = srv.store.find("terminals", t -> sns.contains(str(t, "posSn")) && transferable(c, t)).size();
            return obj("count", n, "message", "可划拨" + n + "台");
        });

        srv.route("POST", "/pos/transfer/choice", true, c -> {
            subOf(srv, c, c.p("subAgentNo"));
            Set<String> sns = sns(c);
            List<JsonObject> items = srv.store.find("terminals", t -> sns.contains(str(t, "posSn")) && transferable(c, t));
            if (items.isEmpty()) throw new ApiError(422, "没有可划拨的终端");
            return move(srv, c, items, c.p("subAgentNo"), "TRANSFER");
        });

        srv.route("GET", "/pos/transfer/interval/check", true, c -> {
            long n = srv.store.find("terminals", t -> inRange(str(t, "posSn"), c.p("snStart"), c.p("snEnd")) && transferable(c, t)).size();
            return obj("count", n, "message", "可划拨" + n + "台");
        });

        srv.route("POST", "/pos/transfer/interval", true, c -> {
            subOf(srv, c, c.p("subAgentNo"));
            List<JsonObject> items = srv.store.find("terminals", t -> inRange(str(t, "posSn"), c.p("snStart"), c.p("snEnd")) && transferable(c, t));
            if (items.isEmpty()) throw new ApiError(422, "该区间没有可划拨的终端");
            return move(srv, c, items, c.p("subAgentNo"), "TRANSFER");
        });

        srv.route("GET", "/pos/transfer/log", true, c -> page(c, srv.store.find("transferLogs",
                l -> str(l, "agentNo").equals(c.agentNo()) && eq(c, "batchStatus", "batchStatus").test(l)
                        && (c.p("posSn").isEmpty() || str(l, "posSn").contains(c.p("posSn"))))));

        // ---- recall from sub-agents ----

        srv.route("GET", "/pos/callback/list", true, c ->
                page(c, rows(srv.store.find("terminals", t -> recallable(srv, c, t) && filters(c).test(t)), "posSn", "posType", "activityFlag", "ownerAgentNo")));

        srv.route("GET", "/pos/callback/choice/check", true, c -> {
            Set<String> sns = sns(c);
            long n = srv.store.find("terminals", t -> sns.contains(str(t, "posSn")) && recallable(srv, c, t)).size();
            return obj("count", n, "message", "可回调" + n + "台");
        });

        srv.route("POST", "/pos/callback/choice", true, c -> {
            Set<String> sns = sns(c);
            List<JsonObject> items = srv.store.find("terminals", t -> sns.contains(str(t, "posSn")) && recallable(srv, c, t));
            if (items.isEmpty()) throw new ApiError(422, "没有可回调的终端");
            return move(srv, c, items, c.agentNo(), "CALLBACK");
        });

        srv.route("GET", "/pos/callback/interval/check", true, c -> {
            long n = srv.store.find("terminals", t -> inRange(str(t, "posSn"), c.p("snStart"), c.p("snEnd")) && recallable(srv, c, t)).size();
            return obj("count", n, "message", "可回调" + n + "台");
        });

        srv.route("POST", "/pos/callback/interval", true, c -> {
            List<JsonObject> items = srv.store.find("terminals", t -> inRange(str(t, "posSn"), c.p("snStart"), c.p("snEnd")) && recallable(srv, c, t));
            if (items.isEmpty()) throw new ApiError(422, "该区间没有可回调的终端");
            return move(srv, c, items, c.agentNo(), "CALLBACK");
        });

        // ---- statistics ----

        srv.route("GET", "/pos/total", true, c -> totals(byAgentTree(srv, c.agentNo()), c.agent));

        srv.route("GET", "/pos/total/sub/list", true, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sub : subAgents(srv.store, c.agentNo())) out.add(totals(byAgentTree(srv, str(sub, "agentNo")), sub));
            return page(c, out);
        });

        srv.route("GET", "/pos/total/sub", true, c -> {
            JsonObject sub = subOf(srv, c, c.p("agentNo"));
            return totals(byAgentTree(srv, str(sub, "agentNo")), sub);
        });

        srv.route("GET", "/pos/total/sub/month", true, c -> {
            JsonObject sub = subOf(srv, c, c.p("agentNo"));
            List<JsonObject> ts = byAgentTree(srv, str(sub, "agentNo"));
            List<JsonObject> months = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject t : ts) if (t.has("openMonth")) seen.add(str(t, "openMonth"));
            for (String m : seen) {
                JsonObject t = totals(ts.stream().filter(x -> m.equals(str(x, "openMonth"))).collect(java.util.stream.Collectors.toList()), sub);
                months.add(obj("countMonth", m, "total", t.get("totalTerminal"), "depositTotal", t.get("depositTotal"), "dqDepositTotal", t.get("dqDepositTotal")));
            }
            return page(c, months);
        });

        // ---- reward mode ----

        srv.route("GET", "/reward/total", true, c -> obj("total", own(srv, c).size()));

        // The reward screens read bindStatus as a number: 1 bound, 0 not bound.
        srv.route("GET", "/reward/filter", true, c -> {
            JsonArray bind = new JsonArray();
            for (JsonElement e : dict(srv.store, "bindStatus")) {
                String key = str(e.getAsJsonObject(), "key");
                bind.add(obj("key", "BIND".equals(key) ? "1" : "0", "value", str(e.getAsJsonObject(), "value")));
            }
            return obj("bindStatus", bind, "posType", dict(srv.store, "posType"), "rewardMode", dict(srv.store, "rewardMode"));
        });

        srv.route("GET", "/reward/pos", true, c -> {
            String bind = c.p("bindStatus");
            List<JsonObject> out = rows(srv.store.find("terminals", t -> str(t, "ownerAgentNo").equals(c.agentNo())
                    && (c.p("posSn").isEmpty() || str(t, "posSn").contains(c.p("posSn")))
                    && eq(c, "posType", "posType").test(t) && eq(c, "rewardMode", "rewardMode").test(t)
                    && (bind.isEmpty() || bind.equals("BIND".equals(str(t, "bindStatus")) ? "1" : "0"))),
                    "posSn", "bindStatus", "posType", "rewardMode");
            for (JsonObject o : out) o.addProperty("bindStatus", "BIND".equals(str(o, "bindStatus")) ? 1 : 0);
            return page(c, out);
        });

        srv.route("GET", "/reward/changeCount", true, c -> {
            int left = (int) Store.num(c.agent, "rewardChangesLeft");
            return obj("count", left, "message", "本月还可修改" + left + "次");
        });

        srv.route("POST", "/reward/choose/submit", true, c -> {
            Set<String> sns = sns(c);
            return rewardChange(srv, c, srv.store.find("terminals", t -> sns.contains(str(t, "posSn")) && str(t, "ownerAgentNo").equals(c.agentNo())));
        });

        srv.route("GET", "/reward/range", true, c -> {
            long n = srv.store.find("terminals", t -> inRange(str(t, "posSn"), c.p("start"), c.p("end")) && str(t, "ownerAgentNo").equals(c.agentNo())).size();
            return obj("count", n, "total", n, "available", n, "message", "区间内共" + n + "台");
        });

        srv.route("POST", "/reward/range/submit", true, c -> rewardChange(srv, c,
                srv.store.find("terminals", t -> inRange(str(t, "posSn"), c.p("start"), c.p("end")) && str(t, "ownerAgentNo").equals(c.agentNo()))));

        srv.route("GET", "/reward/changeLog", true, c -> {
            List<JsonObject> list = srv.store.find("rewardLogs", l -> str(l, "agentNo").equals(c.agentNo())
                    && eq(c, "status", "status").test(l) && (c.p("posSn").isEmpty() || str(l, "posSn").contains(c.p("posSn"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : Endpoints.slice(list, Endpoints.intParam(c, "page", 0) * Endpoints.intParam(c, "size", 10), Endpoints.intParam(c, "size", 10))) {
                out.add(pick(l, "posSn", "status", "message", "changeTime", "rewardMode"));
            }
            return array(out);
        });

        // ---- eSIM fee / fee settings ----

        for (String v : new String[]{"v2", "v3"}) {
            srv.route("GET", "/pos/fee/product/" + v, true, c -> {
                List<JsonObject> ts = own(srv, c).stream().filter(filters(c)).collect(java.util.stream.Collectors.toList());
                List<JsonObject> out = rows(ts, "posSn", "posType", "activityFlag", "feeRateType");
                for (int i = 0; i < ts.size(); i++) out.get(i).add("policy", policy(ts.get(i)));
                return page(c, out);
            });
        }

        srv.route("GET", "/pos/fee/choose/v2", true, c -> {
            Set<String> sns = sns(c);
            return feeChoose(own(srv, c).stream().filter(t -> sns.contains(str(t, "posSn"))).collect(java.util.stream.Collectors.toList()), c);
        });
        srv.route("GET", "/pos/fee/interval/v2", true, c -> feeChoose(own(srv, c).stream()
                .filter(t -> inRange(str(t, "posSn"), c.p("startPosSn"), c.p("endPosSn"))).collect(java.util.stream.Collectors.toList()), c));

        for (String v : new String[]{"v2", "v3"}) {
            boolean esim = v.equals("v3");
            srv.route("POST", "/pos/fee/choice/" + v, true, c -> {
                Set<String> sns = sns(c);
                return feeUpdate(srv, c, esim, own(srv, c).stream().filter(t -> sns.contains(str(t, "posSn"))).collect(java.util.stream.Collectors.toList()));
            });
            srv.route("POST", "/pos/fee/interval/" + v, true, c -> feeUpdate(srv, c, esim, own(srv, c).stream()
                    .filter(t -> inRange(str(t, "posSn"), c.p("startPosSn"), c.p("endPosSn"))).collect(java.util.stream.Collectors.toList())));
        }

        srv.route("GET", "/pos/activity/fee/v2", true, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : srv.store.find("activityFees", eq(c, "activityFlag", "activityFlag"))) {
                JsonObject fee = f.deepCopy(); // the rates as the fee rows show them
                fee.addProperty("debitFeeRateTrans", "借记卡 " + str(f, "debitFeeRate") + "%");
                fee.addProperty("creditFeeRateTrans", "贷记卡 " + str(f, "creditFeeRate") + "%");
                fee.addProperty("qrCodeFeeRateTrans", "扫码 " + str(f, "qrCodeFeeRate") + "%");
                fee.addProperty("debitMaxStrTrans", "借记卡封顶 " + str(f, "debitMax") + "元");
                fee.addProperty("dayQrCodeCostTrans", "扫码D0 " + str(f, "dayQrCodeCost") + "元/笔");
                out.add(fee);
            }
            return out;
        });

        srv.route("GET", "/pos/fee/changeLog", true, c -> page(c, srv.store.find("feeLogs", l -> str(l, "agentNo").equals(c.agentNo())
                && eq(c, "status", "status").test(l) && eq(c, "type", "typeTrans").test(l)
                && (c.p("posSn").isEmpty() || str(l, "posSn").contains(c.p("posSn"))))));
    }

    static JsonObject rewardChange(StubServer srv, Call c, List<JsonObject> items) {
        String mode = c.p("rewardMode");
        if (mode.isEmpty()) throw new ApiError(422, "请选择返现方式");
        int left = (int) Store.num(c.agent, "rewardChangesLeft");
        if (left <= 0) throw new ApiError(422, "本月修改次数已用完");
        if (items.isEmpty()) throw new ApiError(422, "没有可设置的终端");
        c.agent.addProperty("rewardChangesLeft", left - 1);
        for (JsonObject t : items) {
            t.addProperty("rewardMode", mode);
            srv.store.array("rewardLogs").add(obj("agentNo", c.agentNo(), "posSn", str(t, "posSn"), "status", "SUCCESS",
                    "message", "设置成功", "changeTime", now(), "rewardMode", mode));
        }
        return obj("msg", "成功设置" + items.size() + "台", "message", "成功设置" + items.size() + "台");
    }
}
