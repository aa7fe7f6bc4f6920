package app.listeners;

import java.util.Comparator;

/**
 * Both arguments are cast, so any other element type throws ClassCastException.
 */
public final class ItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return g8.b_2.o((Comparable) ((zb.h_2) first).q, (Comparable) ((zb.h_2) second).q);
    }
}
