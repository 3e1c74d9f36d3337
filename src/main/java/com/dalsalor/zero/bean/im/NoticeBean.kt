/*
 * Group notice that can be passed in a Parcel. writeToParcel writes id, title, content and
 * createTime in that order, and CREATOR reads them back in the same order, so the two must stay in
 * step.
 */
package com.dalsalor.zero.bean.im

import android.os.Parcel
import android.os.Parcelable

/**
 * 群公告
 */
class NoticeBean(val id: Int = 0, val title: String = "", val content: String = "", val createTime: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(content)
        out.writeString(createTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeBean> = object : Parcelable.Creator<NoticeBean> {
            override fun createFromParcel(`in`: Parcel): NoticeBean {
                // A null string read back becomes an empty string, matching the constructor
                // defaults.
                return NoticeBean(`in`.readInt(), `in`.readString() ?: "", `in`.readString() ?: "", `in`.readString() ?: "")
            }

            override fun newArray(size: Int): Array<NoticeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
