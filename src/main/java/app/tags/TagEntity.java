package app.tags;

import com.google.gson.Gson;

public final class TagEntity {
    public final String data;
    public final Long timestamp;
    /**
     * @param timestamp The timestamp.
     */
    public TagEntity(long timestamp, TagModel model) {
        // Boxes the timestamp to pick the (Long, String) constructor; data is computed from model.
        this((Long) timestamp, new Gson().toJson(model));
    }
    /**
     * @param timestamp The timestamp.
     * @param str The serialized data
     */
    public TagEntity(Long timestamp, String str) {
        super();
        this.timestamp = timestamp;
        this.data = str;
    }
}
