package app.tags;

import o1.p_2;
import o1.t_2;

public final class TagDeleteQuery extends t_2 {
    public TagDeleteQuery(p_2 database) {
        super(database);}
    @Override
    public String b() {
        // Deletes every row with that RTime, whether that is zero, one or many.
        return "DELETE FROM Tagetable WHERE RTime = ?";
    }
}
