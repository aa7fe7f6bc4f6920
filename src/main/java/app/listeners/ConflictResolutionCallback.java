/*
 * Continuation that runs once conflict resolutions for a move are known. It null-checks the map,
 * shows a moving toast on the owner and hands the actual file moves to MoveFilesAction on
 * BackgroundExecutor. The IntRef counter passes through unchanged, so the background step can
 * decrement it and the result step can read it.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import background.BackgroundExecutor;
import extensions.ActivityHelper;
import app.functional.Function1;
import mc.IntRef;
import mc.Intrinsics;
import mc.Lambda;
import models.PathPair;
import zb.Unit;

public final class ConflictResolutionCallback extends Lambda implements Function1 {
    public final BaseActivity owner;
    public final ArrayList<PathPair> items;
    public final String destination;
    public final IntRef fileCountToCopy;

    public ConflictResolutionCallback(BaseActivity owner, String destination, ArrayList<PathPair> items, IntRef fileCountToCopy) {
        super(1);
        this.owner = owner;
        this.items = items;
        this.destination = destination;
        this.fileCountToCopy = fileCountToCopy;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast comes before the null check, so an argument that is not a LinkedHashMap fails
        // with ClassCastException.
        LinkedHashMap map = (LinkedHashMap) p0;
        Intrinsics.checkNotNullParameter(map, "it");
        ActivityHelper.showToast(owner, ac.voicenote.voicerecorder.audio.R.string.moving);
        // invoke returns Unit right after scheduling, before any file has moved.
        BackgroundExecutor.execute(new MoveFilesAction(items, destination, map, fileCountToCopy, owner));
        return Unit.INSTANCE;
    }
}
