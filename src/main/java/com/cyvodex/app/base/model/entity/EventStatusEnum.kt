/*
 * Holds event status codes as bit values, plus parallel lists pairing each selectable code with
 * its display label.
 */
package com.cyvodex.app.base.model.entity

object EventStatusEnum {
    /**
     * 29 is 1 + 4 + 8 + 16, the OR of the four listed statuses; BANNED (2) is left out.
     */
    const val All = 29
    const val WAITING_PROCESS = 1
    const val PROCESSED = 2 * 2
    const val FEEDBACK = 2 * 2 * 2
    const val FALLBACK = 2 * 2 * 2 * 2
    const val BANNED = 2 * 1  //驳回

    /**
     * codes and names are index-aligned, so index 0 pairs All with 全部; BANNED has no entry in
     * either list.
     */
    val codes: ArrayList<Int> = arrayListOf(All, WAITING_PROCESS, PROCESSED, FEEDBACK, FALLBACK)
    val names: ArrayList<String> = arrayListOf("全部", "待处置", "已处置", "协同反馈", "回退")
}
