/*
 * Declares the app's Room database with four DAO accessors and a lazily built process-wide
 * instance. DatabaseProvider.getDatabase creates it once from the application context and then
 * hands back the stored instance. The two helper classes are empty and are only held as fields by
 * the migrations.
 */
package com.elreza.timer.MVVMDB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.amplitude.AmplitudeDao;
import app.flags2.FlagDao;
import app.tags.TagDao;
import drasatro.DrasaTroDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class FlagsDatabase extends RoomDatabase {
    public static final DatabaseProvider companion = new DatabaseProvider();
    /**
     * volatile lets a thread that reads it outside the lock see a fully built database stored by
     * another thread.
     */
    public static volatile FlagsDatabase instance;

    /**
     * The accessor names and the DAO types cross over: getTagDao returns a FlagDao and getFlagDao
     * returns a TagDao.
     */
    public abstract FlagDao getTagDao();
    public abstract AmplitudeDao getAmplitudeDao();
    public abstract DrasaTroDao getAmplitude2Dao();
    public abstract TagDao getFlagDao();

    public static final class DatabaseProvider {
        public FlagsDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            FlagsDatabase currentInstance = instance;
            if (currentInstance == null) {
                synchronized (this) {
                    // Read again under the lock so that when two threads pass the first null check
                    // together, only the first one builds a database.
                    currentInstance = instance;
                    if (currentInstance == null) {
                    // The application context outlives any Activity, so the singleton never keeps
                    // one alive.
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");

                    currentInstance = Room.databaseBuilder(
                                    appContext,
                                    FlagsDatabase.class,
                                    "database_new_dataa"
                            )
                            .build();

                    instance = currentInstance;
                    }
                }
            }
            return currentInstance;
        }
    }

    /**
     * Neither helper has any member besides its constructor.
     */
    public static final class Migration4To5Helper {
        public Migration4To5Helper() {}
    }

    public static final class Migration5To6Helper {
        public Migration5To6Helper() {}
    }
}
