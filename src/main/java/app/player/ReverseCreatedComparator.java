/*
 * Compares two Recording items by created, with the arguments to g8.b_2.o swapped to reverse its
 * order.
 */
package app.player;

import java.util.Comparator;

import app.model.Recording;

public final class ReverseCreatedComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t2, T t3) {
        return g8.b_2.o(((Recording) t3).created, ((Recording) t2).created);
    }
}
