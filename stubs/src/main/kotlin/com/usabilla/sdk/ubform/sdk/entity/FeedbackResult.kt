// Stand-in for the Usabilla SDK's FeedbackResult (the Usabilla SDK is not served here): the result
// of a feedback form, sent along with the form's close broadcast.
package com.usabilla.sdk.ubform.sdk.entity

import android.os.Parcel
import android.os.Parcelable

class FeedbackResult(
    val rating: Int,
    val abandonedPageIndex: Int,
    val isSent: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rating)
        dest.writeInt(abandonedPageIndex)
        dest.writeInt(if (isSent) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackResult> {
        override fun createFromParcel(source: Parcel): FeedbackResult =
            FeedbackResult(source.readInt(), source.readInt(), source.readInt() != 0)

        override fun newArray(size: Int): Array<FeedbackResult?> = arrayOfNulls(size)
    }
}
