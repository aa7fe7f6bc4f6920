package app.tags;

import o1.p_2;

public final class TagInsertionAdapter extends o1.f {
    public TagInsertionAdapter(p_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // OR ABORT: a constraint conflict fails this insert instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Tagetable` (`RTime`,`Rdata`) VALUES (?,?)";
    }
    @Override
    public void d( final s1.f statement, Object value) {
        final TagEntity SkipEntity;
        SkipEntity = (TagEntity) value;
        // Bind indexes follow the SQL column order: 1 is RTime, 2 is Rdata.
        if (SkipEntity.timestamp == null){
            statement.x(1);}
        else
            statement.J(1,SkipEntity.timestamp);
        final String str = SkipEntity.data;
        if (str == null) {
            statement.x(2);
        } else {
            statement.n(2, str);
        }
    }
}
