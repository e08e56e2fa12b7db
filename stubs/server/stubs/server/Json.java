// Stand-in for the app's backend API, used by tests and the start command: JSON helpers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

final class Json {

    private Json() {
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static int i(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /** The id named key inside the nested object named ref, as the app sends {"Place": {"Place_ID": ...}}. */
    static String ref(JsonObject o, String ref, String key) {
        JsonElement e = o == null ? null : o.get(ref);
        return e != null && e.isJsonObject() ? s(e.getAsJsonObject(), key) : null;
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            put(o, (String) kv[n], kv[n + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, value.toString());
        }
    }

    /** A copy of the named fields of src that are present. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        if (src == null) {
            return o;
        }
        for (String k : keys) {
            JsonElement e = src.get(k);
            if (e != null && !e.isJsonNull()) {
                o.add(k, e.deepCopy());
            }
        }
        return o;
    }

    /** Copies the named fields of src into dst when src has them (a partial update). */
    static void copy(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) {
            JsonElement e = src.get(k);
            if (e != null && !e.isJsonNull()) {
                dst.add(k, e.deepCopy());
            }
        }
    }

    static JsonArray arr(Collection<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list) {
            if (value.equalsIgnoreCase(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The record whose key is id; a missing one refuses the request with the message. */
    static JsonObject need(List<JsonObject> list, String key, String id, String missing) {
        JsonObject o = find(list, key, id);
        if (o == null) {
            throw new BackendServer.ApiError(missing);
        }
        return o;
    }

    // ---- dates: ISO 8601 in UTC with millis, the app's own form (app.binding formatUtc/reformatUtc), which Gson's
    // default Date adapter also reads ----

    static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    static SimpleDateFormat isoFormat() {
        SimpleDateFormat f = new SimpleDateFormat(ISO);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f;
    }

    static String iso(Date d) {
        return isoFormat().format(d);
    }

    static String now() {
        return iso(new Date());
    }

    /** "yyyyMM" of the month offset months from now. */
    static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyyMM").format(c.getTime());
    }

    /** "yyyyMM" of a "yyyy-MM-dd" date as the app sends it, or of this month. */
    static String monthOf(String date) {
        if (date == null || date.length() < 7) {
            return month(0);
        }
        return date.substring(0, 4) + date.substring(5, 7);
    }

    /** Midnight of day (1-based) of the month ym; day 0 means the first of the next month. */
    static Date day(String ym, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(ym.substring(0, 4)), Integer.parseInt(ym.substring(4, 6)) - 1, 1);
        if (day <= 0) {
            c.add(Calendar.MONTH, 1);
        } else {
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c.getTime();
    }
}
