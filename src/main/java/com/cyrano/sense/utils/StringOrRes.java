/*
 * Wraps text that is either given directly or looked up later from a string or plural resource, so
 * it can be passed around, including through a Parcel, before a Context is at hand. The static
 * factories build instances, resolve turns one into a String once a Context is given, and equals
 * and hashCode compare all three fields. writeToParcel and the Parcel constructor must write and
 * read the fields in the same order.
 */
package com.cyrano.sense.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Objects;

/**
 * Represents either:
 * <p>
 * - A plain {@link String}
 * <p>
 * - A string resource
 * <p>
 * - A string resource and a quantity (used for pluralised text)
 * <p>
 * Can be parcelised.
 */
public class StringOrRes implements Parcelable {
    @Nullable
    private final String text;

    /**
     * Zero means no resource; resolve treats it as absent.
     */
    private final int resId;

    @Nullable
    private final Integer quantity;

    private StringOrRes(@Nullable String text, @StringRes int resId, @Nullable Integer quantity) {
        this.text = text;
        this.resId = resId;
        this.quantity = quantity;
    }

    public static StringOrRes fromString(String text) {
        return new StringOrRes(text, 0, null);
    }

    public static StringOrRes fromRes(@StringRes int resId) {
        return new StringOrRes(null, resId, null);
    }

    /**
     * @return Either:
     * <p>
     * - the String
     * <p>
     * - The text looked up from the resource
     * <p>
     * - The pluralised text looked up from the resource with the quantity
     * if a quantity is provided
     */
    @Nullable
    public String resolve(Context context) {
        // Plain text takes precedence over any resource id.
        if (text != null) {
            return text;
        }
        // The quantity is passed twice, once to pick the plural form and once as the format
        // argument, so quantity 3 selects the plural form for 3 and fills a %d placeholder with 3.
        if (quantity != null && resId != 0) {
            return context.getResources().getQuantityString(resId, quantity, quantity);
        }
        // With neither text nor a resource id, the result is null.
        return resId != 0 ? context.getString(resId) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringOrRes that = (StringOrRes) o;

        if (resId != that.resId) return false;
        if (!Objects.equals(text, that.text)) return false;
        return Objects.equals(quantity, that.quantity);

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with the usual 31 multiplier, so equal
        // instances hash alike.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + resId;
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.resId);
        // A marker byte records whether quantity is null, since writeInt cannot carry a null
        // Integer.
        if (this.quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.quantity);
        }
    }

    /**
     * Reads back in the exact order writeToParcel wrote: text, resId, the marker byte, then the
     * quantity only when the marker is non-zero.
     */
    protected StringOrRes(Parcel in) {
        this.text = in.readString();
        this.resId = in.readInt();
        if (in.readByte() == 0) {
            this.quantity = null;
        } else {
            this.quantity = in.readInt();
        }
    }


    /**
     * Required by the Parcelable contract so Android can rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Creator<StringOrRes> CREATOR = new Creator<StringOrRes>() {
        @Override
        public StringOrRes createFromParcel(Parcel source) {
            return new StringOrRes(source);
        }

        @Override
        public StringOrRes[] newArray(int size) {
            return new StringOrRes[size];
        }
    };
}
