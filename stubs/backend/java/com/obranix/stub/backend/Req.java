/*
 * Turns one HttpExchange into request data: the constructor keeps the "token" header, then decodes
 * the raw query and the body as url-encoded pairs, or splits a multipart body by its boundary into
 * text fields and file bytes. getInt falls back on any missing or unparsable field, token()
 * prefers a non-empty form token other than "null", and user() looks the token up in
 * backend.store.
 */
package com.obranix.stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the stand-in: its query and form fields (url-encoded or multipart) and the token. */
public final class Req {

    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final String headerToken;
    private final Backend backend;

    Req(HttpExchange exchange, Backend backend) throws IOException {
        this.backend = backend;
        headerToken = exchange.getRequestHeaders().getFirst("token");
        decode(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            decode(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void decode(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = between(headers, "name=\"");
            if (headers.contains("filename=\"")) {
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start) {
        int from = text.indexOf(start);
        return from < 0 ? null : text.substring(from + start.length(), text.indexOf('"', from + start.length()));
    }

    public String get(String name) {
        return fields.get(name);
    }

    public int getInt(String name, int otherwise) {
        try {
            return Integer.parseInt(fields.get(name).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A field that carries a JSON object as text (conditionStr and the like); empty when absent. */
    public JSONObject json(String name) {
        String text = fields.get(name);
        return text == null || text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** The token of the form field, else of the header. */
    public String token() {
        String token = fields.get("token");
        return token == null || token.isEmpty() || "null".equals(token) ? headerToken : token;
    }

    /** The signed-in user of this request, or null when the token is unknown or ended. */
    public Map<String, Object> user() {
        return backend.store.userByToken(token());
    }
}
