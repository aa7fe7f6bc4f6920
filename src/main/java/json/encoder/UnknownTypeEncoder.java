/*
 * Fallback for objects that no other rule covers: it writes nothing and throws a b_2 that names
 * the object's canonical class name.
 */
package json.encoder;

import app.callback.b_2;
import app.callback.d_2;
import app.callback.e_2;

public final class UnknownTypeEncoder implements d_2<Object> {
    @Override
    public void a(Object obj, e_2 objectEncoderContext) {
        throw new b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
