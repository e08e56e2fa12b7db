/*
 * Singleton that exposes one static SkipFirstLiveData of batch records; getBatches returns that
 * same static object, so all code using this store shares one stream.
 */
package app.inspection.route;

import androidx.annotation.NonNull;

import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw;

import app.livedata.SkipFirstLiveData;

/**
 * 场所巡查批次的共享数据持有者
 */
public final class PlaceBatchStore {

    public static final PlaceBatchStore INSTANCE = new PlaceBatchStore();

    @NonNull
    public static final SkipFirstLiveData<CyteRexBatchsRaw> batches = new SkipFirstLiveData<>();

    public final SkipFirstLiveData<CyteRexBatchsRaw> getBatches() {
        return batches;
    }


}
