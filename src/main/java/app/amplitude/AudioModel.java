/*
 * Describes one recording: an Integer list plus bookmark, biterate, samplerate, track, size,
 * duration, filepath and format, all nullable. AmplitudeEntity serialises it with Gson into its
 * Rdata string. equals, hashCode and toString all cover the same nine fields, so two models built
 * from equal values compare and hash alike. The shorter constructors fill in null for the fields a
 * caller omits.
 */
package app.amplitude;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AudioModel {

    public final CopyOnWriteArrayList<Integer> arrayList;
    public final String bookmark;
    public final Integer biterate;
    public final Integer samplerate;
    public final Integer track;
    public final Long size;
    public final Integer duration;
    public final String filepath;
    public final String format;

    public AudioModel() {
        // 511 sets bits 1, 2, 4, 8, 16 and 256 among others, so the mask constructor nulls every
        // argument and the model has all nine fields null.
        this(null, null, null, null, null, null, 511);
    }

    public AudioModel(CopyOnWriteArrayList<Integer> arrayList, String bookmark, Integer biterate, Integer samplerate, Integer track, Long size, Integer duration, String filepath, String format) {
        this.arrayList = arrayList;
        this.bookmark = bookmark;
        this.biterate = biterate;
        this.samplerate = samplerate;
        this.track = track;
        this.size = size;
        this.duration = duration;
        this.filepath = filepath;
        this.format = format;
    }

    // Default-argument form: each set bit in mask replaces the matching argument with null
    public AudioModel(CopyOnWriteArrayList<Integer> arrayList, String bookmark, Integer biterate, Integer samplerate, Integer track, String format, int mask) {
        // Bits 32, 64 and 128 are never read: size, duration and filepath are null whatever the
        // mask. E.g. mask 6 (2 | 4) nulls bookmark and biterate and keeps arrayList, samplerate,
        // track and format.
        this((CopyOnWriteArrayList<Integer>) ((mask & 1) != 0 ? null : arrayList), (String) ((mask & 2) != 0 ? null : bookmark), (Integer) ((mask & 4) != 0 ? null : biterate), (Integer) ((mask & 8) != 0 ? null : samplerate), (Integer) ((mask & 16) != 0 ? null : track), (Long) null, (Integer) null, (String) null, (((mask & 256) != 0 ? 1 : 0) != 0 ? null : format));
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioModel)) {
            return false;
        }
        AudioModel model = (AudioModel) other;
        // Intrinsics.areEqual is a null-safe equals, so two nulls match; the lists compare by
        // contents in order.
        if (!Intrinsics.areEqual(this.arrayList, model.arrayList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookmark, model.bookmark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.biterate, model.biterate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.samplerate, model.samplerate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.track, model.track)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, model.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, model.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filepath, model.filepath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, model.format)) {
            return false;
        }
        return true;
    }


    public int hashCode() {
        // Folds the nine fields in declaration order, multiplying by 31 at each step and counting
        // null as 0; an all-null model hashes to 0.
        return ((((((((((((((((this.arrayList == null ? 0 : this.arrayList.hashCode()) * 31) + (this.bookmark == null ? 0 : this.bookmark.hashCode())) * 31) + (this.biterate == null ? 0 : this.biterate.hashCode())) * 31) + (this.samplerate == null ? 0 : this.samplerate.hashCode())) * 31) + (this.track == null ? 0 : this.track.hashCode())) * 31) + (this.size == null ? 0 : this.size.hashCode())) * 31) + (this.duration == null ? 0 : this.duration.hashCode())) * 31) + (this.filepath == null ? 0 : this.filepath.hashCode())) * 31) + (this.format == null ? 0 : this.format.hashCode());
    }


    public String toString() {
        // Prints every field, nulls as null, in the same order as the nine-argument constructor.
        return "model(arrayList=" + this.arrayList + ", bookmark=" + this.bookmark + ", biterate=" + this.biterate + ", samplerate=" + this.samplerate + ", track=" + this.track + ", size=" + this.size + ", duration=" + this.duration + ", filepath=" + this.filepath + ", formate=" + this.format + ")";
    }

    /** A new recording's row: its samples, category and recording settings (no size, duration or path yet). */
    public AudioModel(CopyOnWriteArrayList<Integer> arrayList, String bookmark, Integer biterate, Integer samplerate, Integer track, String format) {
        this(arrayList, bookmark, biterate, samplerate, track, null, null, null, format);
    }
}
