// Stands in for the vendor's server: the in-memory records of the stand-in (StubServer), loaded
// from seed.json beside this class, and the small JSON helpers the handlers share.
package com.welnelio.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final Gson GSON = new Gson();

    /** Record lists by kind ("users", "cases", ...), each record a JsonObject. */
    final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    /** Dictionaries, express traces, the upgrade record. */
    JsonObject dict, traces, upgrade;
    /** token -> userId, phone -> last SMS code, file name -> bytes. */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final String fileBase;

    Store(String fileBase) throws Exception {
        this.fileBase = fileBase;
        JsonObject seed = resolve(JsonParser.parseString(readSeed())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    list.add(x.getAsJsonObject());
                }
                kinds.put(e.getKey(), list);
            }
        }
        dict = seed.getAsJsonObject("dict");
        traces = seed.getAsJsonObject("traces");
        upgrade = seed.getAsJsonObject("upgrade");
    }

    private static String readSeed() throws Exception {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            return new String(Files.readAllBytes(Paths.get(
                    "stubs/server/resources/com/welnelio/stub/server/seed.json")), StandardCharsets.UTF_8);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        }
    }

    /** "@-3" becomes the date-time three days ago, "seed/x" the address the stand-in serves x at. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                x.setValue(resolve(x.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.matches("@[+-]\\d+")) {
                return new JsonPrimitive(daysFromNow(Integer.parseInt(s.substring(1).replace("+", ""))));
            }
            if (s.startsWith("seed/")) {
                return new JsonPrimitive(fileBase + s);
            }
        }
        return e;
    }

    // ---- records ----

    List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    JsonObject get(String kind, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : all(kind)) {
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(kind)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Next numeric id of a kind: one above the largest present. */
    String nextId(String kind, String key) {
        long max = 0;
        for (JsonObject o : all(kind)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    JsonObject add(String kind, String key, JsonObject rec) {
        rec.addProperty(key, nextId(kind, key));
        all(kind).add(rec);
        return rec;
    }

    /** Adds a record given as JSON text in seed.json's form, under the next id of key. */
    JsonObject addJson(String kind, String key, String json) {
        return add(kind, key, resolve(JsonParser.parseString(json)).getAsJsonObject());
    }

    void copies(String kind, String key, String id, String name, int n) {
        JsonObject rec = get(kind, key, id);
        for (int i = 1; i <= n; i++) {
            JsonObject copy = rec.deepCopy();
            copy.addProperty(name, s(rec, name) + " " + i);
            add(kind, key, copy);
        }
    }

    String region(String code) {
        return PICKER_REGIONS.getOrDefault(code, code);
    }

    /** Names of the regions the app's picker offers (its asset china_city_data.json), by code, as the server knows them all. */
    private static final Map<String, String> PICKER_REGIONS = new HashMap<>();

    static {
        try {
            collectRegions(JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get("src/main/assets/china_city_data.json")), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // run without the app's sources: regions go by their codes
        }
    }

    private static void collectRegions(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectRegions(x);
            }
        } else if (e.isJsonObject()) {
            PICKER_REGIONS.put(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "name"));
            for (String k : new String[]{"cityList", "districtList"}) {
                if (e.getAsJsonObject().has(k)) {
                    collectRegions(e.getAsJsonObject().get(k));
                }
            }
        }
    }

    String dictName(String dictionary, String id) {
        for (JsonElement e : dict.getAsJsonArray(dictionary)) {
            if (id.equals(s(e.getAsJsonObject(), "dictionaryItemId"))) {
                return s(e.getAsJsonObject(), "dictionaryItemName");
            }
        }
        return "";
    }

    String modelName(String modelId) {
        for (Map.Entry<String, JsonElement> e : dict.getAsJsonObject("productModels").entrySet()) {
            for (JsonElement m : e.getValue().getAsJsonArray()) {
                if (modelId.equals(s(m.getAsJsonObject(), "dictionaryItemId"))) {
                    return s(m.getAsJsonObject(), "dictionaryItemName");
                }
            }
        }
        return modelId;
    }

    // ---- time ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    // ---- JSON helpers ----

    /** String value of a key: "" when absent or null, the JSON text for objects and arrays. */
    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Builds an object from key, value pairs (String, Number, Boolean, JsonElement or any bean). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            o.add((String) kv[k], tree(kv[k + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** Copies the named keys of a record into a new object ("" for absent ones). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, src != null && src.has(k) ? src.get(k) : new JsonPrimitive(""));
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** True when the filter is empty or the value contains it. */
    static boolean like(String value, String filter) {
        return filter == null || filter.isEmpty() || (value != null && value.contains(filter));
    }

    /** True when the filter is empty or equals the value. */
    static boolean eq(String value, String filter) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** Newest first by a date-time key. */
    static void newestFirst(List<JsonObject> list, String key) {
        list.sort(Comparator.comparing((JsonObject o) -> s(o, key)).reversed());
    }

    /** One page as the callers read it: records, total, pages, current, size. */
    static JsonObject page(List<JsonObject> list, String page, String pageSize) {
        int p = Math.max(1, (int) Math.max(1, d(page)));
        int size = (int) d(pageSize);
        if (size <= 0) {
            size = 30;
        }
        int from = Math.min(list.size(), (p - 1) * size);
        int to = Math.min(list.size(), from + size);
        return obj("records", arr(list.subList(from, to)), "total", list.size(),
                "pages", (list.size() + size - 1) / size, "current", p, "size", size);
    }
}
