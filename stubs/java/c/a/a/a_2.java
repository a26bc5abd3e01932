// Stand-in for NanoHTTPD under its renamed name; only Response.Status, handing on to fi.iki.elonen.NanoHTTPD.Response.Status.
package c.a.a;

import fi.iki.elonen.NanoHTTPD;

public final class a_2 {

    /** Response */
    public static final class m {

        /** Status */
        public enum c_2 {
            OK(NanoHTTPD.Response.Status.OK),
            NOT_FOUND(NanoHTTPD.Response.Status.NOT_FOUND);

            private final NanoHTTPD.Response.Status status;

            c_2(NanoHTTPD.Response.Status status) {
                this.status = status;
            }

            /** getRequestStatus */
            public int b() {
                return status.getRequestStatus();
            }
        }
    }
}
