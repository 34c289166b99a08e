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

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        User me = auth != null && auth.startsWith("Bearer ") ? users.get(auth.substring(7)) : null;
        if (path.equals("apk/app-" + versionName + ".apk")) {
            // The body is a short text, not an installable package as a real download would be.
            byte[] apk = ("stand-in apk " + versionName).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            send(exchange, 200, apk);
            return;
        }
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement json = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class);
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
        boolean needsUser = path.equals("user/modify") || path.equals("user/delete") || path.equals("comment/add")
                || path.startsWith("rate/") || path.equals("report/add");
        if (needsUser && me == null) {
            reply(exchange, 401, "请先登录", null);
            return;
        }
        switch (path) {
            case "user/login": {
                User user = new User();
                user.userId = "u" + ++counter;
                user.token = UUID.randomUUID().toString();
                user.nickname = "用户" + counter;
                while (getUserByNickname(user.nickname) != null) {
                    user.nickname = "用户" + ++counter;
                }
                users.put(user.token, user);
                reply(exchange, 200, "成功", user);
                return;
            }
            case "user/modify": {
                String name = str(body, "nickname");
                User other = name == null ? null : getUserByNickname(name);
                if (name != null && name.codePointCount(0, name.length()) > 20) {
                    reply(exchange, 813, "昵称过长", null);
                } else if (name == null || !name.matches("[\\p{L}\\p{Nd}_]+")) {
                    reply(exchange, 815, "昵称不合法", null);
                } else if (other != null && other != me) {
                    reply(exchange, 814, "昵称已被使用", null);
                } else {
                    me.nickname = name;
                    reply(exchange, 200, "成功", me);
                }
                return;
            }
            case "user/delete":
                users.remove(me.token);
                reply(exchange, 200, "成功", null);
                return;
            case "api/ad": {
                String prefix = "source_gdt".equals(adSource) ? "gdt" : "csj";
                JsonObject ad = new JsonObject();
                ad.addProperty("splashAdId", prefix + "_splash");
                ad.addProperty("quitDialogExpressAdId", prefix + "_quit_express");
                ad.addProperty("screenAdId", prefix + "_screen");
                ad.addProperty("appId", prefix + "_app");
                ad.addProperty("adSource", adSource);
                reply(exchange, 200, "成功", ad);
                return;
            }
            case "api/version": {
                JsonObject version = new JsonObject();
                version.addProperty("versionName", versionName);
                version.addProperty("url", "apk/app-" + versionName + ".apk");
                reply(exchange, 200, "成功", version);
                return;
            }
            case "comment/query": {
                Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
                List<Comment> all = byQuestion.getOrDefault(params.get("qId"), List.of());
                int size = Integer.parseInt(params.getOrDefault("size", "20"));
                int from = Math.min(all.size(), Integer.parseInt(params.getOrDefault("page", "0")) * size);
                List<JsonElement> page = new ArrayList<>();
                for (Comment comment : all.subList(from, Math.min(all.size(), from + size))) {
                    JsonObject row = gson.toJsonTree(comment).getAsJsonObject();
                    row.addProperty("rate", me != null && comment.raters.contains(me.userId));
                    page.add(row);
                }
                reply(exchange, 200, "成功", page);
                return;
            }
            case "comment/add": {
                Comment comment = new Comment();
                comment._id = "c" + ++counter;
                comment.qId = str(body, "qId");
                comment.content = str(body, "content");
                comment.userId = me.userId;
                comment.nickname = me.nickname;
                comments.put(comment._id, comment);
                byQuestion.computeIfAbsent(comment.qId, k -> new ArrayList<>()).add(0, comment);
                reply(exchange, 200, "成功", null);
                return;
            }
            case "rate/add":
            case "rate/delete":
            case "report/add": {
                Comment comment = comments.get(str(body, "cId"));
                if (comment == null) {
                    reply(exchange, 404, "评论不存在", null);
                    return;
                }
                if (path.equals("report/add")) {
                    Report report = new Report();
                    report.cId = comment._id;
                    report.qId = str(body, "qId");
                    report.userId = me.userId;
                    reports.add(report);
                } else if (path.equals("rate/add")) {
                    comment.raters.add(me.userId);
                } else {
                    comment.raters.remove(me.userId);
                }
                comment.rateCount = comment.raters.size();
                reply(exchange, 200, "成功", null);
                return;
            }
            case "feedback/add": {
                Feedback feedback = new Feedback();
                feedback.qId = str(body, "qId");
                feedback.title = str(body, "title");
                feedback.content = str(body, "content");
                if (feedback.content == null || feedback.content.isBlank()) {
                    reply(exchange, 400, "内容不能为空", null);
                    return;
                }
                feedback.userId = me == null ? null : me.userId;
                feedbacks.add(feedback);
                reply(exchange, 200, "成功", null);
                return;
            }
            default:
                send(exchange, 404, new byte[0]);
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement json = object == null ? null : object.get(key);
        return json == null || json.isJsonNull() ? null : json.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                params.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private void reply(HttpExchange exchange, int status, String message, Object data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        envelope.add("data", gson.toJsonTree(data));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        ApiServer server = new ApiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }
}
