/*
 * Value object for the recording details that AmplitudeRecord stores as JSON, with every field
 * optional. equals and hashCode both cover all eight fields. Two instances whose values match,
 * nulls included, are therefore equal and hash alike.
 */
package drasatro;

import kotlin.jvm.internal.Intrinsics;

public final class AudioInfo {
    public final String bookmark;
    /**
     * The numbers are boxed, so an unset value is null rather than 0.
     */
    public final Integer bitrate;
    public final Integer sampleRate;
    public final Integer track;
    public final Long size;
    public final Integer duration;
    public final String filePath;
    public final String format;

    /**
     * Gives an instance with all eight fields null.
     */
    public AudioInfo() {
        this(null, null, null, null, null, null, null, null);
    }

    public AudioInfo(String bookmark, Integer bitrate, Integer sampleRate, Integer track, Long size, Integer duration, String filePath, String format) {
        this.bookmark = bookmark;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.track = track;
        this.size = size;
        this.duration = duration;
        this.filePath = filePath;
        this.format = format;
    }

    // Default-argument constructor: each set bit in defaultsMask replaces the matching argument with null.
    public AudioInfo(String bookmark, Integer bitrate, Integer sampleRate, Integer track, String format, int defaultsMask) {
        // size, duration and filePath are always null here, whatever bits 0x10 to 0x40 hold.
        // Example: mask 5 (bits 1 and 4) sets bookmark and sampleRate to null and keeps bitrate,
        // track and format.
        this((defaultsMask & 1) != 0 ? null : bookmark, (defaultsMask & 2) != 0 ? null : bitrate,
                (defaultsMask & 4) != 0 ? null : sampleRate, (defaultsMask & 8) != 0 ? null : track,
                null, null, null, (defaultsMask & 0x80) != 0 ? null : format);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AudioInfo)) {
            return false;
        }

        AudioInfo other = (AudioInfo) o;

        // Intrinsics.areEqual treats two nulls as equal, and a null against a value as unequal.
        if (!Intrinsics.areEqual(bookmark, other.bookmark)) {
            return false;
        }

        if (!Intrinsics.areEqual(bitrate, other.bitrate)) {
            return false;
        }

        if (!Intrinsics.areEqual(sampleRate, other.sampleRate)) {
            return false;
        }

        if (!Intrinsics.areEqual(track, other.track)) {
            return false;
        }

        if (!Intrinsics.areEqual(size, other.size)) {
            return false;
        }

        if (!Intrinsics.areEqual(duration, other.duration)) {
            return false;
        }

        if (!Intrinsics.areEqual(filePath, other.filePath)) {
            return false;
        }

        if (!Intrinsics.areEqual(format, other.format)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash (0 for null) and then multiplies by 31; the last field is
        // added without the multiply. Example: with only format set, the result is
        // format.hashCode(), because every earlier step stays at 0.
        int result = (bookmark == null ? 0 : bookmark.hashCode()) * 31;
        result = (result + (bitrate == null ? 0 : bitrate.hashCode())) * 31;
        result = (result + (sampleRate == null ? 0 : sampleRate.hashCode())) * 31;
        result = (result + (track == null ? 0 : track.hashCode())) * 31;
        result = (result + (size == null ? 0 : size.hashCode())) * 31;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        result = (result + (filePath == null ? 0 : filePath.hashCode())) * 31;
        result = result + (format != null ? format.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order; null fields print as null.
        return "model2(bookmark=" + bookmark + ", biterate=" + bitrate + ", samplerate="
                + sampleRate + ", track=" + track + ", size=" + size + ", duration=" + duration
                + ", filepath=" + filePath + ", formate=" + format + ")";
    }

    /** A new recording's details: category and recording settings (no size, duration or path yet). */
    public AudioInfo(String bookmark, Integer bitrate, Integer sampleRate, Integer track, String format) {
        this(bookmark, bitrate, sampleRate, track, null, null, null, format);
    }
}
