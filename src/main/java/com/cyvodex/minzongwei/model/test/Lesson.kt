/*
 * Sample lesson record. new fills in a fixed cover image address and the given name, and draws
 * hour and teacherNum from RandomDataGenerator with bounds 10 to 30 and 2 to 6.
 */
package com.cyvodex.minzongwei.model.test

import com.cyvodex.minzongwei.util.RandomDataGenerator

class Lesson(
    var cover: String? = null,
    var name: String? = null,
    var hour: Int? = null,
    var teacherNum: Int? = null
) {
    companion object {
        fun new(
            name: String
        ) = Lesson(
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1527235747&di=4b3596eddeb2fb09469b06eb3959e8e4&imgtype=jpg&er=1&src=http%3A%2F%2Fimages.bookuu.com%2Fbook%2FC%2F00943%2F97873060352331723579-fm.jpg",
            name,
            RandomDataGenerator.randomInt(10, 30),
            RandomDataGenerator.randomInt(2, 6)
        )
    }
}
