// State of the backend stand-in (stubs/server): loaded from seed.json at start, kept in memory, with the
// issued tokens, SMS codes and the DES decryption of the sign-in password.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    public static class Token {
        public final String agentNo;
        public final String access;
        public final String refresh;
        public final long accessExpires;
        public final long refreshExpires;

        Token(String agentNo, String access, String refresh, long accessExpires, long refreshExpires) {
            this.agentNo = agentNo;
            this.access = access;
            this.refresh = refresh;
            this.accessExpires = accessExpires;
            this.refreshExpires = refreshExpires;
        }
    }

    public final JsonObject data;
    public final Map<String, Token> byAccess = new HashMap<>();
    public final Map<String, Token> byRefresh = new HashMap<>();
    /** phone -> [code, expiry millis] */
    public final Map<String, String[]> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    Store(JsonObject data) {
        this.data = data;
    }

    static Store load(Path seed) throws java.io.IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    // ---- collections ----

    public JsonArray array(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) out.add(e.getAsJsonObject());
        return out;
    }

    public List<JsonObject> find(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (p.test(o)) out.add(o);
        return out;
    }

    public JsonObject first(String name, Predicate<JsonObject> p) {
        for (JsonObject o : list(name)) if (p.test(o)) return o;
        return null;
    }

    public boolean remove(String name, Predicate<JsonObject> p) {
        JsonArray arr = array(name);
        for (int i = 0; i < arr.size(); i++) {
            if (p.test(arr.get(i).getAsJsonObject())) {
                arr.remove(i);
                return true;
            }
        }
        return false;
    }

    public JsonObject agent(String agentNo) {
        return first("agents", a -> str(a, "agentNo").equals(agentNo));
    }

    public JsonObject config() {
        return data.has("config") ? data.getAsJsonObject("config") : new JsonObject();
    }

    public String nextId() {
        return String.valueOf(++seq);
    }

    // ---- tokens ----

    public Token issue(String agentNo) {
        long now = System.currentTimeMillis();
        long ttl = config().has("accessTokenSeconds") ? config().get("accessTokenSeconds").getAsLong() : 7200;
        long rttl = config().has("refreshTokenSeconds") ? config().get("refreshTokenSeconds").getAsLong() : 2592000;
        Token t = new Token(agentNo, randomHex(16), randomHex(24), now + ttl * 1000, now + rttl * 1000);
        byAccess.put(t.access, t);
        byRefresh.put(t.refresh, t);
        return t;
    }

    /** The account a valid access token belongs to; 401 for a missing, unknown or expired token. */
    public JsonObject agentForToken(String access) {
        Token t = byAccess.get(access);
        if (t == null) throw new StubServer.ApiError(401, "登录已失效，请重新登录");
        if (t.accessExpires < System.currentTimeMillis()) {
            byAccess.remove(access);
            throw new StubServer.ApiError(401, "登录已过期，请重新登录");
        }
        JsonObject a = agent(t.agentNo);
        if (a == null || bool(a, "deleted")) throw new StubServer.ApiError(401, "账号不存在");
        return a;
    }

    public void revokeAgent(String agentNo) {
        byAccess.values().removeIf(t -> t.agentNo.equals(agentNo));
        byRefresh.values().removeIf(t -> t.agentNo.equals(agentNo));
    }

    public void revoke(String access) {
        Token t = byAccess.remove(access);
        if (t != null) byRefresh.remove(t.refresh);
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        return code;
    }

    public boolean checkSmsCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ---- DES (the app encrypts the sign-in password with DES/ECB/PKCS5Padding and R.string.des_key) ----

    public String decryptPassword(String cipherText) {
        String key = config().has("desKey") ? config().get("desKey").getAsString() : "";
        try {
            byte[] raw = cipherText.matches("([0-9a-fA-F]{2})+") ? hex(cipherText) : Base64.getDecoder().decode(cipherText.trim());
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public String encryptPassword(String plain) throws Exception {
        String key = config().get("desKey").getAsString();
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    // ---- JSON helpers ----

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    public static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (Exception x) {
            return 0;
        }
    }
}
