package com.sysabex.lifebox.transfer.di;

public final class HttpClientFactory implements a.a.b_2<com.b.a.f_2> {
    private TransferModule module;

    public HttpClientFactory(TransferModule module) {
        this.module = module;
    }

    public static com.b.a.f_2 create(TransferModule transferModule) {
        return provideHttpClient(transferModule);
    }

    /**
     * The module constructs a new client per call, so each request for this binding triggers a
     * fresh construction.
     */
    public static com.b.a.f_2 provideHttpClient(TransferModule transferModule) {
        return a.a.d_2.a(transferModule.getHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public com.b.a.f_2 get() {
        return create(this.module);
    }

    @Override
    public Object b() {
        return get();
    }
}
