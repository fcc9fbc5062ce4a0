// Home endpoints of the backend stand-in (stubs/server): the home menu with its badge counts, the banner and
// pop-up activities with their Lottie zip, and third-party authorisation of a menu or banner.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.Endpoints.child;
import static stubserver.Endpoints.message;
import static stubserver.Endpoints.obj;
import static stubserver.Store.str;

class HomeEndpoints {

    /** A one-second empty Lottie composition, the data.json of an activity's animation zip. */
    static final String LOTTIE = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":300,\"h\":300,\"nm\":\"ad\",\"ddd\":0,\"assets\":[],\"layers\":[]}";

    static void register(StubServer srv) {

        srv.route("GET", "/home/menu", true, c -> withServer(c, srv.store.array("homeMenus")));

        srv.route("GET", "/home/activities", true, c -> withServer(c, srv.store.data.getAsJsonObject("homeActivities")));

        // Menu badge: the agent's merchants in the given status, as a plain number.
        srv.route("GET", "/home/menu/count", true, c -> String.valueOf(srv.store.find("merchants",
                m -> str(m, "agentNo").equals(c.agentNo()) && str(m, "customerStatus").equals(c.p("status"))).size()));

        // Pictures of the home activities (banner pages load them off the main thread and must get one).
        srv.route("GET", "/home/image/{name}", false, c -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 124, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(c.p("name").hashCode() | 0x404040));
            g.fillRect(0, 0, 320, 124);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        });

        srv.route("GET", "/home/activity/anim/{name}", false, c -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("data.json"));
                zip.write(LOTTIE.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        });

        // isAuth = the partner behind authType still needs the agent's authorisation.
        srv.route("GET", "/htkuser/agent/third/auth", true, c -> {
            JsonObject partner = partner(srv, c.p("authType"));
            return obj("isAuth", !child(c.agent, "thirdAuth").has(c.p("authType")),
                    "agentName", str(partner, "agentName"), "agentNo", str(partner, "agentNo"));
        });

        srv.route("POST", "/htkuser/agent/third/auth", true, c -> {
            partner(srv, c.p("authType"));
            child(c.agent, "thirdAuth").addProperty(c.p("authType"), Endpoints.now());
            return message("授权成功");
        });
    }

    static JsonObject partner(StubServer srv, String authType) {
        JsonObject partners = srv.store.data.getAsJsonObject("thirdPartners");
        if (partners == null || !partners.has(authType)) throw new ApiError(404, "授权方不存在: " + authType);
        return partners.getAsJsonObject(authType);
    }

    /** A copy of the seed value with "{server}" in its strings replaced by this server's address. */
    static JsonElement withServer(Call c, JsonElement e) {
        String base = "http://" + c.header("Host") + "/";
        if (e == null || e.isJsonNull()) return new JsonObject();
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() ? new JsonPrimitive(p.getAsString().replace("{server}", base)) : p;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(withServer(c, x));
            return a;
        }
        JsonObject o = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            o.add(en.getKey(), withServer(c, en.getValue()));
        }
        return o;
    }
}
