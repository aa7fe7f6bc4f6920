/*
 * Holds a list of (Long, String) pairs and builds its equality, hash and text from that list
 * alone.
 */
package app.tags;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Wraps a list of (Long, String) pairs; stored as text in a {@link TagEntity}.
 */
public final class TagModel {
    public final List<Pair<Long, String>> entries;

    public TagModel() {
        // Leaves entries null; equals and hashCode below accept a null list as a valid value.
        this(null);
    }

    public TagModel(List<Pair<Long, String>> entries) {
        super();
        this.entries = entries;
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TagModel))
            return false;
        TagModel model = (TagModel) other;
        if (!Intrinsics.areEqual(this.entries, model.entries))
            return false;
        return true;
    }

    public final int hashCode() {
        List<Pair<Long, String>> list = this.entries;
        // A null list hashes to 0, which matches equals, where two models that both have null
        // lists compare equal.
        return (list == null) ? (0) : list.hashCode();
    }

    public final String toString() {
        return "Tagemodel(arrayList=" + this.entries + ")";
    }
}
