/*
 * Holds the onChanged callback given at construction, a lock object, a boolean flag and an
 * initially empty list.
 */
package androidx.activity;

import java.util.ArrayList;

import app.functional.Function0;
import zb.Unit;

public final class o {
    public boolean c;
    public final Function0<Unit> a;
    public final Object b = new Object();
    public final ArrayList d = new ArrayList();

    public o(ComponentActivity.e_2 executor, e_2 onChanged) {
        this.a = onChanged;
    }
}
