// Stands in for the vendor's server: clinics, doctors and assistants, their review, the hospital
// search, agents and their districts, the company's sales staff and the agents' own sales staff.
package com.welnelio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welnelio.stub.server.Store.eq;
import static com.welnelio.stub.server.Store.like;
import static com.welnelio.stub.server.Store.obj;
import static com.welnelio.stub.server.Store.s;
import static com.welnelio.stub.server.StubServer.done;
import static com.welnelio.stub.server.StubServer.fail;
import static com.welnelio.stub.server.StubServer.ok;

final class PartyApi {
    private PartyApi() {
    }

    static void register(StubServer s) {
        for (String p : new String[]{"/manage_clinic/v1/clinicList", "/manage_agent/v1/clinicList",
                "/sale/v1/clinicList", "/affairs/v1/clinicList"}) {
            s.on(p, PartyApi::clinicList);
        }
        s.on("/manage_agent/v1/unboundClinicList", PartyApi::unbound);
        s.on("/sale/v1/unboundClinicList", PartyApi::unbound);
        for (String p : new String[]{"/manage_clinic/v1/clinicInfo", "/manage_agent/v1/clinicInfo",
                "/affairs/v1/clinicInfo", "/sale/v1/clinicInfo"}) {
            s.on(p, r -> withRecord(r, "clinics", "clinicId", c -> ok(clinicView(r.db, c))));
        }
        s.on("/manage/v1/searchByClinicName", r -> {
            List<JsonObject> list = r.db.where("clinics", c -> like(s(c, "clinicName"), r.s("clinicName"))
                    && "3".equals(s(c, "examineStatus")));
            list.replaceAll(c -> clinicView(r.db, c));
            return ok(Store.arr(list));
        });
        s.on("/manage_clinic/v1/clinicSave", r -> withRecord(r, "clinics", "clinicId", c -> {
            if (!r.s("clinicPhone").isEmpty() && !r.s("clinicPhone").matches(SessionApi.PHONE)) {
                return fail("请输入正确的手机号");
            }
            SessionApi.copyParams(r, c, "clinicPhone", "clinicName", "director", "addressInfo");
            return done("保存成功");
        }));
        s.on("/affairs/v1/disableOrPass", r -> withRecord(r, "clinics", "clinicId", c -> {
            boolean off = "0".equals(r.s("type"));
            c.addProperty("status", off ? "0" : "1");
            return done(off ? "禁用成功" : "启用成功");
        }));
        s.on("/affairs/v1/setClinicVip", r -> withRecord(r, "clinics", "clinicId", c -> {
            boolean vip = !"1".equals(s(c, "isVip"));
            c.addProperty("isVip", vip ? "1" : "0");
            return done(vip ? "设置VIP成功" : "已取消VIP");
        }));
        s.on("/affairs/v1/examineClinicList", r -> {
            List<JsonObject> list = pending(r.db, "clinics");
            list.removeIf(c -> !like(s(c, "clinicName"), r.s("clinicName")));
            list.replaceAll(c -> clinicView(r.db, c));
            return ok(r.page(list));
        });
        s.on("/affairs/v1/examineClinicPass", r -> withRecord(r, "clinics", "clinicId", c -> {
            if ("1".equals(r.s("type"))) {
                if (!r.s("agentId").isEmpty() && r.db.get("agents", "agentId", r.s("agentId")) == null) {
                    return fail("经销商不存在");
                }
                c.addProperty("agentId", r.s("agentId"));
                c.addProperty("examineStatus", "3");
                return done("审核通过");
            }
            c.addProperty("examineStatus", "4");
            return done("已驳回");
        }));
        s.on("/clinic/v1/searchClinic", r -> {
            if (r.s("word").isEmpty()) {
                return fail("请输入医院名称");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.db.dict.getAsJsonArray("hospitals")) {
                if (like(s(e.getAsJsonObject(), "clinicName"), r.s("word"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            return ok(r.page(list));
        });

        // doctors and assistants
        for (String p : new String[]{"/manage_clinic/v1/doctorList", "/manage_agent/v1/doctorList",
                "/affairs/v1/doctorList", "/centre/v1/doctorList"}) {
            s.on(p, PartyApi::doctorList);
        }
        s.on("/affairs/v1/doctorDisable", PartyApi::doctorSwitch);
        s.on("/manage_clinic/v1/doctorAndAssistantDisable", PartyApi::doctorSwitch);
        s.on("/manage_clinic/v1/assistantList", r -> {
            List<JsonObject> list = r.db.where("doctors", d -> "assistant".equals(s(d, "type"))
                    && seesClinic(r.db, r.user, r.db.get("clinics", "clinicId", s(d, "clinicId"))));
            list.replaceAll(d -> doctorView(r.db, d));
            return ok(r.page(list));
        });
        s.on("/manage_clinic/v1/addAssistant", r -> {
            JsonObject c = r.db.get("clinics", "clinicId", r.s("clinicId"));
            if (c == null || !seesClinic(r.db, r.user, c)) {
                return fail("请选择诊所");
            }
            return addDoctor(r, "assistant", c);
        });
        s.on("/affairs/v1/addDoctor", r -> addDoctor(r, "doctor", null));
        s.on("/affairs/v1/examineDoctorList", r -> {
            List<JsonObject> list = pending(r.db, "doctors");
            list.removeIf(d -> !like(s(d, "doctorName"), r.s("doctorName")) || !like(s(d, "doctorPhone"), r.s("doctorPhone")));
            list.replaceAll(d -> doctorView(r.db, d));
            return ok(r.page(list));
        });
        s.on("/affairs/v1/examineDoctorPass", r -> withRecord(r, "doctors", "doctorId", d -> {
            boolean pass = "1".equals(r.s("type"));
            d.addProperty("examineStatus", pass ? "3" : "4");
            return done(pass ? "审核通过" : "已驳回");
        }));
        s.on("/affairs/v1/doctorInfo", r -> withRecord(r, "doctors", "doctorId", d -> {
            JsonObject v = doctorView(r.db, d);
            JsonArray list = new JsonArray();
            list.add(obj("clinicId", s(d, "clinicId"), "clinicName", s(v, "clinicName")));
            v.add("list", list);
            return ok(v);
        }));

        // agents
        s.on("/sale/v1/agentList", PartyApi::agentList);
        s.on("/affairs/v1/agentList", PartyApi::agentList);
        s.on("/affairs/v1/agentDisableEnable", r -> withRecord(r, "agents", "agentId", a -> {
            boolean off = "1".equals(s(a, "status"));
            a.addProperty("status", off ? "0" : "1");
            return done(off ? "禁用成功" : "启用成功");
        }));
        s.on("/sale/v1/agentInfo", r -> withRecord(r, "agents", "agentId", a -> ok(agentView(r.db, a))));
        s.on("/affairs/v1/agentInfo", r -> withRecord(r, "agents", "agentId", a -> ok(agentView(r.db, a))));
        s.on("/affairs/v1/regionList", r -> withRecord(r, "agents", "agentId", a -> ok(regions(r.db, a))));
        s.on("/sale/v1/agentRegion", r -> withRecord(r, "agents", "agentId", a -> {
            JsonArray bound = new JsonArray();
            for (JsonElement e : regions(r.db, a)) {
                JsonObject city = e.getAsJsonObject();
                if ("1".equals(s(city, "bind"))) {
                    JsonArray list = new JsonArray();
                    for (JsonElement d : city.getAsJsonArray("list")) {
                        if ("1".equals(s(d.getAsJsonObject(), "bind"))) {
                            list.add(d);
                        }
                    }
                    bound.add(obj("regionName", s(city, "regionName"), "bind", "1", "list", list));
                }
            }
            return ok(bound);
        }));
        s.on("/affairs/v1/reassignRegion", r -> {
            JsonObject a = r.db.get("agents", "agentId", r.s("agentId").isEmpty() ? r.s("userId") : r.s("agentId"));
            if (a == null) {
                return fail("经销商不存在");
            }
            a.add("regions", binds(r.a(r.p.has("data") ? "data" : "list")));
            return done("保存成功");
        });
        s.on("/affairs/v1/editAgent", r -> withRecord(r, "agents", "agentId", a -> {
            JsonObject sale = r.db.get("users", "userId", r.s("userId"));
            if (sale == null || !"400000".equals(s(sale, "roleId"))) {
                return fail("请选择绑定的销售");
            }
            if (r.s("agentName").isEmpty() || r.s("leadingCadre").isEmpty() || r.s("agentPhone").isEmpty()) {
                return fail("请填写经销商信息");
            }
            SessionApi.copyParams(r, a, "leadingCadre", "agentName", "agentPhone", "agentAddress", "userId",
                    "province", "city", "area");
            return done("保存成功");
        }));

        // the company's sales staff
        s.on("/affairs/v1/saleList", r -> {
            List<JsonObject> list = r.db.where("users", u -> "400000".equals(s(u, "roleId"))
                    && like(s(u, "userName"), r.s("userName")) && like(s(u, "userPhone"), r.s("userPhone"))
                    && eq(s(u, "status"), r.s("status")));
            list.replaceAll(u -> saleView(r.db, u));
            return ok(r.page(list));
        });
        s.on("/affairs/v1/saleUserDisable", r -> withRecord(r, "users", "userId", u -> {
            boolean off = !"0".equals(s(u, "status"));
            u.addProperty("status", off ? "0" : "1");
            return done(off ? "禁用成功" : "启用成功");
        }));
        s.on("/affairs/v1/saleUserInfo", r -> withRecord(r, "users", "userId", u -> ok(saleView(r.db, u))));
        s.on("/affairs/v1/editSaleUser", r -> withRecord(r, "users", "userId", u -> {
            if (!r.s("userPhone").isEmpty() && !r.s("userPhone").matches(SessionApi.PHONE)) {
                return fail("请输入正确的手机号码");
            }
            SessionApi.copyParams(r, u, "userName", "userPhone", "userGender", "userBirth", "userMail");
            return done("保存成功");
        }));
        s.on("/affairs/v1/saleReassignRegionSearch", r -> withRecord(r, "users", "userId", u -> ok(regions(r.db, u))));
        s.on("/affairs/v1/saleReassignRegion", r -> withRecord(r, "users", "userId", u -> {
            u.add("regions", binds(r.a(r.p.has("list") ? "list" : "data")));
            return done("保存成功");
        }));
        s.on("/affairs/v1/saleBindInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : r.db.all("agents")) {
                out.add(obj("agentId", s(a, "agentId"), "userName", s(a, "agentName"),
                        "bind", r.s("userId").equals(s(a, "userId")) ? "1" : "0"));
            }
            return ok(out);
        });
        s.on("/affairs/v1/saleBindSubmit", r -> {
            if (r.db.get("users", "userId", r.s("userId")) == null) {
                return fail("销售不存在");
            }
            for (JsonElement e : r.a("list")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject a = r.db.get("agents", "agentId", s(item, "agentId"));
                a = a != null ? a : r.db.get("agents", "agentName", s(item, "userName"));
                if (a == null) {
                    continue;
                }
                if ("1".equals(s(item, "bind"))) {
                    a.addProperty("userId", r.s("userId"));
                } else if (r.s("userId").equals(s(a, "userId"))) {
                    a.addProperty("userId", "");
                }
            }
            return done("绑定成功");
        });

        // an agent's own sales staff
        s.on("/manage_agent/v1/agentSaleList", r -> {
            List<JsonObject> list = r.db.where("agentSales", u -> ownStaff(r, u) && like(s(u, "userName"), r.s("userName")));
            list.replaceAll(PartyApi::staffView);
            return ok(Store.arr(list));
        });
        s.on("/manage_agent/v1/disableAgentSale", r -> withRecord(r, "agentSales", "userId", u -> {
            boolean off = !"0".equals(s(u, "status"));
            u.addProperty("status", off ? "0" : "1");
            return done(off ? "禁用成功" : "启用成功");
        }));
        s.on("/manage_agent/v1/agentSaleDetails", r -> withRecord(r, "agentSales", "userId", u -> ok(staffView(u))));
        s.on("/manage_agent/v1/agentSaleClinicInfo", PartyApi::staffClinics);
        s.on("/manage_agent/v1/addAgentSale", r -> {
            String check = personCheck(r, "userName", "userPhone", "userPassword");
            if (check != null) {
                return fail(check);
            }
            JsonObject u = obj("agentId", s(r.user, "agentId"), "status", "1", "headImg", "", "createTime", Store.now(),
                    "password", r.s("userPassword"));
            SessionApi.copyParams(r, u, "userName", "userPhone", "userGender", "userMail", "userBirth");
            r.db.add("agentSales", "userId", u);
            return done("添加成功");
        });
        s.on("/manage_agent/v1/agentSaleClinicSubmit", r -> withRecord(r, "agentSales", "userId", u -> {
            if (!r.s("userPhone").isEmpty() && !r.s("userPhone").matches(SessionApi.PHONE)) {
                return fail("请输入正确的手机号码");
            }
            SessionApi.copyParams(r, u, "userName", "userPhone", "userGender", "userMail", "userBirth");
            for (JsonElement e : r.a("list")) {
                JsonObject c = r.db.get("clinics", "clinicId", s(e.getAsJsonObject(), "clinicId"));
                if (c == null || !s(c, "agentId").equals(s(u, "agentId"))) {
                    continue;
                }
                if ("2".equals(s(e.getAsJsonObject(), "bind"))) {
                    c.addProperty("agentSaleUserId", s(u, "userId"));
                } else if (s(u, "userId").equals(s(c, "agentSaleUserId"))) {
                    c.addProperty("agentSaleUserId", "");
                }
            }
            return done("保存成功");
        }));
    }

    // ---- scope ----

    /** Whether a user's role sees a clinic: own clinics, the agent's, the salesperson's, or all. */
    static boolean seesClinic(Store db, JsonObject user, JsonObject clinic) {
        if (clinic == null) {
            return false;
        }
        switch (s(user, "roleId")) {
            case "200000":
                for (JsonElement id : user.getAsJsonArray("clinicIds")) {
                    if (id.getAsString().equals(s(clinic, "clinicId"))) {
                        return true;
                    }
                }
                return false;
            case "300000":
            case "300001":
                return s(user, "agentId").equals(s(clinic, "agentId"));
            case "400000":
                return s(user, "userId").equals(saleOf(db, clinic));
            default:
                return true;
        }
    }

    static boolean seesAgent(Store db, JsonObject user, JsonObject agent) {
        switch (s(user, "roleId")) {
            case "300000":
            case "300001":
                return s(user, "agentId").equals(s(agent, "agentId"));
            case "400000":
                return s(user, "userId").equals(s(agent, "userId"));
            default:
                return true;
        }
    }

    /** The company salesperson of a clinic: its own, else its agent's. */
    static String saleOf(Store db, JsonObject clinic) {
        if (!s(clinic, "saleUserId").isEmpty()) {
            return s(clinic, "saleUserId");
        }
        return s(db.get("agents", "agentId", s(clinic, "agentId")), "userId");
    }

    static String userName(Store db, String userId) {
        return s(db.get("users", "userId", userId), "userName");
    }

    static List<JsonObject> doctorsOf(Store db, String clinicId) {
        return db.where("doctors", d -> "doctor".equals(s(d, "type")) && clinicId.equals(s(d, "clinicId"))
                && "3".equals(s(d, "examineStatus")));
    }

    /** Clinics or doctors waiting for review (examineStatus 1 未审核, 2 审核中). */
    static List<JsonObject> pending(Store db, String kind) {
        List<JsonObject> list = db.where(kind, x -> "1".equals(s(x, "examineStatus")) || "2".equals(s(x, "examineStatus")));
        Store.newestFirst(list, "createTime");
        return list;
    }

    interface RecordAction {
        JsonObject run(JsonObject rec) throws Exception;
    }

    static JsonObject withRecord(StubServer.Req r, String kind, String key, RecordAction a) throws Exception {
        JsonObject rec = r.db.get(kind, key, r.s(key));
        return rec == null ? fail("记录不存在") : a.run(rec);
    }

    // ---- clinics ----

    static JsonObject clinicView(Store db, JsonObject c) {
        JsonObject v = Store.pick(c, "clinicId", "clinicName", "clinicPhone", "addressInfo", "director",
                "legalPersonName", "status", "isVip", "agentId", "businessLicenseUrl", "createTime", "estiblishTime",
                "regCapital", "regStatus", "province", "city", "area");
        // the clinic list ticks its 禁用 box for status "1", so an approved clinic shows "1" when disabled
        v.addProperty("status", !s(c, "examineStatus").equals("3") ? s(c, "examineStatus") : "0".equals(s(c, "status")) ? "1" : "0");
        v.addProperty("doctorNumber", doctorsOf(db, s(c, "clinicId")).size());
        v.addProperty("userName", userName(db, saleOf(db, c)));
        v.addProperty("userSaleName", s(db.get("agentSales", "userId", s(c, "agentSaleUserId")), "userName"));
        v.addProperty("agentName", s(db.get("agents", "agentId", s(c, "agentId")), "agentName"));
        v.addProperty("provinceName", db.region(s(c, "province")));
        v.addProperty("cityName", db.region(s(c, "city")));
        v.addProperty("areaName", db.region(s(c, "area")));
        return v;
    }

    private static JsonObject clinicList(StubServer.Req r) {
        List<JsonObject> list = r.db.where("clinics", c -> "3".equals(s(c, "examineStatus"))
                && seesClinic(r.db, r.user, c) && like(s(c, "clinicName"), r.s("clinicName"))
                && like(s(c, "clinicPhone"), r.s("clinicPhone")) && eq(s(c, "status"), r.s("status"))
                && eq(s(c, "agentId"), r.s("agentId")));
        list.replaceAll(c -> clinicView(r.db, c));
        return ok(r.page(list));
    }

    private static JsonObject unbound(StubServer.Req r) {
        boolean sale = "400000".equals(r.role());
        List<JsonObject> list = r.db.where("clinics", c -> "3".equals(s(c, "examineStatus"))
                && seesClinic(r.db, r.user, c)
                && (sale ? s(c, "agentId").isEmpty() : s(c, "agentSaleUserId").isEmpty()));
        list.replaceAll(c -> clinicView(r.db, c));
        return ok(r.page(list));
    }

    // ---- doctors ----

    static JsonObject doctorView(Store db, JsonObject d) {
        JsonObject v = Store.pick(d, "doctorId", "doctorName", "doctorPhone", "doctorGender", "headUrl", "clinicId",
                "disable", "doctorBirth", "doctorWorkTime", "doctorMajor", "doctorMail", "createTime",
                "qualificationCertificateOne", "qualificationCertificateTwo");
        v.addProperty("clinicName", s(db.get("clinics", "clinicId", s(d, "clinicId")), "clinicName"));
        v.addProperty("caseNumber", db.where("cases", c -> s(c, "doctorId").equals(s(d, "doctorId"))).size());
        v.addProperty("status", s(d, "examineStatus"));
        return v;
    }

    private static JsonObject doctorList(StubServer.Req r) {
        // DoctorManagerActivity sends a clinic's id under clinicName when opened from a clinic
        List<JsonObject> list = r.db.where("doctors", d -> {
            JsonObject c = r.db.get("clinics", "clinicId", s(d, "clinicId"));
            return "doctor".equals(s(d, "type")) && "3".equals(s(d, "examineStatus")) && seesClinic(r.db, r.user, c)
                    && eq(s(d, "clinicId"), r.s("clinicId"))
                    && (like(s(c, "clinicName"), r.s("clinicName")) || r.s("clinicName").equals(s(c, "clinicId")))
                    && like(s(c, "clinicPhone"), r.s("clinicPhone")) && like(s(d, "doctorName"), r.s("doctorName"))
                    && eq(s(d, "disable"), r.s("disable"));
        });
        Store.newestFirst(list, "createTime");
        list.replaceAll(d -> doctorView(r.db, d));
        return ok(r.page(list));
    }

    private static JsonObject doctorSwitch(StubServer.Req r) throws Exception {
        return withRecord(r, "doctors", "doctorId", d -> {
            boolean off = "0".equals(r.s("doctorStatus"));
            d.addProperty("disable", off ? "0" : "1");
            return done(off ? "禁用成功" : "启用成功");
        });
    }

    /** The first failed check of a new person's name, phone and password, or null. */
    private static String personCheck(StubServer.Req r, String name, String phone, String password) {
        if (r.s(name).isEmpty()) {
            return "请输入姓名";
        }
        if (!r.s(phone).matches(SessionApi.PHONE)) {
            return "请输入正确的手机号";
        }
        if (r.db.get("doctors", "doctorPhone", r.s(phone)) != null || r.db.get("users", "userPhone", r.s(phone)) != null
                || r.db.get("agentSales", "userPhone", r.s(phone)) != null) {
            return "该手机号已注册";
        }
        return r.s(password).isEmpty() ? "请输入密码" : null;
    }

    private static JsonObject addDoctor(StubServer.Req r, String type, JsonObject clinic) {
        String check = personCheck(r, "doctorName", "doctorPhone", "doctorPassword");
        if (check != null) {
            return fail(check);
        }
        if (clinic == null) {
            clinic = r.db.get("clinics", "clinicId", r.s("clinicId"));
        }
        if (clinic == null) {
            if (r.s("clinicName").isEmpty()) {
                return fail("请选择医院名称");
            }
            clinic = obj("clinicName", r.s("clinicName"), "clinicPhone", r.s("doctorPhone"), "director", r.s("doctorName"),
                    "agentId", "", "agentSaleUserId", "", "saleUserId", "400000".equals(r.role()) ? r.uid() : "",
                    "status", "1", "isVip", "0", "examineStatus", "1", "createTime", Store.now());
            SessionApi.copyParams(r, clinic, "legalPersonName", "province", "city", "area", "addressInfo",
                    "estiblishTime", "regCapital", "regStatus", "businessLicenseUrl");
            if (r.s("clinicId").isEmpty()) {
                r.db.add("clinics", "clinicId", clinic);
            } else {
                // a hospital of the search, registered now under its id
                clinic.addProperty("clinicId", r.s("clinicId"));
                r.db.all("clinics").add(clinic);
            }
        }
        JsonObject d = obj("type", type, "clinicId", s(clinic, "clinicId"), "disable", "1", "examineStatus", "3",
                "password", r.s("doctorPassword"), "headUrl", "", "doctorWorkTime", "", "createTime", Store.now());
        SessionApi.copyParams(r, d, "doctorName", "doctorGender", "doctorPhone", "doctorMajor", "doctorBirth",
                "doctorMail", "department", "qualificationCertificateOne", "qualificationCertificateTwo");
        r.db.add("doctors", "doctorId", d);
        return done("添加成功");
    }

    // ---- agents and districts ----

    static JsonObject agentView(Store db, JsonObject a) {
        JsonObject v = Store.pick(a, "agentId", "agentName", "agentPhone", "leadingCadre", "agentAddress", "province",
                "city", "area", "userId", "status", "createTime");
        v.addProperty("statusName", "1".equals(s(a, "status")) ? "启用" : "禁用");
        v.addProperty("userName", userName(db, s(a, "userId")));
        v.addProperty("clinicNumber", db.where("clinics", c -> s(c, "agentId").equals(s(a, "agentId"))
                && "3".equals(s(c, "examineStatus"))).size());
        v.addProperty("provinceName", db.region(s(a, "province")));
        v.addProperty("cityName", db.region(s(a, "city")));
        v.addProperty("areaName", db.region(s(a, "area")));
        return v;
    }

    private static JsonObject agentList(StubServer.Req r) {
        List<JsonObject> list = r.db.where("agents", a -> seesAgent(r.db, r.user, a)
                && like(s(a, "agentName"), r.s("agentName")) && eq(s(a, "status"), r.s("status"))
                && eq(s(a, "userId"), r.s("userId")));
        list.replaceAll(a -> agentView(r.db, a));
        return ok(r.page(list));
    }

    /** Every city and district of the region tree, with bind "1" where the record holds it. */
    static JsonArray regions(Store db, JsonObject holder) {
        JsonObject held = holder.has("regions") ? holder.getAsJsonObject("regions") : new JsonObject();
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> city : db.dict.getAsJsonObject("regionTree").entrySet()) {
            JsonArray mine = held.has(city.getKey()) ? held.getAsJsonArray(city.getKey()) : new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement d : city.getValue().getAsJsonArray()) {
                list.add(obj("regionName", d.getAsString(), "bind", mine.contains(d) ? "1" : "0"));
            }
            out.add(obj("regionName", city.getKey(), "bind", held.has(city.getKey()) ? "1" : "0", "list", list));
        }
        return out;
    }

    /** The inverse of regions(): {city: [districts]} of the entries bound "1". */
    static JsonObject binds(JsonArray data) {
        Map<String, JsonArray> m = new LinkedHashMap<>();
        for (JsonElement e : data) {
            JsonObject city = e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
            JsonArray list = new JsonArray();
            if (city.has("list") && city.get("list").isJsonArray()) {
                for (JsonElement d : city.getAsJsonArray("list")) {
                    if ("1".equals(s(d.getAsJsonObject(), "bind"))) {
                        list.add(s(d.getAsJsonObject(), "regionName"));
                    }
                }
            }
            if ("1".equals(s(city, "bind")) || list.size() > 0) {
                m.put(s(city, "regionName"), list);
            }
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonArray> x : m.entrySet()) {
            o.add(x.getKey(), x.getValue());
        }
        return o;
    }

    // ---- sales staff ----

    static JsonObject saleView(Store db, JsonObject u) {
        JsonObject v = Store.pick(u, "userId", "userName", "userPhone", "userGender", "userBirth", "userMail",
                "headImg", "status", "createTime");
        JsonArray agents = new JsonArray();
        for (JsonObject a : db.where("agents", a -> s(a, "userId").equals(s(u, "userId")))) {
            agents.add(Store.pick(a, "agentId", "agentName"));
        }
        v.addProperty("agentNumber", agents.size());
        v.add("agentList", agents);
        return v;
    }

    private static boolean ownStaff(StubServer.Req r, JsonObject staff) {
        return !r.role().startsWith("3000") || s(staff, "agentId").equals(s(r.user, "agentId"));
    }

    static JsonObject staffView(JsonObject u) {
        return Store.pick(u, "userId", "userName", "userPhone", "userGender", "userMail", "userBirth", "headImg",
                "status", "agentId", "createTime");
    }

    /** The agent's clinics by city; bind "2" = this salesperson's, "1" = another's, "0" = free. */
    private static JsonObject staffClinics(StubServer.Req r) {
        JsonObject staff = r.db.get("agentSales", "userId", r.s("userId"));
        String agentId = staff != null ? s(staff, "agentId") : s(r.user, "agentId");
        Map<String, JsonArray> byCity = new LinkedHashMap<>();
        for (JsonObject c : r.db.where("clinics", c -> agentId.equals(s(c, "agentId")) && "3".equals(s(c, "examineStatus")))) {
            String owner = s(c, "agentSaleUserId");
            String bind = owner.isEmpty() ? "0" : owner.equals(r.s("userId")) ? "2" : "1";
            byCity.computeIfAbsent(s(c, "city"), k -> new JsonArray()).add(obj("bind", bind, "clinicId", s(c, "clinicId"),
                    "clinicName", s(c, "clinicName"), "agentId", agentId, "userId", owner, "city", s(c, "city")));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCity.entrySet()) {
            out.add(obj("city", e.getKey(), "cityName", r.db.region(e.getKey()), "list", e.getValue()));
        }
        return ok(out);
    }
}
