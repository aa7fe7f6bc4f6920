/*
 * Holds a document's name, creation date, size, uri, type and an optional doc object, and passes
 * them between Android components as a Parcelable. Fields are written and read in the same fixed
 * order, and doc is never written, so a copy rebuilt from a Parcel always has doc null. Equality
 * and the string form depend only on the name.
 */
package statussaver.statusdownloader.videodownloader.utils

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocFileCustom (
    var name: String,
    var createdDate: Long?,
    var size: String?,
    var uri: Uri? = null,
    var type: String? = null,
    var doc: x0.a_2? = null,
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: name, createdDate, size, uri, type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readString(),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Two instances with the same name are equal even if their dates, sizes or uris differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is DocFileCustom && other.name == name
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (doc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeValue stores a type marker, so a null createdDate reads back as null through
        // readValue.
        parcel.writeValue(createdDate)
        parcel.writeString(size)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocFileCustom> {
            override fun createFromParcel(parcel: Parcel): DocFileCustom {
                return DocFileCustom(parcel)
            }

            override fun newArray(size: Int): Array<DocFileCustom?> {
                return arrayOfNulls(size)
            }
        }
    }


}
