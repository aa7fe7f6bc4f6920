package app.flags2;

import androidx.room.g_2;

import app.flags.FlagEntry;

import dc.Continuation;

import core.Unit;

/**
 * Rows are looked up and changed through their flags text; observeAll's result is returned as is.
 */
public interface FlagDao {
    g_2 observeAll();

    FlagEntry findByFlags(String flags);

    Object insert(FlagEntry flag, Continuation<? super Unit> continuation);

    void update(FlagEntry flag);
}
