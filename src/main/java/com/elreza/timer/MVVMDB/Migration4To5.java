/*
 * Moves the schema from version 4 to 5 by creating Tagetable, with both columns nullable.
 */
package com.elreza.timer.MVVMDB;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration {

    public final FlagsDatabase.Migration4To5Helper helper = new FlagsDatabase.Migration4To5Helper();
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tagetable` (`RTime` INTEGER, `Rdata` TEXT, PRIMARY KEY(`RTime`))");
        this.helper.getClass();
        // Identical to the earlier statement, so IF NOT EXISTS turns this second run into a no-op.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tagetable`(`RTime` INTEGER, `Rdata` TEXT, PRIMARY KEY(`RTime`))");

    }


}
