/*
 * Holds an empty request list for a batch call; the constructor only builds the batch endpoint URL
 * and checks its transport.
 */
package google.api.batch;

import java.util.ArrayList;
import java.util.logging.Logger;

import http.GenericUrl;
import http.HttpRequestInitializer;
import http.HttpTransport;

public final class BatchRequest {
    static {
        Logger.getLogger(BatchRequest.class.getName());
    }

    @Deprecated
    public BatchRequest(HttpTransport httpTransport, HttpRequestInitializer httpRequestInitializer) {
        new GenericUrl("https://www.googleapis.com/batch");
        this.requests = new ArrayList<>();
        // getClass throws NullPointerException if the transport is null.
        httpTransport.getClass();
    }
    public final ArrayList requests;

    public static final class BatchCallback<T, E> {
    }
}
