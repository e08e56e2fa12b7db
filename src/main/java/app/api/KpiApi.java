/*
 * Declares KPI ranking GETs. Inspection is ranked by project, date and organization, problems by a
 * free-form map, and need for inspection by an organization and an int flag.
 */
package app.api;

import com.cyvodex.app.base.model.Result;

import java.util.Map;

import com.google.gson.JsonObject;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface KpiApi {

    /**
     * Each String argument that is null is left out of the query.
     */
    @retrofit2.http.GET("KPIs.ext/RankByInspection")
    io.reactivex.Observable<Result<JsonObject>> rankByInspection(@Query("Project_ID") String projectId,
                                                @Query("Date1") String date,
                                                @Query("Organization_ID") String organizationId);

    @retrofit2.http.GET("KPIs.ext/RankByProblems")
    io.reactivex.Observable<Result<JsonObject>> rankByProblems(@QueryMap Map<String, String> params);

    /**
     * IsNeedInspection is a primitive int, so it is always sent. PlaceApi has a ranking of the
     * same shape that adds ListRange.
     */
    @retrofit2.http.GET("KPIs.ext/RankByNeedInspection")
    io.reactivex.Observable<Result<JsonObject>> rankByNeedInspection(@Query("Organization_ID") String organizationId, @Query("IsNeedInspection") int isNeedInspection);
}
