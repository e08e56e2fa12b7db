/*
 * Holds one process-wide SkipFirstLiveData of CyteRexBatchsRaw, shared through the companion
 * object.
 */
package app.firesafety.navigation

import app.livedata.SkipFirstLiveData
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw

class CyteRexHolder {
    companion object {
        val inspectionCache = SkipFirstLiveData<CyteRexBatchsRaw?>()
    }

}
