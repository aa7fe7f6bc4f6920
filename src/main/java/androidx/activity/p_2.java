/*
 * Abstract base holding an enabled flag a set at construction, a copy-on-write list b and an
 * optional callback c; subclasses implement a().
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import app.functional.Function0;
import zb.Unit;

public abstract class p_2 {
    public Function0<Unit> c;
    public boolean a;
    public final CopyOnWriteArrayList<c_2> b = new CopyOnWriteArrayList<>();

    public p_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void a();
}
