/*
 * Orders kotlin.Pair values by their first components with compareValues, which puts null before
 * non-null and ignores the second components.
 */
package app.listeners;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((kotlin.Pair) first).getFirst(), (Comparable) ((kotlin.Pair) second).getFirst());
    }
}
