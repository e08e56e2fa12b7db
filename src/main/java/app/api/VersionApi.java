/*
 * Declares the version check GET, plus a static helper that sends a default platform when the
 * caller omits it.
 */
package app.api;

import com.cyvodex.app.base.model.Result;

import com.google.gson.JsonObject;
import retrofit2.http.Query;

/**
 * 版本接口
 */
public interface VersionApi {

    /**
     * 版本检查
     */
    @retrofit2.http.GET("Versions.ext/Check")
    io.reactivex.Observable<Result<JsonObject>> checkVersion(@Query("SerialNo") int serialNo,
                                            @Query("Platform") String platform);

    /**
     * Static helper that calls checkVersion with a default for an omitted platform.
     */
    final class VersionApiDefaults {
        /**
         * mask marks omitted arguments, and bit 2 means platform. Example: checkVersion(api, 12,
         * null, 2, null) sends checkVersion(12, "Android").
         */
        public static io.reactivex.Observable checkVersion(VersionApi api, int serialNo, String platform, int mask, Object marker) {
            // A non-null marker is refused before any request is built.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: check");
            }
            // Only the platform has a default; serialNo is always passed through as given.
            if ((mask & 2) != 0) {
                platform = "Android";
            }
            // serialNo is a primitive int and is always part of the query.
            return api.checkVersion(serialNo, platform);
        }
    }
}
