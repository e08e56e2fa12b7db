// Stand-in for the app's backend API, used by tests and the start command: places, events, dicts, versions.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Req;

import static stubs.server.Json.i;
import static stubs.server.Json.o;
import static stubs.server.Json.s;

/** Places, inspectors, events, notifications, badges, dicts and app versions. */
final class Common {

    private final Store store;

    Common(BackendServer server) {
        store = server.store;
        server.route("GET", "places/*/Read", r -> o("Place", store.placeView(store.placeFor(r.me, r.arg(0)))));
        server.route("GET", "Places.ext/RankByNeedInspection", this::placesByNeedInspection);
        server.route("GET", "PlaceInspectors/List", this::listInspectors);
        server.route("GET", "Events/List", this::listEvents);
        server.route("GET", "Events/*/Read", r -> o("Event", eventView(event(r.arg(0)))));
        server.route("PUT", "Events/*/UpdateStatus", this::updateEventStatus);
        server.route("POST", "Events/Create", this::reportEvent);
        server.route("GET", "EventTypes/List", this::listEventTypes);
        server.route("GET", "NotificationReceivers/List", this::listNotifications);
        server.route("GET", "Badges/List", this::listBadges);
        // Read before sign-in too: the login page shows the Copyright dict and the splash checks the version.
        server.open("GET", "Dicts/List", this::listDicts);
        server.open("POST", "Dicts.ext/Refresh", this::refreshDicts);
        server.open("GET", "Versions.ext/Check", this::checkVersion);
    }

    /** Places under assessment (IsNeedInspection 1) or not (0) in an organization, latest cancellation first. */
    private JsonObject placesByNeedInspection(Req r) {
        boolean need = r.qi("IsNeedInspection", 0) != 0;
        JsonObject scope = store.scope(r.me, r.q("Organization_ID"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.places) {
            if (Json.b(p, "IsNeedInspection") == need && store.within(p, scope) && store.visible(r.me, p, false)) {
                out.add(store.placeView(p));
            }
        }
        out.sort(Comparator.comparing((JsonObject x) -> String.valueOf(s(x, "CancelInspectionTime"))).reversed());
        return o("Places", Json.arr(out));
    }

    private JsonObject listInspectors(Req r) {
        int status = r.qi("Status", 0);
        String inspector = r.q("Inspector_ID");
        String place = r.q("Place_ID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pi : store.inspectors) {
            if ((status == 0 || i(pi, "Status", 0) == status) && (inspector == null || inspector.equals(s(pi, "Inspector_ID")))
                    && (place == null || place.equals(s(pi, "Place_ID")))) {
                JsonObject v = Json.pick(pi, "PlaceInspector_ID", "Status", "ClaimDate");
                Json.put(v, "Place", store.placeView(store.place(s(pi, "Place_ID"))));
                Json.put(v, "Inspector", store.accountRef(s(pi, "Inspector_ID")));
                out.add(v);
            }
        }
        return o("PlaceInspectors", Json.arr(r.page(out)));
    }

    /** Events in the caller's organization (or reported by him, ListBy "inspections"), newest first. */
    private JsonObject listEvents(Req r) {
        int mask = r.qi("Status", 0);
        JsonObject scope = store.scope(r.me, r.q("Organization_ID"));
        String type = r.q("EventType_ID");
        String month = r.q("Date1") == null ? null : Json.monthOf(r.q("Date1"));
        boolean mine = "inspections".equalsIgnoreCase(r.q("ListBy"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.events) {
            if ((mask != 0 && (i(e, "Status", 0) & mask) == 0) || (type != null && !type.equals(s(e, "EventType_ID")))
                    || (mine && !r.myId().equals(s(e, "Inspector_ID"))) || !store.within(e, scope)
                    || (month != null && !s(e, "ReportTime").replace("-", "").startsWith(month))) {
                continue;
            }
            out.add(eventView(e));
        }
        out.sort(Comparator.comparing((JsonObject x) -> s(x, "ReportTime")).reversed());
        return o("Events", Json.arr(r.page(out)), "Extras", o("EventsTotals", out.size()));
    }

    private JsonObject eventView(JsonObject e) {
        JsonObject v = Json.pick(e, "Event_ID", "HappenTime", "IsOffsite", "Address", "Longitude", "Latitude",
                "ReportContent", "ReportTime", "ProcessContent", "ProcessTime", "Status", "CheckinTime",
                "DataMap_ID", "Grider_Name", "CommonFiles");
        Json.put(v, "EventType", Json.pick(Json.find(store.eventTypes, "EventType_ID", s(e, "EventType_ID")),
                "EventType_ID", "Code", "Name", "Tag"));
        Json.put(v, "Organization", store.orgView(store.org(s(e, "Organization_ID"))));
        Json.put(v, "Place", store.placeView(store.place(s(e, "Place_ID"))));
        Json.put(v, "Inspector", store.accountRef(s(e, "Inspector_ID")));
        Json.put(v, "ProcesserOrganization", store.orgView(store.org(s(e, "ProcessOrganization_ID"))));
        Json.put(v, "ProcesserEmployee", store.accountRef(s(e, "ProcessEmployee_ID")));
        return v;
    }

    /** A new event from the caller, waiting (Status 1) in the organization of its place, or else the caller's. */
    private JsonObject reportEvent(Req r) {
        JsonObject body = r.body();
        String type = Json.ref(body, "EventType", "EventType_ID");
        if (type == null || Json.find(store.eventTypes, "EventType_ID", type) == null) {
            throw new ApiError("请选择事件分类");
        }
        if (s(body, "ReportContent") == null || s(body, "ReportContent").isEmpty()) {
            throw new ApiError("上报内容不能为空");
        }
        JsonObject place = store.place(Json.ref(body, "Place", "Place_ID"));
        JsonObject e = Json.pick(body, "HappenTime", "IsOffsite", "Address", "Longitude", "Latitude", "ReportContent",
                "CommonFiles");
        Json.put(e, "Event_ID", store.nextId("E"));
        Json.put(e, "EventType_ID", type);
        Json.put(e, "Place_ID", s(place, "Place_ID"));
        Json.put(e, "Organization_ID", place != null ? s(place, "Organization_ID") : s(r.me, "Organization_ID"));
        Json.put(e, "Inspector_ID", r.myId());
        Json.put(e, "Status", 1);
        Json.put(e, "ReportTime", Json.now());
        Json.put(e, "CheckinTime", Json.now());
        store.events.add(e);
        return o("Event", eventView(e));
    }

    private JsonObject event(String id) {
        return Json.need(store.events, "Event_ID", id, "事件不存在");
    }

    /**
     * Handles an event still waiting (Status 1) in the caller's own organization: the new Status (4 handled, 8 joint
     * investigation, 16 sent back) and the opinion (ProcessContent of the body) are stored with the handler and time.
     */
    private JsonObject updateEventStatus(Req r) {
        JsonObject e = event(r.arg(0));
        int status = r.qi("Status", 0);
        String opinion = s(r.body(), "ProcessContent");
        if (status != 4 && status != 8 && status != 16) {
            throw new ApiError("处置状态不正确");
        }
        if (opinion == null || opinion.isEmpty()) {
            throw new ApiError("处置意见未填写");
        }
        if (i(e, "Status", 0) != 1 || !s(e, "Organization_ID").equals(s(r.me, "Organization_ID"))) {
            throw new ApiError("无权处置该事件");
        }
        e.addProperty("Status", status);
        e.addProperty("ProcessContent", opinion);
        e.addProperty("ProcessTime", Json.now());
        e.addProperty("ProcessEmployee_ID", r.myId());
        e.addProperty("ProcessOrganization_ID", s(r.me, "Organization_ID"));
        return o("Event", eventView(e));
    }

    private JsonObject listEventTypes(Req r) {
        int status = r.qi("Status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.eventTypes) {
            if (status == 0 || i(t, "Status", 0) == status) {
                out.add(t.deepCopy());
            }
        }
        return o("EventTypes", Json.arr(r.page(out)));
    }

    /** The caller's notifications, newest first, each with its receipt. */
    private JsonObject listNotifications(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.notifications) {
            if (r.myId().equals(s(n, "Account_ID"))) {
                JsonObject v = Json.pick(n, "Title", "SubTitle", "Content", "Description", "SourceType", "SourcePK_ID",
                        "Action", "Params", "Extra", "Status", "CheckinTime", "SendTime");
                v.add("NotificationReceiver", Json.pick(n, "NotificationReceiver_ID", "ReadTime", "Status", "CheckinTime"));
                out.add(v);
            }
        }
        out.sort(Comparator.comparing((JsonObject x) -> s(x, "SendTime")).reversed());
        return o("NotificationReceivers", Json.arr(r.page(out)));
    }

    /** Counts behind the app's badges: unread notifications and events still waiting to be handled. */
    private JsonObject listBadges(Req r) {
        int unread = 0;
        for (JsonObject n : store.notifications) {
            unread += r.myId().equals(s(n, "Account_ID")) && s(n, "ReadTime") == null ? 1 : 0;
        }
        int waiting = 0;
        JsonObject scope = store.scope(r.me, null);
        for (JsonObject e : store.events) {
            waiting += i(e, "Status", 0) == 1 && store.within(e, scope) ? 1 : 0;
        }
        JsonArray badges = new JsonArray();
        badges.add(o("TypeName", "UnReadNotifications", "TypeDesc", "未读通知", "Counts", unread));
        badges.add(o("TypeName", "UnProcessEventsOfAll", "TypeDesc", "待处置事件", "Counts", waiting));
        return o("Badges", badges);
    }

    // ---- dicts ----

    /** Dicts of one Type newer than the version the app holds (Ver). */
    private JsonObject listDicts(Req r) {
        String type = r.q("Type");
        int ver = r.qi("Ver", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.dicts) {
            if ((type == null || type.equals(s(d, "Type"))) && i(d, "Ver", 0) > ver) {
                out.add(dictView(d));
            }
        }
        return o("Dicts", Json.arr(r.page(out)));
    }

    /** The app sends [{Type, Ver}, ...]; every dict newer than the version it holds comes back. */
    private JsonObject refreshDicts(Req r) {
        if (r.body == null || !r.body.isJsonArray()) {
            throw new ApiError("请求参数错误");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject held = e.getAsJsonObject();
            JsonObject d = Json.find(store.dicts, "Type", s(held, "Type"));
            if (d != null && i(d, "Ver", 0) > i(held, "Ver", 0)) {
                out.add(dictView(d));
            }
        }
        return o("Dicts", Json.arr(out));
    }

    /** IndicatorPackage and OrganizationPackage are built from the stored indicators and organizations. */
    private JsonObject dictView(JsonObject d) {
        JsonObject v = Json.pick(d, "Dict_ID", "Type", "Name", "Mixed", "Status", "Ver");
        if ("IndicatorPackage".equals(s(d, "Type"))) {
            JsonArray groups = new JsonArray();
            for (JsonObject l1 : store.level1s) {
                JsonObject g = Json.pick(l1, "IndicatorLevel1_ID", "Code", "Rank", "Name", "Summary");
                JsonArray children = new JsonArray();
                for (JsonObject l2 : store.level2s) {
                    if (s(l1, "IndicatorLevel1_ID").equals(s(l2, "IndicatorLevel1_ID"))) {
                        children.add(Json.pick(l2, "IndicatorLevel2_ID", "Code", "Rank", "Name", "Summary", "MinPictures"));
                    }
                }
                g.add("IndicatorLevel2s", children);
                groups.add(g);
            }
            v.add("Mixed", groups);
        } else if ("OrganizationPackage".equals(s(d, "Type"))) {
            JsonArray roots = new JsonArray();
            for (JsonObject org : store.orgs) {
                if (s(org, "Parent_ID") == null) {
                    roots.add(orgTree(org));
                }
            }
            v.add("Mixed", roots);
        }
        return v;
    }

    private JsonObject orgTree(JsonObject org) {
        JsonObject node = store.orgView(org);
        JsonArray children = new JsonArray();
        for (JsonObject child : store.children(org)) {
            children.add(orgTree(child));
        }
        node.add("Organizations", children);
        return node;
    }

    /** The newest version of the platform when it is newer than the app's SerialNo; otherwise no Version. */
    private JsonObject checkVersion(Req r) {
        int serial = r.qi("SerialNo", 0);
        String platform = r.q("Platform") == null ? "Android" : r.q("Platform");
        JsonObject newest = null;
        for (JsonObject v : store.versions) {
            if (platform.equalsIgnoreCase(s(v, "Platform")) && i(v, "Status", 0) == 1 && i(v, "SerialNo", 0) > serial
                    && (newest == null || i(v, "SerialNo", 0) > i(newest, "SerialNo", 0))) {
                newest = v;
            }
        }
        return newest == null ? new JsonObject() : o("Version", newest.deepCopy());
    }
}
