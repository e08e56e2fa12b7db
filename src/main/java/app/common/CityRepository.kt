package app.common

import j.b.a.b.p_2
import j.b.a.b.t
import java.text.Collator
import java.util.Locale

class CityRepository private constructor() {
    /**
     * Built once on first access. A parse failure yields null, and that null is cached, so later
     * calls do not retry.
     */
    val cities: List<CityEntry>? by lazy {
        var sortedCities: List<CityEntry>? = null

        val json = t.a("citys.json")
        val city = try {
            j.h.b.f().k(json, CityEntry::class.java)
        } catch (ex: Exception) {
            p_2.H("json to object error\n$json")
            null
        }

        city?.let {
            it.extras?.let { cs ->
                val listJson = cs.toString()
                val list = try {
                    j.h.b.f().k(listJson, arrayOf<CityEntry>().javaClass).toList()
                } catch (ex: Exception) {
                    p_2.H("string to list error\n$listJson")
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
