package app.flags;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Step from version 6 to 7, which adds the isOnCloud column to amplitudetable2.
 */
public final class FlagsMigration extends Migration {
    public FlagsMigration() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `amplitudetable2` ADD COLUMN `isOnCloud` INTEGER NOT NULL DEFAULT false");
    }
}
