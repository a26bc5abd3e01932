/*
 * Application entry point. onCreate starts crash reporting, builds the dependency graph once and
 * injects the application, sets toast colours from resources, and loads the native library.
 * Activities reach the graph through the static getAppComponent, which returns null until onCreate
 * has run.
 */
package com.sysabex.lifebox.transfer;

import com.getkeepsafe.relinker.ReLinker;
import com.sysabex.lifebox.transfer.di.DaggerTransferComponent;
import com.sysabex.lifebox.transfer.di.TransferComponent;
import com.sysabex.lifebox.transfer.di.TransferModule;

import es.dmoral.toasty.Toasty;

public class TransferApplication extends androidx.multidex.MultiDexApplication {
    private static TransferComponent appComponent;
    Toasty.Config toastyConfig;

    public static TransferComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The synchronized method and the null check together mean the component is built at most
     * once, even if this method is reached twice.
     */
    private synchronized void initAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerTransferComponent.builder().transferModule(new TransferModule(this)).build();
            // toastyConfig is not assigned anywhere else in this class, so this injection must
            // happen before initToasty dereferences it.
            appComponent.inject(this);
        }
    }

    private void initToasty() {
        // apply() makes these colours the defaults for later Toasty calls, such as the error
        // toasts in LauncherActivity.
        this.toastyConfig.setErrorColor(getApplicationContext().getResources().getColor(R.color.toasty_error_color)).setSuccessColor(getApplicationContext().getResources().getColor(R.color.toasty_success_color)).setInfoColor(getApplicationContext().getResources().getColor(R.color.toasty_info_color)).setWarningColor(getApplicationContext().getResources().getColor(R.color.toasty_warning_color)).setTextColor(getApplicationContext().getResources().getColor(R.color.toasty_text_color)).apply();
    }

    private void initPlaceholder() {
    }

    private void loadNativeLibrary() {
        ReLinker.loadLibrary(this, "native-lib");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        initAppComponent();
        initToasty();
        initPlaceholder();
        loadNativeLibrary();
    }
}
