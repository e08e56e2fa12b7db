/*
 * Builds random sample counts, one row for each given location name, with each count from 0 to 99.
 */
package com.cyvodex.minzongwei.model.virtual

import java.util.ArrayList
import java.util.Random

class GridStat {
    var address:String=""
    var count:Int=0
    companion object {
        fun getExampleInstance(locationName:String): GridStat {
            var item= GridStat()
            item.address=locationName
            item.count=Random().nextInt(100)
            return item
        }
        fun  getExampleListInstance(list:List<String>):List<GridStat> {
            var arrayList=ArrayList<GridStat>()
            // Draws a fresh count per name, in input order; empty input yields an empty list.
            for (item in list){
                arrayList.add(getExampleInstance(item))
            }
            return arrayList
        }
    }
}
