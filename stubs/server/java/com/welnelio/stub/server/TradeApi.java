// Stands in for the vendor's server: purchase orders of cases (订货单), product orders (订单),
// stock and flow (进销存, 流向) and reconciliations (对账).
package com.welnelio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.welnelio.stub.server.Store.eq;
import static com.welnelio.stub.server.Store.like;
import static com.welnelio.stub.server.Store.obj;
import static com.welnelio.stub.server.Store.s;
import static com.welnelio.stub.server.StubServer.done;
import static com.welnelio.stub.server.StubServer.fail;
import static com.welnelio.stub.server.StubServer.ok;

final class TradeApi {
    private TradeApi() {
    }

    static void register(StubServer s) {
        // purchase orders of cases
        s.on("/manage_agent/v1/purchaseOrderList", r -> {
            List<JsonObject> list = purchaseOrders(r);
            list.removeIf(po -> !eq(s(po, "payStatus"), r.s("payStatus")));
            return poPage(r, list);
        });
        s.on("/affairs/v1/purchaseOrderList", r -> poPage(r, affairsOrders(r)));
        s.on("/affairs/v1/reconciliationOrderList", r -> poPage(r, affairsOrders(r)));
        s.on("/manage_agent/v1/purchaseOrderById", r -> withPo(r, r.db.get("purchaseOrders", "id", r.s("id"))));
        s.on("/manage_agent/v1/purchaseOrderInfo", r -> withPo(r, r.s("id").isEmpty() ? latestPo(r.db, r.s("caseId"))
                : r.db.get("purchaseOrders", "id", r.s("id"))));
        s.on("/manage_agent/v1/searchPurchaseOrder", r -> withPo(r, latestPo(r.db, r.s("caseId"))));
        s.on("/factory/v1/searchPurchaseOrder", r -> withPo(r, latestPo(r.db, r.s("caseId"))));
        s.on("/affairs/v1/createPurchaseOrder", r -> withPo(r, latestPo(r.db, r.s("caseId"))));
        s.on("/manage_agent/v1/caseViewPurchaseOrder", TradeApi::casePos);
        s.on("/affairs/v1/purchaseOrderByCaseId", TradeApi::casePos);
        s.on("/manage_agent/v1/createCaseOrder", r -> CaseApi.withCase(r, c -> {
            JsonObject v = CaseApi.lastVisit(c);
            JsonObject a = SessionApi.defaultAddress(r.db, r.uid());
            JsonObject data = obj("caseId", s(c, "caseId"), "caseName", s(c, "caseName"),
                    "gender", CaseApi.gender(s(c, "caseGender")), "doctorName", CaseApi.doctorName(r.db, c),
                    "clinicName", CaseApi.clinicName(r.db, c), "programmeNumber", s(v, "programmeNumber"),
                    "applianceNameOne", s(v, "applianceNameOne"), "contactsUser", s(a, "name"),
                    "contactsPhone", s(a, "phone"), "province", s(a, "province"), "city", s(a, "city"),
                    "area", s(a, "area"), "provinceName", r.db.region(s(a, "province")),
                    "cityName", r.db.region(s(a, "city")), "areaName", r.db.region(s(a, "area")),
                    "receivingAddress", s(a, "addressInfo"));
            if (a == null) { // a user with no address: the server names no region
                for (String k : new String[]{"provinceName", "cityName", "areaName"}) {
                    data.add(k, null);
                }
            }
            return ok(data);
        }));
        s.on("/manage_agent/v1/confirmPurchaseOrder", TradeApi::confirmPo);
        s.on("/manage_agent/v1/confirmReceiptPurchaseOrder", r -> CaseApi.withCase(r, c -> {
            JsonObject po = latestPo(r.db, s(c, "caseId"));
            if (po == null || !"2".equals(s(po, "expressStatus"))) {
                return fail("该病例暂无待收货的订货单");
            }
            po.addProperty("expressStatus", "3");
            po.addProperty("exchangeGoods", "1");
            po.addProperty("receiveTime", Store.now());
            if ("2".equals(s(po, "payStatus"))) {
                po.addProperty("payStatus", "0");
            }
            c.addProperty("done", Store.i(c, "done") + 1);
            CaseApi.setStatus(r, c, "9", "经销商确认收货", "", s(po, "expressNumber"));
            return done("确认收货成功");
        }));
        s.on("/manage_agent/v1/searchOrderOne", r -> {
            for (JsonObject po : casePoList(r.db, r.s("caseId"))) {
                if ("3".equals(s(po, "expressStatus"))) {
                    return ok(obj("id", s(po, "id"), "caseId", s(po, "caseId")));
                }
            }
            return fail("该病例暂无可换货的订货单");
        });
        s.on("/affairs/v1/submitPurchaseOrder", r -> price(r, true));
        s.on("/affairs/v1/modifiedAmount", r -> price(r, false));
        s.on("/affairs/v1/purchaseOrderReject", r -> CaseApi.withCase(r, c -> {
            if (!"6".equals(s(c, "latestStatus"))) {
                return fail("该病例当前没有待确认的订货单");
            }
            r.db.all("purchaseOrders").removeIf(po -> s(po, "caseId").equals(s(c, "caseId")) && "0".equals(s(po, "expressStatus")));
            CaseApi.setStatus(r, c, "5", "商务驳回订货单", r.s("remarks"), "");
            return done("已驳回");
        }));
        s.on("/affairs/v1/batchConfirm", r -> {
            int n = 0;
            for (JsonElement id : r.a("list")) {
                JsonObject po = r.db.get("purchaseOrders", "id", id.getAsString());
                if (po != null && "1".equals(s(po, "payStatus"))) {
                    po.addProperty("payStatus", "2");
                    n++;
                }
            }
            return n == 0 ? fail("没有待付款的订货单") : done("确认付款成功");
        });
        s.on("/factory/v1/deliverGoods", r -> {
            JsonObject po = r.db.get("purchaseOrders", "id", r.s("id"));
            po = po != null ? po : latestPo(r.db, r.s("caseId"));
            if (po == null || !"1".equals(s(po, "expressStatus"))) {
                return fail("该订货单当前不可发货");
            }
            if (r.s("expressNumber").isEmpty()) {
                return fail("请输入发货单号");
            }
            po.addProperty("expressStatus", "2");
            po.addProperty("expressNumber", r.s("expressNumber"));
            po.addProperty("deliverGoodsTime", Store.now());
            po.addProperty("factoryRemarks", r.s("remarks"));
            SessionApi.trace(r.db, r.s("expressNumber"), "顺丰速运 已收取快件");
            JsonObject c = r.db.get("cases", "caseId", s(po, "caseId"));
            if (c != null && "7".equals(s(c, "latestStatus"))) {
                CaseApi.setStatus(r, c, "8", "厂家已发货", r.s("remarks"), r.s("expressNumber"));
            }
            return done("发货成功");
        });
        s.on("/factory/v1/confirmReceipt", r -> {
            JsonObject po = r.db.get("purchaseOrders", "id", r.s("id"));
            if (po == null || !"2".equals(s(po, "isSend"))) {
                return fail(po == null ? "订货单不存在" : "牙模尚未寄出");
            }
            po.addProperty("isSend", "3");
            return done("收货成功");
        });
        s.on("/manage/v1/purchaseOrderReplace", r -> replace(r, r.db.get("purchaseOrders", "id", r.s("id"))));

        // product orders
        for (String p : new String[]{"/manage_agent/v1/orderList", "/sale/v1/orderList", "/affairs/v1/orderList",
                "/factory/v1/orderList"}) {
            s.on(p, TradeApi::orderList);
        }
        for (String p : new String[]{"/manage_agent/v1/orderInfo", "/affairs/v1/orderInfo", "/factory/v1/orderInfo"}) {
            s.on(p, r -> withOrder(r, o -> ok(orderView(r.db, o))));
        }
        s.on("/manage_agent/v1/confirmReceiptOrder", r -> withOrder(r, o -> {
            if (!"2".equals(s(o, "expressStatus"))) {
                return fail("该订单当前不可确认收货");
            }
            o.addProperty("expressStatus", "3");
            return done("确认收货成功");
        }));
        s.on("/manage_agent/v1/createOrder", TradeApi::createOrder);
        s.on("/affairs/v1/passOrReject", r -> withOrder(r, o -> {
            String type = r.s("type");
            if (!"NEW".equals(s(o, "orderPayStatus"))) {
                return fail("该订单已处理");
            }
            // confirmed but unpaid (type 2) stays NEW with a confirm time: the detail then offers 确认付款 alone
            o.addProperty("orderPayStatus", "1".equals(type) ? "PAY" : "2".equals(type) ? "NEW" : "REJECT");
            if ("3".equals(type)) {
                o.addProperty("expressStatus", "0");
            }
            o.addProperty("affairsRemark", r.s("remarks"));
            o.addProperty("confirmTime", Store.now());
            return done("3".equals(type) ? "已驳回" : "确认成功");
        }));
        s.on("/manage/v1/orderReplace", r -> replace(r, r.db.get("orders", "orderId", r.s("orderId"))));
        s.on("/factory/v1/orderDeliverGoods", r -> withOrder(r, o -> {
            if (r.s("expressNumber").isEmpty()) {
                return fail("请输入发货单号");
            }
            if (!"1".equals(s(o, "expressStatus"))) {
                return fail("该订单当前不可发货");
            }
            o.addProperty("expressStatus", "2");
            o.addProperty("expressNumber", r.s("expressNumber"));
            o.addProperty("sendTime", Store.now());
            o.addProperty("factoryRemark", r.s("orderRemarks"));
            SessionApi.trace(r.db, r.s("expressNumber"), "顺丰速运 已收取快件");
            return done("发货成功");
        }));
        s.on("/affairs/v1/orderPageData", r -> productCounts(r, "NEW", ""));
        s.on("/factory/v1/orderPageData", r -> productCounts(r, "", "1"));

        // stock and flow
        s.on("/manage_agent/v1/inventorySale", TradeApi::inventory);
        s.on("/sale/v1/inventorySale", TradeApi::inventory);
        for (String p : new String[]{"/manage_agent/v1/flowList", "/sale/v1/flowList", "/affairs/v1/flowList"}) {
            s.on(p, r -> {
                List<JsonObject> list = r.db.where("flows", f -> seesAgentId(r, s(f, "agentId"))
                        && eq(s(f, "productType"), r.s("productType")) && like(s(f, "flowTime"), r.s("searchTime"))
                        && like(s(f, "orderId"), r.s("orderId")));
                Store.newestFirst(list, "flowTime");
                list.replaceAll(f -> flowView(r.db, f));
                return ok(r.page(list));
            });
        }
        s.on("/manage_agent/v1/queryMargin", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : r.db.where("orders", o -> s(o, "agentId").equals(s(r.user, "agentId"))
                    && "3".equals(s(o, "expressStatus")) && s(o, "productType").equals(r.s("productType")))) {
                JsonObject item = item(o, r.s("productModel"));
                if (item != null && Store.i(item, "surplusNumber") > 0) {
                    out.add(obj("orderId", s(o, "orderId"), "surplusNumber", Store.i(item, "surplusNumber")));
                }
            }
            return ok(out);
        });
        s.on("/manage_agent/v1/addFlow", TradeApi::addFlow);
        s.on("/affairs/v1/affairFlowMark", r -> {
            int n = 0;
            for (JsonElement id : r.a("list")) {
                JsonObject f = r.db.get("flows", "flowId", id.getAsString());
                if (f != null) {
                    f.addProperty("affairMark", "1");
                    n++;
                }
            }
            return n == 0 ? fail("流向不存在") : done("标记成功");
        });

        // reconciliations
        s.on("/manage_agent/v1/reconciliationList", TradeApi::recList);
        s.on("/affairs/v1/reconciliationList", TradeApi::recList);
        s.on("/manage_agent/v1/reconciliationInfo", r -> withRec(r, x -> ok(letter(r.db, x))));
        s.on("/manage_agent/v1/submit", r -> withRec(r, x -> {
            if (!"1".equals(s(x, "status"))) {
                return fail("该对账单当前不可确认");
            }
            boolean match = "1".equals(r.s("type"));
            x.addProperty("status", match ? "2" : "9");
            x.addProperty("remarks", r.s("remarks"));
            x.addProperty("confirmTime", Store.now());
            return done(match ? "已确认帐实一致" : "已提交帐实不符");
        }));
        s.on("/affairs/v1/reconciliationLaunch", r -> withRec(r, x -> {
            if (!"0".equals(s(x, "status")) && !"9".equals(s(x, "status"))) {
                return fail("该对账单已发起");
            }
            if (recOrders(r.db, x).isEmpty()) {
                return fail("该对账单无订单，无法发起");
            }
            x.addProperty("status", "1");
            x.addProperty("launchTime", Store.now());
            x.addProperty("launchUser", s(r.user, "userName"));
            return done("发起成功");
        }));
        s.on("/affairs/v1/reconciliationDelete", r -> withRec(r, x -> {
            for (JsonObject po : recOrders(r.db, x)) {
                po.remove("reconciliationId");
            }
            r.db.all("reconciliations").remove(x);
            return done("删除成功");
        }));
    }

    // ---- purchase orders ----

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static List<JsonObject> casePoList(Store db, String caseId) {
        List<JsonObject> list = db.where("purchaseOrders", po -> s(po, "caseId").equals(caseId));
        Store.newestFirst(list, "createTime");
        return list;
    }

    static JsonObject latestPo(Store db, String caseId) {
        List<JsonObject> list = casePoList(db, caseId);
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<JsonObject> purchaseOrders(StubServer.Req r) {
        List<JsonObject> list = r.db.where("purchaseOrders", po -> {
            JsonObject c = r.db.get("cases", "caseId", s(po, "caseId"));
            return c != null && CaseApi.sees(r.db, r.user, c) && like(s(c, "caseName"), r.s("caseName"))
                    && like(s(c, "caseId"), r.s("caseId"))
                    && like(s(r.db.get("reconciliations", "id", s(po, "reconciliationId")), "reconciliationName"),
                    r.s("reconciliationName"));
        });
        Store.newestFirst(list, "createTime");
        return list;
    }

    private static List<JsonObject> affairsOrders(StubServer.Req r) {
        List<JsonObject> list = purchaseOrders(r);
        list.removeIf(po -> {
            JsonObject c = r.db.get("cases", "caseId", s(po, "caseId"));
            JsonObject clinic = r.db.get("clinics", "clinicId", s(c, "clinicId"));
            return !eq(s(po, "reconciliationId"), r.s("id")) || !eq(s(po, "agentId"), r.s("agentId"))
                    || !eq(s(po, "expressStatus"), r.s("expressStatus"))
                    || "700000".equals(r.role()) && "0".equals(s(po, "expressStatus"))
                    || !like(s(clinic, "clinicName"), r.s("clinicName"))
                    || !like(PartyApi.userName(r.db, PartyApi.saleOf(r.db, clinic)), r.s("userName"));
        });
        return list;
    }

    private static JsonObject poPage(StubServer.Req r, List<JsonObject> list) {
        list.replaceAll(po -> poView(r.db, po));
        return ok(r.page(list));
    }

    private static JsonObject withPo(StubServer.Req r, JsonObject po) {
        return po == null ? fail("暂未查询到订货单") : ok(poView(r.db, po));
    }

    private static JsonObject casePos(StubServer.Req r) {
        List<JsonObject> list = casePoList(r.db, r.s("caseId"));
        list.replaceAll(po -> poView(r.db, po));
        return ok(Store.arr(list));
    }

    static JsonObject poView(Store db, JsonObject po) {
        JsonObject v = po.deepCopy();
        JsonObject c = db.get("cases", "caseId", s(po, "caseId"));
        JsonObject cv = CaseApi.caseView(db, c);
        for (String k : new String[]{"caseName", "clinicName", "doctorName", "agentName", "treatmentStatusName"}) {
            v.add(k, cv.get(k));
        }
        JsonObject clinic = db.get("clinics", "clinicId", s(c, "clinicId"));
        v.addProperty("userName", PartyApi.userName(db, PartyApi.saleOf(db, clinic)));
        v.addProperty("orderGoodsCompany", s(cv, "agentName"));
        v.addProperty("reconciliationName", s(db.get("reconciliations", "id", s(po, "reconciliationId")), "reconciliationName"));
        String pay = s(po, "payStatus");
        v.addProperty("payStatusName", "1".equals(pay) ? "未付款" : "2".equals(pay) ? "已付款" : "已完成");
        String ex = s(po, "expressStatus");
        v.addProperty("expressStatusName", "0".equals(ex) ? "待商务确认" : "1".equals(ex) ? "待发货" : "2".equals(ex) ? "已发货" : "已收货");
        v.addProperty("goodsNumber", Store.i(po, "goodsNumber"));
        v.addProperty("goodsTotalPrice", s(po, "goodsPrice").isEmpty() ? "" : money(Store.d(s(po, "goodsPrice")) * Store.i(po, "goodsNumber")));
        v.addProperty("invoicingTypeName", db.dictName("invoice", s(po, "invoicingType")));
        v.addProperty("provinceName", db.region(s(po, "province")));
        v.addProperty("cityName", db.region(s(po, "city")));
        v.addProperty("areaName", db.region(s(po, "area")));
        v.addProperty("isVip", "1".equals(s(clinic, "isVip")) ? "VIP诊所" : "普通诊所");
        v.addProperty("tips", "1".equals(s(clinic, "isVip")) ? "VIP诊所，请按VIP价格确认" : "");
        for (String k : new String[]{"applianceNameTwo", "applianceNameThree", "applianceOtherNameOne",
                "applianceOtherNameTwo", "applianceOtherNameThree", "remarks", "affairsRemarks", "affairsToFactoryRemarks",
                "expressNumber", "deliverGoodsTime", "confirmTime", "wearingTimeDay", "reconciliationId", "isSend",
                "exchangeGoods", "goodsPrice"}) {
            if (!v.has(k)) {
                v.addProperty(k, "");
            }
        }
        if (!s(po, "deliverGoodsTime").isEmpty() && "3".equals(ex)) {
            long days = (System.currentTimeMillis() - java.sql.Timestamp.valueOf(s(po, "deliverGoodsTime")).getTime()) / 86400000L;
            v.addProperty("wearingTimeDay", String.valueOf(Math.max(0, days)));
        }
        return v;
    }

    private static JsonObject confirmPo(StubServer.Req r) throws Exception {
        return CaseApi.withCase(r, c -> {
            if (!"5".equals(s(c, "latestStatus"))) {
                return fail("该病例当前不可确认订货单");
            }
            if ("0".equals(r.s("type"))) {
                c.addProperty("remarks", r.s("remarks"));
                CaseApi.setStatus(r, c, "0", "放弃治疗", r.s("remarks"), "");
                return done("已放弃治疗");
            }
            if (r.s("contactsUser").isEmpty() || !r.s("contactsPhone").matches(SessionApi.PHONE)) {
                return fail(r.s("contactsUser").isEmpty() ? "请先输入收件人姓名" : "请输入正确的联系方式");
            }
            if (r.s("province").isEmpty() || r.s("receivingAddress").isEmpty()) {
                return fail(r.s("province").isEmpty() ? "请先选择省市区" : "请先输入详细地址");
            }
            if (r.db.dictName("invoice", r.s("invoicingType")).isEmpty()) {
                return fail("请选择发票类型");
            }
            JsonObject v = CaseApi.lastVisit(c);
            JsonObject clinic = r.db.get("clinics", "clinicId", s(c, "clinicId"));
            JsonObject po = obj("caseId", s(c, "caseId"), "agentId", s(clinic, "agentId"),
                    "goodsNumber", Math.max(1, Store.i(v, "programmeNumber")), "goodsPrice", "", "expressStatus", "0",
                    "payStatus", "1", "isSend", "1", "exchangeGoods", "0", "applianceNameOne", s(v, "applianceNameOne"),
                    "applianceNameTwo", s(v, "applianceNameTwo"), "applianceNameThree", s(v, "applianceNameThree"),
                    "createTime", Store.now());
            SessionApi.copyParams(r, po, "contactsUser", "contactsPhone", "province", "city", "area", "receivingAddress",
                    "invoicingType");
            r.db.add("purchaseOrders", "id", po);
            CaseApi.setStatus(r, c, "6", "经销商确认订货单", "", "");
            return done("订货单已提交");
        });
    }

    /** Sets the unit price: on submit the order goes to the factory, on modify only the amount changes. */
    private static JsonObject price(StubServer.Req r, boolean submit) {
        JsonObject po = r.db.get("purchaseOrders", "id", r.s("id"));
        po = po != null ? po : latestPo(r.db, r.s("caseId"));
        if (po == null) {
            return fail("订货单不存在");
        }
        if (Store.d(r.s("unitPrice")) <= 0) {
            return fail("请输入矫治器单价");
        }
        if (submit && !"0".equals(s(po, "expressStatus"))) {
            return fail("该订货单已确认");
        }
        po.addProperty("goodsPrice", r.s("unitPrice"));
        SessionApi.copyParams(r, po, "affairsToFactoryRemarks");
        if (submit) {
            po.addProperty("expressStatus", "1");
            po.addProperty("confirmTime", Store.now());
            JsonObject c = r.db.get("cases", "caseId", s(po, "caseId"));
            if (c != null) {
                CaseApi.setStatus(r, c, "7", "商务确认订货单", r.s("affairsToFactoryRemarks"), "");
            }
            return done("确认成功");
        }
        return done("修改成功");
    }

    private static JsonObject replace(StubServer.Req r, JsonObject rec) {
        if (rec == null || r.s("expressNumber").isEmpty()) {
            return fail(rec == null ? "订单不存在" : "请输入快递单号");
        }
        rec.addProperty("expressNumber", r.s("expressNumber"));
        SessionApi.trace(r.db, r.s("expressNumber"), "顺丰速运 已收取快件");
        return done("替换成功");
    }

    // ---- product orders ----

    interface OrderAction {
        JsonObject run(JsonObject order) throws Exception;
    }

    private static JsonObject withOrder(StubServer.Req r, OrderAction a) throws Exception {
        JsonObject o = r.db.get("orders", "orderId", r.s("orderId"));
        return o == null ? fail("订单不存在") : a.run(o);
    }

    /** Whether the user sees records of an agent: the agent itself, its salesperson, or all. */
    static boolean seesAgentId(StubServer.Req r, String agentId) {
        JsonObject a = r.db.get("agents", "agentId", agentId);
        return a != null && PartyApi.seesAgent(r.db, r.user, a);
    }

    static JsonObject item(JsonObject order, String modelId) {
        for (JsonElement e : order.getAsJsonArray("list")) {
            if (modelId.equals(s(e.getAsJsonObject(), "productModelId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject orderView(Store db, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject a = db.get("agents", "agentId", s(o, "agentId"));
        int total = 0;
        for (JsonElement e : v.getAsJsonArray("list")) {
            JsonObject it = e.getAsJsonObject();
            it.addProperty("productModel", db.modelName(s(it, "productModelId")));
            total += Store.i(it, "totalNumber");
        }
        v.addProperty("totalNumber", total);
        v.addProperty("productName", db.dictName("products", s(o, "productType")));
        v.addProperty("agentName", s(a, "agentName"));
        v.addProperty("receiverName", s(a, "agentName"));
        v.addProperty("userName", s(a, "agentName"));
        v.addProperty("createUser", s(a, "leadingCadre"));
        v.addProperty("orderTypeName", "产品订单");
        String ex = s(o, "expressStatus");
        v.addProperty("expressStatusName", "0".equals(ex) ? "已取消" : "1".equals(ex) ? "待发货" : "2".equals(ex) ? "待收货" : "已收货");
        String pay = s(o, "orderPayStatus");
        v.addProperty("orderPayStatusName", "NEW".equals(pay) ? (unpaid(o) ? "未付款" : "待确认")
                : "PAY".equals(pay) ? "已付款" : "已驳回");
        v.addProperty("receiveAddress", db.region(s(o, "receiveProvince")) + db.region(s(o, "receiveCity"))
                + db.region(s(o, "receiveArea")) + s(o, "receiveAddress"));
        // an order not yet sent has no express number and no send time (null, as the callers test)
        for (String k : new String[]{"confirmTime", "affairsRemark", "orderRemark", "invoiceUrl"}) {
            if (!v.has(k)) {
                v.addProperty(k, "");
            }
        }
        return v;
    }

    /** Product orders a user sees: the agent's, the salesperson's agents', paid ones for the factory, all for business. */
    static List<JsonObject> orders(StubServer.Req r) {
        return r.db.where("orders", o -> seesAgentId(r, s(o, "agentId"))
                && (!"700000".equals(r.role()) || "PAY".equals(s(o, "orderPayStatus")) || unpaid(o)));
    }

    /** Confirmed by business as not yet paid (确认未付款): still NEW, with a confirm time. */
    private static boolean unpaid(JsonObject o) {
        return "NEW".equals(s(o, "orderPayStatus")) && !s(o, "confirmTime").isEmpty();
    }

    private static JsonObject orderList(StubServer.Req r) {
        List<JsonObject> list = orders(r);
        list.removeIf(o -> !eq(s(o, "expressStatus"), r.s("expressStatus")) || !eq(s(o, "agentId"), r.s("agentId"))
                || !eq(s(o, "productType"), r.s("productType")) || !like(s(o, "createTime"), r.s("searchTime"))
                || !like(s(o, "orderId"), r.s("orderId")) || !eq(s(o, "orderPayStatus"), r.s("orderPayStatus")));
        Store.newestFirst(list, "createTime");
        list.replaceAll(o -> orderView(r.db, o));
        return ok(r.page(list));
    }

    private static JsonObject productCounts(StubServer.Req r, String pay, String expressStatus) {
        int[] n = new int[5];
        for (JsonObject o : orders(r)) {
            int type = Store.i(o, "productType");
            if (type >= 1 && type <= 4 && eq(s(o, "orderPayStatus"), pay) && eq(s(o, "expressStatus"), expressStatus)) {
                n[type]++;
            }
        }
        return ok(obj("duduMouthNumber", n[1], "xiaoYanBoxNumber", n[2], "yaCaoGuNumber", n[3], "adhesiveTapeNumber", n[4]));
    }

    private static JsonObject createOrder(StubServer.Req r) {
        JsonArray list = r.a("list");
        String type = r.s("productType");
        if (r.db.dictName("products", type).isEmpty() || list.size() == 0) {
            return fail("请选择产品类型并输入数量");
        }
        if (r.s("receiveUser").isEmpty() || !r.s("receivePhone").matches(SessionApi.PHONE)) {
            return fail(r.s("receiveUser").isEmpty() ? "请输入收件人姓名" : "请输入正确的联系方式");
        }
        if (r.s("receiveAddress").isEmpty()) {
            return fail("请输入发货目的地");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : list) {
            JsonObject it = e.getAsJsonObject();
            int number = Store.i(it, "number");
            if (number > 0) {
                items.add(obj("productModelId", s(it, "productModel"), "totalNumber", number, "surplusNumber", number));
            }
        }
        if (items.size() == 0) {
            return fail("请选择产品类型并输入数量");
        }
        JsonObject o = obj("agentId", s(r.user, "agentId"), "productType", type, "list", items, "orderPayStatus", "NEW",
                "expressStatus", "1", "createTime", Store.now());
        SessionApi.copyParams(r, o, "receiveUser", "receivePhone", "receiveProvince", "receiveCity", "receiveArea",
                "receiveAddress", "invoiceType", "invoiceUrl", "orderRemark");
        r.db.add("orders", "orderId", o);
        return done("下单成功");
    }

    // ---- stock and flow ----

    private static JsonObject inventory(StubServer.Req r) {
        String month = r.s("searchTime");
        int total = 0, sold = 0, left = 0;
        for (JsonObject o : orders(r)) {
            if (!eq(s(o, "agentId"), r.s("agentId")) || !s(o, "productType").equals(r.s("productType"))
                    || "0".equals(s(o, "expressStatus"))) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("list")) {
                if (like(s(o, "createTime"), month)) {
                    total += Store.i(e.getAsJsonObject(), "totalNumber");
                }
                if ("3".equals(s(o, "expressStatus"))) {
                    left += Store.i(e.getAsJsonObject(), "surplusNumber");
                }
            }
        }
        for (JsonObject f : r.db.where("flows", f -> seesAgentId(r, s(f, "agentId")) && eq(s(f, "agentId"), r.s("agentId"))
                && s(f, "productType").equals(r.s("productType")) && like(s(f, "flowTime"), month))) {
            sold += Store.i(f, "number");
        }
        return ok(obj("totalNumber", total, "saleNumber", sold, "surplusNumber", left));
    }

    static JsonObject flowView(Store db, JsonObject f) {
        JsonObject v = f.deepCopy();
        v.addProperty("productModel", db.modelName(s(f, "productModelId")));
        v.addProperty("productName", db.dictName("products", s(f, "productType")));
        v.addProperty("agentName", s(db.get("agents", "agentId", s(f, "agentId")), "agentName"));
        return v;
    }

    private static JsonObject addFlow(StubServer.Req r) {
        JsonObject o = r.db.get("orders", "orderId", r.s("orderId"));
        JsonObject it = o == null ? null : item(o, r.s("productModel"));
        if (it == null || !s(o, "agentId").equals(s(r.user, "agentId"))) {
            return fail("请选择产品和型号");
        }
        int number = Store.i(r.p, "number");
        if (number <= 0 || r.s("consignee").isEmpty()) {
            return fail(number <= 0 ? "请输入数量" : "请输入收件方");
        }
        if (r.s("flowTime").isEmpty()) {
            return fail("请选择发货时间");
        }
        if (number > Store.i(it, "surplusNumber")) {
            return fail("剩余数量不足");
        }
        it.addProperty("surplusNumber", Store.i(it, "surplusNumber") - number);
        JsonObject f = obj("agentId", s(o, "agentId"), "orderId", s(o, "orderId"), "productType", s(o, "productType"),
                "productModelId", r.s("productModel"), "number", number, "price", r.s("price"),
                "consignee", r.s("consignee"), "flowTime", r.s("flowTime"),
                "affairMark", "0");
        r.db.add("flows", "flowId", f);
        return done("添加成功");
    }

    // ---- reconciliations ----

    interface RecAction {
        JsonObject run(JsonObject rec) throws Exception;
    }

    private static JsonObject withRec(StubServer.Req r, RecAction a) throws Exception {
        JsonObject x = r.db.get("reconciliations", "id", r.s("id"));
        return x == null ? fail("对账单不存在") : a.run(x);
    }

    static List<JsonObject> recOrders(Store db, JsonObject x) {
        return db.where("purchaseOrders", po -> s(x, "id").equals(s(po, "reconciliationId")));
    }

    static String recStatusName(String st) {
        return "0".equals(st) ? "未发起" : "1".equals(st) ? "已发起" : "2".equals(st) ? "已确认" : "被驳回";
    }

    private static JsonObject recList(StubServer.Req r) {
        List<JsonObject> list = r.db.where("reconciliations", x -> seesAgentId(r, s(x, "agentId"))
                && eq(s(x, "status"), r.s("status")) && like(s(x, "reconciliationName"), r.s("reconciliationName"))
                && like(s(r.db.get("agents", "agentId", s(x, "agentId")), "agentName"), r.s("agentName")));
        Store.newestFirst(list, "createTime");
        list.replaceAll(x -> {
            JsonObject a = r.db.get("agents", "agentId", s(x, "agentId"));
            JsonObject v = x.deepCopy();
            v.addProperty("agentClinicId", s(x, "agentId"));
            v.addProperty("agentClinicName", s(a, "agentName"));
            v.addProperty("caseOrderNumber", recOrders(r.db, x).size());
            v.addProperty("statusName", recStatusName(s(x, "status")));
            v.addProperty("userName", PartyApi.userName(r.db, s(a, "userId")));
            return v;
        });
        return ok(r.page(list));
    }

    private static JsonObject letter(Store db, JsonObject x) {
        double paid = 0, unpaid = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject po : recOrders(db, x)) {
            JsonObject v = poView(db, po);
            double sum = Store.d(s(v, "goodsTotalPrice"));
            if ("1".equals(s(po, "payStatus"))) {
                unpaid += sum;
            } else {
                paid += sum;
            }
            rows.add(obj("agentName", s(v, "agentName"), "caseId", s(po, "caseId"), "caseName", s(v, "caseName"),
                    "clinicName", s(v, "clinicName"), "deliverGoodsTime", s(po, "deliverGoodsTime"),
                    "goodsNumber", Store.i(po, "goodsNumber"), "goodsTotalPrice", s(v, "goodsTotalPrice"),
                    "payStatus", s(v, "payStatusName")));
        }
        return obj("id", s(x, "id"), "agentId", s(x, "agentId"), "reconciliationName", s(x, "reconciliationName"),
                "caseNumber", rows.size(), "paid", money(paid), "unpaid", money(unpaid), "totalMoney", money(paid + unpaid),
                "reconciliationStatus", s(x, "status"), "reconciliationStatusName", recStatusName(s(x, "status")),
                "remarks", s(x, "remarks"), "list", rows);
    }
}
