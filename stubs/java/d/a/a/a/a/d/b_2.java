// Stand-in for Fabric's events files manager under its renamed name: the file name and the limits its subclasses override.
package d.a.a.a.a.d;

import android.content.Context;

import d.a.a.a.a.b.k;

public abstract class b_2<T> {
    protected final Context context;
    private final int defaultMaxFilesToKeep;

    protected b_2(Context context, Object fileStore, k idManager, c_2 transform, int defaultMaxFilesToKeep) {
        this.context = context;
        this.defaultMaxFilesToKeep = defaultMaxFilesToKeep;
    }

    /** The name of a new events file. */
    protected abstract String a();

    /** The number of events files to keep. */
    protected int b() {
        return defaultMaxFilesToKeep;
    }

    /** The largest size of one events file, in bytes. */
    protected int c() {
        return 8000;
    }
}
