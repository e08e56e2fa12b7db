package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.CyteRexBatch;

import java.util.Map;

import j.h.b.o_2;
import q.b0.p_2;
import q.b0.q_2;
import q.b0.r;

/**
 * 场所检查批次接口
 */
public interface CyteRexBatchApi {

    /**
     * 获取场所检查批次列表
     */
    @q.b0.e("CyteRexBatchs/List")
    k.a.f<Result<o_2>> listBatches(@q_2("PageIndex") int pageIndex,
                                           @q_2("PageSize") int pageSize, @r Map<String, String> authos);

    /**
     * 获取场所检查批次详情
     */
    @q.b0.e("CyteRexBatchs/Read")
    k.a.f<Result<o_2>> readBatch(@q_2("Place_ID") String placeId, @q_2("Date1") String date, @q_2("Project_ID") String projectId);


    /**
     * 创建场所检查批次
     */
    @q.b0.l_2("CyteRexBatchs/Create")
    k.a.f<Result<o_2>> createBatch(@q.b0.a CyteRexBatch batch);


    /**
     * The batch ID goes in the path and the batch itself in the body.
     */
    @q.b0.k_2("CyteRexBatchs/{CyteRexBatch_ID}/Update")
    k.a.f<Result<o_2>> updateBatch(@p_2("CyteRexBatch_ID") String batchId, @q.b0.a CyteRexBatch place);

    @q.b0.b("CyteRexBatchs/{CyteRexBatch_ID}/Delete")
    k.a.f<Result<o_2>> deleteBatch(@p_2("CyteRexBatch_ID") String batchId);

    /**
     * The progress and summary endpoints take every filter from the map and have no paging
     * arguments.
     */
    @q.b0.e("CyteRexBatchs.ext/ProgressOfCitys")
    k.a.f<Result<o_2>> progressOfCitys(@r Map<String, String> params);

    @q.b0.e("CyteRexBatchs.ext/ProgressOfTowns")
    k.a.f<Result<o_2>> progressOfTowns(@r Map<String, String> params);

    @q.b0.e("CyteRexBatchs.ext/ProgressOfAreas")
    k.a.f<Result<o_2>> progressOfAreas(@r Map<String, String> params);

    @q.b0.e("CyteRexBatchs.ext/SummaryStats")
    k.a.f<Result<o_2>> summaryStats(@r Map<String, String> params);

    /**
     * Same paging plus map filters as listBatches, sent to the ListByScores endpoint.
     */
    @q.b0.e("CyteRexBatchs.ext/ListByScores")
    k.a.f<Result<o_2>> listBatchesByScores(@q_2("PageIndex") int pageIndex,
                                                         @q_2("PageSize") int pageSize, @r Map<String, String> authos);

    /**
     * Same paging plus map filters as listBatches, sent to the ListByPlace endpoint.
     */
    @q.b0.e("CyteRexBatchs.ext/ListByPlace")
    k.a.f<Result<o_2>> listBatchesByPlace(@q_2("PageIndex") int pageIndex,
                                                        @q_2("PageSize") int pageSize, @r Map<String, String> authos);

    final class CyteRexBatchApiDefaults {
        /**
         * Only projectId has a default: bit 4 of mask sets it to null. For example, mask 4 calls
         * readBatch(placeId, date, null). A non-null marker is rejected.
         */
        public static k.a.f readBatch(CyteRexBatchApi api, String placeId, String date, String projectId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: read");
            }
            if ((mask & 4) != 0) {
                projectId = null;
            }
            return api.readBatch(placeId, date, projectId);
        }
    }
}
