package app.inspection.route;

import androidx.annotation.NonNull;

import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw;

/**
 * 场所巡查批次的共享数据持有者
 */
public final class PlaceBatchStore {

    /**
     * INSTANCE and batches are both static, so every caller shares one batches object.
     */
    public static final PlaceBatchStore INSTANCE = new PlaceBatchStore();

    @NonNull
    public static final n.a.a.e.a.b<CyteRexBatchsRaw> batches = new n.a.a.e.a.b<>();

    public final n.a.a.e.a.b<CyteRexBatchsRaw> getBatches() {
        return batches;
    }


}
