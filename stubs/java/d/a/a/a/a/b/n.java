// Stand-in for Fabric's DeviceIdentifierProvider under its renamed name.
package d.a.a.a.a.b;

import java.util.Map;

public interface n {
    Map<s.a_2, String> f();
}
