/*
 * Registers named handlers on the backend, and each one reads request fields, queries or changes
 * Store tables and answers with Store.ok or Store.reply maps. Product lists keep the products that
 * have a stock row in the requested city, through inCity, and are cut into pages with a total
 * count. The cart and address handlers need req.user() and answer with code 0 when there is none.
 * Cart sync records each merged line as productId@creationTime in cartMerges, so a line posted
 * again is not added twice. makeDefault keeps status 0 on one chosen address of the user and sets
 * 1 on the others.
 */
package com.obranix.stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** The shop's endpoints: banners, catalogue, search, product details, stock per place, cart and receipt addresses. */
final class ShopApi {

    private ShopApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("getBannerByType", req -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> row : store.all("shopBanners", "type", req.getInt("type", 0))) {
                JSONObject banner = HomeApi.pick(row, "actAdvId", "adPlace", "acTitle", "acContext", "acTheme", "updateTime", "actType");
                banner.put("adImgUrl", Backend.image((String) row.get("image")));
                banners.add(banner);
            }
            return banners.isEmpty() ? Store.reply(0, "暂无广告", null) : Store.ok(banners);
        });
        backend.on("getHomeCategory", req -> {
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> row : store.table("categories")) {
                JSONObject category = HomeApi.pick(row, "id", "categoryName");
                category.put("bigImgUrl", Backend.image((String) row.get("bigImg")));
                category.put("smallImgUrl", Backend.image((String) row.get("smallImg")));
                categories.add(category);
            }
            return Store.ok(categories);
        });
        backend.on("getGuessYouLike", req -> {
            JSONObject vo = req.json("productVo");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> product : inCity(store, vo.getString("city"))) {
                if (((Collection<?>) product.get("guess")).contains(vo.getIntValue("type"))) {
                    found.add(product);
                }
            }
            return page(found, vo);
        });
        backend.on("getWeekHotSaleById", req -> {
            JSONObject vo = req.json("productVo");
            if (store.find("shopBanners", "actAdvId", vo.getIntValue("bannerId")) == null) {
                return Store.reply(0, "活动不存在", null);
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> product : inCity(store, vo.getString("city"))) {
                if (((Collection<?>) product.get("acts")).contains(vo.getIntValue("bannerId"))) {
                    found.add(product);
                }
            }
            return page(found, vo);
        });
        backend.on("getThirdCategoryTitle", req -> {
            Object categoryId = req.json("thirdCategoryProductVo").get("categoryId");
            if (store.find("categories", "id", categoryId) == null) {
                return Store.reply(0, "分类不存在", null);
            }
            JSONArray titles = new JSONArray();
            JSONObject all = new JSONObject(true);
            all.put("id", "-1");
            all.put("thirdCategoryName", "全部");
            titles.add(all);
            for (Map<String, Object> row : store.all("thirdCategories", "categoryId", categoryId)) {
                JSONObject title = HomeApi.pick(row, "id", "thirdCategoryName");
                title.put("id", String.valueOf(row.get("id")));
                titles.add(title);
            }
            JSONObject data = new JSONObject();
            data.put("thirdCategory", titles);
            return Store.ok(data);
        });
        backend.on("getProductByTitle", req -> {
            JSONObject vo = req.json("thirdCategoryProductVo");
            boolean whole = vo.getIntValue("thirdCategoryId") == -1;
            return page(filter(inCity(store, vo.getString("city")), whole ? "categoryId" : "thirdCategoryId",
                    vo.get(whole ? "categoryId" : "thirdCategoryId")), vo);
        });
        backend.on("getCategoryOfProduct", req -> {
            JSONObject vo = req.json("productVo");
            return page(filter(inCity(store, vo.getString("city")), "categoryId", vo.get("categoryId")), vo);
        });
        backend.on("getHotSearchAll", req -> {
            List<String> keywords = new ArrayList<>();
            for (Map<String, Object> row : store.table("hotKeywords")) {
                keywords.add((String) row.get("keyword"));
            }
            return Store.ok(keywords);
        });
        backend.on("searchProductByAntistop", req -> {
            String key = req.get("antistop") == null ? "" : req.get("antistop").trim().toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> product : inCity(store, req.get("city"))) {
                if (String.valueOf(product.get("productName")).toLowerCase().contains(key)) {
                    found.add(item(product));
                }
            }
            return Store.ok(found);
        });
        backend.on("getProductById", req -> {
            Map<String, Object> product = store.find("products", "id", req.getInt("productId", 0));
            if (product == null) {
                return Store.reply(0, "商品不存在", null);
            }
            JSONObject data = item(product);
            data.putAll(HomeApi.pick(product, "upDataTime", "creationDate"));
            JSONArray imgs = new JSONArray();
            StringBuilder text = new StringBuilder((String) product.get("text"));
            for (Object img : (Collection<?>) product.get("imgs")) {
                JSONObject path = new JSONObject();
                path.put("imgPath", Backend.image((String) img));
                imgs.add(path);
                text.append("<p><img src=\"").append(Backend.image((String) img)).append("\"/></p>");
            }
            data.put("productText", text.toString());
            data.put("productImgs", imgs);
            return Store.ok(data);
        });
        backend.on("productIsInventory", req -> {
            JSONObject place = req.json("conditon");
            if (store.find("products", "id", place.getIntValue("productID")) == null) {
                return Store.reply(0, "商品不存在", null);
            }
            Map<String, Object> stock = stock(store, place.getIntValue("productID"), place.getString("province"), place.getString("city"), place.getString("district"));
            int inventory = stock == null ? 0 : ((Number) stock.get("inventory")).intValue();
            JSONObject data = new JSONObject(true);
            data.put("inventoryState", inventory > 0 ? 1 : 0);
            data.put("inventory", inventory);
            return Store.ok(data);
        });

        backend.on("addShopCat", req -> {
            Map<String, Object> user = req.user();
            JSONObject line = req.json("context");
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            if (store.find("products", "id", line.getIntValue("productId")) == null || line.getIntValue("productAmount") < 1) {
                return Store.reply(0, "商品或数量有误", null);
            }
            addToCart(store, user, line, line.getIntValue("productAmount"));
            return Store.reply(1, "添加购物车成功", null);
        });
        backend.on("getShopCatsOnSyuc", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            String posted = req.get("context");
            for (Object row : posted == null || posted.trim().isEmpty() ? new JSONArray() : JSON.parseArray(posted)) {
                JSONObject line = (JSONObject) row;
                String merged = line.getIntValue("productId") + "@" + line.getString("creationTime");
                boolean seen = false;
                for (Map<String, Object> merge : store.all("cartMerges", "userId", user.get("id"))) {
                    seen |= merged.equals(merge.get("line"));
                }
                if (!seen && line.getIntValue("productAmount") > 0 && store.find("products", "id", line.getIntValue("productId")) != null) {
                    addToCart(store, user, line, line.getIntValue("productAmount"));
                    JSONObject merge = new JSONObject();
                    merge.put("userId", user.get("id"));
                    merge.put("line", merged);
                    store.insert("cartMerges", merge);
                }
            }
            List<Map<String, Object>> cart = new ArrayList<>();
            for (Map<String, Object> line : store.all("shopCarts", "userId", user.get("id"))) {
                Map<String, Object> product = store.find("products", "id", line.get("productId"));
                JSONObject row = HomeApi.pick(line, "creationDate", "productAmount", "productId");
                row.put("productImgUrl", Backend.image((String) product.get("image")));
                row.put("productName", product.get("productName"));
                row.put("productPrice", product.get("price"));
                row.put("productState", line.get("productState"));
                row.put("updataTime", product.get("upDataTime"));
                cart.add(row);
            }
            return Store.ok(cart);
        });
        backend.on("upShopCat", req -> {
            Map<String, Object> user = req.user();
            JSONObject change = req.json("context");
            Map<String, Object> line = user == null ? null : cartLine(store, user, change.getIntValue("productId"));
            if (line == null || change.getIntValue("productAmount") < 1) {
                return Store.reply(0, user == null ? "未登录" : "购物车中没有该商品", null);
            }
            line.put("productAmount", change.getIntValue("productAmount"));
            return Store.reply(1, "修改成功", null);
        });
        backend.on("deleteShopCat", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            boolean removed = false;
            for (Object id : JSON.parseArray(req.get("productids"))) {
                removed |= store.table("shopCarts").remove(cartLine(store, user, ((Number) id).intValue()));
            }
            return removed ? Store.reply(1, "删除成功", null) : Store.reply(0, "购物车中没有这些商品", null);
        });

        backend.on("getReceiverAddressByUserId", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            List<Map<String, Object>> addresses = new ArrayList<>();
            for (Map<String, Object> row : store.all("receiverAddresses", "userId", user.get("id"))) {
                JSONObject address = HomeApi.pick(row, "id", "receiver", "phone", "pro", "city", "area", "detailAddress", "status");
                addresses.add(((Number) row.get("status")).intValue() == 0 ? 0 : addresses.size(), address);
            }
            return Store.ok(addresses);
        });
        backend.on("saveReceiverAddress", req -> {
            Map<String, Object> user = req.user();
            JSONObject address = req.json("receiverAddress");
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            for (String field : new String[]{"receiver", "phone", "pro", "city", "area", "detailAddress"}) {
                if (address.getString(field) == null || address.getString(field).trim().isEmpty()) {
                    return Store.reply(0, "收货信息填写不全", null);
                }
            }
            if (!address.getString("phone").trim().matches("1\\d{10}")) {
                return Store.reply(0, "手机号码格式不正确", null);
            }
            JSONObject row = HomeApi.pick(address, "receiver", "phone", "pro", "city", "area", "detailAddress");
            row.put("userId", user.get("id"));
            row.put("plot", "");
            row.put("status", address.getIntValue("status") == 0 || defaultAddress(store, user) == null ? 0 : 1);
            row.put("createTime", Store.now());
            if (row.getIntValue("status") == 0) {
                makeDefault(store, user, store.insert("receiverAddresses", row));
            } else {
                store.insert("receiverAddresses", row);
            }
            return Store.reply(1, "保存成功", null);
        });
        backend.on("updateReceiverAddressStatus", req -> {
            Map<String, Object> address = ownAddress(store, req);
            if (address == null) {
                return Store.reply(0, "地址不存在", null);
            }
            makeDefault(store, req.user(), address);
            return Store.reply(1, "更换默认地址成功", null);
        });
        backend.on("deleteReceiverAddressById", req -> {
            Map<String, Object> address = ownAddress(store, req);
            if (address == null) {
                return Store.reply(0, "地址不存在", null);
            }
            store.table("receiverAddresses").remove(address);
            return Store.reply(1, "删除成功", null);
        });
    }

    /** The products sold in a city: those with a stock row there (every product when no city is given). */
    private static List<Map<String, Object>> inCity(Store store, String city) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> product : store.table("products")) {
            for (Map<String, Object> stock : store.all("stocks", "productId", product.get("id"))) {
                if (city == null || city.equals(stock.get("city"))) {
                    found.add(product);
                    break;
                }
            }
        }
        return found;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** One page (pageStar from 1, pagesize) of products, with the total count. */
    private static Map<String, Object> page(List<Map<String, Object>> products, JSONObject vo) {
        int size = Math.max(1, vo.getIntValue("pagesize"));
        int from = (Math.max(1, vo.getIntValue("pageStar")) - 1) * size;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = from; i < Math.min(products.size(), from + size); i++) {
            items.add(item(products.get(i)));
        }
        Map<String, Object> reply = Store.ok(items);
        reply.put("count", products.size());
        return reply;
    }

    private static JSONObject item(Map<String, Object> product) {
        JSONObject item = HomeApi.pick(product, "id", "productName", "price", "priceRaw");
        item.put("productImgUrl", Backend.image((String) product.get("image")));
        return item;
    }

    private static String province(String name) {
        return name == null ? "" : name.trim().replaceAll("省$", "");
    }

    /** The stock row of a product at a place: the district's own row, else the city's ("" district), else null. */
    static Map<String, Object> stock(Store store, int productId, String province, String city, String district) {
        Map<String, Object> cityWide = null;
        for (Map<String, Object> stock : store.all("stocks", "productId", productId)) {
            if (province(province).equals(province((String) stock.get("province"))) && String.valueOf(city).equals(stock.get("city"))) {
                if (String.valueOf(district).equals(stock.get("district"))) {
                    return stock;
                }
                if ("".equals(stock.get("district"))) {
                    cityWide = stock;
                }
            }
        }
        return cityWide;
    }

    private static Map<String, Object> cartLine(Store store, Map<String, Object> user, int productId) {
        for (Map<String, Object> line : store.all("shopCarts", "userId", user.get("id"))) {
            if (((Number) line.get("productId")).intValue() == productId) {
                return line;
            }
        }
        return null;
    }

    /** Adds an amount of the posted product to the user's cart line, opening the line if there is none. */
    private static void addToCart(Store store, Map<String, Object> user, JSONObject posted, int amount) {
        Map<String, Object> line = cartLine(store, user, posted.getIntValue("productId"));
        if (line == null) {
            JSONObject row = new JSONObject();
            row.put("userId", user.get("id"));
            row.put("productId", posted.getIntValue("productId"));
            row.put("productAmount", amount);
            row.put("productState", posted.getIntValue("productState"));
            row.put("creationDate", posted.getString("creationTime"));
            store.insert("shopCarts", row);
        } else {
            line.put("productAmount", ((Number) line.get("productAmount")).intValue() + amount);
            line.put("productState", posted.getIntValue("productState"));
        }
    }

    private static Map<String, Object> ownAddress(Store store, Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> address = store.find("receiverAddresses", "id", req.getInt("id", 0));
        return user == null || address == null || !String.valueOf(user.get("id")).equals(String.valueOf(address.get("userId"))) ? null : address;
    }

    private static Map<String, Object> defaultAddress(Store store, Map<String, Object> user) {
        for (Map<String, Object> address : store.all("receiverAddresses", "userId", user.get("id"))) {
            if (((Number) address.get("status")).intValue() == 0) {
                return address;
            }
        }
        return null;
    }

    /** Makes one address the user's default (status 0) and every other one normal (1). */
    private static void makeDefault(Store store, Map<String, Object> user, Map<String, Object> chosen) {
        for (Map<String, Object> address : store.all("receiverAddresses", "userId", user.get("id"))) {
            address.put("status", address == chosen ? 0 : 1);
        }
    }
}
