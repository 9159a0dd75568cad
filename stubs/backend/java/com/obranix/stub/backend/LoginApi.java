package com.obranix.stub.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The login area's endpoints: image captcha, SMS code, password and SMS login, registration with its region and
 * plot look-ups, password reset, and WeChat sign-in and binding.
 */
final class LoginApi {

    private LoginApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("getValidateCodeBybase", req -> Store.ok(store.newCaptcha()));
        backend.on("getAuthCode", req -> {
            String phone = req.get("phone");
            String randCode = req.get("randCode");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Store.reply(0, "手机号码格式不正确", null);
            }
            if (randCode == null || store.captcha() == null || !randCode.trim().equalsIgnoreCase(store.captcha())) {
                return Store.reply(0, "图文验证码错误", null);
            }
            store.sendSms(phone);
            return Store.reply(1, "验证码已发送", null);
        });
        backend.on("login", req -> {
            Map<String, Object> user = store.find("users", "phone", req.get("phone"));
            if (user == null) {
                return Store.reply(0, "该手机号未注册", null);
            }
            if (!String.valueOf(user.get("password")).equalsIgnoreCase(req.get("password"))) {
                return Store.reply(0, "密码错误", null);
            }
            return signIn(store, user);
        });
        backend.on("phoneLogin", req -> {
            Map<String, Object> user = store.find("users", "phone", req.get("phone"));
            if (user == null || !smsOk(store, req)) {
                return Store.reply(0, user == null ? "该手机号未注册" : "验证码错误", null);
            }
            return signIn(store, user);
        });
        backend.on("verifyPhone", req -> {
            String phone = req.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Store.reply(0, "手机号码格式不正确", null);
            }
            return store.find("users", "phone", phone) == null ? Store.reply(1, "该手机号可以注册", null) : Store.reply(2, "该手机号已注册", null);
        });
        backend.on("verify", req -> {
            if (!smsOk(store, req)) {
                return Store.reply(0, "验证码错误", null);
            }
            if (store.find("verified", "phone", req.get("phone")) == null) {
                JSONObject verified = new JSONObject();
                verified.put("phone", req.get("phone"));
                store.insert("verified", verified);
            }
            return Store.reply(1, "验证成功", null);
        });
        backend.on("addUserInfo", req -> {
            String phone = req.get("phone");
            if (phone == null && req.get("gid") != null) {
                return location(store, req.get("gid"));
            }
            String password = req.get("password");
            String name = req.get("realityName");
            if (!smsOk(store, req)) {
                return Store.reply(0, "验证码错误", null);
            }
            if (store.find("users", "phone", phone) != null) {
                return Store.reply(0, "该手机号已注册", null);
            }
            if (password == null || !password.matches("[0-9a-fA-F]{32}") || name == null || name.trim().isEmpty()) {
                return Store.reply(0, "用户信息不全", null);
            }
            JSONObject user = new JSONObject(true);
            user.put("phone", phone);
            user.put("password", password.toLowerCase());
            user.put("realityName", name.trim());
            user.put("balance", BigDecimal.ZERO);
            user.put("protectionMoney", BigDecimal.ZERO);
            user.put("portrait", "");
            user.put("openid", "");
            user.put("icCard", "");
            for (String key : new String[]{"province", "city", "district", "plot", "addrss"}) {
                user.put(key, req.get(key));
            }
            user.put("age", req.getInt("age", 0));
            user.put("createTime", Store.now());
            return Store.reply(1, "注册成功", token(store, store.insert("users", user)));
        });
        backend.on("getLocation", req -> location(store, req.get("gid")));
        backend.on("getPolt", req -> {
            List<String> plots = new ArrayList<>();
            for (Map<String, Object> plot : store.all("plots", "city", req.get("city"))) {
                if (province(plot.get("province")).equals(province(req.get("province"))) && plot.get("district").equals(req.get("district"))) {
                    plots.add((String) plot.get("name"));
                }
            }
            return plots.isEmpty() ? Store.reply(0, "该地区暂无小区", null) : Store.ok(plots);
        });
        backend.on("upPassword", req -> {
            Map<String, Object> user = store.find("users", "phone", req.get("phone"));
            String password = req.get("password");
            if (user == null) {
                return Store.reply(0, "该手机号未注册", null);
            }
            if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
                return Store.reply(0, "密码不能为空", null);
            }
            if (!useVerification(store, req.get("phone"))) {
                return Store.reply(0, "请先验证手机号", null);
            }
            user.put("password", password.toLowerCase());
            return Store.reply(1, "密码修改成功", null);
        });
        backend.on("isRegister", req -> {
            Map<String, Object> wx = store.find("wxAuth", "code", req.get("code"));
            String openid = wx != null ? (String) wx.get("openid") : "o" + md5(String.valueOf(req.get("code"))).substring(0, 27);
            Map<String, Object> user = store.find("users", "openid", openid);
            if (user == null) {
                return Store.reply(0, openid, null);
            }
            return Store.reply(1, openid, token(store, user));
        });
        backend.on("boundOpenid", req -> {
            String openid = req.get("openid");
            Map<String, Object> user = store.find("users", "phone", req.get("phone"));
            Map<String, Object> bound = store.find("users", "openid", openid);
            if (user == null) {
                return Store.reply(0, "该手机号未注册", null);
            }
            if (openid == null || openid.isEmpty() || "null".equals(openid)) {
                return Store.reply(0, "微信授权信息无效", null);
            }
            if (bound != null && bound != user) {
                return Store.reply(0, "该微信已绑定其他账号", null);
            }
            if (!useVerification(store, req.get("phone"))) {
                return Store.reply(0, "请先验证手机号", null);
            }
            user.put("openid", openid);
            return Store.reply(1, "绑定成功", null);
        });
    }

    /** Uses up the phone's successful /verify, which the password, phone and WeChat changes need (none of them sends the SMS code). */
    static boolean useVerification(Store store, String phone) {
        Map<String, Object> verified = store.find("verified", "phone", phone);
        return verified != null && store.table("verified").remove(verified);
    }

    private static boolean smsOk(Store store, Req req) {
        String code = req.get("authcode");
        return code != null && code.trim().equals(store.sms(req.get("phone")));
    }

    private static JSONObject token(Store store, Map<String, Object> user) {
        JSONObject data = new JSONObject();
        data.put("token", store.signIn(user));
        return data;
    }

    private static Map<String, Object> signIn(Store store, Map<String, Object> user) {
        return Store.reply(1, "登录成功", token(store, user));
    }

    /** The region and plot of the station with this machine code. */
    private static Map<String, Object> location(Store store, String gid) {
        Map<String, Object> station = store.find("stations", "gid", gid);
        if (station == null) {
            return Store.reply(0, "没有找到该站点", null);
        }
        JSONObject data = HomeApi.pick(station, "province", "city", "district");
        data.put("addressDetail", station.get("plot"));
        return Store.ok(data);
    }

    private static String province(Object name) {
        String text = String.valueOf(name);
        return text.endsWith("省") ? text.substring(0, text.length() - 1) : text;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
