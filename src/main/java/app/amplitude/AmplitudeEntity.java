package app.amplitude;

import mc.j_2;

import u9.h_2;

public final class AmplitudeEntity {
    public final long time;

    public final String path;

    public final String bookmark;

    public final boolean isTrash;

    public final String data;

    /**
     * New entities always start with isTrash false; data is the string h_2().f produces from
     * model.
     */
    public AmplitudeEntity(long time, String path, String bookmark, AudioModel model) {
        j_2.e(bookmark, "bookmark");

        String json = new h_2().f(model);
        j_2.d(json, "toJson(...)");
        j_2.e(path, "Rpath");

        this.time = time;
        this.path = path;
        this.bookmark = bookmark;
        this.isTrash = false;
        this.data = json;
    }

    /**
     * Rebuilds an entity from stored column values, keeping isTrash and data exactly as given.
     */
    public AmplitudeEntity(long time, String path, String bookmark, boolean isTrash, String data) {
        j_2.e(path, "Rpath");
        j_2.e(bookmark, "bookmark");
        j_2.e(data, "Rdata");

        this.time = time;
        this.path = path;
        this.bookmark = bookmark;
        this.isTrash = isTrash;
        this.data = data;
    }
}
