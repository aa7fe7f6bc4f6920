/*
 * Wraps the test of a queued upload Pair, comparing its second component with the captured file's
 * path, as a one-argument Kotlin function that FunctionPredicate can adapt.
 */
package app.backup;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Matches queued upload entries whose path equals the given file's path. */
public final class FilePathMatcher extends Lambda implements Function1 {
    public final File $file;

    public FilePathMatcher(File file) {
        super(1);
        this.$file = file;
    }

    @Override
    public final Object invoke(Object item) {
        // The item must be a Pair or the cast throws; areEqual is null-safe, so a null second
        // component just yields false.
        return Boolean.valueOf(Intrinsics.areEqual(((Pair) item).getSecond(), this.$file.getPath()));
    }
}
