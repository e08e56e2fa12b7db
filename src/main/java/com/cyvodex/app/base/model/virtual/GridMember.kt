/*
 * Holds a grid member's profile as lateinit strings plus a list of photo Uris; the companion
 * builds filled sample members and fixed lists of source, user type, grid and department options.
 */
package com.cyvodex.app.base.model.virtual

import android.net.Uri

class GridMember {

  companion object {
    /**
     * Sets only nine of the sixteen fields; reading manager, managerPhone, duty, followGrid,
     * userType, dutyIntroduction or photpList on the result throws
     * UninitializedPropertyAccessException.
     */
    fun getExampleInstance(): GridMember {
      val gridMember = GridMember()
      gridMember.head =
        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1527142209&di=f91822659c280670832ff6709d7bd5f5&imgtype=jpg&er=1&src=http%3A%2F%2Fimg5.duitang.com%2Fuploads%2Fitem%2F201506%2F07%2F20150607110911_kY5cP.jpeg"
      gridMember.name = "张三"
      gridMember.phone = "13612345678"
      gridMember.sex = "男"
      gridMember.cardNo = "12345777548943"
      gridMember.source = "外聘"
      gridMember.superiorDepartment = "杭州市 西湖区 北山街道"
      gridMember.placeNumber = "123"
      gridMember.faithPlaceNumber = "231"

      return gridMember
    }

    /**
     * Calls getExampleInstance eleven times, so the list holds eleven separate objects with equal
     * values, and changing one leaves the others as they are.
     */
    fun getExampleList(): List<GridMember> {
      return listOf(
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance(),
        getExampleInstance()
      )
    }

    fun getSourceList(): List<String> =
      listOf(
        "招聘",
        "内退"
      )

    fun getUserTypeList(): List<String> =
      listOf(
        "外聘",
        "编制"
      )

    fun getGridInfoList(): List<String> =
      listOf(
        "网格1",
        "网格2",
        "网格3",
        "网格4",
        "网格5",
        "网格6"
      )

    fun getuperiorDepartmentList(): List<String> =
      listOf(
        "民宗部门1",
        "民宗部门2",
        "民宗部门3"
      )
  }

  /**
   * Every field is lateinit, so a new GridMember has none set and each one must be assigned before
   * it is read.
   */
  lateinit var head: String
  lateinit var name: String
  lateinit var phone: String
  lateinit var manager: String
  lateinit var managerPhone: String
  lateinit var sex: String
  lateinit var cardNo: String
  lateinit var source: String
  lateinit var superiorDepartment: String
  lateinit var placeNumber: String
  lateinit var faithPlaceNumber: String
  lateinit var duty: String
  lateinit var followGrid: String
  lateinit var userType: String
  lateinit var dutyIntroduction: String
  lateinit var photpList:ArrayList<Uri>

}
