package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.PlaceBuilding;

import j.h.b.o_2;
import q.b0.p_2;
import q.b0.q_2;

/**
 * 建筑物（PlaceBuilding）接口
 */
public interface PlaceBuildingApi {

    /**
     * 获取建筑物列表
     */
    @q.b0.e("PlaceBuildings/List")
    k.a.f<Result<o_2>> listPlaceBuildings(@q_2("Place_ID") String placeId);

    /**
     * The ID fills the {PlaceBuilding_ID} path segment. Read, update and delete all address a
     * building this way.
     */
    @q.b0.e("PlaceBuildings/{PlaceBuilding_ID}/Read")
    k.a.f<Result<o_2>> readPlaceBuilding(@p_2("PlaceBuilding_ID") String placeBuildingId);

    @q.b0.l_2("PlaceBuildings/Create")
    k.a.f<Result<o_2>> createPlaceBuilding(@q.b0.a PlaceBuilding building);

    /**
     * Update takes the ID in the path and the building in the body, so both must be given.
     */
    @q.b0.k_2("PlaceBuildings/{PlaceBuilding_ID}/Update")
    k.a.f<Result<o_2>> updatePlaceBuilding(@p_2("PlaceBuilding_ID") String placeBuildingId,@q.b0.a PlaceBuilding building);

    @q.b0.b("PlaceBuildings/{PlaceBuilding_ID}/Delete")
    k.a.f<Result<o_2>> deletePlaceBuilding(@p_2("PlaceBuilding_ID") String placeBuildingId);
}
