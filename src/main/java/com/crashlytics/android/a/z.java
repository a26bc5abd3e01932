package com.crashlytics.android.a;

import android.content.Context;

import java.util.UUID;

class z extends d.a.a.a.a.d.b_2<ad> {
    private d.a.a.a.a.g.b_2 g;

    z(Context context, af fileStore, d.a.a.a.a.b.k idManager, d.a.a.a.a.d.c_2 transform) {
        super(context, fileStore, idManager, transform, 100);
    }

    @Override
    protected String a() {
        // The random UUID keeps file names distinct even when c.a() returns the same value for two
        // files.
        return "sa_" + UUID.randomUUID().toString() + "_" + c.a() + ".tap";
    }

    void a(d.a.a.a.a.g.b_2 config) {
        this.g = config;
    }

    @Override
    protected int b() {
        d.a.a.a.a.g.b_2 config = this.g;
        // Until a(config) stores a config, the superclass value is used; after that, config.e
        // always wins.
        return config == null ? super.b() : config.e;
    }

    @Override
    protected int c() {
        d.a.a.a.a.g.b_2 config = this.g;
        // Same fallback as b(): the superclass value applies only while no config is set.
        return config == null ? super.c() : config.c;
    }
}
