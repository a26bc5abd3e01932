// Stand-in for Answers' CustomEvent under its renamed name: a name and its attributes, logged as text.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class m {
    private final String name;
    private final Map<String, Number> attributes = new LinkedHashMap<>();

    public m(String name) {
        this.name = name;
    }

    /** putCustomAttribute. */
    public m a(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
