/*
 * Backs a city picker screen: it loads city names from CityRepository, sorts them with a Chinese
 * collator, and builds initial, abbreviation and full-pinyin indexes with PinyinUtil. loadCities
 * must finish before search gives results, because filterCities reads allCities and abbrMap, which
 * stay empty until the load's subscriber fills them. Typed queries flow from queryInput into
 * hasQuery and searchResults, while locate reports its progress and the district through status.
 */
package app.city.search

import androidx.lifecycle.MutableLiveData
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.viewmodel.BaseViewModel
import app.common.CityEntry
import app.common.CityRepository
import app.livedata.TrackedLiveData
import app.map.location.LocationProvider
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils
import java.text.Collator
import java.util.Locale

class CitySearchViewModel : BaseViewModel() {
    val loaded = MutableLiveData<Boolean>()
    val status = MutableLiveData<String>()
    val hotCities = MutableLiveData<List<String>>()
    val searchResults = MutableLiveData<List<String>>()
    val hasQuery = MutableLiveData<Boolean>()
    val queryInput = TrackedLiveData<String>()

    var allCities: List<String> = emptyList()
    val indexList = mutableListOf<String>()
    /**
     * Keyed by first-letter initial; mutableMapOf keeps insertion order, so the keys follow the
     * order in which initials first appear in the sorted city list.
     */
    val initialMap = mutableMapOf<String, MutableList<String>>()
    /**
     * Maps full pinyin to a city; when two cities share the same full pinyin, the later one
     * replaces the earlier.
     */
    val pinyinMap = mutableMapOf<String, String>()
    /**
     * Keyed by per-character abbreviation, so every city that shares an abbreviation is kept under
     * that key.
     */
    val abbrMap = mutableMapOf<String, MutableList<String>>()

    init {
        hotCities.value = listOf("北京", "北京", "北京", "北京", "北京", "北京", "北京",
                "北京", "北京", "北京", "北京")
        // Each query value records whether any non-blank text is present and reruns the filter.
        observeAndTrack(queryInput) { query ->
            hasQuery.value = !query.isNullOrBlank()
            filterCities(query)
        }
        hasQuery.value = false
    }

    fun loadCities() {
        locate();
        // The loader emits one list, which CitySorter orders before the subscriber builds the
        // indexes from it.
        Observable.create(CityLoader)
                .map(CitySorter).ioToMain().subscribeWithHandlers {
                    allCities = it

                    allCities.forEach { city ->
                        val initial = PinyinUtil.initialOf(city)
                        val abbr = PinyinUtil.abbreviationOf(city)
                        val fullPinyin = PinyinUtil.fullPinyinOf(city)
                        LogUtils.d("${city},首字母${initial},全拼${fullPinyin}")
                        initialMap.getOrPut(initial) { mutableListOf() }.add(city)
                        pinyinMap[fullPinyin] = city
                        abbrMap.getOrPut(abbr) { mutableListOf() }.add(city)
                    }

                    // The locate entry heads the index, followed by each initial once; for
                    // example, a sorted list 北京, 包头, 上海 gives 定位, b, s.
                    indexList.add("定位")
                    indexList.addAll(initialMap.keys.toList())
                    loaded.value = true
                }
    }

    object CitySorter: Function<List<String>, List<String>> {
        override fun apply(t: List<String>): List<String> {
            return t.sortedWith(ChineseComparator)
        }
    }

    object ChineseComparator: Comparator<String> {
        /**
         * Uses locale-aware Chinese collation instead of comparing raw char codes.
         */
        override fun compare(a: String?, b: String?): Int {
            return Collator.getInstance(Locale.CHINESE).compare(a, b);
        }
    }

    object CityLoader: ObservableOnSubscribe<List<String>> {
        override fun subscribe(e: ObservableEmitter<List<String>>) {
            val cities = mutableListOf<String>()
            // Each entry's extras string is parsed as a JSON array of CityEntry. Entries with null
            // extras, unparsable JSON or null names are skipped, and the combined names are
            // emitted once before completing.
            CityRepository.instance.getCityList()?.forEach {
                it.extras?.let { ob ->
                    ob.toString()?.let {
                        var list: List<CityEntry>? = null
                        try {
                            list = Gson().fromJson(it, Array<CityEntry>::class.java).toList()
                        } catch (ex: Exception) {
                            LogUtils.d("string to list error\n" + it);
                        }
                        list?.forEach {
                            val entry: CityEntry = it;
                            entry.name?.let {
                                cities.add(it);
                            }
                        }
                    }
                }
            }
            e.onNext(cities)
            e.onComplete()
        }
    }

    /**
     * Sets the in-progress text first; the success callback replaces it with the district, and the
     * failure callback replaces it with a failure text.
     */
    fun locate() {
        status.value = "定位中";
        LocationProvider.instance.location({ location ->
            status.value = location.district
        }, { exception ->
            status.value = "定位失败"
        })
    }

    /**
     * Abbreviation-prefix matches come first, then names containing the query, so a city that
     * matches both ways appears twice. For example, bj lists every city under abbreviation keys
     * starting with bj, while 北 matches no key and finds 北京 only by name.
     */
    fun filterCities(query: String) {
        val combined = mutableListOf<String>()
        // 首字母模糊搜索
        val fuzzyMatches = abbrMap.keys.filter { it.startsWith(query) }
        fuzzyMatches.forEach { abbrMap[it]?.let { cities -> combined.addAll(cities) } }

        // 城市名模糊搜索
        val nameMatches = allCities.filter { it.contains(query) }
        combined.addAll(nameMatches)

        searchResults.value = combined
    }
}
