// Stand-in for Fabric's IdManager device identifier types under their renamed names.
package d.a.a.a.a.b;

public class s {
    /** The device identifier type; no identifiers are reported here. */
    public enum a_2 {
    }
}
