/*
 * Tracks one a_2 value per thread in the ThreadLocal b. c stores a new value and returns the old
 * one, b restores a saved value, and a reads the current value.
 */
package rb;

import java.util.logging.Level;
import java.util.logging.Logger;

// Keeps the current context per thread; the root context is stored as null
public final class c_2 extends a_2.e_2 {
    public static final Logger a = Logger.getLogger(c_2.class.getName());
    public static final ThreadLocal<a_2> b = new ThreadLocal();

    @Override
    public final a_2 c(a_2 toAttach) {
        // Reading before the set returns the value that was current, and an empty slot is reported
        // as a_2.v.
        a_2 previous = this.a();
        b.set(toAttach);
        return previous;
    }

    @Override
    public final void b(a_2 toDetach, a_2 toRestore) {
        // A mismatch is only logged with a stack trace; the restore below still runs.
        if (this.a() != toDetach) {
            a.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
        }

        if (toRestore != a_2.v) {
            b.set(toRestore);
        } else {
            b.set(null);
        }

    }

    @Override
    public final a_2 a() {
        a_2 current = (a_2) b.get();
        if (current == null) {
            current = a_2.v;
        }

        return current;
    }
}
