/*
 * Declares place endpoints: a ranking by need for inspection and a single-place read. A static
 * helper fills in defaults for the ranking's last two arguments before calling it.
 */
package app.api;

import com.cyvodex.app.base.model.Result;

import com.google.gson.JsonObject;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 场所接口
 */
public interface PlaceApi {

    /**
     * The int flag is always sent; a null organizationId or listRange is omitted from the query.
     */
    @retrofit2.http.GET("Places.ext/RankByNeedInspection")
    io.reactivex.Observable<Result<JsonObject>> rankByNeedInspection(@Query("Organization_ID") String organizationId,
                                                       @Query("IsNeedInspection") int isNeedInspection,
                                                       @Query("ListRange") String listRange);

    /**
     * The id is placed in the path, so it must not be null.
     */
    @retrofit2.http.GET("places/{Place_ID}/Read")
    io.reactivex.Observable<Result<JsonObject>> readPlace(@Path("Place_ID") String Place_ID);

    /**
     * Static helper that calls rankByNeedInspection with default values for the arguments a caller
     * leaves out.
     */
    final class PlaceApiDefaults {
        /**
         * Bit 2 stands for isNeedInspection and bit 4 for listRange, and organizationId has no
         * default. Example: mask 6 sends rankByNeedInspection(org, 0, "self").
         */
        public static io.reactivex.Observable rankByNeedInspection(PlaceApi api, String organizationId, int isNeedInspection, String listRange, int mask, Object marker) {
            // Any non-null marker is refused before a request is built.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rankByNeedInspection");
            }
            // An omitted flag becomes 0.
            if ((mask & 2) != 0) {
                isNeedInspection = 0;
            }
            // An omitted listRange becomes "self".
            if ((mask & 4) != 0) {
                listRange = "self";
            }
            // Any value not covered by a mask bit goes through unchanged.
            return api.rankByNeedInspection(organizationId, isNeedInspection, listRange);
        }
    }
}
