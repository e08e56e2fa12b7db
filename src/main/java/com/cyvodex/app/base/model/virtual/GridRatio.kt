/*
 * Pairs a place name with member and place counts; the companion makes random sample rows, one per
 * given location, in list order.
 */
package com.cyvodex.app.base.model.virtual

import java.util.Random

class GridRatio {
  var gridMemberNum = 0
  var placeNum = 0
  var address = ""

  companion object {
    fun getExampleInstance(locationName: String): GridRatio {
      val gridRatio = GridRatio()
      gridRatio.address = locationName
      val rand = Random()
      gridRatio.gridMemberNum = rand.nextInt(100)
      // Keeps placeNum at twice gridMemberNum, which is 0 to 99; for example, 37 gives 74.
      gridRatio.placeNum = gridRatio.gridMemberNum * 2
      return gridRatio
    }

    fun getExampleListInstance(locationList: List<String>): List<GridRatio> {
      val result = mutableListOf<GridRatio>()
      var index = 0
      val size = locationList.size
      while (index < size) {
        result.add(getExampleInstance(locationList[index]))
        index++
      }
      return result
    }
  }

}
