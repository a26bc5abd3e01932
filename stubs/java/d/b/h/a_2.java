// Stand-in for RxJava's Schedulers under its renamed name; hands on to io.reactivex.schedulers.Schedulers.
package d.b.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    /** io */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
