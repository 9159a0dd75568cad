package com.obranix.stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The order endpoints: placing orders, listing them by status, status changes (cancel, receipt, after-sale) and
 * payment from the wallet, with coins, and the WeChat pay request (WeChat itself is not rebuilt: an order paid
 * that way stays unpaid here). A paid order goes to 12 (配货中) and is recorded as a purchase in "transactions".
 */
final class OrderApi {

    /** The merchant settings a WeChat pay request is signed with. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_MCH_ID = "1900000109";
    private static final String WX_KEY = "stub-merchant-key";

    private static final List<Integer> AFTER_SALE = Arrays.asList(3, 4, 5, 6, 7, 8, 9, 11);

    private OrderApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("insertOrder", req -> {
            Map<String, Object> user = req.user();
            JSONObject message = req.json("orderMessage");
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            Map<String, Object> address = store.find("receiverAddresses", "id", message.getIntValue("addresId"));
            if (address == null || !String.valueOf(user.get("id")).equals(String.valueOf(address.get("userId")))) {
                return Store.reply(0, "收货地址不存在", null);
            }
            JSONObject counts = message.getJSONObject("map");
            if (counts == null || counts.isEmpty()) {
                return Store.reply(0, "订单中没有商品", null);
            }
            List<Map<String, Object>> stocks = new ArrayList<>();
            for (String productId : counts.keySet()) {
                Map<String, Object> product = store.find("products", "id", productId);
                Map<String, Object> stock = product == null ? null : ShopApi.stock(store, Integer.parseInt(productId),
                        (String) address.get("pro"), (String) address.get("city"), (String) address.get("area"));
                if (product == null || counts.getIntValue(productId) < 1) {
                    return Store.reply(0, "商品或数量有误", null);
                }
                if (stock == null || ((Number) stock.get("inventory")).intValue() < counts.getIntValue(productId)) {
                    return Store.reply(0, product.get("productName") + "在收货地区库存不足", null);
                }
                stocks.add(stock);
            }
            JSONObject order = new JSONObject(true);
            order.put("userId", user.get("id"));
            order.put("receiverAddressId", address.get("id"));
            order.put("createTime", Store.now());
            order.put("freight", 0);
            order.put("otherAmount", 0);
            order.put("remarks", message.getString("remarks") == null ? "" : message.getString("remarks"));
            order.put("status", 0);
            order.put("receiverAddress", HomeApi.pick(address, "id", "userId", "receiver", "phone", "pro", "city", "area", "plot", "detailAddress", "status", "createTime"));
            order = (JSONObject) store.insert("orders", order);
            order.put("orderNo", "NJ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", order.getIntValue("id")));
            JSONArray lines = new JSONArray();
            double amount = 0;
            int i = 0;
            for (String productId : counts.keySet()) {
                Map<String, Object> product = store.find("products", "id", productId);
                Map<String, Object> stock = stocks.get(i++);
                int count = counts.getIntValue(productId);
                stock.put("inventory", ((Number) stock.get("inventory")).intValue() - count);
                JSONObject line = new JSONObject(true);
                line.put("orderId", order.get("id"));
                line.put("productId", product.get("id"));
                line.put("account", count);
                line.put("price", product.get("price"));
                line.put("pruductImgUrl", Backend.image((String) product.get("image")));
                line.put("productName", product.get("productName"));
                lines.add(line);
                amount += count * ((Number) product.get("price")).doubleValue();
            }
            order.put("orderProductAttributes", lines);
            order.put("amount", money(amount));
            return Store.reply(1, "下单成功", String.valueOf(order.get("id")));
        });
        backend.on("getOrderInfoByCondition", req -> {
            Map<String, Object> user = req.user();
            JSONObject condition = req.json("orderCondition");
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            String key = condition.getString("keyWord");
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> order : store.all("orders", "userId", user.get("id"))) {
                int status = ((Number) order.get("status")).intValue();
                boolean match = condition.containsKey("id") ? condition.getIntValue("id") == ((Number) order.get("id")).intValue()
                        : !condition.containsKey("status") || statusMatches(condition.getIntValue("status"), status);
                if (match && key != null && !key.trim().isEmpty()) {
                    match = false;
                    for (Object line : (List<?>) order.get("orderProductAttributes")) {
                        match |= ((JSONObject) line).getString("productName").contains(key.trim());
                    }
                }
                if (match) {
                    orders.add(0, order);
                }
            }
            return orders.isEmpty() && condition.containsKey("id") ? Store.reply(0, "订单不存在", null) : Store.ok(orders);
        });
        backend.on("updateOderStatusInfoById", req -> {
            Map<String, Object> order = ownOrder(store, req, req.get("orderId"));
            int to = req.getInt("status", -1);
            if (order == null) {
                return Store.reply(0, "订单不存在", null);
            }
            int from = ((Number) order.get("status")).intValue();
            boolean paid = from == 1 || from == 12 || from == 13;
            if (!(to == 10 && from == 0 || to == 2 && paid || (to == 4 || to == 5) && (paid || from == 2))) {
                return Store.reply(0, "订单当前状态不能进行该操作", null);
            }
            if (to == 10) {
                refundCoins(req.user(), order);
                JSONObject address = (JSONObject) order.get("receiverAddress");
                for (Object row : (List<?>) order.get("orderProductAttributes")) {
                    JSONObject line = (JSONObject) row;
                    Map<String, Object> stock = ShopApi.stock(store, line.getIntValue("productId"), address.getString("pro"), address.getString("city"), address.getString("area"));
                    if (stock != null) {
                        stock.put("inventory", ((Number) stock.get("inventory")).intValue() + line.getIntValue("account"));
                    }
                }
            }
            setStatus(store, order, to);
            return Store.reply(1, "修改成功", null);
        });

        backend.on("walletPay", req -> pay(store, req, "balance", 1));
        backend.on("nagebiPay", req -> pay(store, req, "protectionMoney", 2));
        backend.on("nagebiMixturePay", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> order = ownOrder(store, req, req.json("pay").getString("orderid"));
            if (order == null) {
                return Store.reply(0, user == null ? "未登录" : "订单不存在", null);
            }
            if (((Number) order.get("status")).intValue() != 0) {
                return cancelled(order) ? Store.reply(0, "订单已取消", null) : Store.reply(2, "订单已经支付", null);
            }
            double coins = number(user.get("protectionMoney"));
            if (number(order.get("protectionMoney")) == 0) {
                if (coins <= 0 || coins >= due(order)) {
                    return Store.reply(4, "订单金额与呐吉币不符,无需混合支付", null);
                }
                user.put("protectionMoney", 0.0);
                order.put("protectionMoney", coins);
            }
            order.put("wxMoney", due(order));
            return Store.ok(due(order));
        });
        backend.on("cancelPay", req -> {
            Map<String, Object> order = ownOrder(store, req, req.get("orderNo"));
            if (order == null || ((Number) order.get("status")).intValue() != 0 || number(order.get("protectionMoney")) == 0) {
                return Store.reply(0, "没有待取消的混合支付", null);
            }
            refundCoins(req.user(), order);
            return Store.reply(1, "混合支付已取消", null);
        });
        backend.on("appWeiXinPay", req -> {
            JSONObject pay = req.json("pay");
            Map<String, Object> order = ownOrder(store, req, pay.getString("orderid"));
            if (order == null || ((Number) order.get("status")).intValue() != 0) {
                return Store.reply(0, order == null ? "订单不存在" : cancelled(order) ? "订单已取消" : "订单已经支付", null);
            }
            boolean mixed = pay.getIntValue("type") == 2;
            if (mixed != number(order.get("protectionMoney")) > 0 || Math.abs(pay.getDoubleValue("total") - due(order)) > 0.005) {
                return Store.reply(4, "支付金额与订单金额不符", null);
            }
            order.put("wxMoney", due(order));
            TreeMap<String, String> request = new TreeMap<>();
            request.put("appid", WX_APP_ID);
            request.put("partnerid", WX_MCH_ID);
            request.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.get("id"));
            request.put("package", "Sign=WXPay");
            request.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> field : request.entrySet()) {
                signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.append("key=").append(WX_KEY).toString().getBytes(StandardCharsets.UTF_8));
            request.put("sign", String.format("%032X", new BigInteger(1, md5)));
            request.remove("package");
            return Store.ok(new JSONObject(new TreeMap<>(request)));
        });
    }

    /** Whether an order status belongs to the list asked for: 1 is every paid order awaiting receipt, 3 every after-sale one. */
    private static boolean statusMatches(int asked, int status) {
        return asked == 1 ? status == 1 || status == 12 || status == 13 : asked == 3 ? AFTER_SALE.contains(status) : asked == status;
    }

    private static boolean cancelled(Map<String, Object> order) {
        return ((Number) order.get("status")).intValue() == 10;
    }

    private static Map<String, Object> ownOrder(Store store, Req req, String id) {
        Map<String, Object> user = req.user();
        Map<String, Object> order = user == null || id == null ? null : store.find("orders", "id", id.trim());
        return order == null || !String.valueOf(user.get("id")).equals(String.valueOf(order.get("userId"))) ? null : order;
    }

    /**
     * Pays what is due on an order from one of the user's accounts ("balance" = wallet, payWay 1; "protectionMoney" =
     * coins, payWay 2). Replies 4 when the order is paid already; not enough money gives 0 for the wallet, 2 for coins.
     */
    private static Map<String, Object> pay(Store store, Req req, String account, int payWay) {
        Map<String, Object> user = req.user();
        Map<String, Object> order = ownOrder(store, req, req.json("pay").getString("orderid"));
        if (order == null) {
            return Store.reply(0, user == null ? "未登录" : "订单不存在", null);
        }
        if (((Number) order.get("status")).intValue() != 0) {
            return cancelled(order) ? Store.reply(0, "订单已取消", null) : Store.reply(4, "订单已经支付", null);
        }
        double before = number(user.get(account));
        double due = due(order);
        if (before < due) {
            return Store.reply(payWay == 1 ? 0 : 2, payWay == 1 ? "钱包不足" : "呐吉币不足", null);
        }
        user.put(account, money(before - due));
        order.put(payWay == 1 ? "wallet" : "protectionMoney", money(number(order.get(payWay == 1 ? "wallet" : "protectionMoney")) + due));
        order.put("payWay", payWay);
        order.put("realityAmount", order.get("amount"));
        order.put("payTime", Store.now());
        order.put("payCompleteTime", order.get("payTime"));
        order.put("status", 12);
        JSONObject purchase = new JSONObject(true);
        purchase.put("userId", user.get("id"));
        purchase.put("transactionType", 0);
        purchase.put("txName", "购物");
        purchase.put("amount", order.get("amount"));
        purchase.put("createTime", order.get("payTime"));
        purchase.put("transactionNo", "T" + order.get("orderNo"));
        purchase.put("transactionPay", payWay);
        purchase.put("dealAgoAmount", before);
        purchase.put("state", 12);
        purchase.put("orderId", order.get("id"));
        purchase.put("orderNo", order.get("orderNo"));
        store.insert("transactions", purchase);
        return Store.reply(1, "支付成功", null);
    }

    /** What is still to pay on an order: its amount less the coins set aside by a mixed payment. */
    private static double due(Map<String, Object> order) {
        return money(number(order.get("amount")) - number(order.get("protectionMoney")));
    }

    /** Gives back the coins a pending mixed payment set aside. */
    private static void refundCoins(Map<String, Object> user, Map<String, Object> order) {
        if (((Number) order.get("status")).intValue() == 0 && number(order.get("protectionMoney")) > 0) {
            user.put("protectionMoney", money(number(user.get("protectionMoney")) + number(order.get("protectionMoney"))));
            order.put("protectionMoney", 0.0);
            order.put("wxMoney", 0.0);
        }
    }

    /** Sets an order's status, and the state of its purchase records with it. */
    private static void setStatus(Store store, Map<String, Object> order, int status) {
        order.put("status", status);
        for (Map<String, Object> purchase : store.all("transactions", "orderId", order.get("id"))) {
            purchase.put("state", status);
        }
    }

    private static double number(Object value) {
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
