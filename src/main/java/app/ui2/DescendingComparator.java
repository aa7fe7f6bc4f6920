/*
 * Casts both arguments to Recording and passes rhs's date first to compareValues, which reverses
 * the order. Any element that is not a Recording throws ClassCastException.
 */
package app.ui2;

import java.util.Comparator;

import app.model.Recording;
import kotlin.comparisons.ComparisonsKt;

/** Orders recordings by descending timestamp. */
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        return ComparisonsKt.compareValues(((Recording) rhs).date, ((Recording) lhs).date);
    }
}
