package app.crash.events;

import java.io.File;
import java.util.Comparator;

public final class EventFileComparator implements Comparator<File> {

    // Orders event files by their fixed-length name prefix ("event" plus the zero-padded counter)
    @Override
    public final int compare(File o1, File o2) {
        // Fifteen characters is the length of "event" plus the ten-digit counter, so a trailing
        // "_" is ignored; a shorter name throws StringIndexOutOfBoundsException.
        int i = EventStore.maxEventFiles;
        String substring = o1.getName().substring(0, i);
        return substring.compareTo(o2.getName().substring(0, i));
    }
}
