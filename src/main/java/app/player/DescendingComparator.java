package app.player;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import models.Recording;

// Orders recordings by their sort key, largest first.
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object recording, Object other) {
        // The arguments are swapped to sort largest first; null keys compare smallest, so they
        // come last.
        return ComparisonsKt.compareValues(((Recording) other).sortKey, ((Recording) recording).sortKey);
    }

}
