// Stand-in for Room's Room (databaseBuilder) under its renamed name; hands on to androidx.room.Room.
package androidx.i;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class d_2 {
    public static <T extends RoomDatabase> e_2.a_2<T> a(Context context, Class<T> klass, String name) {
        return new e_2.a_2<T>(Room.databaseBuilder(context, klass, name));
    }
}
