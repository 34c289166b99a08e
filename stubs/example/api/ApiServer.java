// Stand-in for the app's server at https://api.example/: this project's small in-memory replacement,
// served on 127.0.0.1 with the same JSON wire format ({"status", "message", "data"}, status 200 = success).
package example.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps users, comments, ratings, reports and feedbacks in memory. Every answer is HTTP 200; errors
 * are non-200 values in "status" (401 no/unknown token, 813 nickname too long, 814 nickname taken,
 * 815 illegal nickname, 400 missing content, 404 unknown comment).
 */
public class ApiServer {

    public static class User {
        public String userId, token, nickname;
    }

    public static class Comment {
        public String avatar = "", nickname, userId, content, _id;
        public int rateCount;
        public transient String qId;
        public transient Set<String> raters = new HashSet<>();
    }

    public static class Report {
        public String cId, qId, userId;
    }

    public static class Feedback {
        public String qId, title, content, userId;
    }

    private final Gson gson = new Gson();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Comment> comments = new HashMap<>();
    private final Map<String, List<Comment>> byQuestion = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private int counter = 10000;
    private String adSource = "source_csj";
    private String versionName = "1.96";
    private HttpServer server;

    /** Binds 127.0.0.1 only; port 0 picks a free port. */
    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public synchronized void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public synchronized void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public synchronized User getUserByToken(String token) {
        return users.get(token);
    }

    public synchronized User getUserByNickname(String nickname) {
        for (User u : users.values()) {
            if (u.nickname.equals(nickname)) {
                return u;
            }
        }
        return null;
    }

    /** Newest first, as comment/query pages them. */
    public synchronized List<Comment> getComments(String qId) {
        return new ArrayList<>(byQuestion.getOrDefault(qId, List.of()));
    }

    public synchronized List<Report> getReports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<Feedback> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User me = auth != null && auth.startsWith("Bearer ") ? users.get(auth.substring(7)) : null;
        if (path.equals("apk/app-" + versionName + ".apk")) {
            byte[] apk = ("stand-in apk " + versionName).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            send(ex, 200, apk);
            return;
        }
        JsonObject body = null;
        if ("POST".equals(ex.getRequestMethod())) {
            JsonElement e = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class);
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        boolean needsUser = path.equals("user/modify") || path.equals("user/delete") || path.equals("comment/add")
                || path.startsWith("rate/") || path.equals("report/add");
        if (needsUser && me == null) {
            reply(ex, 401, "请先登录", null);
            return;
        }
        switch (path) {
            case "user/login": {
                User u = new User();
                u.userId = "u" + ++counter;
                u.token = UUID.randomUUID().toString();
                u.nickname = "用户" + counter;
                while (getUserByNickname(u.nickname) != null) {
                    u.nickname = "用户" + ++counter;
                }
                users.put(u.token, u);
                reply(ex, 200, "成功", u);
                return;
            }
            case "user/modify": {
                String name = str(body, "nickname");
                User other = name == null ? null : getUserByNickname(name);
                if (name != null && name.codePointCount(0, name.length()) > 20) {
                    reply(ex, 813, "昵称过长", null);
                } else if (name == null || !name.matches("[\\p{L}\\p{Nd}_]+")) {
                    reply(ex, 815, "昵称不合法", null);
                } else if (other != null && other != me) {
                    reply(ex, 814, "昵称已被使用", null);
                } else {
                    me.nickname = name;
                    reply(ex, 200, "成功", me);
                }
                return;
            }
            case "user/delete":
                users.remove(me.token);
                reply(ex, 200, "成功", null);
                return;
            case "api/ad": {
                String p = "source_gdt".equals(adSource) ? "gdt" : "csj";
                JsonObject ad = new JsonObject();
                ad.addProperty("splashAdId", p + "_splash");
                ad.addProperty("quitDialogExpressAdId", p + "_quit_express");
                ad.addProperty("screenAdId", p + "_screen");
                ad.addProperty("appId", p + "_app");
                ad.addProperty("adSource", adSource);
                reply(ex, 200, "成功", ad);
                return;
            }
            case "api/version": {
                JsonObject v = new JsonObject();
                v.addProperty("versionName", versionName);
                v.addProperty("url", "apk/app-" + versionName + ".apk");
                reply(ex, 200, "成功", v);
                return;
            }
            case "comment/query": {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                List<Comment> all = byQuestion.getOrDefault(q.get("qId"), List.of());
                int size = Integer.parseInt(q.getOrDefault("size", "20"));
                int from = Math.min(all.size(), Integer.parseInt(q.getOrDefault("page", "0")) * size);
                List<JsonElement> page = new ArrayList<>();
                for (Comment c : all.subList(from, Math.min(all.size(), from + size))) {
                    JsonObject o = gson.toJsonTree(c).getAsJsonObject();
                    o.addProperty("rate", me != null && c.raters.contains(me.userId));
                    page.add(o);
                }
                reply(ex, 200, "成功", page);
                return;
            }
            case "comment/add": {
                Comment c = new Comment();
                c._id = "c" + ++counter;
                c.qId = str(body, "qId");
                c.content = str(body, "content");
                c.userId = me.userId;
                c.nickname = me.nickname;
                comments.put(c._id, c);
                byQuestion.computeIfAbsent(c.qId, k -> new ArrayList<>()).add(0, c);
                reply(ex, 200, "成功", null);
                return;
            }
            case "rate/add":
            case "rate/delete":
            case "report/add": {
                Comment c = comments.get(str(body, "cId"));
                if (c == null) {
                    reply(ex, 404, "评论不存在", null);
                    return;
                }
                if (path.equals("report/add")) {
                    Report r = new Report();
                    r.cId = c._id;
                    r.qId = str(body, "qId");
                    r.userId = me.userId;
                    reports.add(r);
                } else if (path.equals("rate/add")) {
                    c.raters.add(me.userId);
                } else {
                    c.raters.remove(me.userId);
                }
                c.rateCount = c.raters.size();
                reply(ex, 200, "成功", null);
                return;
            }
            case "feedback/add": {
                Feedback f = new Feedback();
                f.qId = str(body, "qId");
                f.title = str(body, "title");
                f.content = str(body, "content");
                if (f.content == null || f.content.isBlank()) {
                    reply(ex, 400, "内容不能为空", null);
                    return;
                }
                f.userId = me == null ? null : me.userId;
                feedbacks.add(f);
                reply(ex, 200, "成功", null);
                return;
            }
            default:
                send(ex, 404, new byte[0]);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private void reply(HttpExchange ex, int status, String message, Object data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", gson.toJsonTree(data));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        ApiServer s = new ApiServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }
}
