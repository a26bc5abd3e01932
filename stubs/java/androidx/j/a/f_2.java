// Stand-in for Room's SupportSQLiteStatement under its renamed name; hands on to androidx.sqlite.db.SupportSQLiteStatement.
package androidx.j.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Lacks SupportSQLiteStatement's double and blob binds and executeInsert.
 */
public class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public int a() {
        return statement.executeUpdateDelete();
    }
}
