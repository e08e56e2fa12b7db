/*
 * Pairs a place name with a count; the companion makes random sample rows, one per location in
 * order, and an empty list gives none.
 */
package com.cyvodex.app.base.model.virtual

import java.util.Random

class GridStat {
  companion object {
    fun getExampleInstance(locationName: String): GridStat {
      val gridStat = GridStat()
      gridStat.address = locationName
      val rand = Random()
      // nextInt(100) gives a count from 0 to 99.
      gridStat.count = rand.nextInt(100)
      return gridStat
    }

    fun getExampleListInstance(locationList: List<String>):List<GridStat>{
      val result = mutableListOf<GridStat>()
      var index = 0
      val size = locationList.size
      while (index < size) {
        result.add(getExampleInstance(locationList[index]))
        index++
      }
      return result
    }
  }

  var count = 0

  var address = ""
}
