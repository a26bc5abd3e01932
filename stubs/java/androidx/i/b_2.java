// Stand-in for Room's EntityInsertionAdapter under its renamed name; hands on to androidx.room.EntityInsertionAdapter.
package androidx.i;

import androidx.j.a.f_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Exposes only the Iterable insert; Room's EntityInsertionAdapter also inserts single entities and
 * returns row ids.
 */
public abstract class b_2<T> {
    private final EntityInsertionAdapter<T> adapter;

    public b_2(RoomDatabase database) {
        adapter = new EntityInsertionAdapter<T>(database) {
            @Override
            protected String createQuery() {
                return b_2.this.a();
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, T value) {
                b_2.this.a(new f_2(stmt), value);
            }
        };
    }

    public abstract String a();

    public abstract void a(f_2 stmt, T value);

    public void a(Iterable<T> entities) {
        adapter.insert(entities);
    }
}
