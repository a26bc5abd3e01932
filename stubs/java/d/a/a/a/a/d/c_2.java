// Stand-in for Fabric's event transform under its renamed name.
package d.a.a.a.a.d;

public interface c_2 {
}
