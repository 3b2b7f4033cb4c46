// Stands in for the vendor's server: login, user, menu, passwords with the SMS code, dictionaries,
// upgrade, notices, addresses, express traces and the plain file uploads.
package com.welnelio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import static com.welnelio.stub.server.Store.obj;
import static com.welnelio.stub.server.Store.s;
import static com.welnelio.stub.server.StubServer.done;
import static com.welnelio.stub.server.StubServer.fail;
import static com.welnelio.stub.server.StubServer.ok;

/**
 * Registers handlers on the StubServer that answer session, account, dictionary, upgrade, notice,
 * address, express-trace and upload routes from the in-memory Store of each request, changing its
 * JSON records in place. Three routes are registered through onOpen and the rest through on. Login
 * puts a random dash-free UUID token into db.tokens, mapped to the user id, and sign-out removes
 * that token. sendCode has to run before forget, which compares the code it stored and clears it
 * after a successful reset.
 */
final class SessionApi {
    static final String PHONE = "[1][34578]\\d{9}";
    /** The version the app reports (BuildConfig 66); the upgrade check offers anything newer. */
    static final int APP_VERSION = 66;

    private SessionApi() {
    }

    static void register(StubServer s) {
        s.onOpen("/manage/v1/appLogin", SessionApi::login);
        s.onOpen("/manage/v1/sendMessageCode", SessionApi::sendCode);
        s.onOpen("/manage/v1/forgetPassword", SessionApi::forget);
        s.on("/manage/v1/getUserInfo", r -> ok(userView(r.db, r.user)));
        s.on("/manage/v1/appMenu", SessionApi::menu);
        s.on("/manage/v1/appSignOut", r -> {
            r.db.tokens.remove(r.token);
            return done("退出成功");
        });
        s.on("/manage/v1/modifyPassword", SessionApi::modify);
        s.on("/manage/v1/userInfoSubmit", r -> {
            for (String k : new String[]{"userName", "userGender", "headImg"}) {
                if (!r.s(k).isEmpty()) {
                    r.user.addProperty(k, r.s(k));
                }
            }
            return done("保存成功");
        });
        s.on("/manage/v1/androidUpgrade", r -> {
            int client = r.s("versionCode").isEmpty() ? APP_VERSION : Store.i(r.p, "versionCode");
            JsonObject u = r.db.upgrade;
            JsonObject data = obj("versionCode", Store.i(u, "versionCode"), "versionName", s(u, "versionName"),
                    "content", s(u, "content"));
            if (Store.i(u, "versionCode") > client) {
                data.addProperty("appUrl", r.db.fileBase + s(u, "file"));
                return ok("发现新版本", data);
            }
            return ok("已是最新版本", data);
        });
        s.on("/manage/v1/notice", r -> ok(Store.arr(r.db.where("notices", n -> "1".equals(s(n, "status"))))));
        s.on("/manage/v1/noticeClose", r -> {
            JsonObject n = r.db.get("notices", "id", r.s("id"));
            if (n == null) {
                return fail("公告不存在");
            }
            n.addProperty("status", "0");
            return done("已关闭");
        });
        s.on("/dictionary/v1/getPubDic", SessionApi::pubDic);
        s.on("/manage/v1/getProduct", r -> ok(r.db.dict.get("products")));
        s.on("/manage/v1/getProductModel", r -> {
            JsonObject models = r.db.dict.getAsJsonObject("productModels");
            return ok(models.has(r.s("dictionaryId")) ? models.get(r.s("dictionaryId")) : new JsonArray());
        });
        s.on("/centre/v1/selectAppliance", r -> ok(r.db.dict.get("appliances")));
        s.on("/doctor/v1/sfSearch", r -> {
            JsonElement t = r.db.traces.get(r.s("id"));
            return t == null ? ok("暂无物流信息", new JsonArray()) : ok(t);
        });
        s.on("/address/v1/addressList", r -> {
            List<JsonObject> list = r.db.where("addresses", a -> r.uid().equals(s(a, "userId")));
            list.replaceAll(a -> addressView(r.db, a));
            return ok(r.page(list));
        });
        s.on("/address/v1/addressAdd", SessionApi::saveAddress);
        s.on("/address/v1/addressDelete", r -> {
            boolean gone = r.db.all("addresses").removeIf(a -> r.s("addressId").equals(s(a, "addressId"))
                    && r.uid().equals(s(a, "userId")));
            return gone ? done("删除成功") : fail("地址不存在");
        });
        for (String path : new String[]{"/manage/v1/upload", "/manage_agent/v1/orderUpload",
                "/manage/v1/uploadExchangeOrder", "/centre/v1/uploadScheme"}) {
            s.on(path, SessionApi::upload);
        }
    }

    static JsonObject upload(StubServer.Req r) {
        if (r.file == null) {
            return fail("请选择文件");
        }
        return ok("上传成功", StubServer.keep(r));
    }

    private static JsonObject login(StubServer.Req r) {
        JsonObject u = r.db.get("users", "userPhone", r.s("phone"));
        if (u == null || !s(u, "password").equals(r.s("password"))) {
            return fail("账号或密码错误");
        }
        if ("0".equals(s(u, "status"))) {
            return fail("账号已被禁用");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.db.tokens.put(token, s(u, "userId"));
        return ok("登录成功", obj("token", token, "userId", s(u, "userId"), "roleId", s(u, "roleId")));
    }

    static JsonObject userView(Store db, JsonObject u) {
        JsonObject v = Store.pick(u, "userId", "roleId", "roleName", "userName", "departmentName", "userPhone",
                "userGender", "headImg", "userMail", "userBirth");
        JsonArray clinics = new JsonArray();
        if (u.has("clinicIds")) {
            for (JsonElement id : u.getAsJsonArray("clinicIds")) {
                JsonObject c = db.get("clinics", "clinicId", id.getAsString());
                if (c != null) {
                    clinics.add(Store.pick(c, "clinicId", "clinicName"));
                }
            }
        }
        v.add("clinicList", clinics);
        return v;
    }

    private static JsonObject menu(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.user.getAsJsonArray("menu")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            int count = 0;
            if ("exchange".equals(s(m, "menuConfig"))) {
                count = CaseApi.exchangeQueue(r).size();
            } else if ("examine".equals(s(m, "menuConfig"))) {
                count = PartyApi.pending(r.db, "doctors").size() + PartyApi.pending(r.db, "clinics").size();
            }
            m.addProperty("count", count);
            out.add(m);
        }
        return ok(out);
    }

    private static JsonObject modify(StubServer.Req r) {
        if (!s(r.user, "password").equals(r.s("oldPassword"))) {
            return fail("原密码错误");
        }
        if (r.s("onePassword").isEmpty()) {
            return fail("请输入新密码");
        }
        if (!r.s("onePassword").equals(r.s("twoPassword"))) {
            return fail("新密码与确认密码输入不同");
        }
        r.user.addProperty("password", r.s("onePassword"));
        return done("修改成功");
    }

    private static JsonObject sendCode(StubServer.Req r) {
        String phone = r.s("phone");
        if (!phone.matches(PHONE)) {
            return fail("请输入正确的手机号");
        }
        if (r.db.get("users", "userPhone", phone) == null) {
            return fail("该手机号未注册");
        }
        // No SMS is sent from here. The six-digit code, zero-padded from a value in 0 to 999999,
        // is only written to smsCodes and replaces any earlier code for the same phone. forget
        // reads it back from there.
        String code = String.format("%06d", new Random().nextInt(1000000));
        r.db.smsCodes.put(phone, code);
        return done("验证码已发送");
    }

    private static JsonObject forget(StubServer.Req r) {
        String phone = r.s("phone");
        JsonObject u = r.db.get("users", "userPhone", phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (r.s("code").isEmpty() || !r.s("code").equals(r.db.smsCodes.get(phone))) {
            return fail("验证码错误");
        }
        if (r.s("onePassword").isEmpty() || !r.s("onePassword").equals(r.s("twoPassword"))) {
            return fail("新密码与确认密码输入不同");
        }
        u.addProperty("password", r.s("onePassword"));
        r.db.smsCodes.remove(phone);
        return done("密码重置成功");
    }

    private static JsonObject pubDic(StubServer.Req r) {
        JsonObject data = new JsonObject();
        for (String id : r.s("dictionaryId").split(",")) {
            JsonElement e = r.db.dict.get(id);
            if (e == null || !e.isJsonArray()) {
                continue;
            }
            JsonArray items = new JsonArray();
            JsonArray src = e.getAsJsonArray();
            for (int i = 0; i < src.size(); i++) {
                items.add(src.get(i).isJsonObject() ? src.get(i)
                        : obj("dictionaryItemId", String.valueOf(i), "dictionaryItemName", src.get(i).getAsString()));
            }
            data.add(id, items);
        }
        return data.size() == 0 ? fail("字典不存在") : ok(data);
    }

    static JsonObject addressView(Store db, JsonObject a) {
        JsonObject v = a.deepCopy();
        v.addProperty("provinceName", db.region(s(a, "province")));
        v.addProperty("cityName", db.region(s(a, "city")));
        v.addProperty("areaName", db.region(s(a, "area")));
        return v;
    }

    private static JsonObject saveAddress(StubServer.Req r) {
        if (r.s("name").isEmpty() || !r.s("phone").matches(PHONE)) {
            return fail(r.s("name").isEmpty() ? "请输入姓名" : "请输入正确的手机号");
        }
        if (r.s("province").isEmpty() || r.s("addressInfo").isEmpty()) {
            return fail(r.s("province").isEmpty() ? "请选择省市区" : "请输入详细地址");
        }
        JsonObject a = r.db.get("addresses", "addressId", r.s("addressId"));
        if (a == null) {
            a = r.db.add("addresses", "addressId", obj("userId", r.uid()));
        }
        for (String k : new String[]{"name", "phone", "province", "city", "area", "addressInfo", "label"}) {
            a.addProperty(k, r.s(k));
        }
        String def = "1".equals(r.s("defaultStatus")) ? "1" : "0";
        if ("1".equals(def)) {
            for (JsonObject o : r.db.where("addresses", x -> r.uid().equals(s(x, "userId")))) {
                o.addProperty("defaultStatus", "0");
            }
        }
        a.addProperty("defaultStatus", def);
        return done("保存成功");
    }

    /** The default address of a user, or null. */
    static JsonObject defaultAddress(Store db, String userId) {
        JsonObject any = null;
        for (JsonObject a : db.where("addresses", x -> userId.equals(s(x, "userId")))) {
            if ("1".equals(s(a, "defaultStatus"))) {
                return a;
            }
            any = any == null ? a : any;
        }
        return any;
    }

    /** Adds a step to the express trace of a number the stand-in shipped. */
    static void trace(Store db, String number, String remark) {
        if (number.isEmpty()) {
            return;
        }
        if (!db.traces.has(number)) {
            db.traces.add(number, new JsonArray());
        }
        db.traces.getAsJsonArray(number).add(obj("remark", remark, "acceptTime", Store.now()));
    }

    static void copyParams(StubServer.Req r, JsonObject target, String... keys) {
        for (String k : keys) {
            if (r.p.has(k) && !r.p.get(k).isJsonNull()) {
                target.addProperty(k, r.s(k));
            }
        }
    }
}
