// Stand-in for Fabric's IdManager under its renamed name.
package d.a.a.a.a.b;

public class k {
}
