package model;

/** A file the trash actions work on: its full path and its file name. */
public final class PathPair {
    public final String path;
    public final String name;

    public PathPair(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
