/*
 * Moves the schema from version 5 to 6 by creating amplitudetable2, using the same five columns as
 * amplitudetable.
 */
package com.elreza.timer.MVVMDB;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration{


    public final FlagsDatabase.Migration5To6Helper helper = new FlagsDatabase.Migration5To6Helper();

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `amplitudetable2` (`RTime` INTEGER NOT NULL, `Rpath` TEXT NOT NULL, `bookmark` TEXT NOT NULL, `isTrash` INTEGER NOT NULL, `Rdata` TEXT NOT NULL, PRIMARY KEY(`RTime`))");
        this.helper.getClass();

        // Repeats the earlier CREATE; IF NOT EXISTS skips it. The table built here has no
        // isOnCloud column, which onValidateSchema requires at version 7, so a later step must add
        // it before validation passes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `amplitudetable2`(`RTime` INTEGER NOT NULL, `Rpath` TEXT NOT NULL, `bookmark` TEXT NOT NULL, `isTrash` INTEGER NOT NULL, `Rdata` TEXT NOT NULL, PRIMARY KEY(`RTime`))");


    }
}
