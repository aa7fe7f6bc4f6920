/*
 * Holds one amplitudetable row as immutable fields that the DAO adapters bind to columns RTime,
 * Rpath, bookmark, isTrash and Rdata. The four-argument constructor builds a fresh row from an
 * AudioModel, the five-argument one rebuilds a row already stored; both throw from Intrinsics on a
 * null path or bookmark, and the second also on null data.
 */
package app.amplitude;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class AmplitudeEntity {
    public final long time;

    public final String path;

    public final String bookmark;

    public final boolean isTrash;

    public final String data;

    /**
     * New entities always start with isTrash false; data is the string Gson().toJson produces from
     * model.
     */
    public AmplitudeEntity(long time, String path, String bookmark, AudioModel model) {
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");

        String json = new Gson().toJson(model);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        Intrinsics.checkNotNullParameter(path, "Rpath");

        this.time = time;
        this.path = path;
        this.bookmark = bookmark;
        this.isTrash = false;
        this.data = json;
    }

    public AmplitudeEntity(long time, String path, String bookmark, boolean isTrash, String data) {
        Intrinsics.checkNotNullParameter(path, "Rpath");
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        Intrinsics.checkNotNullParameter(data, "Rdata");

        this.time = time;
        this.path = path;
        this.bookmark = bookmark;
        this.isTrash = isTrash;
        this.data = data;
    }
}
