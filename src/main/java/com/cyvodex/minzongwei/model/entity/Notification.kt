/*
 * Carries one push notification record as an Android Parcelable. writeToParcel emits fields in a
 * fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence, so any field
 * change must touch both sides. Nullable Ints and the nested receiver are preceded by a presence
 * flag, and dates travel as serialized objects.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class Notification(
		/**
		 * 通知PK, uuid
		 */
		var notification_ID: String? = null,

		/**
		 * 推送发起源类型, 诸如：事件, 计划等
		 */
		var sourceType: String? = null,

		/**
		 * 推送发起源PK_ID, 诸如：计划的UUID等
		 */
		var sourcePK_ID: String? = null,

		/**
		 * 推送发起源状态, 具体代表场景不同从而意义不一样
		 * e.g. 对应计划, 开启/关闭等
		 */
		var sourceStatus: Int? = null,

		/**
		 * 推送额外信息, 应用侧用作后续策略判定
		 */
		var sourceTag: String? = null,

		/**
		 * 推送类型, 提醒/告警
		 */
		var pushType: String? = null,

		/**
		 * 推送设备令牌, 半角逗号分隔
		 * schema: [token], [token], [token]
		 */
		var deviceTokens: String? = null,

		/**
		 * 推送备注
		 */
		var pushComment: String? = null,

		/**
		 * 推送消息标题
		 */
		var title: String? = null,

		/**
		 * 推送消息副标题
		 */
		var subTitle: String? = null,

		/**
		 * 推送消息体内容
		 */
		var content: String? = null,

		/**
		 * 推送消息概述
		 */
		var description: String? = null,

		/**
		 * 推送消息类型
		 */
		var action: String? = null,

		/**
		 * 推送参数体
		 */
		var params: String? = null,

		/**
		 * 推送消息扩展对象, 备用
		 */
		var extra: String? = null,

		/**
		 * 推送消息状态
		 */
		var status: Int? = null,

		/**
		 * 推送消息录入时间
		 */
		var checkinTime: Date? = null,

		/**
		 * 推送消息送达时间
		 */
		var sendTime: Date? = null,

		/**
		 * 推送消息送达结果
		 */
		var sendResult: String? = null,

		/**
		 * 推送消息外带接收者
		 */
		var notificationReceiver: NotificationReceiver? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(p0: Parcel, p1: Int) {
		p0.writeString(this.notification_ID)
		p0.writeString(this.sourceType)
		p0.writeString(this.sourcePK_ID)
		// A nullable Int is written as a flag and then the value: sourceStatus 3 gives the ints 1
		// and 3, while null gives a single 0. The reader skips the value when it reads 0.
		if (this.sourceStatus != null) {
			p0.writeInt(1)
			p0.writeInt(this.sourceStatus!!)
		} else {
			p0.writeInt(0)
		}
		p0.writeString(this.sourceTag)
		p0.writeString(this.pushType)
		p0.writeString(this.deviceTokens)
		p0.writeString(this.pushComment)
		p0.writeString(this.title)
		p0.writeString(this.subTitle)
		p0.writeString(this.content)
		p0.writeString(this.description)
		p0.writeString(this.action)
		p0.writeString(this.params)
		p0.writeString(this.extra)
		if (this.status != null) {
			p0.writeInt(1)
			p0.writeInt(this.status!!)
		} else {
			p0.writeInt(0)
		}
		// Dates go through writeSerializable, so a null date round-trips as null, and the reader
		// casts it back to Date?.
		p0.writeSerializable(this.checkinTime)
		p0.writeSerializable(this.sendTime)
		p0.writeString(this.sendResult)
		// The receiver is written inline after a flag of 1, or as just 0 when absent. Its own
		// CREATOR then consumes its fields from the same parcel.
		this.notificationReceiver?.let {
			p0.writeInt(1)
			it.writeToParcel(p0, 0)
		} ?: run {
			p0.writeInt(0)
		}
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Notification> {

			override fun createFromParcel(p0: Parcel): Notification {
				// Arguments are evaluated left to right, so each read lines up with its matching
				// write.
				return Notification(
						p0.readString(), p0.readString(), p0.readString(), if (p0.readInt() != 0) p0.readInt() else null,
						p0.readString(), p0.readString(), p0.readString(), p0.readString(),
						p0.readString(), p0.readString(), p0.readString(), p0.readString(),
						p0.readString(), p0.readString(), p0.readString(), if (p0.readInt() != 0) p0.readInt() else null,
						p0.readSerializable() as Date?, p0.readSerializable() as Date?, p0.readString(), if (p0.readInt() != 0) NotificationReceiver.CREATOR.createFromParcel(p0) else null
				)
			}

			override fun newArray(p0: Int): Array<Notification?> {
				return arrayOfNulls(p0)
			}
		}
	}
}
