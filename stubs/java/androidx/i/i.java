// Stand-in for Room's SharedSQLiteStatement under its renamed name; hands on to androidx.room.SharedSQLiteStatement.
package androidx.i;

import androidx.j.a.f_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class i {
    private final SharedSQLiteStatement statement;

    public i(RoomDatabase database) {
        statement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return i.this.a();
            }
        };
    }

    public abstract String a();

    public f_2 c() {
        return new f_2(statement.acquire());
    }

    public void a(f_2 stmt) {
        statement.release(stmt.statement);
    }
}
