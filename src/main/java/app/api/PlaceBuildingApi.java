/*
 * Declares calls for the buildings of a place. Buildings are listed by Place_ID, read, updated and
 * deleted by an id carried in the path, and created from a PlaceBuilding body.
 */
package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.PlaceBuilding;

import com.google.gson.JsonObject;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 建筑物（PlaceBuilding）接口
 */
public interface PlaceBuildingApi {

    /**
     * 获取建筑物列表
     */
    @retrofit2.http.GET("PlaceBuildings/List")
    io.reactivex.Observable<Result<JsonObject>> listPlaceBuildings(@Query("Place_ID") String placeId);

    /**
     * A null id is rejected by Retrofit before any request is sent.
     */
    @retrofit2.http.GET("PlaceBuildings/{PlaceBuilding_ID}/Read")
    io.reactivex.Observable<Result<JsonObject>> readPlaceBuilding(@Path("PlaceBuilding_ID") String placeBuildingId);

    /**
     * Takes no id argument; only the PlaceBuilding body is sent.
     */
    @retrofit2.http.POST("PlaceBuildings/Create")
    io.reactivex.Observable<Result<JsonObject>> createPlaceBuilding(@retrofit2.http.Body PlaceBuilding building);

    /**
     * The id goes in the path and the changed building in the JSON body.
     */
    @retrofit2.http.PUT("PlaceBuildings/{PlaceBuilding_ID}/Update")
    io.reactivex.Observable<Result<JsonObject>> updatePlaceBuilding(@Path("PlaceBuilding_ID") String placeBuildingId,@retrofit2.http.Body PlaceBuilding building);

    /**
     * Same path rule as readPlaceBuilding, with no body.
     */
    @retrofit2.http.DELETE("PlaceBuildings/{PlaceBuilding_ID}/Delete")
    io.reactivex.Observable<Result<JsonObject>> deletePlaceBuilding(@Path("PlaceBuilding_ID") String placeBuildingId);
}
