/*
 * Orders Recording objects by sortKey in reverse, by passing b's key before a's.
 */
package app.player;

import java.util.Comparator;

import za.Recording;

public final class ReverseSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return g8.b_2.o(((Recording) b).sortKey, ((Recording) a).sortKey);
    }
}
