package app.tags;

import o1.p_2;
import o1.r_2;

/**
 * Each write below runs c, then its work and n, with k in finally, so k runs on failure too.
 */
public final class TagDaoImpl implements TagDao {
    public final p_2 database;
    public final TagInsertionAdapter insertionAdapter;
    public final TagUpdateAdapter updateAdapter;
    public final TagDeleteQuery deleteQuery;

    public TagDaoImpl( p_2 database) {
        super();
        this.database = database;
        insertionAdapter = new TagInsertionAdapter(database);
        updateAdapter = new TagUpdateAdapter(database);
        deleteQuery = new TagDeleteQuery(database);
    }

    @Override
    public androidx.room.g_2 getAll() {
        final r_2 query = r_2.d(0, "SELECT * FROM Tagetable");
        return this.database.e.b(new String[]{"Tagetable"}, new TagsCallable(this, query));
    }
    @Override
    public void deleteByTimestamp(long timestamp) {
        this.database.b();
        final s1.f statement = this.deleteQuery.a();
        // Parameter index 1 matches the only ? in TagDeleteQuery's SQL.
        statement.J(1, timestamp);
        try {
            this.database.c();
            try {
                statement.r();
                this.database.n();
            } finally {
                this.database.k();
            }
        } finally {
            // In finally, so the statement is handed back to deleteQuery even if the delete
            // throws.
            this.deleteQuery.c(statement);
        }
    }
    @Override
    public void insert( final TagEntity TagEntity) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.e(TagEntity);
            this.database.n();
        } finally {
            this.database.k();
        }
    }
    @Override
    public void update( final TagEntity TagEntity) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.e(TagEntity);
            this.database.n();
        } finally {
            this.database.k();
        }
    }
}
