package drasatro;

public interface DrasaTroDao {

    void insert(AmplitudeRecord record);

    androidx.room.g_2 getAll();

    androidx.room.g_2 getTrashRecords();

    /**
     * time selects the row; moved is stored as the isTrash flag.
     */
    Object setTrash(long time, boolean moved, dc.d_2<? super zb.k_2> continuation);

    Object setOnCloud(long time, boolean onCLoud, dc.d_2<? super zb.k_2> continuation);

    /**
     * Returns null when no row has this path.
     */
    AmplitudeRecord findByPath(String path);

    void updatePathAndBookmark(long time, String path, String bookmark);

    void deleteByTime(long time);
}
