// Stand-in for Fabric's analytics settings under its renamed name: the two limits the events files read.
package d.a.a.a.a.g;

public class b_2 {
    /** The largest size of one events file, in bytes. */
    public int c;
    /** The number of events files to keep. */
    public int e;
}
