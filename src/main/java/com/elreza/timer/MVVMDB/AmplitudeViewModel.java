/*
 * Holds amplitude rows for the UI and forwards edits to them. The constructor fetches the shared
 * database from FlagsDatabase.companion, wraps its AmplitudeDao in an AmplitudeRepository, and
 * exposes the repository's allItems as LiveData. Each write method passes this ViewModel plus its
 * arguments to a top-level function in a *CoroutineKt class. results is a MutableLiveData of
 * Result values, Success or Error, that observers can watch.
 */
package com.elreza.timer.MVVMDB;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import amplitudestore.AmplitudeRepository;

import app.amplitude.AmplitudeDao;
import app.amplitude.AmplitudeEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AmplitudeViewModel extends AndroidViewModel {
    public final AmplitudeRepository repository;
    public final LiveData<List<AmplitudeEntity>> amplitudes;
    public final MutableLiveData<Result> results = new MutableLiveData();

    public AmplitudeViewModel(@NonNull Application application) {
        super(application);
        // getDatabase returns one process-wide instance, so every ViewModel built here reads and
        // writes the same Room database.
        AmplitudeDao amplitudeDao = FlagsDatabase.companion.getDatabase(application).getAmplitudeDao();
        repository = new AmplitudeRepository(amplitudeDao);
        // Only a cast, with no copy, so observers of amplitudes see whatever the repository's
        // allItems emits.
        amplitudes = (LiveData) repository.allItems;
    }

    @Override
    public final void onCleared() {
        // System.gc only asks the runtime to collect; nothing held by this ViewModel is released
        // explicitly.
        System.gc();
    }

    public void insertAmplitude(@NonNull AmplitudeEntity audioData) {
        AddAudioCoroutineKt.addAudio(this, audioData);
    }

    /**
     * rTime is the value of the RTime primary key in amplitudetable, so it identifies at most one
     * row.
     */
    public void deleteAmplitude(long rTime) {
        DeleteByTimestampCoroutineKt.deleteByTimestamp(this, rTime);
    }

    public void updateTrash(boolean isTrash, long rTime){
        // The helper takes the time before the flag, the reverse of this method's parameter order.
        UpdateCoroutineKt.update(this, rTime, isTrash);
    }

    public void updateBookmark(long RTime, String Rpath, String bookmark){
        // Only bookmark is null-checked; a null bookmark throws an exception naming it before any
        // database work starts.
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");

        // The arguments are reordered for the helper: path, bookmark, then the time key last.
        UpdateRpathAndBookmarkCoroutineKt.updateRpathAndBookmark(this, Rpath, bookmark, RTime);
    }

    /**
     * Subclassed only by the two nested final classes, Error and Success, which observers of
     * results can tell apart with instanceof.
     */
    public static abstract class Result {

        public static final class Error extends Result {
            public final String message;

            public Error(@NonNull String message) {
                super();
                // Rejects a null message at construction, so toString, hashCode and equals never
                // meet a null.
                Intrinsics.checkNotNullParameter(message, "message");
                this.message = message;
            }

            public String toString() {
                return "Error(message=" + this.message + ")";
            }

            public int hashCode() {
                return this.message.hashCode();
            }

            /**
             * Equality depends only on message and on the exact type, so Error("x") equals another
             * Error("x") but not Success("x").
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Error)) {
                    return false;
                } else {
                    Error otherError = (Error)other;
                    // areEqual is a null-tolerant equals on the two messages.
                    return Intrinsics.areEqual(this.message, otherError.message);
                }
            }
        }

        public static final class Success extends Result {
            public final String message;

            public Success(String message) {
                this.message = message;
            }

            public String toString() {
                return "Success(message=" + this.message + ")";
            }

            public int hashCode() {
                return this.message.hashCode();
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof Success)) {
                    return false;
                } else {
                    Success other = (Success) obj;
                    return Intrinsics.areEqual(this.message, other.message);
                }
            }
        }
    }

    /** The amplitude row of RTime takes the renamed file's name and its category. */
    public void renameRecording(long RTime, String Rpath, String bookmark) {
        // Goes through updateBookmark, so the same null check on bookmark applies here.
        updateBookmark(RTime, Rpath, bookmark);
    }
}
