/*
 * Starts a fresh ApiServer before every test and stops it afterwards, drives it with raw HTTP
 * POSTs and reads the status field of each JSON reply. Each login call yields a separate account,
 * so one test can hold two tokens.
 */
package example.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Nickname rules of user/modify and the token requirement of the stub server.
 */
public class ApiServerTest {

    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() {
        server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Errors are read from the JSON body too: HttpURLConnection's getInputStream throws for
        // HTTP codes of 400 and up, so these checks need the server to answer with a success code
        // and put the error code in status.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String login() throws Exception {
        return post("user/login", null, "").getAsJsonObject("data").get("token").getAsString();
    }

    private int modify(String token, String nickname) throws Exception {
        // The JSON is built by concatenation, so names used here must not contain quotes or
        // backslashes.
        return post("user/modify", token, "{\"nickname\":\"" + nickname + "\"}").get("status").getAsInt();
    }

    @Test
    public void modifyAppliesNicknameRules() throws Exception {
        String a = login();
        String b = login();
        // Expected status by name: 21 characters gives 813 and any space gives 815, while an
        // allowed name gives 200. Another account taking a name already in use gets 814, but the
        // owner setting it again gets 200.
        assertEquals(813, modify(a, "123456789012345678901"));
        assertEquals(815, modify(a, "a b"));
        assertEquals(815, modify(a, " "));
        assertEquals(200, modify(a, "小明_1"));
        assertEquals(a, server.getUserByNickname("小明_1").token);
        assertEquals(814, modify(b, "小明_1"));
        assertEquals(200, modify(a, "小明_1"));
    }

    @Test
    public void callsNeedingUserRejectMissingOrUnknownToken() throws Exception {
        assertEquals(401, post("comment/add", null, "{\"qId\":\"1\",\"content\":\"x\"}").get("status").getAsInt());
        assertEquals(401, post("user/delete", "nope", "").get("status").getAsInt());
        String t = login();
        // Afterwards the same token is rejected with 401, so deleting the account also drops its
        // token.
        assertEquals(200, post("user/delete", t, "").get("status").getAsInt());
        assertEquals(401, modify(t, "abc"));
    }
}
