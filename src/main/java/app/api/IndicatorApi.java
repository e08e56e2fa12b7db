/*
 * Declares problem statistics grouped by town, area, city and place, plus a problem list. Each is
 * a GET whose whole query string comes from a map built by the caller.
 */
package app.api;

import com.cyvodex.app.base.model.Result;

import java.util.Map;

import com.google.gson.JsonObject;
import retrofit2.http.QueryMap;

/**
 * 指标（Indicator）接口
 */
public interface IndicatorApi {

    /**
     * Every entry in the map becomes a query parameter, and there is no fixed key.
     */
    @retrofit2.http.GET("Indicators.ext/StatOfTownsByProblem")
    io.reactivex.Observable<Result<JsonObject>> statOfTownsByProblem(@QueryMap Map<String, String> params);

    @retrofit2.http.GET("Indicators.ext/StatOfAreasByProblem")
    io.reactivex.Observable<Result<JsonObject>> statOfAreasByProblem(@QueryMap Map<String, String> params);

    @retrofit2.http.GET("Indicators.ext/StatOfCitysByProblem")
    io.reactivex.Observable<Result<JsonObject>> statOfCitysByProblem(@QueryMap Map<String, String> params);

    /**
     * Same map-only shape as the grouped statistics above.
     */
    @retrofit2.http.GET("Indicators.ext/StatOfProblemList")
    io.reactivex.Observable<Result<JsonObject>> statOfProblemList(@QueryMap Map<String, String> params);

    /**
     * An empty map sends the request with no query string at all.
     */
    @retrofit2.http.GET("Indicators.ext/StatOfPlacesByProblem")
    io.reactivex.Observable<Result<JsonObject>> statOfPlacesByProblem(@QueryMap Map<String, String> params);
}
