// Stand-in for the app's backend API, used by tests and the start command: the in-memory data.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.Json.i;
import static stubs.server.Json.o;
import static stubs.server.Json.s;

/** All records, seeded from backend-data.json on the class path; every start begins from the same data. */
final class Store {

    /** Item and building statuses, in the order of the counters returned by counts(). */
    static final int[] STATUSES = {8, 1, 4, 16, 32, 64};
    static final int NOT_CHECKED = 0, PASSED = 1, NOT_PASSED = 2, WAIT_RECHECK = 3, RECHECK_PASSED = 4,
            RECHECK_NOT_PASSED = 5, SCORE = 6;

    final List<JsonObject> orgs, places, accounts, inspectors, projects, level1s, level2s, batches, items,
            placeBuildings, buildings, eventTypes, events, notifications, dicts, versions;
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private int seq = 1000;

    private Store(JsonObject seed) {
        orgs = table(seed, "Organizations");
        places = table(seed, "Places");
        accounts = table(seed, "Accounts");
        inspectors = table(seed, "PlaceInspectors");
        projects = table(seed, "Projects");
        batches = table(seed, "Batches");
        items = table(seed, "Items");
        placeBuildings = table(seed, "PlaceBuildings");
        buildings = table(seed, "Buildings");
        eventTypes = table(seed, "EventTypes");
        events = table(seed, "Events");
        notifications = table(seed, "Notifications");
        dicts = table(seed, "Dicts");
        versions = table(seed, "Versions");
        level1s = new ArrayList<>();
        level2s = new ArrayList<>();
        for (JsonObject ind : table(seed, "Indicators")) {
            for (JsonElement e1 : ind.getAsJsonArray("IndicatorLevel1s")) {
                JsonObject l1 = e1.getAsJsonObject();
                for (JsonElement e2 : l1.getAsJsonArray("IndicatorLevel2s")) {
                    JsonObject l2 = e2.getAsJsonObject();
                    l2.addProperty("IndicatorLevel1_ID", s(l1, "IndicatorLevel1_ID"));
                    level2s.add(l2);
                }
                l1.remove("IndicatorLevel2s");
                l1.addProperty("Project", s(ind, "Project"));
                level1s.add(l1);
            }
        }
        settle();
    }

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            throw new IllegalStateException("backend-data.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> table(JsonObject seed, String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(name);
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Turns the seed's Month/Day/Project into real batch ids and dates relative to today. */
    private void settle() {
        for (JsonObject b : batches) {
            stamp(b, settleDate(b), "Time1", "CheckinTime");
        }
        for (JsonObject it : items) {
            String at = settleDate(it);
            it.addProperty("CyteRexItem_ID", nextId("CRI"));
            stamp(it, at, "CheckTime", "CheckinTime");
            stampFollowUps(it, at);
            it.addProperty("Scores", itemScore(it));
            ensureBatch(s(it, "Place_ID"), s(it, "ProjectInspectionBatch_ID"), s(it, "Inspector_ID"));
        }
        for (JsonObject cb : buildings) {
            JsonObject b = Json.find(batches, "CyteRexBatch_ID", s(cb, "CyteRexBatch_ID"));
            cb.addProperty("Place_ID", s(b, "Place_ID"));
            cb.addProperty("ProjectInspectionBatch_ID", s(b, "ProjectInspectionBatch_ID"));
            stamp(cb, s(b, "Time1"), "CheckTime", "CheckinTime");
            stampFollowUps(cb, s(b, "Time1"));
        }
        for (JsonObject e : events) {
            String at = settleDate(e);
            stamp(e, at, "ReportTime", "HappenTime", "CheckinTime");
            stamp(e, e.has("ProcessContent") ? at : null, "ProcessTime");
        }
        for (JsonObject n : notifications) {
            String at = settleDate(n);
            stamp(n, at, "SendTime", "CheckinTime");
            stamp(n, Json.b(n, "Read") ? at : null, "ReadTime");
            // A message about a month's inspection names that month's day (yyyy-MM-dd) in its Extra.
            Json.put(n, "Extra", s(n, "Extra") == null ? null : s(n, "Extra").replace("{date}", at.substring(0, 10)));
            n.remove("Read");
        }
    }

    private static void stamp(JsonObject rec, String at, String... keys) {
        for (String key : keys) {
            Json.put(rec, key, at);
        }
    }

    private String settleDate(JsonObject rec) {
        String ym = Json.month(i(rec, "Month", 0));
        Date d = new Date(Json.day(ym, i(rec, "Day", 1)).getTime() + 10 * 3600_000L);
        if (d.after(new Date())) {
            d = new Date();
        }
        String project = s(rec, "Project");
        if (project != null) {
            rec.addProperty("ProjectInspectionBatch_ID", project + "-" + ym);
        }
        rec.remove("Month");
        rec.remove("Day");
        rec.remove("Project");
        return Json.iso(d);
    }

    private static void stampFollowUps(JsonObject rec, String at) {
        if (rec.has("ReorganizeRequest") && !rec.has("ReorganizeDeadline")) {
            Date d = new Date(parseTime(at) + 7 * 24 * 3600_000L);
            rec.addProperty("ReorganizeDeadline", Json.iso(d));
        }
        stamp(rec, rec.has("ReorganizeContent") ? at : null, "ReorganizeTime");
        stamp(rec, rec.has("RecheckContent") ? at : null, "RecheckTime");
    }

    static long parseTime(String iso) {
        try {
            return Json.isoFormat().parse(iso).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ---- organizations, places, accounts ----

    JsonObject org(String id) {
        return Json.find(orgs, "Organization_ID", id);
    }

    JsonObject place(String id) {
        return Json.find(places, "Place_ID", id);
    }

    JsonObject account(String id) {
        return Json.find(accounts, "Account_ID", id);
    }

    /** True when the record (a place or an event) lies in org's subtree; organization codes prefix their children's. */
    boolean within(JsonObject place, JsonObject org) {
        if (org == null) {
            return true;
        }
        String code = s(org(s(place, "Organization_ID")), "Code");
        return code != null && code.startsWith(s(org, "Code"));
    }

    boolean orgWithin(JsonObject inner, JsonObject outer) {
        return outer == null || s(inner, "Code").startsWith(s(outer, "Code"));
    }

    List<JsonObject> children(JsonObject org) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orgs) {
            if (org != null && s(org, "Organization_ID").equals(s(o, "Parent_ID"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The organization named by id, or else the caller's own. */
    JsonObject scope(JsonObject me, String orgId) {
        JsonObject o = org(orgId);
        return o != null ? o : org(s(me, "Organization_ID"));
    }

    static boolean isPlaceManager(JsonObject a) {
        int t = i(a, "TypeCode", -1);
        return t == 8 || t == 16 || t == 32;
    }

    static boolean isGrider(JsonObject a) {
        int t = i(a, "TypeCode", -1);
        return t == 64 || t == 128;
    }

    boolean assigned(JsonObject me, JsonObject place) {
        for (JsonObject pi : inspectors) {
            if (s(me, "Account_ID").equals(s(pi, "Inspector_ID")) && s(place, "Place_ID").equals(s(pi, "Place_ID"))
                    && i(pi, "Status", 1) == 1) {
                return true;
            }
        }
        return false;
    }

    /** Whether the caller may see the place: his own place, his assigned places ("inspections"), or his organization's. */
    boolean visible(JsonObject me, JsonObject place, boolean onlyMine) {
        if (isPlaceManager(me)) {
            return s(place, "Place_ID").equals(s(me, "Place_ID"));
        }
        if (isGrider(me) && onlyMine) {
            return assigned(me, place);
        }
        return within(place, org(s(me, "Organization_ID")));
    }

    /** The places the caller sees, narrowed by the filters the app sends. */
    List<JsonObject> places(JsonObject me, BackendServer.Req r, boolean underInspection) {
        JsonObject filterOrg = org(r.q("Organization_ID"));
        int religion = r.qi("ReligionCode", 0);
        String keyword = r.q("Keyword");
        String placeId = r.q("Place_ID");
        boolean onlyMine = "inspections".equalsIgnoreCase(r.q("ListBy"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : places) {
            if (underInspection && !Json.b(p, "IsNeedInspection")) {
                continue;
            }
            if (!visible(me, p, onlyMine) || (filterOrg != null && !within(p, filterOrg))) {
                continue;
            }
            if (religion != 0 && (i(p, "ReligionCode", 0) & religion) == 0) {
                continue;
            }
            if (placeId != null && !placeId.equals(s(p, "Place_ID"))) {
                continue;
            }
            if (keyword != null && !(contains(p, "Name", keyword) || contains(p, "Nickname", keyword)
                    || contains(p, "Address", keyword))) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    /** A place the caller may open (his organization's, his own, or one assigned to him); otherwise refused. */
    JsonObject placeFor(JsonObject me, String placeId) {
        JsonObject p = Json.need(places, "Place_ID", placeId, "场所不存在");
        if (!visible(me, p, false) && !assigned(me, p)) {
            throw new BackendServer.ApiError("无权查看该场所");
        }
        return p;
    }

    private static boolean contains(JsonObject o, String key, String part) {
        String v = s(o, key);
        return v != null && v.contains(part);
    }

    JsonObject orgView(JsonObject org) {
        if (org == null) {
            return null;
        }
        JsonObject v = Json.pick(org, "Organization_ID", "Code", "Name", "Nickname", "LevelCode",
                "LevelDesc", "ProvinceName", "CityName", "AreaName", "TownName", "Status");
        // The codes of the province, city, area and town the organization lies in, from its parent chain.
        for (JsonObject o = org; o != null; o = org(s(o, "Parent_ID"))) {
            int level = i(o, "LevelCode", 0);
            String key = level == 1 ? "ProvinceCode" : level == 2 ? "CityCode" : level == 4 ? "AreaCode" : level == 8 ? "TownCode" : null;
            if (key != null) {
                Json.put(v, key, s(o, "Code"));
            }
        }
        return v;
    }

    JsonObject placeView(JsonObject p) {
        if (p == null) {
            return null;
        }
        JsonObject v = Json.pick(p, "Place_ID", "TypeCode", "TypeDesc", "ReligionCode", "ReligionDesc", "Code",
                "Cover", "Name", "Nickname", "Address", "Latitude", "Longitude", "Phone", "HomePage",
                "IsNeedInspection", "Status", "CancelInspectionTime", "CancelInspectionReason");
        Json.put(v, "Organization", orgView(org(s(p, "Organization_ID"))));
        return v;
    }

    JsonObject accountView(JsonObject a) {
        if (a == null) {
            return null;
        }
        JsonObject v = Json.pick(a, "Account_ID", "TypeCode", "TypeDesc", "Name", "Gender", "Mobile", "Status",
                "DeviceTokens");
        Json.put(v, "Organization", orgView(org(s(a, "Organization_ID"))));
        return v;
    }

    JsonObject accountRef(String id) {
        return accountView(account(id));
    }

    /** Adds the accounts a record names by id (Inspector_ID, ...) as the objects the app reads. */
    void addPeople(JsonObject view, JsonObject rec) {
        for (String role : new String[]{"Inspector", "Reorganizer", "Rechecker", "Reviewer"}) {
            Json.put(view, role, accountRef(s(rec, role + "_ID")));
        }
    }

    // ---- projects, monthly project batches, indicators ----

    /** The project named by id or code; any other value (or none) means the first, fire safety. */
    JsonObject project(String idOrCode) {
        for (JsonObject p : projects) {
            if (idOrCode != null && (idOrCode.equalsIgnoreCase(s(p, "Project_ID")) || idOrCode.equalsIgnoreCase(s(p, "Code")))) {
                return p;
            }
        }
        return projects.get(0);
    }

    static String pibId(JsonObject project, String ym) {
        return s(project, "Code") + "-" + ym;
    }

    /** The project of a project batch id "CODE-yyyyMM", or null when the id is not one. */
    JsonObject projectOfPib(String pib) {
        int dash = pib == null ? -1 : pib.lastIndexOf('-');
        if (dash < 0 || pib.length() - dash != 7) {
            return null;
        }
        for (JsonObject p : projects) {
            if (pib.substring(0, dash).equals(s(p, "Code"))) {
                return p;
            }
        }
        return null;
    }

    static String ymOfPib(String pib) {
        return pib.substring(pib.length() - 6);
    }

    JsonObject pibView(String pib) {
        JsonObject project = projectOfPib(pib);
        if (project == null) {
            return null;
        }
        String ym = ymOfPib(pib);
        return o("ProjectInspectionBatch_ID", pib, "Date1", Json.iso(Json.day(ym, 1)),
                "Date2", Json.iso(new Date(Json.day(ym, 0).getTime() - 1000)), "Status", 1,
                "Project", Json.pick(project, "Project_ID", "Name", "TypeCode", "TypeDesc"));
    }

    boolean usesBuildings(JsonObject project) {
        return "buildings".equals(s(project, "Kind"));
    }

    List<JsonObject> level2sOf(JsonObject project) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l2 : level2s) {
            JsonObject l1 = Json.find(level1s, "IndicatorLevel1_ID", s(l2, "IndicatorLevel1_ID"));
            if (s(project, "Code").equals(s(l1, "Project"))) {
                list.add(l2);
            }
        }
        return list;
    }

    JsonObject level2View(JsonObject l2) {
        JsonObject v = Json.pick(l2, "IndicatorLevel2_ID", "Code", "Rank", "Name", "Summary", "MinPictures",
                "FullPoint", "Points2", "Status");
        v.add("IndicatorLevel1", Json.pick(Json.find(level1s, "IndicatorLevel1_ID", s(l2, "IndicatorLevel1_ID")),
                "IndicatorLevel1_ID", "Code", "Rank", "Name"));
        return v;
    }

    /** An item's score: the full points when it passed, less the indicator's deduction while a problem stands. */
    int itemScore(JsonObject item) {
        JsonObject l2 = Json.find(level2s, "IndicatorLevel2_ID", s(item, "IndicatorLevel2_ID"));
        int full = i(l2, "FullPoint", 0);
        int st = i(item, "Status", 8);
        return st == 4 || st == 16 || st == 64 ? Math.max(0, full - i(l2, "Points2", 0)) : full;
    }

    // ---- batches of one place in one month ----

    JsonObject batchOf(String placeId, String pib) {
        for (JsonObject b : batches) {
            if (placeId.equals(s(b, "Place_ID")) && pib.equals(s(b, "ProjectInspectionBatch_ID"))) {
                return b;
            }
        }
        return null;
    }

    JsonObject ensureBatch(String placeId, String pib, String inspectorId) {
        JsonObject b = batchOf(placeId, pib);
        if (b == null) {
            b = o("CyteRexBatch_ID", nextId("CB"), "Place_ID", placeId, "ProjectInspectionBatch_ID", pib,
                    "Status", 8, "Inspector_ID", inspectorId, "CheckinTime", Json.now());
            batches.add(b);
        }
        return b;
    }

    JsonObject itemOf(String placeId, String pib, String level2Id) {
        for (JsonObject it : items) {
            if (placeId.equals(s(it, "Place_ID")) && pib.equals(s(it, "ProjectInspectionBatch_ID"))
                    && level2Id.equals(s(it, "IndicatorLevel2_ID"))) {
                return it;
            }
        }
        return null;
    }

    List<JsonObject> buildingsOf(String batchId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cb : buildings) {
            if (batchId != null && batchId.equals(s(cb, "CyteRexBatch_ID"))) {
                list.add(cb);
            }
        }
        return list;
    }

    private static int slot(int status) {
        for (int n = 0; n < STATUSES.length; n++) {
            if (STATUSES[n] == status) {
                return n;
            }
        }
        return NOT_CHECKED;
    }

    /**
     * Counters per status (see STATUSES) plus the score, for one place and month. Fire safety counts its
     * indicator items (an item never checked counts as not checked) and scores the sum of its passed items'
     * scores, as the app sums them on leaving the place's detail; building safety counts the hazard buildings
     * of the batch, 10 points off 100 for each not rectified, and a batch not yet checked counts as one not checked.
     */
    int[] counts(String placeId, JsonObject project, String pib) {
        int[] c = new int[7];
        if (usesBuildings(project)) {
            JsonObject b = batchOf(placeId, pib);
            if (b == null || i(b, "Status", 8) == 8) {
                c[NOT_CHECKED]++;
                return c;
            }
            c[SCORE] = 100;
            for (JsonObject cb : buildingsOf(s(b, "CyteRexBatch_ID"))) {
                int st = i(cb, "Status", 4);
                c[slot(st)]++;
                if (st != 32) {
                    c[SCORE] = Math.max(0, c[SCORE] - 10);
                }
            }
            return c;
        }
        for (JsonObject l2 : level2sOf(project)) {
            JsonObject it = itemOf(placeId, pib, s(l2, "IndicatorLevel2_ID"));
            int st = it == null ? 8 : i(it, "Status", 8);
            c[slot(st)]++;
            if (st == 1) {
                c[SCORE] += i(it, "Scores", 0);
            }
        }
        return c;
    }

    static int passed(int[] c) {
        return c[PASSED] + c[RECHECK_PASSED];
    }

    static int notPassed(int[] c) {
        return c[NOT_PASSED] + c[WAIT_RECHECK] + c[RECHECK_NOT_PASSED];
    }

    /** 1 no problem, 4 problems, 8 still to check: from the counts, or as set on a building-safety batch. */
    int batchStatus(String placeId, JsonObject project, String pib, int[] c) {
        if (usesBuildings(project)) {
            JsonObject b = batchOf(placeId, pib);
            return b == null ? 8 : i(b, "Status", 8);
        }
        if (c[NOT_CHECKED] == 0 && notPassed(c) == 0) {
            return 1;
        }
        return notPassed(c) != 0 ? 4 : 8;
    }

    /** The flat row of one place in one month that the app's lists read (CyteRexBatchsRaw). */
    JsonObject row(JsonObject place, JsonObject project, String ym) {
        String pid = s(place, "Place_ID");
        String pib = pibId(project, ym);
        JsonObject batch = batchOf(pid, pib);
        int[] c = counts(pid, project, pib);
        int status = batchStatus(pid, project, pib, c);
        JsonObject org = org(s(place, "Organization_ID"));
        JsonObject pibView = pibView(pib);
        JsonObject inspector = account(s(batch, "Inspector_ID"));
        JsonObject reviewer = account(s(batch, "Reviewer_ID"));
        boolean scored = status != 8 || passed(c) + notPassed(c) > 0;
        return o("CyteRexBatch_ID", s(batch, "CyteRexBatch_ID"), "Project_ID", s(project, "Project_ID"),
                "ProjectInspectionBatch_ID", pib, "Place_ID", pid, "PlaceName", s(place, "Name"),
                "PlaceNickname", s(place, "Nickname"), "PlaceAddress", s(place, "Address"),
                "PlacePhone", s(place, "Phone"), "PlaceAvator", s(place, "Cover"), "HomePage", s(place, "HomePage"),
                "ReligionCode", i(place, "ReligionCode", 0), "ReligionDesc", s(place, "ReligionDesc"),
                "Organization_ID", s(org, "Organization_ID"), "OrganizationCode", s(org, "Code"),
                "CityName", s(org, "CityName"), "AreaName", s(org, "AreaName"), "TownName", s(org, "TownName"),
                "Date1", s(pibView, "Date1"), "Date2", s(pibView, "Date2"),
                "Time", Json.day(ym, 1).getTime(), "Status", status,
                "Scores", scored ? c[SCORE] : null,
                "NotCheckedItemCount", c[NOT_CHECKED], "PassedItemCount", passed(c),
                "NotPassedItemCount", notPassed(c),
                "Summary", s(batch, "Summary"), "CommonFiles", batch == null ? null : batch.get("CommonFiles"),
                "Inspector_ID", s(inspector, "Account_ID"), "InspectorName", s(inspector, "Name"),
                "InspectorTypeDesc", s(inspector, "TypeDesc"), "Reviewer_ID", s(reviewer, "Account_ID"),
                "ReviewerName", s(reviewer, "Name"), "ReviewerTypeDesc", s(reviewer, "TypeDesc"));
    }

    /** The CyteRexBatch entity view of a stored batch, with its current counts. */
    JsonObject batchView(JsonObject b) {
        String pib = s(b, "ProjectInspectionBatch_ID");
        JsonObject project = projectOfPib(pib);
        int[] c = counts(s(b, "Place_ID"), project, pib);
        // No CheckinTime: the app's CyteRexBatch holds it as a number (Int), and a date string fails its whole parse.
        JsonObject v = Json.pick(b, "CyteRexBatch_ID", "Summary", "SummaryVoice", "CommonFiles", "Time1");
        int status = batchStatus(s(b, "Place_ID"), project, pib, c);
        Json.put(v, "Status", status);
        Json.put(v, "Scores", status == 8 ? null : c[SCORE]);
        Json.put(v, "NotCheckedItemCount", c[NOT_CHECKED]);
        Json.put(v, "PassedItemCount", passed(c));
        Json.put(v, "NotPassedItemCount", notPassed(c));
        Json.put(v, "Place", placeView(place(s(b, "Place_ID"))));
        Json.put(v, "ProjectInspectionBatch", pibView(pib));
        addPeople(v, b);
        return v;
    }
}
