package com.obranix.stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.alibaba.fastjson.JSON;

/**
 * Stand-in of the shop's HTTP backend (the real server can't be had here). It listens on 127.0.0.1:443, HTTPS
 * only, as the app sends everything over TLS (the app's made-up hosts point here through stubs/hosts), answers POST/GET /shop/&lt;name&gt;
 * from the in-memory state in {@link Store}, serves /images/ and /files/, the /shopApp/ pages and the web shop's root page.
 * Settings: stub.dir (the stubs/backend folder), stub.keystore (PKCS12 key pair for HTTPS, made by the build),
 * stub.ip / stub.https.port (the address and port it listens on).
 */
public final class Backend {

    /** One endpoint: answers a request with a JSON-able object, or a String sent as HTML. */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    private static Backend running;

    /** Test controls, cleared before each test: endpoints that now fail as a lost request does (HTTP 503), or answer status 0. */
    public static final Set<String> down = ConcurrentHashMap.newKeySet();
    public static final Set<String> refusing = ConcurrentHashMap.newKeySet();

    final File dir = new File(System.getProperty("stub.dir", "stubs/backend"));
    final Store store = new Store(new File(dir, "seed"));
    private final Map<String, Endpoint> routes = new HashMap<>();

    private Backend() {
        HomeApi.register(this);
        LoginApi.register(this);
        MyselfApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
    }

    /** Starts the stand-in once per JVM; later calls return the running one. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            Backend backend = new Backend();
            backend.listen();
            running = backend;
        }
        return running;
    }

    /** Runs the stand-in alone, until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    public static Store store() throws Exception {
        return start().store;
    }

    void on(String name, Endpoint endpoint) {
        routes.put(name, endpoint);
    }

    private void listen() throws Exception {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), Integer.getInteger("stub.https.port", 443)), 0);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-key.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        https.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        byte[] body;
        String type = "application/json;charset=utf-8";
        try {
            if (path.startsWith("/images/") || path.startsWith("/files/")) {
                File file = path.startsWith("/images/") ? new File(dir, path.substring(1)) : new File(store.filesDir(), path.substring(7));
                if (file.isFile() && !path.contains("..")) {
                    body = Files.readAllBytes(file.toPath());
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                } else {
                    code = 404;
                    body = new byte[0];
                }
            } else if (path.equals("/")) {
                body = Files.readAllBytes(new File(dir, "pages/index.html").toPath());
                type = "text/html;charset=utf-8";
            } else if (path.startsWith("/shopApp/")) {
                File page = new File(dir, "pages/" + path.substring(path.lastIndexOf('/') + 1).replace(".do", ".html"));
                code = page.isFile() ? 200 : 404;
                body = page.isFile() ? Files.readAllBytes(page.toPath()) : new byte[0];
                type = "text/html;charset=utf-8";
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1);
                Endpoint endpoint = routes.get(name);
                if (down.contains(name)) {
                    code = 503;
                    body = new byte[0];
                } else if (refusing.contains(name)) {
                    body = "{\"status\":0,\"message\":\"请求失败\"}".getBytes(StandardCharsets.UTF_8);
                } else if (endpoint == null) {
                    code = 404;
                    body = new byte[0];
                } else {
                    Req req = new Req(exchange, this);
                    Object reply;
                    synchronized (store) {
                        reply = endpoint.handle(req);
                    }
                    if (reply instanceof String) {
                        type = "text/html;charset=utf-8";
                        body = ((String) reply).getBytes(StandardCharsets.UTF_8);
                    } else {
                        body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The address under which the stand-in serves a file of stubs/backend/images. */
    static String image(String name) {
        return "https://www.shop.example/images/" + name;
    }
}
