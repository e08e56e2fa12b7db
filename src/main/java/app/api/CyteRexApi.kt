/*
 * Declares Retrofit endpoints for reading, listing, submitting, rechecking, reorganizing and
 * deleting building records, each returning the raw JsonObject payload wrapped in Result. The
 * companion's loadBuilding gets the service through ApiFactory, calls the read endpoint and passes
 * each emission through BuildingResultMapper, which turns the untyped payload into a typed
 * building plus optional extras.
 */
package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CyteRexApi {
    /**
     * 读取单个楼栋信息
     */
    @GET("CyteRexBuildings/{CyteRexBuilding_ID}/Read")
    fun readBuilding(@Path("CyteRexBuilding_ID") buildingId: String): Observable<Result<JsonObject>>

    /**
     * 读取批次下的楼栋列表
     */
    @GET("CyteRexBuildings/List")
    fun listBuildings(
        @Query("CyteRexBatch_ID") batchId: String,
        @Query("Status") status: Int
    ): Observable<Result<JsonObject>>

    /**
     * 提交楼栋信息
     */
    @POST("CyteRexBuildings/Check")
    fun checkBuilding(@Body building: CyteRexBuilding): Observable<Result<JsonObject>>

    /**
     * 提交楼栋回检信息
     */
    @POST("CyteRexBuildings/{CyteRexBuilding_ID}/Recheck")
    fun recheckBuilding(
        @Path("CyteRexBuilding_ID") buildingId: String,
        @Body building: CyteRexBuilding,
    ): Observable<Result<JsonObject>>

    /**
     * 提交楼栋重整信息
     */
    @POST("CyteRexBuildings/{CyteRexBuilding_ID}/Reorganize")
    fun reorganizeBuilding(
        @Path("CyteRexBuilding_ID") buildingId: String,
        @Body building: CyteRexBuilding,
    ): Observable<Result<JsonObject>>

    /**
     * 删除楼栋信息
     */
    @DELETE("CyteRexBuildings/{CyteRexBuilding_ID}/Delete")
    fun deleteBuilding(@Path("CyteRexBuilding_ID") buildingId: String): Observable<Result<JsonObject>>

    companion object {
        // Nothing here picks schedulers, so the subscriber decides which threads the request and
        // the mapping run on.
        fun loadBuilding(buildingId: String): Observable<Result<CyteRexBuilding>> {
            return ApiFactory.createService(CyteRexApi::class.java)
                .readBuilding(buildingId)
                .map(BuildingResultMapper)
        }

        object BuildingResultMapper :
            Function<Result<JsonObject>, Result<CyteRexBuilding>> {
            override fun apply(result: Result<JsonObject>): Result<CyteRexBuilding> {
                // Only an OK code with a JsonObject body is unpacked; any other code, or null or
                // non-object data, takes the else branch and yields a result carrying no building.
                return if (result.code == ResultEnum.OK && result.data is JsonObject) {
                    val dictionary = result.data as JsonObject
                    val building =
                        dictionary["CyteRexBuilding"]?.let {
                            // This parse is not wrapped in try, so malformed building JSON throws
                            // out of apply and RxJava's map delivers it as an error on the stream;
                            // a missing key just leaves building null.
                            Gson().fromJson(
                                it,
                                CyteRexBuilding::class.java
                            )
                        }
                    // Extras are re-serialized to a string and parsed inside try, so bad extras
                    // are logged and dropped as null while the building still comes through.
                    val extras: Extras? = dictionary["Extras"]?.let { Gson().toJson(it) }?.let {
                        try {
                            Gson().fromJson(it, Extras::class.java)
                        } catch (e: Exception) {
                            LogUtils.e("json to object error\n$it")
                            null
                        }
                    }
                    result.toObjectResult(building, extras)
                } else {
                    result.toObjectResult(null)
                }
            }
        }
    }
}
