/*
 * Holds one recording row as stored in amplitudetable2, with the recording details kept in data as
 * a JSON string. One constructor builds a new row from an AudioInfo, and getModel() parses the
 * string back into one.
 */
package drasatro;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class AmplitudeRecord {

    public final long time;
    public final String path;
    public final String bookmark;
    public final boolean trash;
    public final String data;
    public final boolean onCloud;

    /**
     * Throws if path, bookmark or data is null; time and the two flags can take any value.
     */
    public AmplitudeRecord(long time, String path, String bookmark, boolean trash, String data, boolean onCloud) {
        Intrinsics.checkNotNullParameter(path, "Rpath");
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        Intrinsics.checkNotNullParameter(data, "Rdata");
        this.time = time;
        this.path = path;
        this.bookmark = bookmark;
        this.trash = trash;
        this.data = data;
        this.onCloud = onCloud;
    }

    // Checks the bookmark before the model is serialized, ahead of the delegated constructor.
    private static String toJson(String bookmark, AudioInfo model) {
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        String json = new Gson().toJson(model);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    /**
     * A record built this way always starts outside the trash and not on the cloud, with data
     * holding the model's JSON.
     */
    public AmplitudeRecord(long timestamp, String path, String bookmark, AudioInfo model) {
        this(timestamp, path, bookmark, false, toJson(bookmark, model), false);
    }

    /**
     * Parses data afresh on each call, so changes made to the returned object never reach this
     * record.
     */
    public final AudioInfo getModel() {
        String json = data;
        Object fromJson = new Gson().fromJson(json, AudioInfo.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (AudioInfo) fromJson;
    }
}
