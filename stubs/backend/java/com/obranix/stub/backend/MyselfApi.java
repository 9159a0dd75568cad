package com.obranix.stub.backend;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The "Me" tab's endpoints: profile, nickname, phone, portrait upload, logout, feedback, the personal QR code,
 * withdrawals and the bill (transaction records; types 0, 1 and 8 are expenses, the others income).
 */
final class MyselfApi {

    private static final List<Integer> EXPENSES = Arrays.asList(0, 1, 8);

    private MyselfApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("getUserInfo", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return Store.reply(2, "登录已失效", null);
            }
            return Store.ok(HomeApi.pick(user, "realityName", "phone", "balance", "protectionMoney", "portrait"));
        });
        backend.on("updateUserName", req -> {
            Map<String, Object> user = req.user();
            String name = req.get("newName");
            if (user == null || name == null || name.trim().isEmpty()) {
                return Store.reply(0, user == null ? "未登录" : "昵称不能为空", null);
            }
            user.put("realityName", name.trim());
            return Store.reply(1, "修改成功", null);
        });
        backend.on("updateUserPhone", req -> {
            Map<String, Object> user = req.user();
            String phone = req.json("userCondition").getString("phone");
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Store.reply(0, "手机号码格式不正确", null);
            }
            Map<String, Object> owner = store.find("users", "phone", phone);
            if (owner != null && owner != user) {
                return Store.reply(0, "该手机号已被注册", null);
            }
            if (!LoginApi.useVerification(store, phone)) {
                return Store.reply(0, "请先验证手机号", null);
            }
            user.put("phone", phone);
            return Store.reply(1, "修改成功", null);
        });
        backend.on("uploadFileImg", req -> {
            Map<String, Object> user = req.user();
            byte[] image = req.file("file");
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            if (image == null || ImageIO.read(new ByteArrayInputStream(image)) == null) {
                return Store.reply(0, "图片格式不正确", null);
            }
            String sent = String.valueOf(req.get("image")).toLowerCase();
            String name = "portrait-" + user.get("id") + "-" + System.currentTimeMillis() + (sent.endsWith(".png") ? ".png" : ".jpg");
            Files.write(new File(store.filesDir(), name).toPath(), image);
            String url = "https://www.shop.example/files/" + name;
            user.put("portrait", url);
            return Store.ok(url);
        });
        backend.on("exitUser", req -> {
            if (req.user() == null) {
                return Store.reply(0, "未登录", null);
            }
            store.signOut(req.token());
            return Store.reply(1, "退出成功", null);
        });
        backend.on("addFeedbackForm", req -> {
            Map<String, Object> user = req.user();
            String text = req.get("clienteleIder");
            if (user == null || text == null || text.trim().isEmpty()) {
                return Store.reply(0, user == null ? "未登录" : "反馈内容不能为空", null);
            }
            JSONObject feedback = new JSONObject();
            feedback.put("userId", user.get("id"));
            feedback.put("content", text);
            feedback.put("createTime", Store.now());
            store.insert("feedback", feedback);
            return Store.reply(1, "感谢您的反馈", null);
        });
        backend.on("getQRCodeBybase", req -> {
            Map<String, Object> user = req.user();
            if (user == null || isEmpty((String) user.get("icCard"))) {
                return Store.reply(0, user == null ? "未登录" : "没有绑定ic卡", null);
            }
            return Store.reply(1, qrCode((String) user.get("icCard")), HomeApi.pick(user, "portrait", "realityName", "phone"));
        });
        backend.on("createUserGetMoneyRecord", req -> {
            Map<String, Object> user = req.user();
            JSONObject vo = req.json("userGetMoneyRecordVO");
            int type = vo.getIntValue("cashWithdrawalType");
            BigDecimal amount = money(vo.get("amount"));
            BigDecimal balance = money(user == null ? null : user.get("balance"));
            String refusal = user == null ? "未登录"
                    : type != 1 && type != 2 ? "请选择提现的类型"
                    : type == 1 && isEmpty((String) user.get("openid")) ? "未绑定微信"
                    : type == 2 && (isEmpty(vo.getString("deposit")) || isEmpty(vo.getString("txName"))) ? "请填写支付宝账号/姓名"
                    : amount.compareTo(BigDecimal.valueOf(5)) < 0 ? "提现金额不能少于5元"
                    : withdrawalsToday(store, user) >= 3 ? "每天最多提现3次"
                    : amount.compareTo(balance) > 0 ? "余额不足" : null;
            if (refusal != null) {
                return Store.reply(0, refusal, null);
            }
            user.put("balance", balance.subtract(amount));
            JSONObject record = new JSONObject(true);
            record.put("userId", user.get("id"));
            record.put("transactionType", 1);
            record.put("amount", amount);
            record.put("createTime", Store.now());
            record.put("txName", type == 2 ? vo.getString("txName") : user.get("realityName"));
            record.put("state", 1);
            record.put("withdraw", type == 2 ? 0 : 1);
            record.put("deposit", vo.getString("deposit"));
            record.put("dealAgoAmount", balance);
            return Store.ok(store.insert("transactions", record).get("id"));
        });
        backend.on("pageTransactionFlowingCondition", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            JSONObject page = req.json("webPageAbleStr");
            JSONObject condition = page.getJSONObject("data") == null ? new JSONObject() : page.getJSONObject("data");
            String period = condition.getString("createTime") == null ? "" : condition.getString("createTime");
            Integer direction = condition.getInteger("expendOrIncome");
            int size = Math.max(1, page.getIntValue("pageSize"));
            int number = Math.max(0, page.getIntValue("pageNumber"));
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.all("transactions", "userId", user.get("id"))) {
                if (String.valueOf(row.get("createTime")).startsWith(period)) {
                    boolean expense = EXPENSES.contains(((Number) row.get("transactionType")).intValue());
                    in = expense ? in : in.add(money(row.get("amount")));
                    out = expense ? out.add(money(row.get("amount"))) : out;
                    if (direction == null || direction == (expense ? 1 : 0)) {
                        rows.add(row);
                    }
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createTime")))
                    .thenComparing(row -> ((Number) row.get("id")).intValue()).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = number * size; i < Math.min(rows.size(), (number + 1) * size); i++) {
                items.add(HomeApi.pick(rows.get(i), "id", "transactionType", "txName", "createTime", "amount"));
            }
            JSONObject data = new JSONObject(true);
            data.put("outTotal", out);
            data.put("inTotal", in);
            data.put("count", rows.size());
            data.put("indexPage", number + 1);
            data.put("totalPage", (rows.size() + size - 1) / size);
            data.put("data", items);
            return Store.ok(data);
        });
        backend.on("getTransactionFlowingByid", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            Map<String, Object> row = store.find("transactions", "id", req.get("tid"));
            if (row == null || !String.valueOf(row.get("userId")).equals(String.valueOf(user.get("id")))) {
                return Store.reply(1, "没有该记录", null);
            }
            JSONObject data = HomeApi.pick(row, "id", "transactionType", "createTime", "amount", "endDateTime", "transactionPay", "dealAgoAmount", "state", "withdraw");
            data.put("transactionNo", String.format("TX%s%05d", String.valueOf(row.get("createTime")).replaceAll("\\D", ""), row.get("id")));
            Map<String, Object> order = row.get("orderId") == null ? null : store.find("orders", "id", row.get("orderId"));
            if (order != null) {
                data.put("state", order.get("status"));
            }
            return Store.ok(data);
        });
    }

    /** An amount as money with two decimals; absent counts as zero. */
    private static BigDecimal money(Object value) {
        return value == null ? BigDecimal.ZERO.setScale(2) : new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static int withdrawalsToday(Store store, Map<String, Object> user) {
        int count = 0;
        for (Map<String, Object> row : store.all("transactions", "userId", user.get("id"))) {
            if (String.valueOf(row.get("transactionType")).equals("1") && String.valueOf(row.get("createTime")).startsWith(Store.now().substring(0, 10))) {
                count++;
            }
        }
        return count;
    }

    /** The user's code as a QR picture, base64 PNG. */
    private static String qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
