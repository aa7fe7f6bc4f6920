/*
 * Accepts a file only when its name starts with "event"; the directory argument is ignored.
 */
package app.crash.events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith("event");
    }
}
