// Endpoints of the backend stand-in (stubs/server): sign-in and session, home, messages, personal, wallet,
// partner and merchant paths of ApiService, and the other URLs the app fetches.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.Store.bool;
import static stubserver.Store.num;
import static stubserver.Store.str;

class Endpoints {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- helpers shared with TerminalEndpoints ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    static JsonObject message(String text) {
        return obj("message", text);
    }

    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.has(f) ? from.get(f).deepCopy() : null);
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static int intParam(Call c, String name, int dflt) {
        try {
            return c.p(name).isEmpty() ? dflt : (int) Double.parseDouble(c.p(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Spring-style page: page is 0-based; {content, totalElements, totalPages, number, size}. */
    static JsonObject page(Call c, List<JsonObject> items) {
        int page = intParam(c, "page", 0);
        int size = intParam(c, "size", 10);
        JsonObject o = new JsonObject();
        o.add("content", array(slice(items, page * size, size)));
        o.addProperty("totalElements", items.size());
        o.addProperty("totalPages", size == 0 ? 0 : (items.size() + size - 1) / size);
        o.addProperty("number", page);
        o.addProperty("size", size);
        return o;
    }

    /** MyBatis-style page: current/pageNum is 1-based; {records, total, current, size}. */
    static JsonObject records(Call c, List<JsonObject> items, String pageName, String sizeName) {
        int page = Math.max(1, intParam(c, pageName, 1));
        int size = intParam(c, sizeName, 10);
        JsonObject o = new JsonObject();
        o.add("records", array(slice(items, (page - 1) * size, size)));
        o.addProperty("total", items.size());
        o.addProperty("current", page);
        o.addProperty("size", size);
        return o;
    }

    static List<JsonObject> slice(List<JsonObject> items, int from, int size) {
        if (from < 0 || from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** Keeps the items whose field equals the request parameter, when that parameter is given. */
    static Predicate<JsonObject> eq(Call c, String param, String field) {
        String v = c.p(param);
        return o -> v.isEmpty() || v.equals(str(o, field));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Dictionary entries as CSBean {key, value}. */
    static JsonArray dict(Store s, String name) {
        JsonObject dicts = s.data.getAsJsonObject("dictionaries");
        if (dicts == null || !dicts.has(name)) throw new ApiError(404, "字典不存在: " + name);
        return dicts.getAsJsonArray(name).deepCopy();
    }

    static List<JsonObject> subAgents(Store s, String agentNo) {
        return s.find("agents", a -> str(a, "parentAgentNo").equals(agentNo) && !bool(a, "deleted"));
    }

    static OAuthFailure oauthError(int status, String error, String description) {
        return new OAuthFailure(status, obj("error", error, "error_description", description,
                "status", status, "message", description));
    }

    static class OAuthFailure extends ApiError {
        final JsonObject body;

        OAuthFailure(int status, JsonObject body) {
            super(status, str(body, "message"));
            this.body = body;
        }
    }

    static JsonObject tokenJson(Store.Token t, long now) {
        return obj("access_token", t.access, "token_type", "bearer", "refresh_token", t.refresh,
                "expires_in", (t.accessExpires - now) / 1000, "scope", "all", "userNo", t.agentNo);
    }

    static void checkClient(Store s, Call c) {
        String id = c.p("client_id");
        String secret = c.p("client_secret");
        String basic = c.header("Authorization");
        if (basic != null && basic.startsWith("Basic ")) {
            String[] parts = new String(Base64.getDecoder().decode(basic.substring(6).trim())).split(":", 2);
            id = parts[0];
            secret = parts.length > 1 ? parts[1] : "";
        }
        JsonObject clients = s.config().getAsJsonObject("clients");
        if (clients == null || !clients.has(id) || !clients.get(id).getAsString().equals(secret)) {
            throw oauthError(401, "invalid_client", "客户端认证失败");
        }
    }

    static void register(StubServer srv) {

        // ---- OAuth2 (retrofitAuth base = OAUTH_URL = tkApi + "htkauth/") ----

        srv.route("POST", "/htkauth/oauth/token", false, c -> {
            Store s = srv.store;
            checkClient(s, c);
            long now = System.currentTimeMillis();
            String grant = c.p("grant_type");
            if ("password".equals(grant)) {
                String phone = c.p("username");
                String agentNo = c.p("changeAgentNo");
                String password = s.decryptPassword(c.p("password"));
                JsonObject a = s.first("agents", x -> str(x, "phoneNo").equals(phone) && !bool(x, "deleted")
                        && (agentNo.isEmpty() || str(x, "agentNo").equals(agentNo)));
                if (a == null) throw oauthError(400, "invalid_grant", "账号不存在");
                if (password == null || !password.equals(str(a, "password"))) {
                    throw oauthError(400, "invalid_grant", "用户名或密码错误");
                }
                return tokenJson(s.issue(str(a, "agentNo")), now);
            }
            if ("refresh_token".equals(grant)) {
                Store.Token old = s.byRefresh.get(c.p("refresh_token"));
                if (old == null || old.refreshExpires < now) throw oauthError(401, "invalid_grant", "登录已过期，请重新登录");
                JsonObject a = s.agent(old.agentNo);
                if (a == null || bool(a, "deleted")) throw oauthError(401, "invalid_grant", "账号不存在");
                s.revoke(old.access);
                s.byRefresh.remove(old.refresh);
                return tokenJson(s.issue(old.agentNo), now);
            }
            throw oauthError(400, "unsupported_grant_type", "不支持的授权方式");
        });

        srv.route("POST", "/htkauth/logout/force/logout", false, c -> {
            String auth = c.header("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) srv.store.revoke(auth.substring(7).trim());
            return message("退出成功");
        });

        srv.route("GET", "/htkauth/partner/{loginAccount}", false, c -> {
            String appCode = c.p("appCode");
            JsonArray out = new JsonArray();
            for (JsonObject a : srv.store.find("agents", x -> str(x, "phoneNo").equals(c.p("loginAccount"))
                    && !bool(x, "deleted") && (appCode.isEmpty() || appCode.equals(str(x, "appCode"))))) {
                out.add(obj("isCurrent", false, "userNo", str(a, "agentNo"), "userName", str(a, "agentName"),
                        "fullName", str(a, "fullName"), "appCode", str(a, "appCode"), "appCodeName", str(a, "appCodeName"),
                        "agencyNo", str(a, "agencyNo"), "realNameStatus", str(a, "realNameStatus"),
                        "activityList", a.has("activityList") ? a.get("activityList").deepCopy() : new JsonArray(),
                        "remark", str(a, "remark")));
            }
            return out;
        });

        // ---- forgot password (no token) ----

        srv.route("POST", "/operator/sms/send", false, c -> {
            String phone = c.p("phoneNo");
            if (srv.store.find("agents", a -> str(a, "phoneNo").equals(phone) && !bool(a, "deleted")).isEmpty()) {
                throw new ApiError(422, "该手机号未注册");
            }
            String code = srv.store.newSmsCode(phone);
            // In this stub the code is only printed to the server's console and no text message is
            // sent, while the reply still says the code was sent; read the code from the console
            // output to finish a password reset.
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return message("验证码已发送");
        });

        srv.route("POST", "/operator/password/reset", false, c -> {
            String phone = c.p("phoneNo");
            if (!srv.store.checkSmsCode(phone, c.p("checkCode"))) throw new ApiError(422, "验证码错误或已过期");
            if (c.p("passWord").length() < 6) throw new ApiError(422, "密码至少6位");
            for (JsonObject a : srv.store.find("agents", a -> str(a, "phoneNo").equals(phone))) {
                a.addProperty("password", c.p("passWord"));
                srv.store.revokeAgent(str(a, "agentNo"));
            }
            return message("密码重置成功");
        });

        // ---- session, user (retrofit() and retrofitUser()) ----

        srv.route("GET", "/agent/userInfo", true, c -> pick(c.agent, "agentNo", "agentName", "level", "role", "invoice",
                "agencyNo", "parentAgentNo", "realNameStatus", "settleStatus", "isPush", "hotLine", "phoneNo",
                "dsTotalIncome", "allowCreateSub", "cmmpUser", "businessCode", "businessCodeSign"));

        srv.route("GET", "/htkuser/agent/accountType", true, c -> obj("accountType", str(c.agent, "accountType")));

        srv.route("GET", "/htkuser/agent/child/list", true, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : srv.store.find("agents", x -> str(x, "phoneNo").equals(str(c.agent, "phoneNo"))
                    && !bool(x, "deleted"))) {
                out.add(obj("agentNo", str(a, "agentNo"), "fullName", str(a, "fullName"),
                        "realNameStatus", str(a, "realNameStatus"), "remark", str(a, "remark"),
                        "activityVoList", a.has("activityVoList") ? a.get("activityVoList").deepCopy() : new JsonArray()));
            }
            return out;
        });

        srv.route("POST", "/htkuser/agent/switch/{agentNo}", true, c -> {
            JsonObject target = srv.store.agent(c.p("agentNo"));
            if (target == null || bool(target, "deleted") || !str(target, "phoneNo").equals(str(c.agent, "phoneNo"))) {
                throw new ApiError(403, "无权切换到该账号");
            }
            srv.store.revoke(c.token);
            long now = System.currentTimeMillis();
            Store.Token t = srv.store.issue(str(target, "agentNo"));
            return obj("access_token", t.access, "expires_in", (t.accessExpires - now) / 1000,
                    "refresh_token", t.refresh, "username", str(target, "phoneNo"), "userNo", str(target, "agentNo"));
        });

        srv.route("POST", "/htkuser/function/switch", true, c -> {
            JsonObject sw = child(c.agent, "switches");
            if (!c.p("onOff").isEmpty()) sw.addProperty(c.p("name"), Boolean.parseBoolean(c.p("onOff")));
            return obj("name", c.p("name"), "onOff", bool(sw, c.p("name")));
        });

        srv.route("GET", "/htkuser/function/show", true, c -> {
            JsonArray shown = c.agent.has("functionShow") ? c.agent.getAsJsonArray("functionShow") : new JsonArray();
            for (JsonElement e : shown) if (e.getAsString().equals(c.p("functionType"))) return "true";
            return "false";
        });

        srv.route("GET", "/htkuser/function/esim/switch", true, c ->
                obj("name", c.p("name"), "onOff", bool(child(c.agent, "switches"), c.p("name"))));

        srv.route("POST", "/tkpush/device/unbind/{appCode}", true, c -> {
            JsonArray devices = c.agent.has("devices") ? c.agent.getAsJsonArray("devices") : new JsonArray();
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (devices.get(i).getAsString().equals(c.p("deviceToken"))) devices.remove(i);
            }
            return message("解绑成功");
        });

        srv.route("GET", "/htkuser/agent/sign/status", true, c -> pick(child(c.agent, "agentSign"), "signStatus", "signTips", "signUrl"));

        srv.route("GET", "/htkuser/agent/card/sign/status/V2", true, c -> child(c.agent, "cardSign").deepCopy());

        srv.route("GET", "/htkuser/agent/sign/protocol/sign/online/status/V2", true, c -> {
            JsonObject signs = child(c.agent, "onlineSign");
            JsonObject one = signs.has(c.p("businessCode")) ? signs.getAsJsonObject(c.p("businessCode")) : obj("signStatus", "SUCCESS", "signUrl", "");
            return pick(one, "signUrl", "signStatus");
        });

        srv.route("POST", "/htkuser/agent/remark", true, c -> {
            if (c.p("remark").length() > 20) throw new ApiError(422, "备注不能超过20个字");
            c.agent.addProperty("remark", c.p("remark"));
            return obj("remark", c.p("remark"), "message", "修改成功");
        });

        srv.route("GET", "/agent/editInfo", true, c -> editInfo(c.agent));
        srv.route("GET", "/ds/agent/editInfo", true, c -> editInfo(c.agent));

        srv.route("POST", "/agent/password/update", true, c -> {
            if (!c.p("oldPw").equals(str(c.agent, "password"))) throw new ApiError(422, "原密码错误");
            if (c.p("newPw").length() < 6) throw new ApiError(422, "密码至少6位");
            c.agent.addProperty("password", c.p("newPw"));
            srv.store.revokeAgent(c.agentNo());
            return message("密码修改成功，请重新登录");
        });

        srv.route("POST", "/agent/logoff", true, c -> {
            if (!c.p("password").equals(str(c.agent, "password"))) throw new ApiError(422, "密码错误");
            c.agent.addProperty("deleted", true);
            srv.store.revokeAgent(c.agentNo());
            return message("注销成功");
        });

        srv.route("GET", "/agent/protocol/check", true, Endpoints::taxProtocol);

        srv.route("GET", "/temporary/token", true, c -> obj("temporaryToken", srv.store.randomHex(12)));

        srv.route("POST", "/registration/token", false, c -> registerToken(srv, c));
        srv.route("POST", "/registration/token/v2", false, c -> registerToken(srv, c));

        // XUpdate posts the form (isGet(false)); GET is kept for other callers.
        StubServer.Handler checkVersion = c -> {
            JsonObject u = srv.store.config().getAsJsonObject("update");
            int latest = u.get("versionCode").getAsInt();
            boolean newer = intParam(c, "versionCode", 0) < latest;
            return obj("Code", 0, "Msg", "", "UpdateStatus", newer ? 1 : 0, "VersionCode", latest,
                    "VersionName", str(u, "versionName"), "ModifyContent", str(u, "modifyContent"),
                    "DownloadUrl", str(u, "downloadUrl"), "ApkSize", num(u, "apkSize"), "ApkMd5", str(u, "apkMd5"));
        };
        srv.route("GET", "/htkuser/update/checkVersion", false, checkVersion);
        srv.route("POST", "/htkuser/update/checkVersion", false, checkVersion);

        // ---- home ----

        // Income of the agent's detail records: all of it, the profit share (PROFIT) and the rest (rebates, rewards).
        srv.route("GET", "/agent/home/base", true, c -> {
            double total = 0, fr = 0;
            for (JsonObject i : srv.store.find("incomes", i -> str(i, "agentNo").equals(c.agentNo()) && "DETAIL".equals(str(i, "category")))) {
                total += num(i, "amount");
                if ("PROFIT".equals(str(i, "subType"))) fr += num(i, "amount");
            }
            return obj("totalIncome", String.valueOf(round(total)), "frIncome", String.valueOf(round(fr)),
                    "returnIncome", String.valueOf(round(total - fr)));
        });

        srv.route("GET", "/htktrans/trans/info", true, c -> {
            String today = LocalDate.now().toString();
            double amount = 0, count = 0;
            for (JsonObject t : srv.store.find("transactions", t -> str(t, "agentNo").equals(c.agentNo()) && day(t).equals(today))) {
                amount += num(t, "amount");
                count++;
            }
            long shops = srv.store.find("merchants", m -> str(m, "agentNo").equals(c.agentNo()) && day(m).equals(today)).size();
            return obj("todayTotalAmount", amount, "todayTransNumber", count, "todayNewShopTotal", shops, "todayNewCustomerTotal", shops);
        });

        srv.route("GET", "/advertising/list", true, c -> srv.store.array("advertising").deepCopy());

        srv.route("GET", "/ds/app/menu", true, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : srv.store.find("dsAppMenus", eq(c, "osType", "osType"))) out.add(m);
            return out;
        });

        // Ledger of the agent: all its income records, and what its accounts still hold for withdrawal.
        srv.route("GET", "/ds/standingBook/total", true, c -> {
            double total = 0, left = 0;
            for (JsonObject i : srv.store.find("incomes", i -> str(i, "agentNo").equals(c.agentNo()))) total += num(i, "amount");
            JsonObject accounts = child(c.agent, "accounts");
            for (String k : accounts.keySet()) left += num(accounts.getAsJsonObject(k), "withdraw");
            return obj("totalAmount", String.valueOf(round(total)), "unWithdrawAmount", String.valueOf(round(left)));
        });

        srv.route("GET", "/menu/my", true, c -> srv.store.array("myMenus").deepCopy());

        srv.route("POST", "/feedback", true, c -> {
            if (c.p("content").length() < 10) throw new ApiError(422, "反馈内容至少10个字");
            srv.store.array("feedbacks").add(obj("id", srv.store.nextId(), "agentNo", c.agentNo(),
                    "content", c.p("content"), "phoneNo", c.p("phoneNo"), "createTime", now()));
            return message("感谢您的反馈");
        });

        // ---- messages ----

        srv.route("GET", "/notice/unread", true, c ->
                obj("unRead", srv.store.find("messages", m -> mine(c, m) && !bool(m, "read")).size()));

        srv.route("GET", "/notice/my", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : srv.store.find("messages", m -> mine(c, m) && eq(c, "type", "type").test(m))) {
                JsonObject o = pick(m, "id", "title", "content", "read");
                o.addProperty("createTime", LocalDateTime.parse(str(m, "createTime"), TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                list.add(o);
            }
            return page(c, list);
        });

        srv.route("POST", "/notice/delete", true, c -> {
            if (!srv.store.remove("messages", m -> mine(c, m) && str(m, "id").equals(c.p("id")))) {
                throw new ApiError(404, "消息不存在");
            }
            return message("删除成功");
        });

        srv.route("POST", "/notice/read", true, c -> {
            JsonObject m = srv.store.first("messages", x -> mine(c, x) && str(x, "id").equals(c.p("id")));
            if (m == null) throw new ApiError(404, "消息不存在");
            m.addProperty("read", true);
            return message("已读");
        });

        srv.route("GET", "/htkuser/notice/detail/{id}", true, c -> {
            JsonObject m = srv.store.first("messages", x -> mine(c, x) && str(x, "id").equals(c.p("id")));
            if (m == null) throw new ApiError(404, "消息不存在");
            return pick(m, "id", "title", "content", "createTime");
        });

        // ---- bank card, real name ----

        srv.route("GET", "/agent/bankCard", true, c -> {
            JsonObject card = child(c.agent, "bankCard");
            if (card.size() == 0) throw new ApiError(404, "未绑定结算卡");
            return obj("bankName", str(card, "bankName"), "bankAccountName", str(card, "bankAccountName"),
                    "bankAccountNo", str(card, "bankAccountNo"), "bankCity", str(card, "cityName"),
                    "identityNo", str(c.agent, "identityNo"));
        });

        srv.route("POST", "/agent/bankCard/add", true, c -> saveCard(srv, c));
        srv.route("POST", "/agent/bankCard/threeElement", true, c -> saveCard(srv, c));

        srv.route("GET", "/bank/branch", true, c -> {
            List<JsonObject> list = srv.store.find("bankBranches", b -> eq(c, "areaCode", "areaCode").test(b)
                    && (c.p("bankName").isEmpty() || str(b, "branchBankName").contains(c.p("bankName"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : list) out.add(pick(b, "branchBankName", "branchBankNo"));
            return c.p("page").isEmpty() ? array(out) : array(slice(out, intParam(c, "page", 0) * intParam(c, "size", 20), intParam(c, "size", 20)));
        });

        srv.route("POST", "/ocr/submit", true, c -> {
            if (c.p("imageData").isEmpty()) throw new ApiError(422, "图片不能为空");
            String batchNo = srv.store.nextId();
            JsonObject a = c.agent;
            // No image is read here: the recognised card number or name and ID number are copied
            // from the caller's own agent record, whatever picture was sent. A real OCR service
            // would read them from the image, so any non-empty imageData passes.
            JsonObject result = "BANK_CARD".equals(c.p("imageType"))
                    ? obj("card_number", child(a, "bankCard").has("bankAccountNo") ? str(child(a, "bankCard"), "bankAccountNo") : str(a, "ocrCardNo"))
                    : obj("name", str(a, "name"), "idNumber", str(a, "identityNo"));
            srv.store.array("ocrBatches").add(obj("batchNo", batchNo, "agentNo", a.get("agentNo").getAsString(),
                    "imageType", c.p("imageType"), "result", result));
            // Submission always answers with status "01" and an empty result. The stored result is
            // given back, with status "00", only by /ocr/result for the same batchNo and agent.
            return obj("batchNo", batchNo, "status", "01", "result", new JsonObject());
        });

        srv.route("GET", "/ocr/result", true, c -> {
            JsonObject b = srv.store.first("ocrBatches", x -> str(x, "batchNo").equals(c.p("batchNo")) && str(x, "agentNo").equals(c.agentNo()));
            if (b == null) throw new ApiError(404, "识别批次不存在");
            return obj("batchNo", str(b, "batchNo"), "status", "00", "result", b.get("result").deepCopy());
        });

        // ---- wallet, income, withdraw ----

        srv.route("GET", "/agentAccount/info", true, c -> {
            JsonObject accounts = child(c.agent, "accounts");
            JsonObject acc = accounts.has(c.p("businessCode")) ? accounts.getAsJsonObject(c.p("businessCode")).deepCopy()
                    : c.p("businessCode").isEmpty() ? account(c).deepCopy() : obj("balance", 0, "debt", 0, "freeze", 0, "withdraw", 0);
            JsonArray detail = new JsonArray();
            for (String[] part : WITHDRAW_PARTS) {
                if (num(acc, part[0]) != 0) detail.add(obj("key", part[1], "value", str(acc, part[0])));
            }
            acc.add("detailList", detail);
            return acc;
        });

        srv.route("GET", "/agentAccount/filters", true, c -> dict(srv.store, "incomeType"));
        srv.route("GET", "/agentAccount/detail/filters", true, c -> dict(srv.store, "debitType"));
        srv.route("GET", "/agentAccount/list", true, c -> incomes(srv, c, "DETAIL"));
        srv.route("GET", "/agentAccount/month/list", true, c -> incomes(srv, c, "MONTH"));
        srv.route("GET", "/agentAccount/debit/list", true, c -> incomes(srv, c, "DEBIT"));

        srv.route("GET", "/agentAccount/income/detail", true, c -> {
            JsonObject i = srv.store.first("incomes", x -> str(x, "id").equals(c.p("detailId")) && str(x, "agentNo").equals(c.agentNo()));
            if (i == null) throw new ApiError(404, "明细不存在");
            return array(List.of(obj("key", "流水号", "value", str(i, "id")), obj("key", "类型", "value", typeName(srv, str(i, "subType"))),
                    obj("key", "金额(元)", "value", str(i, "amount")), obj("key", "开户行", "value", str(i, "bankName")),
                    obj("key", "时间", "value", businessTime(i)), obj("key", "备注", "value", str(i, "remark"))));
        });

        srv.route("GET", "/withdraw/bankCard", true, c -> {
            JsonObject card = child(c.agent, "bankCard");
            return obj("accountSettleCard", card.deepCopy(), "showInfo", card.size() > 0);
        });

        srv.route("GET", "/withdraw/quota", true, c -> {
            JsonObject q = child(c.agent, "quota");
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            double used = 0;
            for (JsonObject w : srv.store.find("withdrawals", w -> str(w, "agentNo").equals(c.agentNo())
                    && str(w, "businessCode").equals(c.p("businessCode")) && str(w, "createTime").compareTo(first.toString()) >= 0)) {
                used += num(w, "amount");
            }
            double period = q.has("withdrawQuota") ? num(q, "withdrawQuota") : 50000;
            return obj("withdrawQuota", new java.math.BigDecimal(String.valueOf(round(Math.max(0, period - used)))).stripTrailingZeros().toPlainString(),
                    "withdrawSingleQuota", q.has("withdrawSingleQuota") ? str(q, "withdrawSingleQuota") : "20000",
                    "startTime", first.toString(), "endTime", first.plusMonths(1).minusDays(1).toString());
        });

        srv.route("GET", "/withdraw/protocol/check", true, Endpoints::taxProtocol);

        srv.route("GET", "/withdraw/fee", true, c -> {
            double amount = amount(c);
            double fee = fee(srv, amount);
            return obj("withdraw", amount, "serviceFee", fee, "income", round(amount - fee));
        });

        srv.route("POST", "/withdraw", true, c -> {
            double amount = amount(c);
            JsonObject acc = account(c);
            if (amount < 10) throw new ApiError(422, "提现金额不能小于10元");
            if (amount > num(acc, "withdraw")) throw new ApiError(422, "可提现余额不足");
            if (child(c.agent, "bankCard").size() == 0) throw new ApiError(422, "请先绑定结算卡");
            acc.addProperty("balance", round(num(acc, "balance") - amount));
            acc.addProperty("withdraw", round(num(acc, "withdraw") - amount));
            srv.store.array("withdrawals").add(obj("id", srv.store.nextId(), "agentNo", c.agentNo(),
                    "businessCode", c.p("businessCode"), "amount", amount, "fee", fee(srv, amount), "createTime", now()));
            return message("提现申请已提交");
        });

        // ---- partner, alliance, invoices ----

        srv.route("GET", "/alliance/union", true, c -> message(bool(c.agent, "union") ? "YES" : "NO"));

        srv.route("GET", "/alliance/union/detail", true, c -> {
            List<JsonObject> mem = srv.store.find("allianceMembers", m -> str(m, "ownerAgentNo").equals(c.agentNo()));
            return obj("customer", srv.store.find("merchants", m -> str(m, "agentNo").equals(c.agentNo())).size(),
                    "masterAlliance", mem.stream().filter(m -> "MASTER".equals(str(m, "agencyType"))).count(),
                    "slaveAlliance", mem.stream().filter(m -> "SLAVE".equals(str(m, "agencyType"))).count(),
                    "subAlliance", mem.stream().filter(m -> "SUB".equals(str(m, "agencyType"))).count());
        });

        srv.route("GET", "/alliance/list", true, c -> page(c, srv.store.find("allianceMembers",
                m -> str(m, "ownerAgentNo").equals(c.agentNo()) && eq(c, "agencyType", "agencyType").test(m) && eq(c, "status", "realNameStatus").test(m)
                        && (c.p("agencyName").isEmpty() || str(m, "agencyName").contains(c.p("agencyName"))))));

        srv.route("GET", "/alliance/type", true, c -> dict(srv.store, "allianceType"));

        srv.route("GET", "/account/agency/invoice/info/{businessCode}", true, c -> {
            JsonObject i = srv.store.first("invoices", x -> str(x, "agentNo").equals(c.agentNo()) && str(x, "businessCode").equals(c.p("businessCode")));
            if (i == null) throw new ApiError(404, "暂无发票信息");
            return pick(i, "enterpriseName", "drawInvoiceAmount", "unDrawInvoiceAmount");
        });

        srv.route("GET", "/account/invoice/category", true, c -> srv.store.array("invoiceCategories").deepCopy());

        srv.route("GET", "/partner/base", true, c -> {
            JsonObject parent = srv.store.agent(str(c.agent, "parentAgentNo"));
            return obj("subCount", subAgents(srv.store, c.agentNo()).size(),
                    "customerCount", srv.store.find("merchants", m -> str(m, "agentNo").equals(c.agentNo())).size(),
                    "selfCount", srv.store.find("terminals", t -> str(t, "ownerAgentNo").equals(c.agentNo())).size(),
                    "parentName", parent == null ? "" : str(parent, "agentName"),
                    "parentPhoneNo", parent == null ? "" : str(parent, "phoneNo"));
        });

        srv.route("GET", "/partner/extension/card", true, c -> obj("message", bool(c.agent, "extensionCard")));

        srv.route("GET", "/agent/sub/detail", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : subAgents(srv.store, c.agentNo())) {
                if (!c.p("subAgentNo").isEmpty() && !str(a, "agentNo").contains(c.p("subAgentNo"))
                        && !str(a, "agentName").contains(c.p("subAgentNo"))) continue;
                if (!eq(c, "status", "realNameStatus").test(a) || !eq(c, "roleType", "role").test(a)) continue;
                JsonObject o = pick(a, "agentNo", "agentName", "phoneNo", "realNameStatus", "allowStoreyProfit", "openTime");
                o.addProperty("roleName", CostEndpoints.label(srv.store, "roleType", str(a, "role")));
                o.addProperty("subAgentCount", subAgents(srv.store, str(a, "agentNo")).size());
                o.addProperty("customerCount", srv.store.find("merchants", m -> str(m, "agentNo").equals(str(a, "agentNo"))).size());
                list.add(o);
            }
            return records(c, list, "current", "size");
        });

        srv.route("GET", "/agent/sub/detail/status", true, c -> dict(srv.store, "realNameStatus"));
        srv.route("GET", "/agent/sub/roleTypes", true, c -> dict(srv.store, "roleType"));

        srv.route("GET", "/agent/sub/page", true, c -> {
            String q = c.p("agentNoOrFullName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : subAgents(srv.store, c.agentNo())) {
                if (!q.isEmpty() && !str(a, "agentNo").contains(q) && !str(a, "fullName").contains(q)) continue;
                if (!eq(c, "agentRole", "role").test(a)) continue;
                list.add(obj("agentNo", str(a, "agentNo"), "fullName", str(a, "fullName"), "phoneNo", str(a, "phoneNo"), "agentRole", str(a, "role")));
            }
            return page(c, list);
        });

        // ---- companies, merchants ----

        srv.route("GET", "/customer/company/list", true, c -> array(srv.store.find("companies", x -> str(x, "agentNo").equals(c.agentNo()))));

        srv.route("POST", "/customer/company/insert", true, c -> {
            if (c.p("companyName").isEmpty() || c.p("shortCompanyName").isEmpty()) throw new ApiError(422, "请填写公司名称和简称");
            JsonObject o = obj("id", srv.store.nextId(), "agentNo", c.agentNo(), "companyName", c.p("companyName"),
                    "shortCompanyName", c.p("shortCompanyName"), "createTime", String.valueOf(System.currentTimeMillis()), "edit", false);
            srv.store.array("companies").add(o);
            return message("添加成功");
        });

        srv.route("POST", "/customer/company/delete/{id}", true, c -> {
            if (!srv.store.remove("companies", x -> str(x, "agentNo").equals(c.agentNo()) && str(x, "id").equals(c.p("id")))) {
                throw new ApiError(404, "公司不存在");
            }
            return message("删除成功");
        });

        srv.route("GET", "/customer/page", true, c -> page(c, merchants(srv, c)));
        // The app counts pageNum from 0 here (the list's page index), like page on /customer/page.
        srv.route("GET", "/htkmerchants/customer/list", true, c -> {
            List<JsonObject> all = merchants(srv, c);
            int page = intParam(c, "pageNum", 0), size = intParam(c, "pageSize", 10);
            return obj("records", array(slice(all, page * size, size)), "total", all.size(), "current", page, "size", size);
        });
        srv.route("GET", "/customer/status", true, c -> dict(srv.store, "customerStatus"));

        srv.route("POST", "/customer/delete", true, c -> {
            JsonObject m = srv.store.first("merchants", x -> str(x, "agentNo").equals(c.agentNo()) && str(x, "customerNo").equals(c.p("customerNo")));
            if (m == null) throw new ApiError(404, "商户不存在");
            if (!"INIT".equals(str(m, "customerStatus"))) throw new ApiError(422, "只能删除未提交的商户");
            srv.store.remove("merchants", x -> x == m);
            return message("删除成功");
        });

        srv.route("POST", "/customer/reconsider", true, c -> {
            JsonObject m = srv.store.first("merchants", x -> str(x, "agentNo").equals(c.agentNo()) && str(x, "customerNo").equals(c.p("customerNo")));
            if (m == null) throw new ApiError(404, "商户不存在");
            if (!"REJECT".equals(str(m, "customerStatus"))) throw new ApiError(422, "只有审核驳回的商户可以复议");
            m.addProperty("customerStatus", "REVIEW_AUDIT");
            return message("复议已提交，请等待人工审核");
        });

        srv.route("GET", "/customer/submer", true, c -> {
            JsonObject m = srv.store.first("merchants", x -> str(x, "agentNo").equals(c.agentNo()) && str(x, "customerNo").equals(c.p("customerNo")));
            return m != null && m.has("childs") ? m.get("childs").deepCopy() : new JsonArray();
        });

        srv.route("GET", "/htkmerchants/unionpay/merInfo", true, c -> child(c.agent, "unionPayMerInfo").deepCopy());
    }

    // ---- endpoint helpers ----

    /** The agent's tax agreement (kept with the agent; one without a record has signed it); "sign" follows its status. */
    static JsonObject taxProtocol(Call c) {
        JsonObject p = child(c.agent, "taxProtocol");
        if (p.size() == 0) {
            p.addProperty("signStatus", "SUCCESS");
            p.addProperty("signTips", "");
            p.addProperty("url", "");
        }
        JsonObject out = p.deepCopy();
        out.addProperty("sign", "SUCCESS".equals(str(p, "signStatus")));
        return out;
    }

    static JsonObject child(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonObject()) o.add(name, new JsonObject());
        return o.getAsJsonObject(name);
    }

    static boolean mine(Call c, JsonObject message) {
        return str(message, "agentNo").equals(c.agentNo());
    }

    static String day(JsonObject o) {
        if (o.has("daysAgo")) return LocalDate.now().minusDays((long) num(o, "daysAgo")).toString();
        String t = str(o, "createTime");
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    static JsonObject editInfo(JsonObject a) {
        JsonObject o = pick(a, "identityNo", "name", "phoneNo", "province", "provinceCode", "city", "cityCode",
                "realName", "agentNo", "agentName", "remark");
        o.addProperty("userNo", str(a, "agentNo"));
        o.addProperty("userName", str(a, "agentName"));
        o.addProperty("bankAccountNo", str(child(a, "bankCard"), "bankAccountNo"));
        return o;
    }

    /** Sign-up page token for a new merchant; the body names the agent (agentNo) and the terminal (posSN). */
    static JsonObject registerToken(StubServer srv, Call c) {
        JsonObject a = srv.store.agent(c.p("agentNo"));
        if (a == null || bool(a, "deleted")) throw new ApiError(422, "合伙人不存在");
        if (!c.p("posSN").isEmpty() && srv.store.first("terminals", t -> str(t, "posSn").equals(c.p("posSN"))
                && str(t, "ownerAgentNo").equals(c.p("agentNo"))) == null) throw new ApiError(422, "终端不属于该合伙人");
        String url = str(srv.store.config(), "registerUrl");
        return obj("url", url, "token", srv.store.randomHex(16), "agentNo", c.p("agentNo"));
    }

    static JsonObject saveCard(StubServer srv, Call c) {
        JsonObject a = c.agent;
        // The bank check is only a comparison with the agent's stored name and ID number plus a 12
        // to 19 digit card number; no bank or verification service is asked. For example, a
        // 16-digit number with matching name and ID always binds.
        boolean ok = c.p("bankAccountName").equals(str(a, "name")) && c.p("identityNo").equals(str(a, "identityNo"))
                && c.p("bankAccountNo").matches("\\d{12,19}");
        if (!ok) return obj("status", "false", "message", "四要素校验失败，请核对姓名、身份证号和卡号");
        JsonObject card = child(a, "bankCard");
        card.addProperty("bankAccountName", c.p("bankAccountName"));
        card.addProperty("bankAccountNo", c.p("bankAccountNo"));
        card.addProperty("identityNo", c.p("identityNo"));
        card.addProperty("provinceCode", c.p("provinceCode"));
        card.addProperty("cityCode", c.p("cityCode"));
        card.addProperty("alliedBankCode", c.p("branchBankNo"));
        JsonObject branch = srv.store.first("bankBranches", b -> str(b, "branchBankNo").equals(c.p("branchBankNo")));
        if (branch != null) card.addProperty("bankName", str(branch, "bankName"));
        card.addProperty("updateTime", now());
        a.addProperty("settleStatus", "已绑定");
        a.addProperty("realNameStatus", "SUCCESS");
        return obj("status", "true", "message", "结算卡已绑定");
    }

    static JsonObject account(Call c) {
        JsonObject accounts = child(c.agent, "accounts");
        String code = c.p("businessCode");
        if (code.isEmpty() && accounts.size() > 0) code = accounts.keySet().iterator().next();
        if (!accounts.has(code)) throw new ApiError(404, "账户不存在");
        return accounts.getAsJsonObject(code);
    }

    static JsonObject incomes(StubServer srv, Call c, String category) {
        String start = c.p("start"), end = c.p("end");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : srv.store.find("incomes", i -> str(i, "agentNo").equals(c.agentNo())
                && str(i, "category").equals(category) && eq(c, "type", "subType").test(i))) {
            String time = businessTime(i);
            // start and end come as yyyyMMdd, both days included
            String d = time.replace("-", "").substring(0, Math.min(8, time.replace("-", "").length()));
            if (!start.isEmpty() && d.compareTo(start) < 0) continue;
            if (!end.isEmpty() && d.compareTo(end) > 0) continue;
            JsonObject o = pick(i, "id", "amount", "bankName");
            o.addProperty("subType", typeName(srv, str(i, "subType")));
            o.addProperty("businessTime", time);
            list.add(o);
        }
        list.sort((x, y) -> str(y, "businessTime").compareTo(str(x, "businessTime")));
        return page(c, list);
    }

    /** Parts of the withdrawable amount (AccountBean fields) with their labels. */
    static final String[][] WITHDRAW_PARTS = {{"profitWithdraw", "分润奖"}, {"rebateWithdraw", "返现奖"},
            {"activeRewardWithdraw", "活跃奖"}, {"activeSubsidyWithdraw", "活跃补贴"}, {"activeUpreWithdraw", "激活奖"},
            {"getCardWithdraw", "领卡奖"}, {"retCardWithdraw", "退卡奖"}, {"esimWithdraw", "esim卡"}};

    /** An income row's time; seed rows given as daysAgo fall that many days before today. */
    static String businessTime(JsonObject i) {
        if (i.has("daysAgo")) return LocalDate.now().minusDays((long) num(i, "daysAgo")) + " 10:00:00";
        return str(i, "businessTime");
    }

    /** The label of an income or debit type from the dictionaries. */
    static String typeName(StubServer srv, String key) {
        for (String name : new String[]{"incomeType", "debitType"}) {
            for (JsonElement e : dict(srv.store, name)) {
                if (str(e.getAsJsonObject(), "key").equals(key)) return str(e.getAsJsonObject(), "value");
            }
        }
        return key;
    }

    static double amount(Call c) {
        try {
            return Double.parseDouble(c.p("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "金额格式不正确");
        }
    }

    static double fee(StubServer srv, double amount) {
        JsonObject cfg = srv.store.config();
        return round(amount * num(cfg, "withdrawFeeRate") + num(cfg, "withdrawFeeFixed"));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The caller's merchants: name/number/phone search (customerNameOrExtCustomerNo for REAL accounts,
     *  customerNameAndPhone otherwise), status, device type (posType / bzPos), confirm status and photo filters. */
    static List<JsonObject> merchants(StubServer srv, Call c) {
        String q = first(c, "customerNameOrExtCustomerNo", "customerNameAndPhone", "keyword", "customerName");
        String status = first(c, "customerStatus", "status");
        String posType = first(c, "posType", "bzPos");
        return srv.store.find("merchants", m -> str(m, "agentNo").equals(c.agentNo())
                && (status.isEmpty() || status.equals(str(m, "customerStatus")))
                && (posType.isEmpty() || posType.equals(str(m, "posType")))
                && eq(c, "confirmStatus", "confirmStatus").test(m)
                && eq(c, "isSupImg", "isUploadPhoto").test(m)
                && (q.isEmpty() || str(m, "customerName").contains(q) || str(m, "customerNo").contains(q)
                        || str(m, "externalCustomerNo").contains(q) || str(m, "phoneNo").contains(q)));
    }

    static String first(Call c, String... names) {
        for (String n : names) if (!c.p(n).isEmpty()) return c.p(n);
        return "";
    }
}
