// Stand-in for Gson under its renamed name; hands on to com.google.gson.Gson.
package com.b.a;

import com.google.gson.Gson;

public final class f_2 {
    private final Gson gson = new Gson();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }
}
