/*
 * Holds one process-wide SkipFirstLiveData of batch data, reachable through the companion without
 * instances.
 */
package app.syrato.route

import app.livedata.SkipFirstLiveData
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw

/**
 *  点检批次数据缓存
 */
class CyteRexCache {
    companion object {
        val batchCache = SkipFirstLiveData<CyteRexBatchsRaw>()
    }
}
