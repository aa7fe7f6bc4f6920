package app.ui2;

import java.util.Comparator;

import app.models.Recording;
import app.support.FileSystemUtils;

/** Orders recordings by descending timestamp. */
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        // Swapping rhs and lhs reverses the compare order, so newer timestamps come first.
        return FileSystemUtils.compare(((Recording) rhs).timestamp, ((Recording) lhs).timestamp);
    }
}
