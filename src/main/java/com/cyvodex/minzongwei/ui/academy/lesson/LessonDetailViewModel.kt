/*
 * Holds the lesson-statistics screen state as LiveData that LessonDetailActivity observes.
 * loadDetail fills the name, summary, lesson list and academy list with fixed values.
 * selectAcademy updates the name and generates a random pie chart of lesson-type shares with
 * createPieData.
 */
package com.cyvodex.minzongwei.ui.academy.lesson

import androidx.lifecycle.MutableLiveData
import android.graphics.Color
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.model.test.Academy
import com.cyvodex.minzongwei.model.test.Lesson

class LessonDetailViewModel : BaseViewModel() {

    /**
     * Holds the academy name currently shown. Both loadDetail and selectAcademy write it.
     */
    val nameData = MutableLiveData<String>()
    val summaryData = MutableLiveData<String>()
    val academiesData = MutableLiveData<List<Academy>>()
    val lessonsData = MutableLiveData<List<Lesson>>()
    val chartData = MutableLiveData<PieData>()
    companion object {
        // Slice labels for the pie chart. createPieData picks them with index modulo their count.
        private val tabTitles = arrayOf(
                "讲座",
                "通识",
                "专业课",
                "思政课")
    }

    fun loadDetail(academyName: String) {
        nameData.value = academyName
        // A fixed summary text: total class hours, political-course hours and share.
        summaryData.value = "总课时： 550\n思政课： 200\n占    比： 45%"
        lessonsData.value = ArrayList<Lesson>().apply {
            add(Lesson.new("中国特色社会主义理论"))
            add(Lesson.new("爱国主义教育"))
            add(Lesson.new("政策法规课"))
            add(Lesson.new("形势与政策"))
            add(Lesson.new("中国近代史"))
        }

        academiesData.value = ArrayList<Academy>().apply {
            add(Academy.new("中国佛学院普陀山学院"))
            add(Academy.new("雪窦山弥勒佛学院"))
            add(Academy.new("温州佛学院"))
            add(Academy.new("天台宗佛学院"))
            add(Academy.new("杭州佛学院"))
            add(Academy.new("浙江慈云佛学院"))
            add(Academy.new("浙江道教学院"))
            add(Academy.new("浙江神学院"))
        }
    }

    /**
     * The name is only set when it changes, so observers are not told about a repeated tap. The
     * chart, however, is rebuilt on every call, even for the same academy.
     */
    fun selectAcademy(academy: Academy) {
        if (nameData.value != academy.name) {
            nameData.value = academy.name
        }
        chartData.value = createPieData(4, 100f)
    }

    /**
     * Each value is random in [range/5, range*1.2). For range 100, that is 20 to 120. With count
     * 4, each tabTitles label is used once.
     */
    private fun createPieData(count: Int, range: Float): PieData {
        val entries = ArrayList<PieEntry>()

        var index = 0
        while (index < count) {
            val value = (Math.random() * range + range / 5).toFloat()
            entries.add(PieEntry(value, tabTitles[index % tabTitles.size]))
            index++
        }

        // The label is not shown on this screen because the activity disables the legend.
        val dataSet = PieDataSet(entries, "Election Results")
        dataSet.setDrawIcons(false)
        dataSet.iconsOffset = MPPointF(0f, 40f)

        // The chart takes colors by entry index modulo the list size, so with 4 entries only the
        // first four colors appear.
        val colors = ArrayList<Int>()

        for (c in ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c)

        colors.add(ColorTemplate.getHoloBlue())

        dataSet.colors = colors

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(10f)
        data.setValueTextColor(Color.WHITE)
        return data
    }
}
