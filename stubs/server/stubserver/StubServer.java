// Replacement for the app's PHP API server, which can't be had: HTTP plumbing,
// routing, the JSON store kept in the data folder, pictures, and the content endpoints
// (get_initial, get_news, get_gallery, get_our_team, feedback). Member calls are in Members,
// the two PDF downloads in Pdfs. Args: port, data folder. Binds 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static Path dataDir;
    /** The whole store: seed content, members, feedback, devices. Rewritten to store.json on change. */
    static JsonObject store;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        dataDir = Paths.get(args[1]).toAbsolutePath();
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start(); // default executor: one thread, so store access is serialised
        System.out.println("Stub API server on http://127.0.0.1:" + port + "/, data in " + dataDir);
    }

    /** Starts the store afresh from the seed, so every run begins from the same data. */
    static void reset() throws IOException {
        Path uploads = dataDir.resolve("uploads");
        if (Files.isDirectory(uploads)) {
            try (var files = Files.list(uploads)) {
                for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
            }
        }
        Files.createDirectories(uploads);
        Files.deleteIfExists(dataDir.resolve("sms.log"));
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("seed stubserver/seed.json not on the classpath");
            store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement m : store.getAsJsonArray("members")) Members.normalise(m.getAsJsonObject());
        save();
    }

    static void save() throws IOException {
        Files.writeString(dataDir.resolve("store.json"), GSON.toJson(store), StandardCharsets.UTF_8);
    }

    /** One request: its form params (first value of each name) and the host it was sent to. */
    static class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final String host;

        Req(HttpExchange ex) throws IOException {
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = ex.getRequestURI().getRawQuery();
            for (String part : (body + "&" + (query == null ? "" : query)).split("&")) {
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        boolean has(String k) { return params.containsKey(k); }

        /** The first value, trimmed; "" when absent. */
        String p(String k) { return has(k) ? params.get(k).get(0).trim() : ""; }

        int i(String k, int def) {
            try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; }
        }

        /** Full URL for a stored picture path (kept relative, e.g. img/x.png), built from the Host header. */
        String url(String rel) {
            if (rel.startsWith("http://") || rel.startsWith("https://")) return rel;
            return "http://" + host + "/" + rel;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(ex);
            if (path.startsWith("/api/") && path.endsWith(".php")) {
                String name = path.substring(5, path.length() - 4);
                JsonObject reply;
                synchronized (StubServer.class) { reply = api(name, r); }
                System.out.println("API " + name + " " + r.params.keySet() + " -> " + (reply.has("success") ? "success" : reply.get("error")));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/img/[\\w.-]+")) {
                try (InputStream in = StubServer.class.getResourceAsStream("/stubserver" + path)) {
                    if (in == null) notFound(ex); else send(ex, 200, type(path), in.readAllBytes());
                }
            } else if (path.matches("/uploads/[\\w.-]+")) {
                Path f = dataDir.resolve(path.substring(1));
                if (Files.isRegularFile(f)) send(ex, 200, type(path), Files.readAllBytes(f)); else notFound(ex);
            } else if (path.startsWith("/download/")) {
                byte[] pdf;
                synchronized (StubServer.class) { pdf = Pdfs.download(path); }
                if (pdf == null) notFound(ex); else send(ex, 200, "application/pdf", pdf);
            } else {
                notFound(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(err("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static JsonObject api(String name, Req r) throws IOException {
        switch (name) {
            case "get_initial": return initial(r);
            case "get_news": return news(r);
            case "get_gallery": return gallery(r);
            case "get_our_team": return team(r);
            case "feedback": return feedback(r);
            case "member_login": return Members.login(r);
            case "member_register": return Members.register(r);
            case "member_forgot": return Members.forgot(r);
            case "user_change_password": return Members.changePassword(r);
            case "user_update": return Members.update(r);
            case "update_pic": return Members.updatePic(r);
            case "members_get": return Members.family(r);
            case "member_add": return Members.familySave(r, true);
            case "member_update": return Members.familySave(r, false);
            case "member_del": return Members.familyDelete(r);
            case "member_search": return Members.search(r);
            case "sync_members": return Members.sync(r);
            case "get_profile": return Members.profile(r);
            default: return err("Unknown call " + name + ".");
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("success", data);
        return o;
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", message);
        return o;
    }

    static JsonObject err(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
    }

    static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.US_ASCII));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- content endpoints ----

    /** get_initial: lists, ads, share text, the store's notification if any; records the push token; `user` when uid + code match. */
    static JsonObject initial(Req r) throws IOException {
        String token = r.p("dev_token");
        if (!token.isEmpty() && !token.equals("NA")) {
            JsonArray devices = store.getAsJsonArray("devices");
            JsonObject device = null;
            for (JsonElement d : devices) if (str(d.getAsJsonObject(), "dev_token").equals(token)) device = d.getAsJsonObject();
            if (device == null) { device = new JsonObject(); devices.add(device); }
            device.addProperty("dev_token", token);
            device.addProperty("dev_type", r.i("dev_type", 0));
            device.addProperty("version_code", r.p("version_code"));
            device.addProperty("version_number", r.p("version_number"));
            device.addProperty("uid", r.p("uid"));
            device.addProperty("seen", LocalDateTime.now().toString());
        }
        JsonObject page = new JsonObject();
        JsonArray ads = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("ads")) {
            JsonObject ad = new JsonObject();
            ad.addProperty("pic_path", r.url(str(e.getAsJsonObject(), "pic_path")));
            ad.addProperty("url", str(e.getAsJsonObject(), "url"));
            ads.add(ad);
        }
        page.add("ads", ads);
        JsonObject lists = store.getAsJsonObject("lists");
        for (String k : new String[] {"city", "dist", "state", "country", "landmark", "surname"}) {
            page.add(k, lists.getAsJsonArray(k));
        }
        page.addProperty("share", str(store, "share"));
        page.addProperty("fb_link", str(store, "fb_link"));
        if (store.has("notification")) page.add("notification", store.get("notification"));
        if (r.has("uid")) {
            JsonObject m = Members.byUid(r.i("uid", -1));
            boolean match = m != null && !str(m, "password").isEmpty() && str(m, "password").equals(r.p("code"));
            if (match && !token.isEmpty() && !token.equals("NA")) {
                m.addProperty("dev_token", token);
                m.addProperty("dev_type", r.i("dev_type", 0));
            }
            page.add("user", match ? Members.out(m, r, true) : null);
        }
        save();
        return ok(page);
    }

    /** get_news: general news, or upcoming ones with category=upcoming; newest first. */
    static JsonObject news(Req r) {
        boolean upcoming = r.p("category").equalsIgnoreCase("upcoming");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("status").getAsInt() == 1 && str(n, "category").equalsIgnoreCase("upcoming") == upcoming) items.add(n);
        }
        items.sort(Comparator.comparingInt((JsonObject n) -> n.get("news_id").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : items) {
            JsonObject o = new JsonObject();
            o.addProperty("news_id", n.get("news_id").getAsInt());
            for (String k : new String[] {"news_title", "news_datetime", "news_description", "city", "category"}) {
                o.addProperty(k, str(n, k));
            }
            for (String k : new String[] {"news_pic", "photo1", "photo2"}) o.addProperty(k, r.url(str(n, k)));
            o.addProperty("cnt_cmt", n.get("cnt_cmt").getAsInt());
            o.addProperty("cnt_likes", n.get("cnt_likes").getAsInt());
            o.addProperty("status", 1);
            out.add(o);
        }
        return ok(out);
    }

    /** get_gallery: albums with full picture URLs; video items keep their URL. */
    static JsonObject gallery(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("gallery")) {
            JsonObject g = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("gal_name", str(g, "gal_name"));
            o.addProperty("gal_cover", r.url(str(g, "gal_cover")));
            o.addProperty("gal_description", str(g, "gal_description"));
            JsonArray items = new JsonArray();
            for (JsonElement i : g.getAsJsonArray("items")) {
                JsonObject item = new JsonObject();
                item.addProperty("item_type", i.getAsJsonObject().get("item_type").getAsInt());
                item.addProperty("item_path", r.url(str(i.getAsJsonObject(), "item_path")));
                items.add(item);
            }
            o.add("items", items);
            out.add(o);
        }
        return ok(out);
    }

    /** get_our_team: the team years; each row is built from the stored member it names. */
    static JsonObject team(Req r) {
        JsonObject team = store.getAsJsonObject("team"), data = new JsonObject();
        for (JsonElement y : team.getAsJsonArray("years")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : team.getAsJsonObject("data").getAsJsonArray(y.getAsString())) {
                JsonObject m = Members.byUid(e.getAsJsonObject().get("uid").getAsInt());
                if (m == null) continue;
                JsonObject full = Members.out(m, r, false), row = new JsonObject();
                row.addProperty("profile_pic", full.get("profile_pic").getAsString());
                for (String k : new String[] {"lname", "fname", "mname", "native_city"}) row.addProperty(k, str(m, k));
                row.addProperty("mobile", str(m, "mobile1"));
                row.addProperty("designation", str(e.getAsJsonObject(), "designation"));
                row.add("full_data", full);
                rows.add(row);
            }
            data.add(y.getAsString(), rows);
        }
        JsonObject o = new JsonObject();
        o.add("years", team.getAsJsonArray("years"));
        o.add("data", data);
        return ok(o);
    }

    /** feedback: stores the entry. */
    static JsonObject feedback(Req r) throws IOException {
        if (r.p("feed_title").isEmpty() && r.p("feed_description").isEmpty()) return err("Please enter your feedback.");
        JsonObject f = new JsonObject();
        for (String k : new String[] {"uid", "feed_type", "platform", "feed_title", "feed_description"}) f.addProperty(k, r.p(k));
        f.addProperty("created", LocalDateTime.now().toString());
        store.getAsJsonArray("feedback").add(f);
        save();
        return ok("Thank you for your feedback.");
    }
}
