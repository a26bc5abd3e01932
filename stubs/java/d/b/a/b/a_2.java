// Stand-in for RxAndroid's AndroidSchedulers under its renamed name; hands on to io.reactivex.android.schedulers.AndroidSchedulers.
package d.b.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
