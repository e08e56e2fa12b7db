package app.api;

import com.cyvodex.app.base.model.Result;

import j.h.b.o_2;
import q.b0.q_2;

/**
 * 版本接口
 */
public interface VersionApi {

    /**
     * 版本检查
     */
    @q.b0.e("Versions.ext/Check")
    k.a.f<Result<o_2>> checkVersion(@q_2("SerialNo") int serialNo,
                                            @q_2("Platform") String platform);

    final class VersionApiDefaults {
        /**
         * Bit 2 of mask sets platform to "Android"; serialNo is always required. For example, mask
         * 2 with serialNo 5 sends (5, "Android").
         */
        public static k.a.f checkVersion(VersionApi api, int serialNo, String platform, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: check");
            }
            if ((mask & 2) != 0) {
                platform = "Android";
            }
            return api.checkVersion(serialNo, platform);
        }
    }
}
