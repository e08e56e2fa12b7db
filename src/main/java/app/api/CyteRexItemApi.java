package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.CyteRexItem;

import java.util.Map;

import j.h.b.o_2;
import q.b0.p_2;
import q.b0.q_2;
import q.b0.r;

/**
 * 场所检查项接口
 */
public interface CyteRexItemApi {

    /**
     * Check and update carry the item only in the body, with no ID in the path.
     */
    @q.b0.l_2("CyteRexItems/Check")
    k.a.f<Result<o_2>> checkItem(@q.b0.a CyteRexItem room);

    @q.b0.k_2("CyteRexItems/Update")
    k.a.f<Result<o_2>> updateItem(@q.b0.a CyteRexItem room);

    @q.b0.e("CyteRexItems/List")
    k.a.f<Result<o_2>> listItems(@q_2("PageIndex") int pageIndex,
                                         @q_2("PageSize") int pageSize, @r Map<String, String> authos);

    /**
     * The three IDs fill the path in this order: place, batch, level-2 indicator. Swapping them
     * addresses a different item.
     */
    @q.b0.e("CyteRexItems/{Place_ID}/{ProjectInspectionBatch_ID}/{IndicatorLevel2_ID}/Read")
    k.a.f<Result<o_2>> readItem(@p_2("Place_ID") String placeId, @p_2("ProjectInspectionBatch_ID") String projectInspectionBatchId, @p_2("IndicatorLevel2_ID") String indicatorLevel2Id);

    /**
     * Reorganize and recheck send the item body to the item named in the path.
     */
    @q.b0.l_2("CyteRexItems/{CyteRexItem_ID}/Reorganize")
    k.a.f<Result<o_2>> reorganizeItem(@p_2("CyteRexItem_ID") String cyteRexItemId,
                                                    @q.b0.a CyteRexItem room);

    @q.b0.l_2("CyteRexItems/{CyteRexItem_ID}/Recheck")
    k.a.f<Result<o_2>> recheckItem(@p_2("CyteRexItem_ID") String cyteRexItemId,
                                                   @q.b0.a CyteRexItem room);

}
