/*
 * Passes a String unchanged to the context's b method, which in JsonValueWriter writes it as a
 * JSON string.
 */
package json.encoder;

import app.callback.f;
import app.callback.g_2;

import java.io.IOException;

public final class StringEncoder implements f<String> {
    @Override
    public final void a(String obj, g_2 context) throws IOException {
        String str = obj;
        context.b(str);
    }
}
