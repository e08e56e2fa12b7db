/*
 * Links a notification to a target account, along with read time, status and entry time, and
 * flattens it into a Parcel. The notification and the account are each written inline behind a 1/0
 * presence flag and rebuilt through their own CREATOR. The write order and the read order must
 * therefore match field for field.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class NotificationReceiver(
		/**
		 * 所属通知
		 */
		var notification: Notification? = null,

		/**
		 * 通知目标账号
		 */
		var account: Account? = null,

		/**
		 * 推送已读时间
		 */
		var readTime: Date? = null,

		/**
		 * 推送状态
		 */
		var status: Int? = null,

		/**
		 * 推送录入时间
		 */
		var checkinTime: Date? = null
) : BaseEntity(), Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(p0: Parcel, p1: Int) {
		this.notification?.let {
			p0.writeInt(1)
			it.writeToParcel(p0, 0)
		} ?: run {
			p0.writeInt(0)
		}
		this.account?.let {
			p0.writeInt(1)
			it.writeToParcel(p0, 0)
		} ?: run {
			p0.writeInt(0)
		}
		p0.writeSerializable(this.readTime)
		// Status uses the same flag-then-value layout, so null writes only 0.
		if (this.status != null) {
			p0.writeInt(1)
			p0.writeInt(this.status!!)
		} else {
			p0.writeInt(0)
		}
		p0.writeSerializable(this.checkinTime)
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<NotificationReceiver> {

			override fun createFromParcel(p0: Parcel): NotificationReceiver {
				// Each flag is read before deciding whether to parse the nested object or the Int
				// that follows it.
				return NotificationReceiver(
						if (p0.readInt() != 0) Notification.CREATOR.createFromParcel(p0) else null,
						if (p0.readInt() != 0) Account.CREATOR.createFromParcel(p0) else null,
						p0.readSerializable() as Date?, if (p0.readInt() != 0) p0.readInt() else null,
						p0.readSerializable() as Date?
				)
			}

			override fun newArray(p0: Int): Array<NotificationReceiver?> {
				return arrayOfNulls(p0)
			}
		}
	}
}
