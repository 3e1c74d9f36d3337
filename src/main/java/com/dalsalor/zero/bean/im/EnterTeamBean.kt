/*
 * Carries team-entry data between Android components as a Parcelable. This covers ids, token,
 * level, room names, gift fields and an optional NoticeBean. Parcel stores no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.dalsalor.zero.bean.im

import android.os.Parcel
import android.os.Parcelable

class EnterTeamBean(val accid: String = "", val giftCode: String = "", val notice: NoticeBean? = null, val tid: String = "", val token: String = "" ,
                    val userLevel: Int = 0, val roomName: String = "", val giftId: Int = 0, val realRoomName: String = "", val method: String = "", val roomId: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accid)
        out.writeString(giftCode)
        // A 0 or 1 marker tells the reader whether NoticeBean data follows.
        if (notice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            notice.writeToParcel(out, flags)
        }
        out.writeString(tid)
        out.writeString(token)
        out.writeInt(userLevel)
        out.writeString(roomName)
        out.writeInt(giftId)
        out.writeString(realRoomName)
        out.writeString(method)
        out.writeInt(roomId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterTeamBean> = object : Parcelable.Creator<EnterTeamBean> {
            override fun createFromParcel(`in`: Parcel): EnterTeamBean {
                // Fields are read back in the order they were written. A marker of 0 gives a null
                // notice. readString()!! throws if a string comes back null.
                return EnterTeamBean(`in`.readString()!!, `in`.readString()!!,
                        if (`in`.readInt() == 0) null else NoticeBean.CREATOR.createFromParcel(`in`),
                        `in`.readString()!!, `in`.readString()!!, `in`.readInt(), `in`.readString()!!,
                        `in`.readInt(), `in`.readString()!!, `in`.readString()!!, `in`.readInt())
            }

            override fun newArray(size: Int): Array<EnterTeamBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
