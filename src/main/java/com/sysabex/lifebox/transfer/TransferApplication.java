package com.sysabex.lifebox.transfer;

import com.getkeepsafe.relinker.ReLinker;
import com.sysabex.lifebox.transfer.di.DaggerTransferComponent;
import com.sysabex.lifebox.transfer.di.TransferComponent;
import com.sysabex.lifebox.transfer.di.TransferModule;

public class TransferApplication extends androidx.multidex.MultiDexApplication {
    private static TransferComponent appComponent;
    b.a.a.b_2.a_2 toastyConfig;

    /**
     * Returns null until onCreate has run initAppComponent.
     */
    public static TransferComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The lock and null check build the component at most once. inject(this) fills toastyConfig,
     * which initToasty needs.
     */
    private synchronized void initAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerTransferComponent.builder().transferModule(new TransferModule(this)).build();
            appComponent.inject(this);
        }
    }

    private void initToasty() {
        this.toastyConfig.b(getApplicationContext().getResources().getColor(R.color.toasty_error_color)).d(getApplicationContext().getResources().getColor(R.color.toasty_success_color)).c(getApplicationContext().getResources().getColor(R.color.toasty_info_color)).e(getApplicationContext().getResources().getColor(R.color.toasty_warning_color)).a(getApplicationContext().getResources().getColor(R.color.toasty_text_color)).b();
    }

    private void initPlaceholder() {
    }

    private void loadNativeLibrary() {
        ReLinker.loadLibrary(this, "native-lib");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        d.a.a.a.c_2.a(this, new com.crashlytics.android.a_2());
        // Order matters: the component must exist before initToasty, which uses the injected
        // toastyConfig.
        initAppComponent();
        initToasty();
        initPlaceholder();
        loadNativeLibrary();
    }
}
