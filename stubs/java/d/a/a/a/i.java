// Stand-in for Fabric's Kit under its renamed name: a kit's version, identifier and start-up task.
package d.a.a.a;

public abstract class i {
    /** The kit's version. */
    public abstract String a();

    /** The kit's identifier. */
    public abstract String b();

    /** The kit's start-up task. */
    protected abstract Object e();
}
