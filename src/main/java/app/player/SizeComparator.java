/*
 * Untyped comparator that orders Recording objects by size through FileSystemUtils.compareValues;
 * any other argument type fails the cast.
 */
package app.player;

import java.util.Comparator;

import g8.FileSystemUtils;
import za.Recording;

public final class SizeComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj1)
    {
        return FileSystemUtils.compareValues(((Recording) obj).size, ((Recording) obj1).size);
    }
}
