package app.api;

import com.cyvodex.app.base.model.Result;

import j.h.b.o_2;
import q.b0.p_2;
import q.b0.q_2;

/**
 * 场所接口
 */
public interface PlaceApi {

    @q.b0.e("Places.ext/RankByNeedInspection")
    k.a.f<Result<o_2>> rankByNeedInspection(@q_2("Organization_ID") String organizationId,
                                                       @q_2("IsNeedInspection") int isNeedInspection,
                                                       @q_2("ListRange") String listRange);

    /**
     * The Place_ID argument fills the {Place_ID} segment of the path.
     */
    @q.b0.e("places/{Place_ID}/Read")
    k.a.f<Result<o_2>> readPlace(@p_2("Place_ID") String Place_ID);

    final class PlaceApiDefaults {
        /**
         * Bit 2 of mask sets isNeedInspection to 0 and bit 4 sets listRange to "self";
         * organizationId has no default. For example, mask 6 sends (organizationId, 0, "self").
         */
        public static k.a.f rankByNeedInspection(PlaceApi api, String organizationId, int isNeedInspection, String listRange, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which this helper
            // rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rankByNeedInspection");
            }
            if ((mask & 2) != 0) {
                isNeedInspection = 0;
            }
            if ((mask & 4) != 0) {
                listRange = "self";
            }
            return api.rankByNeedInspection(organizationId, isNeedInspection, listRange);
        }
    }
}
