/*
 * Declares the data access operations on flag rows: observing them all, finding one by its flags
 * value, inserting and updating.
 */
package app.flags2;

import androidx.lifecycle.LiveData;

import app.flags.FlagEntry;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface FlagDao {
    LiveData observeAll();

    FlagEntry findByFlags(String flags);

    Object insert(FlagEntry flag, Continuation<? super Unit> continuation);

    void update(FlagEntry flag);
}
