/*
 * Sample data for grid member screens: a plain holder whose fields are all nullable and mutable,
 * plus companion factories that return filled-in examples and fixed option lists. getExampleList
 * is built from getExampleInstance, and the option-list functions do not depend on it.
 */
package com.cyvodex.minzongwei.model.virtual

import android.net.Uri

import java.util.ArrayList

class GridMember{
    var head:String?=null
    var name:String?=null
    var sex:String?=null
    /**
     * Stays null unless set; the example factory never sets it.
     */
    var photpList:ArrayList<Uri>?=null
    var placeNumber:String?=null
    var faithPlaceNumber:String?=null
    var cardNo:String?=null
    var phone:String?=null
    var duty:String?=null
    var followGrid:String?=null
    var userType:String?=null
    var source:String?=null
    var superiorDepartment:String?=null
    var manager:String?=null
    var managerPhone:String?=null
    var dutyIntroduction:String?=null

    companion object {
        /**
         * Fills only some fields; duty, followGrid, userType, manager, managerPhone,
         * dutyIntroduction and the photo list stay null.
         */
        fun getExampleInstance():GridMember{
            var item=GridMember()
            item.head="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1527142209&di=f91822659c280670832ff6709d7bd5f5&imgtype=jpg&er=1&src=http%3A%2F%2Fimg5.duitang.com%2Fuploads%2Fitem%2F201506%2F07%2F20150607110911_kY5cP.jpeg"
            item.name="张三"
            item.phone="13612345678"
            item.sex="男"
            item.cardNo="12345777548943"
            item.source="外聘"
            item.superiorDepartment="杭州市 西湖区 北山街道"
            item.placeNumber="123"
            item.faithPlaceNumber="231"
            return item
        }
        fun getExampleList():List<GridMember>{
            // Calls the factory eleven times, so each entry is a separate object and changing one
            // leaves the others as they were.
            return listOf(getExampleInstance(),getExampleInstance(),getExampleInstance(),getExampleInstance()
                    ,getExampleInstance(),getExampleInstance(),getExampleInstance(),getExampleInstance()
                    ,getExampleInstance(),getExampleInstance(),getExampleInstance())
        }
        //常量业务集合
        public  fun getGridInfoList():List<String>{
            // Each of these option functions builds a new read-only list on every call.
            return listOf("网格1","网格2","网格3","网格4","网格5","网格6")
        }
        public  fun getUserTypeList():List<String>{
            return listOf("外聘","编制")
        }
        public  fun getSourceList():List<String>{
            return listOf("招聘","内退")
        }
        public  fun getuperiorDepartmentList():List<String>{
            return listOf("民宗部门1","民宗部门2","民宗部门3")
        }

    }


}
