package com.cyvodex.app.base.model.entity.extend

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cyvodex.app.base.model.entity.CommonFile
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * 场所检查批次（原始数据）：one place's inspection batch of one month as the lists and
 * statistics read it (CyteRexBatchsRawList / CyteRexBatchsRawObject), with the place, its
 * organization, the counts of the batch and the people of it flattened in.
 */
@Parcelize
class CyteRexBatchsRaw(
    @SerializedName("CyteRexBatch_ID") var cyteRexBatch_ID: String? = null,
    @SerializedName("Project_ID") var project_ID: String? = null,
    @SerializedName("ProjectInspectionBatch_ID") var projectInspectionBatch_ID: String? = null,
    @SerializedName("Place_ID") var place_ID: String? = null,
    @SerializedName("PlaceName") var placeName: String? = null,
    @SerializedName("PlaceNickname") var placeNickname: String? = null,
    @SerializedName("PlaceAddress") var placeAddress: String? = null,
    @SerializedName("PlacePhone") var placePhone: String? = null,
    @SerializedName("PlaceAvator") var placeAvator: String? = null,
    @SerializedName("HomePage") var homePage: String? = null,
    @SerializedName("ReligionCode") var religionCode: Int? = null,
    @SerializedName("ReligionDesc") var religionDesc: String? = null,
    @SerializedName("Organization_ID") var organization_ID: String? = null,
    @SerializedName("OrganizationCode") var organizationCode: String? = null,
    @SerializedName("CityName") var cityName: String? = null,
    @SerializedName("AreaName") var areaName: String? = null,
    @SerializedName("TownName") var townName: String? = null,
    @SerializedName("Date1") var date1: Date? = null,
    @SerializedName("Date2") var date2: Date? = null,
    @SerializedName("Time") var time: Long? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("Scores") var scores: Int? = null,
    @SerializedName("NotCheckedItemCount") var notCheckedItemCount: Int? = null,
    @SerializedName("PassedItemCount") var passedItemCount: Int? = null,
    @SerializedName("NotPassedItemCount") var notPassedItemCount: Int? = null,
    @SerializedName("Summary") var summary: String? = null,
    @SerializedName("CommonFiles") var commonFiles: List<CommonFile>? = null,
    @SerializedName("Inspector_ID") var inspector_ID: String? = null,
    @SerializedName("InspectorName") var inspectorName: String? = null,
    @SerializedName("InspectorTypeDesc") var inspectorTypeDesc: String? = null,
    @SerializedName("Reviewer_ID") var reviewer_ID: String? = null,
    @SerializedName("ReviewerName") var reviewerName: String? = null,
    @SerializedName("ReviewerTypeDesc") var reviewerTypeDesc: String? = null,
    // The building-safety record the web page's JS bridge opens (WebActivity.openCyteRexBuildings).
    var createDate: Date? = null,
    var generateTime: Date? = null,
    var drawingId: Int? = null,
    var drawingName: String? = null,
    var recordContent: String? = null,
    var check: Int? = null,
    var location: String? = null,
    var recordDepartment: String? = null,
    var recorder: String? = null,
    var recordTelephone: String? = null,
    var itemId: String? = null,
    var obj: String? = null
) : Parcelable, MultiItemEntity {

    // One row type; the multi-type adapters pick their layout themselves.
    override val itemType: Int
        get() = 0

    // City, area and town joined by spaces, as Organization.getCompleteName does.
    val completeName: String
        get() = listOfNotNull(cityName, areaName, townName).joinToString(" ")

    /**
     * Puts the row back to its not-yet-checked state once its batch is deleted.
     */
    fun clearBatch() {
        cyteRexBatch_ID = null
        summary = null
        commonFiles = null
        inspector_ID = null
        inspectorName = null
        inspectorTypeDesc = null
        reviewer_ID = null
        reviewerName = null
        reviewerTypeDesc = null
        passedItemCount = null
        notPassedItemCount = null
        status = 8
    }
}
