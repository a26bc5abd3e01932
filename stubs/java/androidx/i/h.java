// Stand-in for Room's RoomSQLiteQuery under its renamed name; hands on to androidx.room.RoomSQLiteQuery.
package androidx.i;

import androidx.room.RoomSQLiteQuery;

public class h {
    final RoomSQLiteQuery query;

    private h(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static h a(String sql, int argumentCount) {
        return new h(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void a(int index, long value) {
        query.bindLong(index, value);
    }

    public void a() {
        query.release();
    }
}
