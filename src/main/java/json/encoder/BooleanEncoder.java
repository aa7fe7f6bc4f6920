/*
 * Writes a Boolean by unboxing it and passing it to the context's c method, which in
 * JsonValueWriter writes JSON true or false.
 */
package json.encoder;

import app.callback.f;
import app.callback.g_2;

import java.io.IOException;

public final class BooleanEncoder implements f<Boolean> {
    @Override
    public final void a(Boolean obj, g_2 context) throws IOException {
        boolean bool = obj;
        context.c(bool);
    }
}
