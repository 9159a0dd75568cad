package com.obranix.stub.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home tab's endpoints: banners, notices, the station map, scan-to-drop-off and the appointment list. */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("listSysBanner", req -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> banner : store.all("sysBanners", "bannerType", req.getInt("bannerType", 0))) {
                JSONObject item = new JSONObject();
                item.put("bannerUrl", Backend.image((String) banner.get("image")));
                banners.add(item);
            }
            return Store.ok(banners);
        });
        backend.on("getMulNoticeByCondition", req -> {
            List<Map<String, Object>> notices = store.all("notices", "noticeType", req.json("conditionStr").getIntValue("noticeType"));
            return notices.isEmpty() ? Store.reply(0, "没有公告", null) : Store.ok(Store.list(notices));
        });
        backend.on("getGarbageBacketMap", req -> {
            String name = req.json("garbageBacketMapCondition").getString("garbageBacketName");
            List<Map<String, Object>> stations = new ArrayList<>();
            for (Map<String, Object> station : store.table("stations")) {
                if (name == null || String.valueOf(station.get("garbageBacketName")).contains(name.trim())) {
                    stations.add(pick(station, "id", "longitude", "dimensionality", "garbageBacketType", "garbageBacketName", "garbageBacketId"));
                }
            }
            return stations.isEmpty() ? Store.reply(0, "没有搜到绿源站", null) : Store.ok(stations);
        });
        backend.on("scanCodePutIn", req -> {
            Map<String, Object> user = req.user();
            String cid = req.get("cid");
            if (user == null) {
                return Store.reply(0, "未登录", null);
            }
            if (cid == null || cid.length() != 32) {
                return Store.reply(0, "投放码无效", null);
            }
            if (store.find("dropOffs", "cid", cid) != null) {
                return Store.reply(0, "投放码已使用", null);
            }
            JSONObject dropOff = new JSONObject();
            dropOff.put("userId", user.get("id"));
            dropOff.put("cid", cid);
            dropOff.put("createTime", Store.now());
            store.insert("dropOffs", dropOff);
            return Store.reply(1, "扫码成功,请投放", null);
        });
        backend.on("reservation", req -> {
            Map<String, Object> user = req.user();
            JSONObject page = new JSONObject(true);
            page.put("status", user != null);
            List<Map<String, Object>> items = new ArrayList<>();
            if (user == null) {
                page.put("message", "未登录");
            } else {
                List<Map<String, Object>> rows = store.all("appointments", "userId", user.get("id"));
                int size = Math.max(1, req.getInt("pageSize", 4));
                int pageNo = Math.max(1, req.getInt("pageNo", 1));
                for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) {
                    items.add(pick(rows.get(i), "statu", "deptName", "checkDate", "treatmentName"));
                }
                page.put("currPage", pageNo);
                page.put("totalPage", (rows.size() + size - 1) / size);
            }
            page.put("data", items);
            return page;
        });
    }

    /** A new JSON object holding the named fields of a row, in that order. */
    static JSONObject pick(Map<String, Object> row, String... keys) {
        JSONObject item = new JSONObject(true);
        for (String key : keys) {
            item.put(key, row.get(key));
        }
        return item;
    }
}
