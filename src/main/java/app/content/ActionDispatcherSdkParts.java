// Decompiled SDK internals moved out of ActionDispatcher; no app code calls them; kept out of the build.
package app.content;

import android.util.Log;

import android.database.sqlite.SQLiteDatabase;
import app.dispatch.v_2;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One object serves several callback interfaces; actionId picks the branch of apply, while b and c
 * cast owner without checking actionId.
 */
final class ActionDispatcherSdkParts
implements ActionTarget,
d4.b_2.a_2,
v_2.a_2,
s8.b_2 {
    public final int actionId;
    public final Object owner;

    ActionDispatcherSdkParts(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        try {
            int actionId = this.actionId;
            Object owner = this.owner;
            switch (actionId) {
                case 1: {
                    // Posts the gzip-compressed request body and reads the backend's reply.
                    t3.b_2 backend = (t3.b_2)owner;
                    t3.b_2.a_2 request = (t3.b_2.a_2)input;
                    URL url = request.a;
                    String tag = z3.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection)request.a.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here, so 301, 302 and 307 reach the caller with
                    // their Location URL; the body is written as gzip JSON to match these headers.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Only writing the body is guarded: a connection failure maps to 500 and an
                    // encoding or other IO failure to 400, each with no URL and a wait of 0. The
                    // 500 catch must stay first because both its types are IOExceptions, and
                    // failures from getResponseCode onward leave through rethrow.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        z3.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new t3.b_2.b_3(500, null, 0L);
                    } catch (e9.b_2 | IOException e) {
                        z3.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new t3.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String statusTag = z3.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    z3.a_2.a(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    z3.a_2.a(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Any other non-redirect status, for example 503, is returned with no URL and
                    // a wait of 0, and the body is not read.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new t3.b_2.b_3(responseCode, null, 0L);
                        }
                        // The reply is gunzipped only when the server's Content-Encoding is gzip;
                        // field a of the parsed reply becomes the wait in ms.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            long waitMillis = u3.n_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                            return new t3.b_2.b_3(responseCode, null, waitMillis);
                        }
                    }
                    // A redirect without a Location header makes new URL(null) throw
                    // MalformedURLException, which leaves apply through rethrow.
                    String location = connection.getHeaderField("Location");
                    return new t3.b_2.b_3(responseCode, new URL(location), 0L);
                }
                default: {
                    // The other branch empties log_event_dropped and stores store.s.a() as
                    // last_metrics_upload_ms, both on the database passed in.
                    v_2 store = (v_2)owner;
                    SQLiteDatabase database = (SQLiteDatabase)input;
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.s.a())
                            .execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves apply unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void b(s8.a_2 handler) {
        // While proxy.b is an s8.c_2 the handler is also queued in c, so a later swap of b can
        // replay it; either way it goes to the current b under the proxy's lock.
        p8.a_2 proxy = (p8.a_2)this.owner;
        synchronized (proxy) {
            if (proxy.b instanceof s8.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.b(handler);
        }
    }

    @Override
    public final Object c() {
        return ((c4.d_2)this.owner).g();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T)thrown;
    }
}
