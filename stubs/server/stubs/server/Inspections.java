// Stand-in for the app's backend API, used by tests and the start command: monthly inspections.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Req;

import static stubs.server.Json.i;
import static stubs.server.Json.o;
import static stubs.server.Json.ref;
import static stubs.server.Json.s;

/**
 * Batches (one place in one monthly project batch), the fire-safety items checked in them, the hazard
 * buildings of building safety, and the places' buildings. A project batch id is "CODE-yyyyMM".
 */
final class Inspections {

    private final Store store;

    Inspections(BackendServer server) {
        store = server.store;
        server.route("GET", "CyteRexBatchs/List", this::listBatches);
        server.route("GET", "CyteRexBatchs.ext/ListByScores", this::listByScores);
        server.route("GET", "CyteRexBatchs.ext/ListByPlace", this::listByPlace);
        server.route("GET", "CyteRexBatchs/Read", this::readBatch);
        server.route("POST", "CyteRexBatchs/Create", this::createBatch);
        server.route("PUT", "CyteRexBatchs/*/Update", this::updateBatch);
        server.route("DELETE", "CyteRexBatchs/*/Delete", this::deleteBatch);
        server.route("GET", "CyteRexItems/List", this::listItems);
        server.route("GET", "CyteRexItems/*/*/*/Read", this::readItem);
        server.route("POST", "CyteRexItems/Check", this::checkItem);
        server.route("PUT", "CyteRexItems/Update", this::checkItem);
        server.route("POST", "CyteRexItems/*/Reorganize", r -> o("CyteRexItem",
                itemView(reorganize(Json.need(store.items, "CyteRexItem_ID", r.arg(0), "检查项不存在"), r))));
        server.route("POST", "CyteRexItems/*/Recheck", this::recheckItem);
        server.route("GET", "CyteRexBuildings/*/Read", r -> o("CyteRexBuilding", buildingView(building(r.arg(0)))));
        server.route("GET", "CyteRexBuildings/List", this::listBuildings);
        server.route("POST", "CyteRexBuildings/Check", this::checkBuilding);
        server.route("POST", "CyteRexBuildings/*/Reorganize", r -> o("CyteRexBuilding", buildingView(reorganize(building(r.arg(0)), r))));
        server.route("POST", "CyteRexBuildings/*/Recheck", this::recheckBuilding);
        server.route("DELETE", "CyteRexBuildings/*/Delete", this::deleteBuilding);
        server.route("GET", "PlaceBuildings/List", this::listPlaceBuildings);
        server.route("GET", "PlaceBuildings/*/Read", r -> o("PlaceBuilding", placeBuildingView(placeBuilding(r.arg(0)))));
        server.route("POST", "PlaceBuildings/Create", this::createPlaceBuilding);
        server.route("PUT", "PlaceBuildings/*/Update", this::updatePlaceBuilding);
        server.route("DELETE", "PlaceBuildings/*/Delete", this::deletePlaceBuilding);
    }

    // ---- batches ----

    /** The rows of the caller's places for the month, filtered by Status (a bit mask, 0 = all) and FinishType. */
    private List<JsonObject> rows(Req r, JsonObject project, String ym) {
        int mask = r.qi("Status", 0);
        int finish = r.qi("FinishType", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.places(r.me, r, true)) {
            JsonObject row = store.row(p, project, ym);
            int st = i(row, "Status", 8);
            if ((mask != 0 && (st & mask) == 0) || (finish == 1 && st == 8) || (finish == 2 && st != 8)) {
                continue;
            }
            out.add(row);
        }
        return out;
    }

    private static JsonObject rowList(Req r, List<JsonObject> rows) {
        return o("CyteRexBatchsRawList", Json.arr(r.page(rows)), "Extras", o("CyteRexBatchsTotalCounts", rows.size()));
    }

    private JsonObject listBatches(Req r) {
        List<JsonObject> rows = rows(r, store.project(r.q("Project_ID")), Json.monthOf(r.q("Date1")));
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "OrganizationCode")).thenComparing(x -> s(x, "Place_ID")));
        return rowList(r, rows);
    }

    /** Place ranking of the month: highest score first, places not yet scored last. */
    private JsonObject listByScores(Req r) {
        List<JsonObject> rows = rows(r, store.project(r.q("Project_ID")), Json.monthOf(r.q("Date1")));
        rows.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "Scores", -1)).thenComparing(x -> s(x, "Place_ID")));
        for (int n = 0; n < rows.size(); n++) {
            rows.get(n).addProperty("Rank", n + 1);
        }
        return rowList(r, rows);
    }

    /** One place's history: every month that has a batch or a checked item, newest first. */
    private JsonObject listByPlace(Req r) {
        JsonObject place = store.placeFor(r.me, r.q("Place_ID"));
        JsonObject project = store.project(r.q("Project_ID"));
        TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject rec : store.batches) {
            addMonth(months, rec, place, project);
        }
        for (JsonObject rec : store.items) {
            addMonth(months, rec, place, project);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String ym : months) {
            rows.add(store.row(place, project, ym));
        }
        return rowList(r, rows);
    }

    private void addMonth(TreeSet<String> months, JsonObject rec, JsonObject place, JsonObject project) {
        String pib = s(rec, "ProjectInspectionBatch_ID");
        if (s(place, "Place_ID").equals(s(rec, "Place_ID")) && pib.startsWith(s(project, "Code") + "-")) {
            months.add(Store.ymOfPib(pib));
        }
    }

    private JsonObject readBatch(Req r) {
        JsonObject place = store.placeFor(r.me, r.q("Place_ID"));
        return o("CyteRexBatchsRawObject", store.row(place, store.project(r.q("Project_ID")), Json.monthOf(r.q("Date1"))));
    }

    private JsonObject createBatch(Req r) {
        JsonObject body = r.body();
        JsonObject place = store.placeFor(r.me, ref(body, "Place", "Place_ID"));
        String pib = pib(ref(body, "ProjectInspectionBatch", "ProjectInspectionBatch_ID"), null);
        JsonObject batch = store.batchOf(s(place, "Place_ID"), pib);
        if (batch == null) {
            batch = store.ensureBatch(s(place, "Place_ID"), pib, r.myId());
            batch.addProperty("Status", status(i(body, "Status", 8), 1, 4, 8));
        }
        return o("CyteRexBatch", store.batchView(batch));
    }

    /** Records the check of a batch: result, summary, photos, reviewer. Turning problems (4) into passed (1) clears its hazards. */
    private JsonObject updateBatch(Req r) {
        JsonObject batch = batch(r.arg(0));
        JsonObject body = r.body();
        Json.copy(body, batch, "Summary", "SummaryVoice", "CommonFiles");
        boolean hadProblems = i(batch, "Status", 8) == 4;
        if (body.has("Status")) {
            batch.addProperty("Status", status(i(body, "Status", 0), 1, 4, 8));
        }
        String reviewer = ref(body, "Reviewer", "Account_ID");
        if (reviewer != null) {
            if (store.account(reviewer) == null) {
                throw new ApiError("复核人不存在");
            }
            batch.addProperty("Reviewer_ID", reviewer);
        }
        batch.addProperty("Inspector_ID", r.myId());
        batch.addProperty("Time1", Json.now());
        if (hadProblems && i(batch, "Status", 8) == 1) {
            store.buildings.removeIf(cb -> s(batch, "CyteRexBatch_ID").equals(s(cb, "CyteRexBatch_ID")));
        }
        return o("CyteRexBatch", store.batchView(batch));
    }

    private JsonObject deleteBatch(Req r) {
        JsonObject batch = batch(r.arg(0));
        String id = s(batch, "CyteRexBatch_ID");
        store.batches.remove(batch);
        store.buildings.removeIf(cb -> id.equals(s(cb, "CyteRexBatch_ID")));
        store.items.removeIf(it -> s(batch, "Place_ID").equals(s(it, "Place_ID"))
                && s(batch, "ProjectInspectionBatch_ID").equals(s(it, "ProjectInspectionBatch_ID")));
        return new JsonObject();
    }

    // ---- fire-safety items ----

    /** Items of one place and month grouped by status, then by indicator group (CyteRexItemsRaw). */
    private JsonObject listItems(Req r) {
        JsonObject place = store.placeFor(r.me, r.q("Place_ID"));
        JsonObject project = store.project(r.q("Project_ID"));
        String pib = Store.pibId(project, Json.monthOf(r.q("Date1")));
        int mask = r.qi("Status", 0);
        Map<Integer, Map<String, JsonArray>> byStatus = new LinkedHashMap<>();
        for (int st : Store.STATUSES) {
            byStatus.put(st, new LinkedHashMap<String, JsonArray>());
        }
        for (JsonObject l2 : store.level2sOf(project)) {
            JsonObject it = store.itemOf(s(place, "Place_ID"), pib, s(l2, "IndicatorLevel2_ID"));
            int st = it == null ? 8 : i(it, "Status", 8);
            if (mask != 0 && (st & mask) == 0) {
                continue;
            }
            String group = s(Json.find(store.level1s, "IndicatorLevel1_ID", s(l2, "IndicatorLevel1_ID")), "Name");
            Map<String, JsonArray> groups = byStatus.get(st);
            if (!groups.containsKey(group)) {
                groups.put(group, new JsonArray());
            }
            groups.get(group).add(o("Name", s(l2, "Name"), "Summary", s(l2, "Summary"), "Code", s(l2, "Code"),
                    "Scores", it == null ? null : i(it, "Scores", 0), "Status", st, "ProjectInspectionBatch_ID", pib,
                    "IndicatorLevel2_ID", s(l2, "IndicatorLevel2_ID")));
        }
        JsonArray raws = new JsonArray();
        for (Map.Entry<Integer, Map<String, JsonArray>> e : byStatus.entrySet()) {
            if (e.getValue().isEmpty()) {
                continue;
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> g : e.getValue().entrySet()) {
                groups.add(o("GroupName", g.getKey(), "Items", g.getValue()));
            }
            raws.add(o("Status", e.getKey(), "Items", groups));
        }
        return o("CyteRexItemsRawList", raws);
    }

    private JsonObject readItem(Req r) {
        JsonObject place = store.placeFor(r.me, r.arg(0));
        String pib = pib(r.arg(1), null);
        JsonObject l2 = level2(r.arg(2));
        return o("CyteRexItem", itemView(place, pib, l2, store.itemOf(s(place, "Place_ID"), pib, r.arg(2))));
    }

    /** Check (or update) of one item: passed (1) or a problem found (4); a problem carries its rectification request. */
    private JsonObject checkItem(Req r) {
        JsonObject body = r.body();
        JsonObject place = store.placeFor(r.me, ref(body, "Place", "Place_ID"));
        JsonObject l2 = level2(ref(body, "IndicatorLevel2", "IndicatorLevel2_ID"));
        String pib = pib(ref(body, "ProjectInspectionBatch", "ProjectInspectionBatch_ID"), "items");
        int st = i(body, "Status", 0);
        if (st != 1 && st != 4) {
            throw new ApiError("请选择检查结果");
        }
        String pid = s(place, "Place_ID");
        JsonObject item = store.itemOf(pid, pib, s(l2, "IndicatorLevel2_ID"));
        if (item == null) {
            item = o("CyteRexItem_ID", store.nextId("CRI"), "Place_ID", pid, "ProjectInspectionBatch_ID", pib,
                    "IndicatorLevel2_ID", s(l2, "IndicatorLevel2_ID"), "CheckinTime", Json.now());
            store.items.add(item);
        }
        item.addProperty("Status", st);
        Json.copy(body, item, "Summary", "SummaryVoice", "ReorganizeRequest", "ReorganizeDeadline", "CommonFilesOfCheck");
        if (body.has("CommonFiles")) {
            item.add("CommonFilesOfCheck", body.get("CommonFiles"));
        }
        item.addProperty("Inspector_ID", r.myId());
        item.addProperty("CheckTime", Json.now());
        item.addProperty("Scores", store.itemScore(item));
        JsonObject batch = store.ensureBatch(pid, pib, r.myId());
        if (s(batch, "Inspector_ID") == null) {
            batch.addProperty("Inspector_ID", r.myId());
        }
        return o("CyteRexItem", itemView(place, pib, l2, item));
    }

    private JsonObject recheckItem(Req r) {
        JsonObject item = recheck(Json.need(store.items, "CyteRexItem_ID", r.arg(0), "检查项不存在"), r);
        item.addProperty("Scores", store.itemScore(item));
        return o("CyteRexItem", itemView(item));
    }

    /** The place's rectification of a problem (item or building): it then waits for recheck (16). */
    private static JsonObject reorganize(JsonObject rec, Req r) {
        status(i(rec, "Status", 8), 4, 64);
        Json.copy(r.body(), rec, "ReorganizeContent", "CommonFilesOfReorganize");
        rec.addProperty("Status", 16);
        rec.addProperty("ReorganizeTime", Json.now());
        rec.addProperty("Reorganizer_ID", r.myId());
        return rec;
    }

    /** The recheck of a rectified problem (item or building): rectified (32) or not (64). */
    private static JsonObject recheck(JsonObject rec, Req r) {
        status(i(rec, "Status", 8), 16, 32, 64);
        JsonObject body = r.body();
        rec.addProperty("Status", status(i(body, "Status", 32), 32, 64));
        Json.copy(body, rec, "RecheckContent", "CommonFilesOfRecheck");
        rec.addProperty("RecheckTime", Json.now());
        rec.addProperty("Rechecker_ID", r.myId());
        Json.put(rec, "Reviewer_ID", ref(body, "Reviewer", "Account_ID"));
        return rec;
    }

    private JsonObject itemView(JsonObject item) {
        return itemView(store.place(s(item, "Place_ID")), s(item, "ProjectInspectionBatch_ID"),
                level2(s(item, "IndicatorLevel2_ID")), item);
    }

    /** An item as the app reads it; an indicator never checked reads as status 8. */
    private JsonObject itemView(JsonObject place, String pib, JsonObject l2, JsonObject item) {
        JsonObject v = item == null ? o("Status", 8) : Json.pick(item, "CyteRexItem_ID", "Status", "Scores",
                "Summary", "SummaryVoice", "CheckTime", "CheckinTime", "ReorganizeRequest", "ReorganizeDeadline",
                "ReorganizeContent", "ReorganizeTime", "RecheckContent", "RecheckTime", "CommonFilesOfCheck",
                "CommonFilesOfReorganize", "CommonFilesOfRecheck");
        if (v.has("CommonFilesOfCheck")) {
            v.add("CommonFiles", v.get("CommonFilesOfCheck"));
        }
        Json.put(v, "Place", store.placeView(place));
        Json.put(v, "ProjectInspectionBatch", store.pibView(pib));
        Json.put(v, "IndicatorLevel2", store.level2View(l2));
        JsonObject batch = store.batchOf(s(place, "Place_ID"), pib);
        Json.put(v, "CyteRexBatch", batch == null ? null : o("CyteRexBatch_ID", s(batch, "CyteRexBatch_ID")));
        store.addPeople(v, item);
        return v;
    }

    // ---- building-safety hazard buildings ----

    private JsonObject listBuildings(Req r) {
        int mask = r.qi("Status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cb : store.buildingsOf(r.q("CyteRexBatch_ID"))) {
            if (mask == 0 || (i(cb, "Status", 4) & mask) != 0) {
                out.add(buildingView(cb));
            }
        }
        return o("CyteRexBuildings", Json.arr(out));
    }

    /** Records a hazard building (or edits one given by id); the batch then has problems (4). */
    private JsonObject checkBuilding(Req r) {
        JsonObject body = r.body();
        JsonObject place = store.placeFor(r.me, ref(body, "Place", "Place_ID"));
        String pib = pib(ref(body, "ProjectInspectionBatch", "ProjectInspectionBatch_ID"), "buildings");
        JsonObject pb = Json.find(store.placeBuildings, "PlaceBuilding_ID", ref(body, "PlaceBuilding", "PlaceBuilding_ID"));
        String name = s(body, "BuildingName") != null ? s(body, "BuildingName") : s(pb, "Name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError("请选择隐患建筑");
        }
        JsonObject batch = store.ensureBatch(s(place, "Place_ID"), pib, r.myId());
        String id = ref(body, "CyteRexBuilding", "CyteRexBuilding_ID");
        JsonObject cb = id == null ? null : building(id);
        if (cb == null) {
            cb = o("CyteRexBuilding_ID", store.nextId("CRB"), "CheckinTime", Json.now());
            store.buildings.add(cb);
        }
        Json.copy(body, cb, "BuildingInfos", "RiskLevelCode", "ReorganizeRequest", "ReorganizeDeadline", "Summary",
                "SummaryVoice", "CommonFilesOfCheck");
        cb.addProperty("BuildingName", name);
        Json.put(cb, "PlaceBuilding_ID", s(pb, "PlaceBuilding_ID"));
        cb.addProperty("CyteRexBatch_ID", s(batch, "CyteRexBatch_ID"));
        cb.addProperty("Place_ID", s(place, "Place_ID"));
        cb.addProperty("ProjectInspectionBatch_ID", pib);
        cb.addProperty("Status", 4);
        cb.addProperty("Inspector_ID", r.myId());
        cb.addProperty("CheckTime", Json.now());
        batch.addProperty("Status", 4);
        return o("CyteRexBuilding", buildingView(cb));
    }

    private JsonObject recheckBuilding(Req r) {
        JsonObject cb = recheck(building(r.arg(0)), r);
        settleBuildingBatch(s(cb, "CyteRexBatch_ID"));
        return o("CyteRexBuilding", buildingView(cb));
    }

    private JsonObject deleteBuilding(Req r) {
        JsonObject cb = building(r.arg(0));
        store.buildings.remove(cb);
        settleBuildingBatch(s(cb, "CyteRexBatch_ID"));
        return new JsonObject();
    }

    /** A checked building batch passes (1) once every hazard building is rectified, as the app shows it. */
    private void settleBuildingBatch(String batchId) {
        JsonObject batch = Json.find(store.batches, "CyteRexBatch_ID", batchId);
        int st = i(batch, "Status", 8);
        if (batch != null && (st == 1 || st == 4)) {
            boolean allRectified = true;
            for (JsonObject cb : store.buildingsOf(batchId)) {
                allRectified &= i(cb, "Status", 4) == 32;
            }
            batch.addProperty("Status", allRectified ? 1 : 4);
        }
    }

    private JsonObject buildingView(JsonObject cb) {
        JsonObject v = Json.pick(cb, "CyteRexBuilding_ID", "BuildingName", "BuildingInfos", "Summary", "SummaryVoice",
                "RiskLevelCode", "CheckTime", "Scores", "ReorganizeRequest", "ReorganizeDeadline", "ReorganizeContent",
                "ReorganizeTime", "RecheckContent", "RecheckTime", "Status", "CheckinTime", "CommonFilesOfCheck",
                "CommonFilesOfReorganize", "CommonFilesOfRecheck");
        Json.put(v, "Place", store.placeView(store.place(s(cb, "Place_ID"))));
        Json.put(v, "ProjectInspectionBatch", store.pibView(s(cb, "ProjectInspectionBatch_ID")));
        Json.put(v, "CyteRexBatch", o("CyteRexBatch_ID", s(cb, "CyteRexBatch_ID")));
        Json.put(v, "PlaceBuilding", placeBuildingView(Json.find(store.placeBuildings, "PlaceBuilding_ID",
                s(cb, "PlaceBuilding_ID"))));
        store.addPeople(v, cb);
        return v;
    }

    // ---- the places' own buildings ----

    private JsonObject listPlaceBuildings(Req r) {
        String placeId = s(store.placeFor(r.me, r.q("Place_ID")), "Place_ID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pb : store.placeBuildings) {
            if (placeId.equals(s(pb, "Place_ID"))) {
                out.add(placeBuildingView(pb));
            }
        }
        return o("PlaceBuildings", Json.arr(out));
    }

    private static final String[] BUILDING_FIELDS = {"Name", "Years", "Floors", "Areas", "Structure", "Memo"};

    private JsonObject createPlaceBuilding(Req r) {
        JsonObject body = r.body();
        JsonObject place = store.placeFor(r.me, ref(body, "Place", "Place_ID"));
        if (s(body, "Name") == null || s(body, "Name").trim().isEmpty()) {
            throw new ApiError("请输入建筑名称");
        }
        JsonObject pb = o("PlaceBuilding_ID", store.nextId("PB"), "Place_ID", s(place, "Place_ID"), "Status", 1,
                "CheckinTime", Json.now());
        Json.copy(body, pb, BUILDING_FIELDS);
        store.placeBuildings.add(pb);
        return o("PlaceBuilding", placeBuildingView(pb));
    }

    private JsonObject updatePlaceBuilding(Req r) {
        JsonObject pb = placeBuilding(r.arg(0));
        Json.copy(r.body(), pb, BUILDING_FIELDS);
        return o("PlaceBuilding", placeBuildingView(pb));
    }

    private JsonObject deletePlaceBuilding(Req r) {
        store.placeBuildings.remove(placeBuilding(r.arg(0)));
        return new JsonObject();
    }

    private JsonObject placeBuildingView(JsonObject pb) {
        if (pb == null) {
            return null;
        }
        JsonObject v = Json.pick(pb, "PlaceBuilding_ID", "Name", "Years", "Floors", "Areas", "Structure", "Memo",
                "Status", "CheckinTime");
        v.add("Place", Json.pick(store.place(s(pb, "Place_ID")), "Place_ID", "Name", "Nickname"));
        return v;
    }

    // ---- lookups that refuse what is missing ----

    /** A valid project batch id; a missing one means this month of the first project of that kind. */
    private String pib(String id, String kind) {
        if (store.projectOfPib(id) != null) {
            return id;
        }
        if (kind != null && (id == null || id.isEmpty())) {
            for (JsonObject p : store.projects) {
                if (kind.equals(s(p, "Kind"))) {
                    return Store.pibId(p, Json.month(0));
                }
            }
        }
        throw new ApiError("检查批次无效");
    }

    private JsonObject batch(String id) {
        return Json.need(store.batches, "CyteRexBatch_ID", id, "检查批次不存在");
    }

    private JsonObject level2(String id) {
        return Json.need(store.level2s, "IndicatorLevel2_ID", id, "检查指标不存在");
    }

    private JsonObject building(String id) {
        return Json.need(store.buildings, "CyteRexBuilding_ID", id, "隐患建筑不存在");
    }

    private JsonObject placeBuilding(String id) {
        return Json.need(store.placeBuildings, "PlaceBuilding_ID", id, "建筑不存在");
    }

    /** The status if it is one of the allowed ones; otherwise the action is refused. */
    private static int status(int st, int... allowed) {
        for (int a : allowed) {
            if (st == a) {
                return st;
            }
        }
        throw new ApiError("当前状态不允许此操作");
    }
}
