/*
 * Holds one lazily created instance of each of four data sources and ties them to the login state
 * recorded by AuthManager. Once observeLoginState has been called, a true value refreshes the
 * sources that match the current user type. Any other value, null included, clears all four.
 */
package app.data.cache.sync

import app.auth.AuthManager
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.UserTypeEnum
import com.blankj.utilcode.util.LogUtils

class CacheManager {
    companion object {
        val instance: CacheManager by lazy {
            CacheManager()
        }
    }

    /**
     * Each source is built only when its getter first reads value.
     */
    private val eventTypeCache = lazy { EventTypeDataSource() }
    private val placeInspectorCache = lazy { PlaceInspectorDataSource() }
    private val dictCache = lazy { DictDataSource() }
    private val accountCache = lazy { AccountDataSource() }

    fun observeLoginState() {
        AuthManager.instance.recording.observeForever {
            if (it == true) {
                loadUserCache()
            } else {
                clearAllCaches()
            }
        }
    }

    fun loadUserCache() {
        LogUtils.d("登录时，根据用户身份加载本地缓存数据..")

        // 按用户身份类型刷新对应的缓存
        when (UserManager.instance.type) {
            UserTypeEnum.RELIGION_MANAGER -> {
                getEventTypeCache().refresh { _ ->
                }
                getPlaceInspectorCache().refresh { _ ->
                }
                getDictCache().refresh { _ ->
                }
                getAccountCache().refresh { _ ->
                }
            }
            UserTypeEnum.CCCMPS_GRID_MANAGER, UserTypeEnum.OWN_GRID_MANAGER -> {
                getEventTypeCache().refresh { _ ->
                }
                getPlaceInspectorCache().refresh { _ ->
                }
            }
        }
    }

    /**
     * Going through the getters builds any source not created yet, so all four exist after a
     * clear.
     */
    fun clearAllCaches() {
        getEventTypeCache().clearCache()
        getPlaceInspectorCache().clearCache()
        getDictCache().clearCache()
        getAccountCache().clearCache()
    }

    fun getEventTypeCache() = eventTypeCache.value
    fun getDictCache() = dictCache.value
    fun getAccountCache() = accountCache.value
    fun getPlaceInspectorCache() = placeInspectorCache.value
}
