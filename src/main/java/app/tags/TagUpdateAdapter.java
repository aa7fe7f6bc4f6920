package app.tags;

import o1.p_2;

public final class TagUpdateAdapter extends o1.e_2 {
    public TagUpdateAdapter( p_2 obj) {
        super(obj);
    }

    @Override
    public String b() {
        // RTime is both set and matched, so the timestamp selects the row and stays unchanged;
        // only Rdata changes.
        return "UPDATE OR ABORT `Tagetable` SET `RTime` = ?,`Rdata` = ? WHERE `RTime` = ?";
    }
    @Override
    public void d( final s1.f statement, final Object value) {
        TagEntity entity;
        entity = (TagEntity) value;
        if(entity.timestamp == null)
        {statement.x(1);}
        else
            statement.J(1,entity.timestamp);
        if(entity.data == null){
            statement.x(2);
        }else
            statement.n(2,entity.data);
        // Index 3 is the WHERE key; a null timestamp matches no row, since RTime = NULL is never
        // true.
        if (entity.timestamp == null){
            statement.x(3);
        }else
            statement.J(3,entity.timestamp);
    }
}
