/*
 * Four-argument callback returning an SQLiteCursor; its arguments are typed Object, not P1 to P4.
 */
package app.functional;

import android.database.sqlite.SQLiteCursor;

public interface CursorFunction4<P1, P2, P3, P4, R> extends zb.a_2<R> {
   SQLiteCursor query(Object first, Object second, Object third, Object fourth);
}
