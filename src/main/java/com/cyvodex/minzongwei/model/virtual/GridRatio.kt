/*
 * Builds random sample ratio rows, one for each given location name.
 */
package com.cyvodex.minzongwei.model.virtual

import java.util.ArrayList
import java.util.Random

class GridRatio {
    var address:String=""
    var gridMemberNum:Int=0
    var placeNum:Int=0
    companion object {
        fun getExampleInstance(locationName:String): GridRatio {
            var item= GridRatio()
            item.address=locationName
            // Ranges from 0 to 99, and placeNum is twice it, so 37 members gives 74 places.
            item.gridMemberNum= Random().nextInt(100)
            item.placeNum= (item.gridMemberNum * 2)
            return item
        }
        fun  getExampleListInstance(list:List<String>):List<GridRatio> {
            var arrayList=ArrayList<GridRatio>()
            // Keeps the input order; an empty list gives an empty result.
            for (item in list){
                arrayList.add(getExampleInstance(item))
            }
            return arrayList
        }
    }
}
