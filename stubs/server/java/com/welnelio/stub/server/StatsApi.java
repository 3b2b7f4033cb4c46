// Stands in for the vendor's server: the statistics tab (counters, monthly bars, rankings),
// counted from the stand-in's records as the logged-in role sees them.
package com.welnelio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welnelio.stub.server.Store.obj;
import static com.welnelio.stub.server.Store.s;
import static com.welnelio.stub.server.StubServer.ok;

final class StatsApi {
    private StatsApi() {
    }

    static void register(StubServer s) {
        s.on("/affairs/v1/affairsData", r -> ok(obj("agent", counters("agent", dates(agents(r), "createTime")),
                "case", counters("case", dates(cases(r), "createTime")),
                "clinic", counters("clinic", dates(clinics(r), "createTime")),
                "doctor", counters("doctor", dates(doctors(r), "createTime")))));
        for (String p : new String[]{"/manage_agent/v1/agentData", "/sale/v1/saleData"}) {
            s.on(p, r -> ok(obj("caseInitialData", counters("case", dates(cases(r), "createTime")),
                    "caseFollowData", counters("case", dates(follows(r), "submitTime")),
                    "clinicData", counters("clinic", dates(clinics(r), "createTime")),
                    "doctorData", counters("doctor", dates(doctors(r), "createTime")))));
        }
        s.on("/centre/v1/coreData", r -> ok(obj("caseInitialData", counters("case", dates(cases(r), "createTime")),
                "caseFollowData", counters("case", dates(follows(r), "submitTime")))));
        s.on("/factory/v1/factoryData", r -> ok(obj("caseOrder", counters("case", dates(purchaseOrders(r), "createTime")),
                "duduzui", counters("case", dates(productOrders(r, "1"), "createTime")),
                "xiaoyanhe", counters("case", dates(productOrders(r, "2"), "createTime")),
                "yacaogu", counters("case", dates(productOrders(r, "3"), "createTime")))));
        s.on("/centre/v1/coreInitialData", r -> {
            String since = since(r.s("paramTime"));
            int submit = 0, refuse = 0, production = 0;
            for (JsonObject c : cases(r)) {
                if (s(c, "createTime").compareTo(since) >= 0) {
                    String st = s(c, "latestStatus");
                    submit++;
                    refuse += "3".equals(st) || "11".equals(st) ? 1 : 0;
                    production += Store.i(c, "latestStatus") >= 7 && Store.i(c, "latestStatus") <= 9
                            || "12".equals(st) || "13".equals(st) ? 1 : 0;
                }
            }
            return ok(obj("submitCount", submit, "refuseCount", refuse, "productionCount", production));
        });
        s.on("/centre/v1/coreFollowData", r -> {
            String since = since(r.s("paramTime"));
            int submit = 0, continued = 0, production = 0;
            for (JsonObject v : follows(r)) {
                if (s(v, "submitTime").compareTo(since) >= 0) {
                    submit++;
                    continued += "0".equals(s(v, "programmeStatus")) || s(v, "programmeStatus").isEmpty() ? 0 : 1;
                    production += "1".equals(s(v, "isAppliance")) ? 1 : 0;
                }
            }
            return ok(obj("submitCount", submit, "continuedCount", continued, "productionCount", production));
        });
        for (String p : new String[]{"/affairs/v1/affairsHistogramData", "/sale/v1/saleHistogramData",
                "/manage_agent/v1/agentHistogramData"}) {
            s.on(p, r -> ok(months(r, "2".equals(r.s("paramType")) ? follows(r) : cases(r),
                    "2".equals(r.s("paramType")) ? "submitTime" : "createTime", null)));
        }
        s.on("/factory/v1/factoryHistogramData", r -> {
            int type = Store.i(r.p, "paramType");
            return type <= 1 ? ok(months(r, purchaseOrders(r), "createTime", null))
                    : ok(months(r, productOrders(r, String.valueOf(type - 1)), "createTime", "list"));
        });
        for (String p : new String[]{"/affairs/v1/affairsProductData", "/sale/v1/saleProductData",
                "/manage_agent/v1/agentProductData"}) {
            s.on(p, r -> ok(months(r, productOrders(r, r.s("paramType")), "createTime", "list")));
        }
        s.on("/centre/v1/coreCaseGroupData", r -> {
            String product = r.db.dictName("products", r.s("paramType"));
            List<JsonObject> list = cases(r);
            list.removeIf(c -> {
                JsonArray v = CaseApi.visits(c);
                return product.isEmpty() || v.size() == 0
                        || !s(v.get(0).getAsJsonObject(), "applianceNameOne").startsWith(product);
            });
            return ok(months(r, list, "createTime", null));
        });
        for (String p : new String[]{"/affairs/v1/affairsSortData", "/sale/v1/saleSortData",
                "/manage_agent/v1/agentSortData"}) {
            s.on(p, StatsApi::ranking);
        }
        for (String p : new String[]{"/affairs/v1/affairsProductGroupData", "/sale/v1/saleProductGroupData"}) {
            s.on(p, r -> {
                Map<String, Integer> by = new LinkedHashMap<>();
                String year = year(r.s("paramTime"));
                for (JsonObject o : productOrders(r, r.s("paramType"))) {
                    if (s(o, "createTime").startsWith(year)) {
                        JsonObject a = r.db.get("agents", "agentId", s(o, "agentId"));
                        String name = "1".equals(r.s("paramUser")) ? PartyApi.userName(r.db, s(a, "userId")) : s(a, "agentName");
                        by.merge(name.isEmpty() ? "无" : name, quantity(o), Integer::sum);
                    }
                }
                return ok(sorted(by));
            });
        }
    }

    // ---- the records a role counts ----

    private static List<JsonObject> cases(StubServer.Req r) {
        return r.db.where("cases", c -> CaseApi.sees(r.db, r.user, c));
    }

    private static List<JsonObject> follows(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cases(r)) {
            JsonArray v = CaseApi.visits(c);
            for (int i = 1; i < v.size(); i++) {
                out.add(v.get(i).getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> clinics(StubServer.Req r) {
        return r.db.where("clinics", c -> "3".equals(s(c, "examineStatus")) && PartyApi.seesClinic(r.db, r.user, c));
    }

    private static List<JsonObject> doctors(StubServer.Req r) {
        return r.db.where("doctors", d -> "doctor".equals(s(d, "type")) && "3".equals(s(d, "examineStatus"))
                && PartyApi.seesClinic(r.db, r.user, r.db.get("clinics", "clinicId", s(d, "clinicId"))));
    }

    private static List<JsonObject> agents(StubServer.Req r) {
        return r.db.where("agents", a -> PartyApi.seesAgent(r.db, r.user, a));
    }

    private static List<JsonObject> purchaseOrders(StubServer.Req r) {
        return r.db.where("purchaseOrders", po -> !"0".equals(s(po, "expressStatus"))
                && CaseApi.sees(r.db, r.user, r.db.get("cases", "caseId", s(po, "caseId"))));
    }

    /** Product orders of a type that the user sees in the order list, not rejected. */
    private static List<JsonObject> productOrders(StubServer.Req r, String type) {
        List<JsonObject> list = TradeApi.orders(r);
        list.removeIf(o -> !type.equals(s(o, "productType")) || "REJECT".equals(s(o, "orderPayStatus")));
        return list;
    }

    private static int quantity(JsonObject order) {
        int n = 0;
        for (JsonElement e : order.getAsJsonArray("list")) {
            n += Store.i(e.getAsJsonObject(), "totalNumber");
        }
        return n;
    }

    // ---- counting ----

    private static List<String> dates(List<JsonObject> list, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(s(o, key));
        }
        return out;
    }

    private static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** prefixNowDayCount, ...NowWeeksCount, ...NowMonthCount, ...NowYearCount, ...TotalCount. */
    private static JsonObject counters(String prefix, List<String> dates) {
        Calendar c = Calendar.getInstance();
        String today = fmt(c.getTime());
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String week = fmt(c.getTime());
        int day = 0, weeks = 0, month = 0, year = 0;
        for (String d : dates) {
            day += d.startsWith(today) ? 1 : 0;
            weeks += d.compareTo(week) >= 0 && d.compareTo(today + "~") <= 0 ? 1 : 0;
            month += d.startsWith(today.substring(0, 7)) ? 1 : 0;
            year += d.startsWith(today.substring(0, 4)) ? 1 : 0;
        }
        return obj(prefix + "NowDayCount", day, prefix + "NowWeeksCount", weeks, prefix + "NowMonthCount", month,
                prefix + "NowYearCount", year, prefix + "TotalCount", dates.size());
    }

    /** paramTime 1 this year, 2 last year, 3 the year before. */
    private static String year(String paramTime) {
        int back = Math.max(0, (int) Store.d(paramTime) - 1);
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - back);
    }

    /** paramTime 1 this month, 2 this year: the first date counted. */
    private static String since(String paramTime) {
        String today = fmt(new Date());
        return "2".equals(paramTime) ? today.substring(0, 4) : today.substring(0, 7);
    }

    /** Twelve bars of a year: records (or, with sumKey, their item quantities) per month. */
    private static JsonArray months(StubServer.Req r, List<JsonObject> list, String dateKey, String sumKey) {
        String year = year(r.s("paramTime"));
        int[] n = new int[13];
        for (JsonObject o : list) {
            String d = s(o, dateKey);
            if (d.startsWith(year) && d.length() >= 7) {
                n[Integer.parseInt(d.substring(5, 7))] += sumKey == null ? 1 : quantity(o);
            }
        }
        JsonArray out = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            out.add(obj("months", m + "月", "count", n[m]));
        }
        return out;
    }

    /** Cases of the year ranked by salesperson (1), agent (2), clinic (3) or doctor (4). */
    private static JsonObject ranking(StubServer.Req r) {
        Map<String, Integer> by = new LinkedHashMap<>();
        String year = year(r.s("paramTime"));
        for (JsonObject c : cases(r)) {
            if (!s(c, "createTime").startsWith(year)) {
                continue;
            }
            JsonObject v = CaseApi.caseView(r.db, c);
            String key = "1".equals(r.s("paramType")) ? "userName" : "2".equals(r.s("paramType")) ? "agentName"
                    : "3".equals(r.s("paramType")) ? "clinicName" : "doctorName";
            by.merge(s(v, key).isEmpty() ? "无" : s(v, key), 1, Integer::sum);
        }
        return ok(sorted(by));
    }

    private static JsonArray sorted(Map<String, Integer> by) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(by.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : list) {
            out.add(obj("months", e.getKey(), "count", e.getValue()));
        }
        return out;
    }
}
