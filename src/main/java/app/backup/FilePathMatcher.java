package app.backup;

import java.io.File;

import app.functional.Function1;

import mc.Intrinsics;

import mc.Lambda;

import zb.Pair;

/* Matches queued upload entries whose path equals the given file's path. */
public final class FilePathMatcher extends Lambda implements Function1 {
    public final File $file;

    public FilePathMatcher(File file) {
        super(1);
        this.$file = file;
    }

    /**
     * Throws ClassCastException unless the item is a Pair; the file's path is read again on every
     * call.
     */
    @Override
    public final Object invoke(Object item) {
        return Boolean.valueOf(Intrinsics.a(((Pair) item).s, this.$file.getPath()));
    }
}
