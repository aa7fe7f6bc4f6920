package app.flags;

/**
 * One row of flagTable: a category name (the primary key) and how many recordings use it.
 */
public final class FlagEntry {
    public final String flags;
    public int counter;

    public FlagEntry(String flags, int counter) {
        this.flags = flags;
        this.counter = counter;
    }
}
