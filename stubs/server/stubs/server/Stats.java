// Stand-in for the app's backend API, used by tests and the start command: statistics and rankings.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer.Req;

import static stubs.server.Json.i;
import static stubs.server.Json.o;
import static stubs.server.Json.s;

/**
 * Progress, summaries and rankings, all counted from the stored batches, items and buildings of the month
 * (Date1) and project (Project_ID) asked for, over the caller's places narrowed by Organization_ID and
 * ReligionCode. Levels: 2 city, 4 area, 8 town.
 */
final class Stats {

    /** Slots of a tally after Store's six status counters. */
    private static final int PLACES = 6, FINISHED = 7, PROBLEM_PLACES = 8, SCORES = 9;

    private final Store store;

    Stats(BackendServer server) {
        store = server.store;
        server.route("GET", "CyteRexBatchs.ext/ProgressOfCitys", r -> progress(r, 2));
        server.route("GET", "CyteRexBatchs.ext/ProgressOfAreas", r -> progress(r, 4));
        server.route("GET", "CyteRexBatchs.ext/ProgressOfTowns", r -> progress(r, 8));
        server.route("GET", "CyteRexBatchs.ext/SummaryStats", this::summary);
        server.route("GET", "KPIs.ext/RankByInspection", this::rankByInspection);
        server.route("GET", "KPIs.ext/RankByProblems", this::rankByProblems);
        server.route("GET", "KPIs.ext/RankByNeedInspection", this::rankByNeedInspection);
        server.route("GET", "Indicators.ext/StatOfCitysByProblem", r -> problemsByOrg(r, 2, "IndicatorStatOfCitysByProblemRawList"));
        server.route("GET", "Indicators.ext/StatOfAreasByProblem", r -> problemsByOrg(r, 4, "IndicatorStatOfAreasByProblemRawList"));
        server.route("GET", "Indicators.ext/StatOfTownsByProblem", r -> problemsByOrg(r, 8, "IndicatorStatOfTownsByProblemRawList"));
        server.route("GET", "Indicators.ext/StatOfProblemList", this::problemsByIndicator);
        server.route("GET", "Indicators.ext/StatOfPlacesByProblem", this::problemsByPlace);
        server.route("GET", "Events.ext/StatsOfCitys", r -> eventsByOrg(r, 2));
        server.route("GET", "Events.ext/StatsOfAreas", r -> eventsByOrg(r, 4));
        server.route("GET", "Events.ext/StatsOfTowns", r -> eventsByOrg(r, 8));
    }

    /** Status counters, places, finished places, places with problems and the score sum over the places in org. */
    private int[] tally(List<JsonObject> places, JsonObject org, JsonObject project, String ym) {
        int[] t = new int[10];
        String pib = Store.pibId(project, ym);
        for (JsonObject p : places) {
            if (!store.within(p, org)) {
                continue;
            }
            String pid = s(p, "Place_ID");
            int[] c = store.counts(pid, project, pib);
            for (int n = 0; n < Store.STATUSES.length; n++) {
                t[n] += c[n];
            }
            t[PLACES]++;
            if (store.batchStatus(pid, project, pib, c) != 8) {
                t[FINISHED]++;
                t[SCORES] += c[Store.SCORE];
            }
            if (Store.notPassed(c) > 0) {
                t[PROBLEM_PLACES]++;
            }
        }
        return t;
    }

    /** The organization asked for (or the caller's) and the organizations of one level inside it. */
    private List<JsonObject> levelRows(Req r, int level, boolean withScope) {
        JsonObject scope = store.scope(r.me, r.q("Organization_ID"));
        List<JsonObject> list = new ArrayList<>();
        if (withScope && scope != null) {
            list.add(scope);
        }
        for (JsonObject org : store.orgs) {
            if (org != scope && i(org, "LevelCode", 0) == level && store.orgWithin(org, scope)) {
                list.add(org);
            }
        }
        return list;
    }

    /** The organizations one level below the one asked for; a town ranks itself. */
    private List<JsonObject> childRows(Req r) {
        JsonObject scope = store.scope(r.me, r.q("Organization_ID"));
        List<JsonObject> list = store.children(scope);
        if (list.isEmpty() && scope != null) {
            list.add(scope);
        }
        return list;
    }

    private JsonObject orgRow(JsonObject org) {
        return Json.pick(org, "Organization_ID", "Code", "Name", "Nickname", "ShortNickname", "LevelCode", "LevelDesc",
                "ProvinceName", "CityName", "AreaName", "TownName");
    }

    private JsonObject progress(Req r, int level) {
        JsonObject project = store.project(r.q("Project_ID"));
        String ym = Json.monthOf(r.q("Date1"));
        List<JsonObject> places = store.places(r.me, r, true);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject org : levelRows(r, level, true)) {
            int[] t = tally(places, org, project, ym);
            JsonObject row = orgRow(org);
            Json.put(row, "PlaceTotals", t[PLACES]);
            Json.put(row, "Finished", t[FINISHED]);
            Json.put(row, "NotPassedItemTotals", Store.notPassed(t));
            Json.put(row, "Progress", t[PLACES] == 0 ? 0f : t[FINISHED] / (float) t[PLACES]);
            rows.add(row);
        }
        return o("CyteRexBatchProgressRawList", Json.arr(rows));
    }

    private JsonObject summary(Req r) {
        int[] t = tally(store.places(r.me, r, true), null, store.project(r.q("Project_ID")), Json.monthOf(r.q("Date1")));
        return o("CyteRexBatchSummaryStatsRawObject", o("CyteRexBatchTotalPlaces", t[PLACES],
                "CyteRexBatchFinishedPlaces", t[FINISHED], "CyteRexBatchIsHasProblemPlaces", t[PROBLEM_PLACES],
                "CyteRexBatchNotCheckedItems", t[Store.NOT_CHECKED], "CyteRexBatchPassedItems", t[Store.PASSED],
                "CyteRexBatchNotPassedItems", t[Store.NOT_PASSED],
                "CyteRexBatchWaitingForRecheckItems", t[Store.WAIT_RECHECK],
                "CyteRexBatchRecheckedAndPassedItems", t[Store.RECHECK_PASSED],
                "CyteRexBatchRecheckedAndNotPassedItems", t[Store.RECHECK_NOT_PASSED]));
    }

    /** Organizations by score: TotalScores over finished places, RawScores their mean, Scores the mean over all places. */
    private JsonObject rankByInspection(Req r) {
        JsonObject project = store.project(r.q("Project_ID"));
        String ym = Json.monthOf(r.q("Date1"));
        List<JsonObject> places = store.places(r.me, r, true);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject org : childRows(r)) {
            int[] t = tally(places, org, project, ym);
            JsonObject row = orgRow(org);
            Json.put(row, "TotalPlaces", t[PLACES]);
            Json.put(row, "TotalScores", t[SCORES]);
            Json.put(row, "RawScores", t[FINISHED] == 0 ? 0.0 : Math.round(t[SCORES] * 10.0 / t[FINISHED]) / 10.0);
            Json.put(row, "Scores", t[PLACES] == 0 ? 0.0 : Math.round(t[SCORES] * 10.0 / t[PLACES]) / 10.0);
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject x) -> -x.get("Scores").getAsDouble()));
        return o("KPIRankByInspectionsRawList", Json.arr(rows));
    }

    /** Organizations by the problems found, with the count of items in each state. */
    private JsonObject rankByProblems(Req r) {
        JsonObject project = store.project(r.q("Project_ID"));
        String ym = Json.monthOf(r.q("Date1"));
        List<JsonObject> places = store.places(r.me, r, true);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject org : childRows(r)) {
            int[] t = tally(places, org, project, ym);
            JsonObject row = orgRow(org);
            Json.put(row, "Project_ID", s(project, "Project_ID"));
            Json.put(row, "CyteRexBatchNotCheckedItems", t[Store.NOT_CHECKED]);
            Json.put(row, "CyteRexBatchPassedItems", t[Store.PASSED]);
            Json.put(row, "CyteRexBatchNotPassedItems", t[Store.NOT_PASSED]);
            Json.put(row, "CyteRexBatchWaitingForRecheckItems", t[Store.WAIT_RECHECK]);
            Json.put(row, "CyteRexBatchRecheckedAndPassedItems", t[Store.RECHECK_PASSED]);
            Json.put(row, "CyteRexBatchRecheckedAndNotPassedItems", t[Store.RECHECK_NOT_PASSED]);
            Json.put(row, "Problems", Store.notPassed(t) + t[Store.RECHECK_PASSED]);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "Problems", 0)));
        for (JsonObject row : rows) {
            row.remove("Problems");
        }
        return o("KPIKPIRankByProblemsRawList", Json.arr(rows));
    }

    /** Organizations by how many of their places are (IsNeedInspection 1) or are not (0) under assessment. */
    private JsonObject rankByNeedInspection(Req r) {
        boolean need = r.qi("IsNeedInspection", 0) != 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject org : childRows(r)) {
            int total = 0;
            for (JsonObject p : store.places) {
                if (store.within(p, org) && Json.b(p, "IsNeedInspection") == need && store.visible(r.me, p, false)) {
                    total++;
                }
            }
            JsonObject row = orgRow(org);
            Json.put(row, "TotalPlaces", total);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "TotalPlaces", 0)));
        for (int n = 0; n < rows.size(); n++) {
            rows.get(n).addProperty("Rank", n + 1);
        }
        return o("RankByNeedInspectionRawList", Json.arr(rows));
    }

    // ---- problems per indicator, place and organization ----

    /** Every (place, indicator) whose item status is in the Status mask (default: problems 4, 16, 64). */
    private List<Object[]> hits(Req r) {
        JsonObject project = store.project(r.q("Project_ID"));
        String pib = Store.pibId(project, Json.monthOf(r.q("Date1")));
        int mask = r.qi("Status", 0) == 0 ? 4 | 16 | 64 : r.qi("Status", 0);
        String only = r.q("IndicatorLevel2_ID");
        List<Object[]> hits = new ArrayList<>();
        for (JsonObject p : store.places(r.me, r, true)) {
            for (JsonObject l2 : store.level2sOf(project)) {
                if (only != null && !only.equals(s(l2, "IndicatorLevel2_ID"))) {
                    continue;
                }
                JsonObject it = store.itemOf(s(p, "Place_ID"), pib, s(l2, "IndicatorLevel2_ID"));
                if (((it == null ? 8 : i(it, "Status", 8)) & mask) != 0) {
                    hits.add(new Object[]{p, l2});
                }
            }
        }
        return hits;
    }

    private static List<JsonObject> byTotals(Map<String, JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows.values());
        list.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "Totals", 0)));
        return list;
    }

    private static void count(Map<String, JsonObject> rows, String key, JsonObject fresh) {
        if (!rows.containsKey(key)) {
            fresh.addProperty("Totals", 0);
            rows.put(key, fresh);
        }
        JsonObject row = rows.get(key);
        row.addProperty("Totals", i(row, "Totals", 0) + 1);
    }

    private JsonObject problemsByIndicator(Req r) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Object[] hit : hits(r)) {
            JsonObject l2 = (JsonObject) hit[1];
            count(rows, s(l2, "IndicatorLevel2_ID"), o("IndicatorLevel2_ID", s(l2, "IndicatorLevel2_ID"),
                    "IndicatorLevel2Name", s(l2, "Name")));
        }
        return o("IndicatorStatOfProblemRawList", Json.arr(byTotals(rows)));
    }

    private JsonObject problemsByPlace(Req r) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Object[] hit : hits(r)) {
            JsonObject p = (JsonObject) hit[0];
            count(rows, s(p, "Place_ID"), o("Place_ID", s(p, "Place_ID"), "PlaceName", s(p, "Name")));
        }
        return o("IndicatorStatOfPlacesByProblemRawList", Json.arr(byTotals(rows)));
    }

    private JsonObject problemsByOrg(Req r, int level, String key) {
        List<JsonObject> hitPlaces = new ArrayList<>();
        for (Object[] hit : hits(r)) {
            hitPlaces.add((JsonObject) hit[0]);
        }
        return o(key, orgTotals(r, level, hitPlaces));
    }

    /** Events per organization of a level, by status mask (0 = all) and event type. */
    private JsonObject eventsByOrg(Req r, int level) {
        int mask = r.qi("Status", 0);
        String type = r.q("EventType_ID");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject e : store.events) {
            if ((mask == 0 || (i(e, "Status", 0) & mask) != 0) && (type == null || type.equals(s(e, "EventType_ID")))) {
                matching.add(e);
            }
        }
        return o("EventStatRawList", orgTotals(r, level, matching));
    }

    /** Organizations of a level with Totals: how many of the records (places or events) lie in each. */
    private JsonArray orgTotals(Req r, int level, List<JsonObject> records) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject org : levelRows(r, level, false)) {
            int totals = 0;
            for (JsonObject rec : records) {
                totals += store.within(rec, org) ? 1 : 0;
            }
            JsonObject row = orgRow(org);
            row.addProperty("Totals", totals);
            rows.put(s(org, "Organization_ID"), row);
        }
        return Json.arr(byTotals(rows));
    }
}
