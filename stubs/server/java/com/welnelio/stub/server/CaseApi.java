// Stands in for the vendor's server: cases (lists per role, home counts, detail, photos across
// visits, log, transfer), the plan centre's case actions and the after-sales exchanges.
package com.welnelio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welnelio.stub.server.Store.eq;
import static com.welnelio.stub.server.Store.like;
import static com.welnelio.stub.server.Store.obj;
import static com.welnelio.stub.server.Store.s;
import static com.welnelio.stub.server.StubServer.done;
import static com.welnelio.stub.server.StubServer.fail;
import static com.welnelio.stub.server.StubServer.ok;

final class CaseApi {
    static final String[] PHOTOS = ("caseFacePositive caseFaceSide caseFaceSmile caseLeftOcclusion casePositive "
            + "caseRightOcclusion caseUpperOcclusion caseLowerOcclusion caseNinetyOcclusion occlusionPhoto "
            + "mandiblePhoto caseXOne caseXTwo caseXOther designSheet").split(" ");
    static final String[] SCANS = {"maxillaryUrl", "mandibleUrl", "occlusionUrl", "rightOcclusionUrl"};
    /** Every text field of a visit as CaseDetailBean reads it (initial and follow-up). */
    static final String[] VISIT_KEYS = ("caseId caseInfoId treatmentStatus submitTime caseStatus isSubmit dataType "
            + "oralType mailType isCt isSendName sendName sendPhone sendProvince sendCity sendArea sendAddress "
            + "expressNumber caseVideoOne caseVideoTwo programmeStatus programmeName programmeUrl programmeRemarks "
            + "programmeNumber programmeTime isAppliance applianceNameOne applianceOtherNameOne treatmentPlanning "
            + "caseAge doctorRemarks diagnosis expectedGoal caseComplaint caseExplain casePlanName caseTangent "
            + "caseTemporomandibular caseMedicalHistory caseFeatures caseFeaturesOther caseType caseMotivation "
            + "caseTooths caseInheritance caseEarlyCorrection caseAllergyHistory caseBadHabits caseCompliance "
            + "badHabits situationDescription purposeFurtherConsultation jointExamination jointExaminationOther "
            + "cooperateMethods cooperateMethodsOther caseWearingTime otherDescription").split(" ");

    /** Which latestStatus values each role's homeStatus stands for; a homeStatus not listed means all. */
    private static final Map<String, Map<String, Set<String>>> QUEUES = new HashMap<>();

    static {
        queue("200000", "1=10,12;2=1,2,3,4,5,6,7,8;3=0,9,11,13");
        queue("300000", "1=5;2=10;6=2;4=7,8");
        queue("300001", "1=5;2=10;6=2;4=7,8");
        queue("400000", "1=1;2=2;3=10;7=7,8");
        queue("500000", "1=1;2=2;7=3;3=4;4=12;5=13");
        queue("600000", "1=6;2=5;3=7;4=8");
        queue("700000", "1=7;2=8");
    }

    private static void queue(String role, String spec) {
        Map<String, Set<String>> m = new HashMap<>();
        for (String part : spec.split(";")) {
            String[] kv = part.split("=");
            m.put(kv[0], new HashSet<>(Arrays.asList(kv[1].split(","))));
        }
        QUEUES.put(role, m);
    }

    private CaseApi() {
    }

    static void register(StubServer s) {
        s.on("/manage_clinic/v1/caseList", r -> caseList(r, true));
        for (String p : new String[]{"/manage_agent/v1/caseList", "/centre/v1/caseList", "/sale/v1/caseList",
                "/affairs/v1/caseList", "/factory/v1/caseList"}) {
            s.on(p, r -> caseList(r, false));
        }
        s.on("/manage_clinic/v1/homePageData", r -> ok(obj("pendingNumber", count(r, "1"),
                "confirmNumber", count(r, "2"), "completeNumber", count(r, "3"), "caseAllNumber", count(r, "4"))));
        s.on("/manage_agent/v1/homePageData", r -> {
            List<JsonObject> clinics = r.db.where("clinics", c -> PartyApi.seesClinic(r.db, r.user, c));
            int doctors = 0;
            for (JsonObject c : clinics) {
                doctors += PartyApi.doctorsOf(r.db, s(c, "clinicId")).size();
            }
            return ok(obj("agentToConfirmed", count(r, "1"), "doctorToConfirmed", count(r, "2"),
                    "pendingScheme", count(r, "6"), "agentReceive", count(r, "4"), "doctorReject",
                    countStatus(r, "4"), "clinicNumber", clinics.size(), "doctorNumber", doctors));
        });
        s.on("/sale/v1/homePageData", r -> ok(obj("adoptedNumber", count(r, "1"), "outSchemeNumber", count(r, "2"),
                "doctorConfirmNumber", count(r, "3"), "collectNumber", count(r, "7"))));
        s.on("/centre/v1/homePageData", r -> ok(obj("toBeConfirmed", count(r, "1"), "pendingScheme", count(r, "2"),
                "refused", count(r, "7"), "rejected", count(r, "3"), "followUpVisit", count(r, "4"),
                "finalDiagnosis", count(r, "5"), "exchangeNumber", exchangeQueue(r).size())));
        s.on("/affairs/v1/homePageData", r -> ok(obj("affairsAdoptedNumber", count(r, "1"),
                "agentAdoptedNumber", count(r, "2"), "shippedNumber", count(r, "3"), "receivedNumber", count(r, "4"))));
        s.on("/factory/v1/homePageData", r -> ok(obj("consignmentNumber", count(r, "1"),
                "shippedNumber", count(r, "2"), "completedNumber", count(r, "3"))));

        s.on("/manage/v1/caseInfo", r -> {
            JsonObject c = r.db.get("cases", "caseId", r.s("caseId"));
            return c == null ? fail("病例不存在") : ok(detail(r.db, c));
        });
        s.on("/doctor/v1/caseContrast", CaseApi::contrast);
        s.on("/doctor/v1/caseLog", CaseApi::caseLog);
        s.on("/manage_clinic/v1/caseTransfer", CaseApi::transfer);
        s.on("/manage_clinic/v1/caseTransferList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : r.db.all("transfers")) {
                JsonObject c = r.db.get("clinics", "clinicId", s(t, "clinicId"));
                if (c != null && PartyApi.seesClinic(r.db, r.user, c)) {
                    JsonObject v = t.deepCopy();
                    v.addProperty("clinicName", s(c, "clinicName"));
                    list.add(v);
                }
            }
            Store.newestFirst(list, "createTime");
            return ok(r.page(list));
        });

        // plan centre
        s.on("/centre/v1/adoptOrReject", CaseApi::adopt);
        s.on("/centre/v1/caseRemarks", r -> withCase(r, c -> {
            c.addProperty("coreRemarks", r.s("coreRemarks"));
            return done("备注成功");
        }));
        s.on("/centre/v1/rushThrough", r -> withCase(r, c -> {
            boolean urgent = !"1".equals(s(c, "isUrgent"));
            c.addProperty("isUrgent", urgent ? "1" : "0");
            return done(urgent ? "加急成功" : "已取消加急");
        }));
        s.on("/centre/v1/setFinalDiagnosis", r -> withCase(r, c -> {
            c.addProperty("statusBeforeFinal", s(c, "latestStatus"));
            c.addProperty("finalRemarks", r.s("remarks"));
            setStatus(r, c, "13", "设为终诊", r.s("remarks"), "");
            return done("设置终诊成功");
        }));
        s.on("/centre/v1/reductionFinalDiagnosis", r -> withCase(r, c -> {
            if (!"13".equals(s(c, "latestStatus"))) {
                return fail("该病例不是终诊状态");
            }
            String back = s(c, "statusBeforeFinal");
            setStatus(r, c, back.isEmpty() ? "9" : back, "终诊重置", "", "");
            return done("终诊已重置");
        }));
        s.on("/centre/v1/submitScheme", CaseApi::submitScheme);
        s.on("/centre/v1/uploadEnclosure", r -> {
            JsonObject answer = SessionApi.upload(r);
            JsonObject c = r.db.get("cases", "caseId", r.s("documentType"));
            if (c != null && Store.i(answer, "code") == 1) {
                c.addProperty("coreEnclosure", s(answer, "data"));
            }
            return answer;
        });
        s.on("/centre/v1/uploadReplace", CaseApi::replaceScan);
        s.on("/centre/v1/coreRemarksList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.db.dict.getAsJsonArray("remarkTemplates")) {
                if (like(s(e.getAsJsonObject(), "programmeRemarks"), r.s("key"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            return ok(Store.page(list, r.s("page"), r.s("pageSize").isEmpty() ? r.s("size") : r.s("pageSize")));
        });
        s.on("/question/v1/caseManageList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.db.dict.getAsJsonArray("musclePatients")) {
                JsonObject m = e.getAsJsonObject();
                if (like(s(m, "caseName"), r.s("caseName")) && eq(s(m, "caseAge"), r.s("caseAge"))) {
                    list.add(Store.pick(m, "caseId", "caseName", "caseAge", "caseGender", "caseContact", "createTime"));
                }
            }
            Store.newestFirst(list, "createTime");
            return ok(r.page(list));
        });
        s.on("/question/v1/caseManageInfo", r -> {
            for (JsonElement e : r.db.dict.getAsJsonArray("musclePatients")) {
                if (r.s("caseId").equals(s(e.getAsJsonObject(), "caseId"))) {
                    return ok(obj("caseId", r.s("caseId"), "valueJson", e.getAsJsonObject().get("valueJson"),
                            "reportJson", r.db.dict.get("muscleReport")));
                }
            }
            return fail("患者不存在");
        });
        s.on("/manage/v1/questionList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.db.dict.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if ((like(s(q, "question"), r.s("key")) || like(s(q, "answer"), r.s("key")))
                        && eq(s(q, "status"), r.s("status"))) {
                    list.add(q);
                }
            }
            return ok(r.page(list));
        });

        // after-sales exchanges
        s.on("/manage/v1/exchangeList", r -> {
            List<JsonObject> list = "1".equals(r.s("type")) ? exchangeQueue(r) : exchanges(r);
            list.removeIf(x -> {
                JsonObject c = r.db.get("cases", "caseId", s(x, "caseId"));
                return !like(s(c, "caseName"), r.s("caseName")) || !like(s(c, "caseId"), r.s("caseId"))
                        || !like(agentName(r.db, c), r.s("agentName"));
            });
            Store.newestFirst(list, "createTime");
            list.replaceAll(x -> exchangeView(r.db, x));
            return ok(r.page(list));
        });
        s.on("/manage/v1/createExchangeOrder", CaseApi::createExchange);
        s.on("/manage/v1/saleAdoptAndRefuse", r -> review(r, "6", "1", "saleRemarks", "saleRemark", "销售审核通过", "销售驳回"));
        s.on("/manage/v1/coreAdoptAndRefuse", r -> review(r, "1", "2", "coreRemarks", "coreRemarks", "方案中心审核通过", "方案中心驳回"));
        s.on("/manage/v1/affairsReview", r -> review(r, "2", "3", "affairsRemarks", "affairsRemark", "商务复核通过", "商务驳回"));
        s.on("/manage/v1/factoryDeliverGoods", r -> {
            if (r.s("expressNumber").isEmpty()) {
                return fail("请输入快递单号");
            }
            JsonObject answer = review(r, "3", "4", "factoryRemark", "factoryRemark", "厂家已发货", "厂家驳回");
            JsonObject x = r.db.get("exchanges", "recordId", r.s("recordId"));
            if (Store.i(answer, "code") == 1) {
                x.addProperty("expressNumber", r.s("expressNumber"));
                x.addProperty("deliverGoodsTime", Store.now());
                SessionApi.trace(r.db, r.s("expressNumber"), "顺丰速运 已收取快件");
            }
            return answer;
        });
        s.on("/manage/v1/agentReceipt", r -> review(r, "4", "5", "", "", "经销商已收货", ""));
        s.on("/manage/v1/exchangeReplace", r -> {
            JsonObject x = r.db.get("exchanges", "recordId", r.s("recordId"));
            if (x == null || r.s("expressNumber").isEmpty()) {
                return fail(x == null ? "换货单不存在" : "请输入快递单号");
            }
            x.addProperty("expressNumber", r.s("expressNumber"));
            SessionApi.trace(r.db, r.s("expressNumber"), "顺丰速运 已收取快件");
            return done("替换成功");
        });
        s.on("/manage/v1/examineList", r -> {
            JsonObject x = r.db.get("exchanges", "recordId", r.s("recordId"));
            return x == null ? fail("换货单不存在") : ok(x.has("logs") ? x.get("logs") : new JsonArray());
        });
        s.on("/manage/v1/exchangeInfo", r -> {
            JsonObject x = r.db.get("exchanges", "recordId", r.s("recordId"));
            if (x == null) {
                return fail("换货单不存在");
            }
            JsonObject c = r.db.get("cases", "caseId", s(x, "caseId"));
            return ok(obj("recordId", s(x, "recordId"), "clinicName", clinicName(r.db, c),
                    "doctorName", doctorName(r.db, c), "wearingDays", s(x, "wearingDays")));
        });
    }

    // ---- scope and views ----

    static boolean sees(Store db, JsonObject user, JsonObject c) {
        JsonObject clinic = db.get("clinics", "clinicId", s(c, "clinicId"));
        return clinic != null && PartyApi.seesClinic(db, user, clinic);
    }

    /** The statuses a role's homeStatus stands for, or null for all. */
    static Set<String> statuses(String role, String homeStatus) {
        Map<String, Set<String>> m = QUEUES.get(role);
        return m == null ? null : m.get(homeStatus);
    }

    private static int count(StubServer.Req r, String homeStatus) {
        Set<String> st = statuses(r.role(), homeStatus);
        return r.db.where("cases", c -> sees(r.db, r.user, c) && (st == null || st.contains(s(c, "latestStatus")))).size();
    }

    private static int countStatus(StubServer.Req r, String status) {
        return r.db.where("cases", c -> sees(r.db, r.user, c) && status.equals(s(c, "latestStatus"))).size();
    }

    private static JsonObject caseList(StubServer.Req r, boolean featureFilter) {
        Set<String> st = statuses(r.role(), r.s("homeStatus"));
        String feature = "";
        if (featureFilter && !r.s("latestStatus").isEmpty()) {
            // the clinic manager's filter sends the index of a feature under latestStatus
            JsonArray features = r.db.dict.getAsJsonArray("caseFeatures");
            int i = Store.i(r.p, "latestStatus");
            feature = i >= 0 && i < features.size() ? features.get(i).getAsString() : "-";
        }
        String f = feature;
        List<JsonObject> list = r.db.where("cases", c -> sees(r.db, r.user, c)
                && eq(s(c, "clinicId"), r.s("clinicId")) && like(s(c, "caseId"), r.s("caseId"))
                && like(s(c, "caseName"), r.s("caseName")) && eq(s(c, "doctorId"), r.s("doctorId"))
                && (featureFilter ? like(s(c, "caseFeatures"), f) : eq(s(c, "latestStatus"), r.s("latestStatus")))
                && (st == null || st.contains(s(c, "latestStatus")))
                && like(clinicName(r.db, c), r.s("clinicName")) && like(doctorName(r.db, c), r.s("doctorName")));
        Store.newestFirst(list, "caseUpdateTime");
        list.replaceAll(c -> caseView(r.db, c));
        return ok(r.page(list));
    }

    static String statusName(Store db, String status) {
        JsonArray names = db.dict.getAsJsonArray("caseProcess");
        int i = (int) Store.d(status);
        return status.isEmpty() || i < 0 || i >= names.size() ? "" : names.get(i).getAsString();
    }

    static JsonArray visits(JsonObject c) {
        return c.has("visits") ? c.getAsJsonArray("visits") : new JsonArray();
    }

    static JsonObject lastVisit(JsonObject c) {
        JsonArray v = visits(c);
        return v.size() == 0 ? null : v.get(v.size() - 1).getAsJsonObject();
    }

    static String treatmentName(String ts) {
        return ts.isEmpty() || "0".equals(ts) ? "初诊" : "第" + ts + "次复诊";
    }

    static String clinicName(Store db, JsonObject c) {
        return s(db.get("clinics", "clinicId", s(c, "clinicId")), "clinicName");
    }

    static String doctorName(Store db, JsonObject c) {
        return s(db.get("doctors", "doctorId", s(c, "doctorId")), "doctorName");
    }

    static String agentName(Store db, JsonObject c) {
        JsonObject clinic = db.get("clinics", "clinicId", s(c, "clinicId"));
        return s(db.get("agents", "agentId", s(clinic, "agentId")), "agentName");
    }

    static String gender(String code) {
        return "1".equals(code) ? "男" : "2".equals(code) ? "女" : code;
    }

    static JsonObject caseView(Store db, JsonObject c) {
        JsonObject v = Store.pick(c, "caseId", "caseName", "caseAge", "latestStatus", "caseUpdateTime",
                "expirationTime", "remarks", "coreRemarks", "coreEnclosure", "isUrgent", "casePlanName");
        JsonObject last = lastVisit(c);
        String ts = last == null ? "0" : s(last, "treatmentStatus");
        JsonObject clinic = db.get("clinics", "clinicId", s(c, "clinicId"));
        v.addProperty("caseGender", gender(s(c, "caseGender")));
        v.addProperty("headUrl", s(c, "headUrl").isEmpty() ? db.fileBase + "seed/case-" + s(c, "caseId") + ".jpg" : s(c, "headUrl"));
        v.addProperty("latestStatusName", statusName(db, s(c, "latestStatus")));
        v.addProperty("treatmentStatus", ts);
        v.addProperty("treatmentStatusName", treatmentName(ts));
        v.addProperty("clinicName", s(clinic, "clinicName"));
        v.addProperty("doctorName", doctorName(db, c));
        v.addProperty("userName", PartyApi.userName(db, PartyApi.saleOf(db, clinic)));
        JsonObject agentSale = db.get("agentSales", "userId", s(clinic, "agentSaleUserId"));
        if (agentSale != null) {
            v.addProperty("userSaleName", s(agentSale, "userName"));
        }
        v.addProperty("agentName", agentName(db, c));
        v.addProperty("done", Store.i(c, "done"));
        return v;
    }

    static JsonObject visitView(Store db, JsonObject c, JsonObject visit) {
        JsonObject v = new JsonObject();
        // a photo, scan, video or answer the visit's record lacks stays empty
        for (String k : VISIT_KEYS) {
            v.addProperty(k, "");
        }
        String ts = s(visit, "treatmentStatus");
        for (String k : PHOTOS) {
            v.addProperty(k, "");
        }
        for (String k : SCANS) {
            v.addProperty(k, "");
        }
        JsonObject[] defaults = {obj("caseId", s(c, "caseId"), "caseInfoId", s(c, "caseId") + "-" + ts,
                "caseAge", s(c, "caseAge"), "caseFeatures", featureCodes(db, s(c, "caseFeatures")),
                "casePlanName", s(c, "casePlanName"), "isSubmit", "1", "programmeStatus", "0", "isAppliance", "0"), visit};
        for (JsonObject src : defaults) {
            for (Map.Entry<String, JsonElement> e : src.entrySet()) {
                v.add(e.getKey(), e.getValue());
            }
        }
        return v;
    }

    /** The visit form keeps features as their places in the feature list ("0,2"); a case keeps their names. */
    static String featureCodes(Store db, String names) {
        JsonArray features = db.dict.getAsJsonArray("caseFeatures");
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < features.size(); i++) {
            if (Arrays.asList(names.split(",")).contains(features.get(i).getAsString())) {
                codes.add(String.valueOf(i));
            }
        }
        return String.join(",", codes);
    }

    static JsonObject detail(Store db, JsonObject c) {
        JsonObject base = caseView(db, c);
        for (String k : new String[]{"caseBirth", "casePhone", "caseParentName", "caseRelationship", "caseFeatures",
                "doctorId", "clinicId"}) {
            base.addProperty(k, s(c, k));
        }
        base.addProperty("caseGender", s(c, "caseGender"));
        base.addProperty("caseCreateTime", s(c, "createTime"));
        base.addProperty("caseDoctorName", doctorName(db, c));
        base.addProperty("caseInfoId", s(c, "caseId") + "-0");
        base.addProperty("caseType", "1");
        base.addProperty("caseMark", "");
        base.addProperty("followStatus", visits(c).size() > 1 ? "1" : "0");
        base.add("labelList", new JsonArray());
        JsonArray follows = new JsonArray();
        JsonArray vs = visits(c);
        for (int i = 1; i < vs.size(); i++) {
            follows.add(visitView(db, c, vs.get(i).getAsJsonObject()));
        }
        return obj("caseBaseInfo", base, "caseInitialInfo",
                vs.size() == 0 ? visitView(db, c, obj("treatmentStatus", "0")) : visitView(db, c, vs.get(0).getAsJsonObject()),
                "caseFollowInfo", follows);
    }

    // ---- case changes ----

    interface CaseAction {
        JsonObject run(JsonObject c) throws Exception;
    }

    static JsonObject withCase(StubServer.Req r, CaseAction a) throws Exception {
        JsonObject c = r.db.get("cases", "caseId", r.s("caseId"));
        return c == null ? fail("病例不存在") : a.run(c);
    }

    /** Moves a case to a status and writes the step to its log. */
    static void setStatus(StubServer.Req r, JsonObject c, String status, String content, String remarks, String express) {
        c.addProperty("latestStatus", status);
        c.addProperty("caseUpdateTime", Store.now());
        r.db.all("caseLogs").add(obj("caseId", s(c, "caseId"), "content", content, "status", status,
                "remarks", remarks, "expressNumber", express, "userName", s(r.user, "userName"), "createTime", Store.now()));
    }

    private static JsonObject caseLog(StubServer.Req r) {
        JsonObject c = r.db.get("cases", "caseId", r.s("caseId"));
        if (c == null) {
            return fail("病例不存在");
        }
        List<JsonObject> logs = new ArrayList<>();
        logs.add(obj("caseId", s(c, "caseId"), "content", "医生提交病例", "status", "1", "remarks", "",
                "expressNumber", "", "userName", doctorName(r.db, c), "createTime", s(c, "createTime")));
        logs.addAll(r.db.where("caseLogs", l -> s(l, "caseId").equals(s(c, "caseId"))));
        java.util.Collections.reverse(logs);
        Store.newestFirst(logs, "createTime");
        for (JsonObject l : logs) {
            l.addProperty("statusName", statusName(r.db, s(l, "status")));
        }
        return ok(Store.arr(logs));
    }

    private static JsonObject contrast(StubServer.Req r) {
        JsonObject c = r.db.get("cases", "caseId", r.s("caseId"));
        if (c == null || r.s("position").isEmpty()) {
            return fail(c == null ? "病例不存在" : "请选择照片");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : visits(c)) {
            JsonObject v = visitView(r.db, c, e.getAsJsonObject());
            out.add(obj("photoUrl", s(v, r.s("position")), "treatmentStatus", treatmentName(s(v, "treatmentStatus"))));
        }
        return ok(out);
    }

    private static JsonObject transfer(StubServer.Req r) {
        JsonObject from = r.db.get("doctors", "doctorId", r.s("fromDoctorId"));
        JsonObject to = r.db.get("doctors", "doctorId", r.s("toDoctorId"));
        if (from == null || to == null) {
            return fail("请选择医生");
        }
        if (from == to) {
            return fail("转移前后不能为同一位医生");
        }
        int n = 0;
        for (JsonObject c : r.db.all("cases")) {
            if (s(c, "doctorId").equals(s(from, "doctorId")) && eq(s(c, "clinicId"), r.s("clinicId"))) {
                c.addProperty("doctorId", s(to, "doctorId"));
                c.addProperty("clinicId", s(to, "clinicId"));
                c.addProperty("caseUpdateTime", Store.now());
                n++;
            }
        }
        String clinicId = r.s("clinicId").isEmpty() ? s(from, "clinicId") : r.s("clinicId");
        r.db.add("transfers", "id", obj("clinicId", clinicId, "fromDoctorName", s(from, "doctorName"),
                "toDoctorName", s(to, "doctorName"), "number", n, "createTime", Store.now()));
        return done("已转移" + n + "个病例");
    }

    private static JsonObject adopt(StubServer.Req r) throws Exception {
        return withCase(r, c -> {
            String type = r.s("type");
            JsonObject last = lastVisit(c);
            if ("1".equals(type)) {
                setStatus(r, c, "2", "方案中心审核通过，待出方案", r.s("remarks"), "");
            } else if ("2".equals(type)) {
                boolean hasPlan = last != null && !"0".equals(s(last, "programmeStatus")) && !s(last, "programmeStatus").isEmpty();
                c.addProperty("rejectReason", r.s("remarks"));
                setStatus(r, c, hasPlan ? "4" : "11", hasPlan ? "方案被驳回" : "方案中心驳回", r.s("remarks"), "");
            } else if ("3".equals(type)) {
                setStatus(r, c, "3", "改为待拒绝", r.s("remarks"), "");
            } else {
                return fail("操作类型错误");
            }
            return done("操作成功");
        });
    }

    private static JsonObject submitScheme(StubServer.Req r) throws Exception {
        return withCase(r, c -> {
            String st = r.s("programmeStatus");
            if ("1".equals(st) && r.s("programmeUrl").isEmpty()) {
                return fail("请上传附件");
            }
            if ("2".equals(st) && r.s("programmeRemarks").isEmpty()) {
                return fail("请填写备注");
            }
            if ("1".equals(r.s("isAppliance")) && r.s("programmeNumber").isEmpty()) {
                return fail("请填写矫治器数量");
            }
            JsonObject v = lastVisit(c);
            if (v == null) {
                v = obj("treatmentStatus", "0", "submitTime", s(c, "createTime"));
                c.add("visits", new JsonArray());
                c.getAsJsonArray("visits").add(v);
            }
            // a new plan replaces the whole old one: what is not sent is cleared
            for (String k : new String[]{"programmeStatus", "programmeUrl", "programmeRemarks", "isAppliance",
                    "programmeNumber", "applianceNameOne", "applianceNameTwo", "applianceNameThree", "productionRemarks"}) {
                v.addProperty(k, r.s(k));
            }
            String url = r.s("programmeUrl");
            v.addProperty("programmeName", url.isEmpty() ? "" : url.substring(url.lastIndexOf('/') + 1));
            v.addProperty("programmeTime", Store.now());
            v.addProperty("applianceOtherNameOne", (r.s("applianceNameTwo") + " " + r.s("applianceNameThree")).trim());
            if (s(c, "casePlanName").isEmpty()) {
                c.addProperty("casePlanName", s(c, "caseFeatures") + "矫治方案");
            }
            setStatus(r, c, "10", "方案中心已出方案，待医生确认", r.s("programmeRemarks"), "");
            return done("方案提交成功");
        });
    }

    private static JsonObject replaceScan(StubServer.Req r) throws Exception {
        return withCase(r, c -> {
            if (!Arrays.asList(SCANS).contains(r.s("type"))) {
                return fail("文件类型错误");
            }
            if (r.file == null || !r.fileName.toLowerCase().contains("stl")) {
                return fail("请选择stl文件格式");
            }
            for (JsonElement e : visits(c)) {
                if (eq(s(e.getAsJsonObject(), "treatmentStatus"), r.s("treatmentStatus").isEmpty() ? "0" : r.s("treatmentStatus"))) {
                    e.getAsJsonObject().addProperty(r.s("type"), StubServer.keep(r));
                    return done("替换成功");
                }
            }
            return fail("就诊记录不存在");
        });
    }

    // ---- exchanges ----

    /** The exchange status each role acts on. */
    static String reviewStatus(String role) {
        switch (role) {
            case "400000":
                return "6";
            case "500000":
                return "1";
            case "600000":
                return "2";
            case "700000":
                return "3";
            case "300000":
            case "300001":
                return "4";
            default:
                return "-";
        }
    }

    static List<JsonObject> exchanges(StubServer.Req r) {
        return r.db.where("exchanges", x -> {
            JsonObject c = r.db.get("cases", "caseId", s(x, "caseId"));
            return c != null && sees(r.db, r.user, c);
        });
    }

    static List<JsonObject> exchangeQueue(StubServer.Req r) {
        List<JsonObject> list = exchanges(r);
        list.removeIf(x -> !reviewStatus(r.role()).equals(s(x, "exchangeStatus")));
        return list;
    }

    static JsonObject exchangeView(Store db, JsonObject x) {
        JsonObject v = Store.pick(x, "recordId", "caseId", "exchangeStatus", "agentRemarks", "coreRemarks", "saleRemark",
                "factoryRemark", "affairsRemark", "createTime", "deliverGoodsTime", "expressNumber", "contactsUser",
                "contactsPhone", "receivingAddress", "photoOne", "photoTwo", "photoThree", "applianceNameTwo",
                "applianceNameThree", "wearingDays", "province", "city", "area");
        JsonObject c = db.get("cases", "caseId", s(x, "caseId"));
        JsonObject cv = caseView(db, c);
        for (String k : new String[]{"caseName", "caseAge", "caseGender", "treatmentStatusName", "clinicName",
                "doctorName", "agentName", "userName"}) {
            v.add(k, cv.get(k));
        }
        v.addProperty("id", s(x, "purchaseOrderId"));
        v.addProperty("applianceNameOneName", s(x, "applianceNameOne"));
        v.addProperty("exchangeStatusName", s(db.dict.getAsJsonObject("exchangeStatus"), s(x, "exchangeStatus")));
        v.addProperty("provinceName", db.region(s(x, "province")));
        v.addProperty("cityName", db.region(s(x, "city")));
        v.addProperty("areaName", db.region(s(x, "area")));
        return v;
    }

    private static JsonObject createExchange(StubServer.Req r) {
        JsonObject po = r.db.get("purchaseOrders", "id", r.s("id"));
        if (po == null) {
            return fail("订货单不存在");
        }
        if (r.s("contactsUser").isEmpty() || r.s("contactsPhone").isEmpty() || r.s("receivingAddress").isEmpty()) {
            return fail("请填写收件信息");
        }
        JsonObject x = obj("caseId", s(po, "caseId"), "purchaseOrderId", s(po, "id"), "exchangeStatus", "6",
                "createTime", Store.now());
        SessionApi.copyParams(r, x, "contactsUser", "contactsPhone", "receivingAddress", "agentRemarks", "photoOne",
                "photoTwo", "photoThree", "wearingDays", "province", "city", "area");
        x.add("logs", new JsonArray());
        x.getAsJsonArray("logs").add(obj("examineUserName", s(r.user, "userName"), "status", "提交申请",
                "remarks", r.s("agentRemarks"), "createTime", Store.now()));
        r.db.add("exchanges", "recordId", x);
        return done("提交成功");
    }

    /** A review step: the exchange must be at status need; type "0" rejects, anything else passes to next. */
    private static JsonObject review(StubServer.Req r, String need, String next, String param, String field,
                                     String passed, String rejected) {
        JsonObject x = r.db.get("exchanges", "recordId", r.s("recordId"));
        if (x == null) {
            return fail("换货单不存在");
        }
        if (!need.equals(s(x, "exchangeStatus"))) {
            return fail("该换货单当前不在此环节");
        }
        boolean reject = "0".equals(r.s("type"));
        if (!param.isEmpty()) {
            x.addProperty(field, r.s(param));
        }
        SessionApi.copyParams(r, x, "applianceNameOne", "applianceNameTwo", "applianceNameThree");
        x.addProperty("exchangeStatus", reject ? "0" : next);
        x.getAsJsonArray("logs").add(obj("examineUserName", s(r.user, "userName"),
                "status", reject ? rejected : passed, "remarks", param.isEmpty() ? "" : r.s(param),
                "createTime", Store.now()));
        return done(reject ? "已驳回" : "操作成功");
    }
}
