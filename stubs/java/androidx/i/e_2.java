// Stand-in for Room's RoomDatabase under its renamed name; hands on to androidx.room.RoomDatabase.
package androidx.i;

import android.database.Cursor;

import androidx.room.RoomDatabase;

public abstract class e_2 extends RoomDatabase {
    public void f() {
        beginTransaction();
    }

    public void g() {
        endTransaction();
    }

    public void i() {
        setTransactionSuccessful();
    }

    public Cursor a(h query) {
        return query(query.query);
    }

    /** Stand-in for RoomDatabase.Builder. */
    public static class a_2<T extends RoomDatabase> {
        /**
         * Exposes only allowMainThreadQueries and build; Room's Builder also takes migrations,
         * callbacks and more.
         */
        private final RoomDatabase.Builder<T> builder;

        a_2(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public a_2<T> a() {
            builder.allowMainThreadQueries();
            return this;
        }

        public T b() {
            return builder.build();
        }
    }
}
