/*
 * Loads the city list once from the citys.json asset and keeps it sorted by name. The asset's root
 * object is parsed first, its extras element is then parsed as an array of entries, and the result
 * is sorted with a Chinese-locale collator. Any parse failure only logs and leaves the list null.
 */
package app.common

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import java.text.Collator
import java.util.Locale

class CityRepository private constructor() {
    /**
     * Computed on first access and cached; stays null if the asset cannot be parsed or has no
     * extras.
     */
    val cities: List<CityEntry>? by lazy {
        var sortedCities: List<CityEntry>? = null

        val json = ResourceUtils.readAssets2String("citys.json")
        val city = try {
            Gson().fromJson(json, CityEntry::class.java)
        } catch (ex: Exception) {
            LogUtils.d("json to object error\n$json")
            null
        }

        city?.let {
            it.extras?.let { cs ->
                val listJson = cs.toString()
                val list = try {
                    Gson().fromJson(listJson, arrayOf<CityEntry>().javaClass).toList()
                } catch (ex: Exception) {
                    LogUtils.d("string to list error\n$listJson")
                    null
                }
                list?.let { cs ->
                    sortedCities = cs.sortedWith(kotlin.Comparator { o, o2 ->
                        Collator.getInstance(Locale.CHINESE)
                                .compare(o.name, o2.name)
                    })
                }
            }
        }

        return@lazy sortedCities
    }

    fun getCityList() = cities

    companion object {
        val instance: CityRepository by lazy { CityRepository() }
    }
}
