package com.obranix.stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The stand-in backend's state, in memory: tables of rows seeded from the files of stubs/backend/seed/ (each
 * top-level array is a table, each row a JSON object with an "id"), sign-in tokens, the last captcha and the SMS codes.
 * SMS codes, which no gateway can send here, are appended to the file named by stub.sms.log
 * (default target/stub-sms.log) as "phone code" lines.
 */
public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Object> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final File files;
    private String captcha;

    Store(File seeds) {
        try {
            File[] list = seeds.listFiles((d, name) -> name.endsWith(".json"));
            // By name, so that rows come in the same order on every file system.
            Arrays.sort(list);
            for (File seed : list) {
                JSONObject data = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
                for (String name : data.keySet()) {
                    for (Object row : data.getJSONArray(name)) {
                        table(name).add((JSONObject) row);
                    }
                }
            }
            files = Files.createTempDirectory("stub-files").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of a table whose field has this value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (row.get(field) != null && String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Every row of a table whose field has this value (compared as text). */
    public synchronized List<Map<String, Object>> all(String table, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (row.get(field) != null && String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Adds a row under the next free id and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        int id = 0;
        for (Map<String, Object> existing : table(table)) {
            id = Math.max(id, ((Number) existing.get("id")).intValue());
        }
        JSONObject added = new JSONObject(row);
        added.put("id", id + 1);
        table(table).add(added);
        return added;
    }

    /** Starts a session for the user and returns its new token. */
    public synchronized String signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id"));
        return token;
    }

    public synchronized void signOut(String token) {
        tokens.remove(token);
    }

    public synchronized Map<String, Object> userByToken(String token) {
        Object id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    /** A new captcha: its text is kept as the one to check, and its picture is returned as base64 PNG. */
    public synchronized String newCaptcha() throws IOException {
        captcha = code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 4);
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x1D3C78));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(captcha, 14, 33);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    public synchronized String captcha() {
        return captcha;
    }

    /** Makes a 6-digit SMS code for the phone and writes it to the SMS log. */
    public synchronized String sendSms(String phone) throws IOException {
        String code = code("0123456789", 6);
        smsCodes.put(phone, code);
        File log = new File(System.getProperty("stub.sms.log", "target/stub-sms.log"));
        try (Writer out = new FileWriter(log, true)) {
            out.write(phone + " " + code + "\n");
        }
        return code;
    }

    public synchronized String sms(String phone) {
        return smsCodes.get(phone);
    }

    File filesDir() {
        return files;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String code(String alphabet, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    /** The reply envelope every endpoint answers with. */
    static Map<String, Object> reply(int status, String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", status);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    static Map<String, Object> ok(Object data) {
        return reply(1, "成功", data);
    }

    static JSONArray list(List<? extends Map<String, Object>> rows) {
        return new JSONArray(new ArrayList<Object>(rows));
    }
}
