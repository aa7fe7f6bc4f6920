/*
 * Compares two Recording items by modified, passing the second before the first to g8.b_2.o so its
 * order is reversed.
 */
package app.player;

import java.util.Comparator;

import app.model.Recording;

public final class ReverseModifiedComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t2, T t3) {
        return g8.b_2.o(((Recording) t3).modified, ((Recording) t2).modified);
    }
}
