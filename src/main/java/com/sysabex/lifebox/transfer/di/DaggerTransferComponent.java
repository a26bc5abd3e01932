/*
 * Wires the transfer app's objects together as a Dagger component by hand-written field injection.
 * The root component holds three modules, the app module, an asset module and an API module, and
 * each inject method passes freshly provided values into static injector setters on the target
 * object. Four nested subcomponents (launcher, content selection, server and two API clients) are
 * built through their own builders. Their modules are required or defaulted at build time, and
 * they reach back into the root for fonts, dialogs, networking, Retrofit and logging. A caller
 * must build the root through builder() with a TransferModule before any inject or subcomponent
 * call.
 */
package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.LauncherActivity;
import com.sysabex.lifebox.transfer.LauncherInjector;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.TransferApplicationInjector;
import com.sysabex.lifebox.transfer.api.sysabex.SysabexApi;
import com.sysabex.lifebox.transfer.client.api.TransferApi;
import com.sysabex.lifebox.transfer.client.database.sync.TransferSyncInjector;
import com.sysabex.lifebox.transfer.client.database.sync.TransferSyncManager;
import com.sysabex.lifebox.transfer.client.core.restore.ContentRestorer;
import com.sysabex.lifebox.transfer.client.core.restore.RestoreInjector;
import com.sysabex.lifebox.transfer.client.core.presenter.TransferPresenter;
import com.sysabex.lifebox.transfer.client.core.presenter.PresenterInjector;
import com.sysabex.lifebox.transfer.client.summary.SummaryRequester;
import com.sysabex.lifebox.transfer.client.summary.SummaryRequesterInjector;
import com.sysabex.lifebox.transfer.client.ui.ClientActivity;
import com.sysabex.lifebox.transfer.client.ui.ClientActivityInjector;
import com.sysabex.lifebox.transfer.client.ui.ClientStatusFragment;
import com.sysabex.lifebox.transfer.client.ui.ClientStatusFragmentInjector;
import com.sysabex.lifebox.transfer.client.ui.ClientTransferFragment;
import com.sysabex.lifebox.transfer.client.ui.ClientTransferFragmentInjector;
import com.sysabex.lifebox.transfer.client.ui.InfoActivity;
import com.sysabex.lifebox.transfer.client.ui.InfoActivityInjector;
import com.sysabex.lifebox.transfer.client.ui.SelectedContentFragment;
import com.sysabex.lifebox.transfer.client.ui.SelectedContentFragmentInjector;
import com.sysabex.lifebox.transfer.di.api.ApiGsonFactory;
import com.sysabex.lifebox.transfer.di.api.ApiHeadersFactory;
import com.sysabex.lifebox.transfer.di.api.ApiLoggingFactory;
import com.sysabex.lifebox.transfer.di.api.ApiModule;
import com.sysabex.lifebox.transfer.di.api.ApiRetrofitFactory;
import com.sysabex.lifebox.transfer.di.api.client.ApiClientComponent;
import com.sysabex.lifebox.transfer.di.api.client.ApiClientFactory;
import com.sysabex.lifebox.transfer.di.api.client.ApiClientModule;
import com.sysabex.lifebox.transfer.di.api.client.ApiClientOkHttpFactory;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexApiComponent;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexApiFactory;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexApiModule;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexAuthFactory;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexOkHttpClientFactory;
import com.sysabex.lifebox.transfer.di.asset.AssetModule;
import com.sysabex.lifebox.transfer.di.asset.FontManagerFactory;
import com.sysabex.lifebox.transfer.di.launcher.ActivityModule;
import com.sysabex.lifebox.transfer.di.launcher.LauncherComponent;
import com.sysabex.lifebox.transfer.di.launcher.LauncherPermissionsFactory;
import com.sysabex.lifebox.transfer.di.launcher.LauncherServiceFactory;
import com.sysabex.lifebox.transfer.di.selectcontent.SelectContentComponent;
import com.sysabex.lifebox.transfer.di.selectcontent.SelectContentListenerFactory;
import com.sysabex.lifebox.transfer.di.selectcontent.SelectContentModelFactory;
import com.sysabex.lifebox.transfer.di.selectcontent.SelectContentModule;
import com.sysabex.lifebox.transfer.di.selectcontent.SelectContentPresenterFactory;
import com.sysabex.lifebox.transfer.di.server.ServerComponent;
import com.sysabex.lifebox.transfer.di.server.ServerControllerFactory;
import com.sysabex.lifebox.transfer.di.server.ServerModule;
import com.sysabex.lifebox.transfer.di.server.TransferServerFactory;
import com.sysabex.lifebox.transfer.di.server.ServerViewFactory;
import com.sysabex.lifebox.transfer.error.ErrorActivity;
import com.sysabex.lifebox.transfer.error.ErrorActivityInjector;
import com.sysabex.lifebox.transfer.server.server.content.selection.ContentSelector;
import com.sysabex.lifebox.transfer.server.server.content.selection.SelectionHelperInjector;
import com.sysabex.lifebox.transfer.server.server.content.selection.SelectionHelper;
import com.sysabex.lifebox.transfer.server.server.core.ServerInjector;
import com.sysabex.lifebox.transfer.server.server.core.ServerPresenter;
import com.sysabex.lifebox.transfer.server.server.core.TransferServer;
import com.sysabex.lifebox.transfer.server.server.ui.SelectContentFragment;
import com.sysabex.lifebox.transfer.server.server.ui.SelectContentFragmentInjector;
import com.sysabex.lifebox.transfer.server.server.ui.ServerActivity;
import com.sysabex.lifebox.transfer.server.server.ui.ServerActivityInjector;
import com.sysabex.lifebox.transfer.server.server.ui.ServerStatusFragment;
import com.sysabex.lifebox.transfer.server.server.ui.ServerStatusFragmentInjector;
import com.sysabex.lifebox.transfer.server.server.ui.ServerTransferFragment;
import com.sysabex.lifebox.transfer.server.server.ui.ServerTransferFragmentInjector;
import com.sysabex.lifebox.transfer.server.verification.presenter.ApiInjector;
import com.sysabex.lifebox.transfer.server.verification.presenter.EulaApiClient;
import com.sysabex.lifebox.transfer.server.verification.ui.CheckTransferFragment;
import com.sysabex.lifebox.transfer.server.verification.ui.CheckTransferFragmentInjector;
import com.sysabex.lifebox.transfer.server.verification.ui.EulaFragment;
import com.sysabex.lifebox.transfer.server.verification.ui.EulaFragmentInjector;
import com.sysabex.lifebox.transfer.server.verification.ui.VerificationActivity;
import com.sysabex.lifebox.transfer.server.verification.ui.VerificationActivityInjector;
import com.sysabex.lifebox.transfer.summary.SummaryActivity;
import com.sysabex.lifebox.transfer.summary.SummaryActivityInjector;
import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.DialogFactoryInjector;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;
import com.sysabex.lifebox.transfer.dialog.NetworkHelperInjector;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Root component. It never caches a provided value, so every inject call asks the module factories
 * again, and two targets share an object only if a module's own provider returns the same one.
 */
public final class DaggerTransferComponent implements TransferComponent {
    /**
     * Required app module, checked in Builder.build(). It backs nearly every Android service
     * handed out here, including preferences, resources, the content resolver and the network
     * helper.
     */
    private TransferModule appModule;
    /**
     * Asset module, used only by getFontManager(). It is always the default instance because
     * Builder offers no setter for it.
     */
    private AssetModule storageModule;
    /**
     * API module, the source of Gson, headers and the logging interceptor that both API
     * subcomponents share. It is also always a default instance, since Builder has no setter for
     * it.
     */
    private ApiModule apiModule;

    /**
     * Private so that instances come only from Builder.build(), which has already checked or
     * defaulted every module.
     */
    private DaggerTransferComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh, empty Builder, so separate builds never share module references.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the three modules once. From here on they are read but never reassigned, which is why
     * the inner subcomponents can read them through the outer instance at any time.
     */
    private void initialize(final Builder builder) {
        this.appModule = builder.appModule;
        this.storageModule = builder.storageModule;
        this.apiModule = builder.apiModule;
    }

    /**
     * Asks the asset module for a font manager backed by the app module's AssetManager. It is
     * called again for each target, so one inject of a ClientActivity and one of a fragment each
     * trigger a separate provider call.
     */
    private FontManager getFontManager() {
        return FontManagerFactory.provideFontManager(storageModule, AssetManagerFactory.provideAssetManager(appModule));
    }

    /**
     * Builds a new Retrofit builder on each call. ApiSubcomponent and SysabexApiSubcomponent both
     * start from it, so they share the Gson and headers configuration from the root apiModule.
     */
    private Retrofit.Builder getRetrofitBuilder() {
        // Gson and headers are requested from apiModule on every call, so any change a module
        // makes to them is seen by the next API client built.
        return ApiRetrofitFactory.provideRetrofitBuilder(
            apiModule,
            ApiGsonFactory.provideGson(apiModule),
            ApiHeadersFactory.provideHeaders(apiModule)
        );
    }

    /**
     * Passes the app module's provider to the application through setToasty. The instance is
     * returned only for the caller's convenience, and the public inject discards it.
     */
    private TransferApplication injectTransferApplication(TransferApplication instance) {
        TransferApplicationInjector.setToasty(
            instance,
            ProviderFactory.provideProvider(appModule)
        );
        return instance;
    }

    /**
     * Injects fonts first and then preferences. The two setters are independent, so their order
     * carries no requirement.
     */
    private DialogFactory injectDialogFactory(DialogFactory instance) {
        DialogFactoryInjector.injectFonts(
            instance, getFontManager()
        );
        DialogFactoryInjector.injectPreferences(
            instance, SharedPreferencesFactory.provideSharedPreferences(appModule)
        );
        return instance;
    }

    /**
     * Gives the helper both a WifiManager and a ConnectivityManager from the app module. Both come
     * from the same module, so nothing here can mismatch their Context.
     */
    private NetworkHelper injectNetworkHelper(NetworkHelper instance) {
        NetworkHelperInjector.injectWifiManager(
            instance, WifiManagerFactory.provideWifiManager(appModule)
        );
        NetworkHelperInjector.injectConnectivityManager(
                instance,
                ConnectivityManagerFactory.provideConnectivityManager(appModule)
        );
        return instance;
    }

    /**
     * Fills a SelectionHelper with the content resolver and resources it needs for reading
     * content, both taken from the app module.
     */
    private SelectionHelper injectServerContent(SelectionHelper instance) {
        SelectionHelperInjector.injectContentResolver(
            instance,
            ContentResolverFactory.provideContentResolver(appModule)
        );
        SelectionHelperInjector.injectResources(
            instance, ResourcesFactory.provideResources(appModule)
        );
        return instance;
    }

    /**
     * Hands the server the app module's HTTP client through injectService.
     */
    private TransferServer injectTransferServer(TransferServer instance) {
        ServerInjector.injectService(
            instance, HttpClientFactory.provideHttpClient(appModule)
        );
        return instance;
    }

    /**
     * Fills five members of the client screen, all from root modules: fonts from the asset module
     * and the dialog factory, network helper, preferences and progress calculator from the app
     * module.
     */
    private ClientActivity injectClientActivity(ClientActivity instance) {
        ClientActivityInjector.injectFontProvider(instance, getFontManager());
        ClientActivityInjector.injectDialogFactory(
            instance, DialogFactoryFactory.provideDialogFactory(appModule)
        );
        ClientActivityInjector.injectNetworkHelper(
            instance, NetworkHelperFactory.provideNetworkHelper(appModule)
        );
        ClientActivityInjector.injectPreferences(
            instance, SharedPreferencesFactory.provideSharedPreferences(appModule)
        );
        ClientActivityInjector.injectProgressCalculator(
            instance, ProgressCalculatorFactory.provideProgressCalculator(appModule)
        );
        return instance;
    }

    /**
     * One of several screens that need only the font manager. Each call triggers its own font
     * provider call.
     */
    private ClientStatusFragment injectClientStatusFragment(ClientStatusFragment instance) {
        ClientStatusFragmentInjector.injectFontProvider(instance, getFontManager());
        return instance;
    }

    /**
     * The transfer fragment gets the same progress calculator provider as ClientActivity, but
     * through a separate call, so sharing depends on the app module.
     */
    private ClientTransferFragment injectClientTransferFragment(ClientTransferFragment instance) {
        ClientTransferFragmentInjector.injectFontProvider(instance, getFontManager());
        ClientTransferFragmentInjector.injectProgressCalculator(
            instance, ProgressCalculatorFactory.provideProgressCalculator(appModule)
        );
        return instance;
    }

    /**
     * Font-only injection for the info screen.
     */
    private InfoActivity injectInfoActivity(InfoActivity instance) {
        InfoActivityInjector.injectFontProvider(instance, getFontManager());
        return instance;
    }

    /**
     * The error screen takes the font manager through a setter named injectTypefaces, with no
     * other dependencies.
     */
    private ErrorActivity injectErrorActivity(ErrorActivity instance) {
        ErrorActivityInjector.injectTypefaces(
            instance, getFontManager()
        );
        return instance;
    }

    /**
     * Server-side status screen, injected only with the font manager through setTypefaceProvider.
     */
    private ServerStatusFragment injectServerStatusFragment(ServerStatusFragment instance) {
        ServerStatusFragmentInjector.setTypefaceProvider(instance, getFontManager());
        return instance;
    }

    /**
     * Server-side transfer screen, injected in the same way as the status screen with fonts only.
     */
    private ServerTransferFragment injectServerTransferFragment(ServerTransferFragment instance) {
        ServerTransferFragmentInjector.setTypefaceProvider(instance, getFontManager());
        return instance;
    }

    /**
     * Client-side fragment for selected content, injected with fonts only.
     */
    private SelectedContentFragment injectSelectedContentFragment(SelectedContentFragment instance) {
        SelectedContentFragmentInjector.injectFontProvider(instance, getFontManager());
        return instance;
    }

    /**
     * Check-transfer screen, injected with fonts only.
     */
    private CheckTransferFragment injectCheckTransferFragment(CheckTransferFragment instance) {
        CheckTransferFragmentInjector.setTypefaceProvider(instance, getFontManager());
        return instance;
    }

    /**
     * EULA screen, injected with fonts only. Its network access goes through EulaApiClient in the
     * Sysabex subcomponent instead.
     */
    private EulaFragment injectEulaFragment(EulaFragment instance) {
        EulaFragmentInjector.setTypefaceProvider(instance, getFontManager());
        return instance;
    }

    /**
     * The verification screen gets the dialog factory, the network helper as its connectivity
     * checker, preferences and resources. It gets no font manager here, unlike most screens.
     */
    private VerificationActivity injectVerificationActivity(VerificationActivity instance) {
        VerificationActivityInjector.setDialogFactory(
            instance, DialogFactoryFactory.provideDialogFactory(appModule)
        );
        VerificationActivityInjector.setConnectivityChecker(
            instance, NetworkHelperFactory.provideNetworkHelper(appModule)
        );
        VerificationActivityInjector.setPreferences(
            instance, SharedPreferencesFactory.provideSharedPreferences(appModule)
        );
        VerificationActivityInjector.setResources(
            instance, ResourcesFactory.provideResources(appModule)
        );
        return instance;
    }

    /**
     * The summary screen gets only fonts. Its data comes from SummaryRequester, which is injected
     * by the Sysabex subcomponent.
     */
    private SummaryActivity injectSummaryActivity(SummaryActivity instance) {
        SummaryActivityInjector.setTypefaceProvider(instance, getFontManager());
        return instance;
    }

    /**
     * The restorer gets both a content resolver and a Context from the app module. Both are needed
     * because it writes through the resolver and also uses the Context directly.
     */
    private ContentRestorer injectRestore(ContentRestorer instance) {
        RestoreInjector.injectContentResolver(
            instance, ContentResolverFactory.provideContentResolver(appModule)
        );
        RestoreInjector.injectContext(instance, ContextFactory.provideContext(appModule));
        return instance;
    }

    /**
     * Gives the sync manager the app module's transfer database as its only dependency.
     */
    private TransferSyncManager injectTransferSyncManager(TransferSyncManager instance) {
        TransferSyncInjector.injectDatabase(
            instance, TransferDatabaseFactory.provideTransferDatabase(appModule)
        );
        return instance;
    }

    /**
     * Each call returns a new launcher builder, so every activity start can supply its own
     * ActivityModule.
     */
    @Override
    public LauncherComponent.Builder getSubcomponent() {
        return new LauncherSubcomponentBuilder();
    }

    /**
     * Every public inject method delegates to its private counterpart and ignores the returned
     * instance. Injection works entirely through the setters' side effects on the argument.
     */
    @Override
    public void inject(final TransferApplication transferApplication) {
        injectTransferApplication(transferApplication);
    }

    @Override
    public void inject(final DialogFactory dialogFactory) {
        injectDialogFactory(dialogFactory);
    }

    @Override
    public void inject(final NetworkHelper networkHelper) {
        injectNetworkHelper(networkHelper);
    }

    /**
     * The parameter name differs from the type, but the target is a ContentRestorer, handled by
     * injectRestore.
     */
    @Override
    public void inject(final ContentRestorer restoreRequester) {
        injectRestore(restoreRequester);
    }

    @Override
    public void inject(final TransferSyncManager transferSyncManager) {
        injectTransferSyncManager(transferSyncManager);
    }

    @Override
    public void inject(final ClientActivity clientActivity) {
        injectClientActivity(clientActivity);
    }

    @Override
    public void inject(final ClientStatusFragment clientStatusFragment) {
        injectClientStatusFragment(clientStatusFragment);
    }

    @Override
    public void inject(final ClientTransferFragment clientTransferFragment) {
        injectClientTransferFragment(clientTransferFragment);
    }

    @Override
    public void inject(final InfoActivity infoActivity) {
        injectInfoActivity(infoActivity);
    }

    @Override
    public void inject(final SelectedContentFragment selectedContentFragment) {
        injectSelectedContentFragment(selectedContentFragment);
    }

    @Override
    public void inject(final ErrorActivity errorActivity) {
        injectErrorActivity(errorActivity);
    }

    /**
     * SelectionHelper is injected by the method named injectServerContent.
     */
    @Override
    public void inject(final SelectionHelper selectionHelper) {
        injectServerContent(selectionHelper);
    }

    @Override
    public void inject(final TransferServer transferServer) {
        injectTransferServer(transferServer);
    }

    @Override
    public void inject(final ServerStatusFragment serverStatusFragment) {
        injectServerStatusFragment(serverStatusFragment);
    }

    @Override
    public void inject(final ServerTransferFragment serverTransferFragment) {
        injectServerTransferFragment(serverTransferFragment);
    }

    @Override
    public void inject(final CheckTransferFragment checkTransferFragment) {
        injectCheckTransferFragment(checkTransferFragment);
    }

    @Override
    public void inject(final EulaFragment eulaFragment) {
        injectEulaFragment(eulaFragment);
    }

    @Override
    public void inject(final VerificationActivity verificationActivity) {
        injectVerificationActivity(verificationActivity);
    }

    @Override
    public void inject(final SummaryActivity summaryActivity) {
        injectSummaryActivity(summaryActivity);
    }

    /**
     * Returns a new content-selection builder. Its build() throws unless a SelectContentModule was
     * set.
     */
    @Override
    public SelectContentComponent.Builder getClientSubcomponent() {
        return new SelectContentSubcomponentBuilder();
    }

    /**
     * Returns a new server builder. Its build() throws unless a ServerModule was set.
     */
    @Override
    public ServerComponent.Builder getServerSubcomponent() {
        return new ServerSubcomponentBuilder();
    }

    /**
     * Returns a new builder for the transfer API client. A module must be set before build().
     */
    @Override
    public ApiClientComponent.ApiClientComponentBuilder getApiSubcomponent() {
        return new ApiSubcomponentBuilder();
    }

    /**
     * Returns a new Sysabex API builder. It is the only subcomponent builder that tolerates an
     * unset module.
     */
    @Override
    public SysabexApiComponent.SysabexApiComponentBuilder getSysabexSubcomponent() {
        return new SysabexApiSubcomponentBuilder();
    }

    /**
     * Collects modules before construction. Only transferModule can be set from outside; the other
     * two fields are filled in during build().
     */
    public static final class Builder {
        private TransferModule appModule;
        private AssetModule storageModule;
        private ApiModule apiModule;

        private Builder() {
        }

        /**
         * Fails fast when the app module is missing, because almost every provider here reads it.
         */
        public TransferComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException(TransferModule.class.getCanonicalName() + " must be set");
            }
            // The asset and API modules are created with no arguments whenever they are null. With
            // no setters they are always null at this point, so every build gets new defaults.
            if (storageModule == null) this.storageModule = new AssetModule();
            if (apiModule == null) this.apiModule = new ApiModule();
            return new DaggerTransferComponent(this);
        }

        /**
         * Rejects null through Preconditions.checkNotNull, which throws at once rather than
         * leaving build() to report a missing module. Calling it twice keeps the last value.
         */
        public Builder transferModule(final TransferModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * An inner, non-static class, so the subcomponent it builds can reach the root's app module
     * and font manager.
     */
    private final class LauncherSubcomponentBuilder implements LauncherComponent.Builder {
        private ActivityModule module;

        @Override
        public LauncherComponent build() {
            // An ActivityModule is required because the rx-permissions service and the permissions
            // list both come from it.
            if (this.module == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            return new LauncherSubcomponent(this);
        }

        @Override
        public LauncherComponent.Builder module(final ActivityModule module) {
            return setModule(module);
        }

        /**
         * Does the same work as module(), but returns the concrete builder type. module()
         * delegates here so that both paths share the null check.
         */
        public LauncherSubcomponentBuilder setModule(final ActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Holds its ActivityModule and a factory for the launcher service, both fixed for the
     * subcomponent's lifetime.
     */
    private final class LauncherSubcomponent implements LauncherComponent {
        private ActivityModule module;
        private LauncherServiceFactory launcherService;

        /**
         * The factory is created once per subcomponent, so every injected LauncherActivity draws
         * from the same factory instance while getting its own lazy wrapper.
         */
        private void initialize(final LauncherSubcomponentBuilder builder) {
            this.launcherService =
                    LauncherServiceFactory.create(builder.module);
            this.module = builder.module;
        }

        private LauncherSubcomponent(final LauncherSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Fonts and the dialog factory come from the root; rx-permissions and the permissions
         * value come from this subcomponent's ActivityModule.
         */
        private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
            LauncherInjector.setFonts(instance, DaggerTransferComponent.this.getFontManager());
            LauncherInjector.setDialogFactory(
                instance,
                DialogFactoryFactory.provideDialogFactory(DaggerTransferComponent.this.appModule)
            );
            // Lazily resolved through the launcher service provider
            LauncherInjector.setRxPermissions(
                instance,
                DoubleCheck.lazy(launcherService)
            );
            // Permissions are provided eagerly from the module on each inject. Only the
            // rx-permissions service above is deferred and, once read, cached by its DoubleCheck
            // wrapper.
            LauncherInjector.setPermissions(
                instance,
                LauncherPermissionsFactory.providePermissions(module)
            );
            return instance;
        }

        @Override
        public void inject(final LauncherActivity launcherActivity) {
            injectLauncherActivity(launcherActivity);
        }
    }

    /**
     * Builder for the content-selection subcomponent. It follows the same rules as the launcher
     * builder: a required module, a null check on set, and a new subcomponent on each build.
     */
    private final class SelectContentSubcomponentBuilder
        implements SelectContentComponent.Builder {
        private SelectContentModule module;

        @Override
        public SelectContentComponent build() {
            // A missing SelectContentModule throws IllegalStateException here, because the
            // presenter, its listener and its model are all provided by that module.
            if (this.module == null) {
                throw new IllegalStateException(
                    SelectContentModule.class.getCanonicalName() + " must be set"
                );
            }
            return new SelectContentSubcomponent(this);
        }

        @Override
        public SelectContentComponent.Builder module(final SelectContentModule module) {
            return setModule(module);
        }

        /**
         * The concrete-typed setter that module() forwards to, so that a null argument is rejected
         * on both paths.
         */
        public SelectContentSubcomponentBuilder setModule(final SelectContentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Provides the content selector for SelectContentFragment from its own module, and fonts from
     * the root.
     */
    private final class SelectContentSubcomponent implements SelectContentComponent {
        private SelectContentModule module;

        private void initialize(final SelectContentSubcomponentBuilder builder) {
            this.module = builder.module;
        }

        private SelectContentSubcomponent(final SelectContentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Builds a new ContentSelector on each call by passing the module's listener and model
         * into the module's presenter provider. Two fragments injected from one subcomponent
         * therefore get separate provider calls.
         */
        private ContentSelector createPresenter() {
            return SelectContentPresenterFactory.providePresenter(
                module,
                SelectContentListenerFactory.provideListener(module),
                SelectContentModelFactory.provideModel(module)
            );
        }

        /**
         * Fonts come from the outer component through DaggerTransferComponent.this, while the
         * selector comes from this subcomponent's module.
         */
        private SelectContentFragment injectSelectContentFragment(SelectContentFragment instance) {
            SelectContentFragmentInjector.setTypefaceProvider(
                instance, DaggerTransferComponent.this.getFontManager()
            );
            SelectContentFragmentInjector.setContentSelector(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(final SelectContentFragment selectContentFragment) {
            injectSelectContentFragment(selectContentFragment);
        }
    }

    /**
     * Builder for the server subcomponent, with the same required-module rule as the other
     * builders.
     */
    private final class ServerSubcomponentBuilder implements ServerComponent.Builder {
        private ServerModule module;

        @Override
        public ServerComponent build() {
            // Without a ServerModule, neither the presenter nor its view and TransferServer could
            // be provided, so build() refuses.
            if (this.module == null) {
                throw new IllegalStateException(ServerModule.class.getCanonicalName() + " must be set");
            }
            return new ServerSubcomponent(this);
        }

        @Override
        public ServerComponent.Builder module(final ServerModule module) {
            return setModule(module);
        }

        public ServerSubcomponentBuilder setModule(final ServerModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Provides a server presenter built from its ServerModule and injects ServerActivity, drawing
     * the other members from the root.
     */
    private final class ServerSubcomponent implements ServerComponent {
        private ServerModule module;

        private void initialize(final ServerSubcomponentBuilder builder) {
            this.module = builder.module;
        }

        private ServerSubcomponent(final ServerSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The view and the TransferServer are each requested from the module and then passed to
         * the controller provider. A new presenter is built for each inject call.
         */
        private ServerPresenter createPresenter() {
            return ServerControllerFactory.provideController(
                module,
                ServerViewFactory.provideView(module),
                TransferServerFactory.provideTransferServer(module)
            );
        }

        /**
         * Dialog factory, hotspot checker and JSON mapper come from the root appModule. Only the
         * presenter depends on this subcomponent's module.
         */
        private ServerActivity injectServerActivity(final ServerActivity serverActivity) {
            ServerActivityInjector.setDialogFactory(
                serverActivity, DialogFactoryFactory.provideDialogFactory(appModule)
            );
            ServerActivityInjector.setHotspotChecker(
                serverActivity, NetworkHelperFactory.provideNetworkHelper(appModule)
            );
            ServerActivityInjector.setGson(
                serverActivity, HttpClientFactory.provideHttpClient(appModule)
            );
            // The presenter is set last. Its order relative to the other setters carries no
            // dependency in this code.
            ServerActivityInjector.setServerController(serverActivity, createPresenter());
            return serverActivity;
        }

        @Override
        public void inject(final ServerActivity serverActivity) {
            injectServerActivity(serverActivity);
        }
    }

    /**
     * API client subcomponent for TransferPresenter. It reads apiModule and getRetrofitBuilder()
     * from the enclosing root instance.
     */
    private final class ApiSubcomponent implements ApiClientComponent {
        private ApiClientModule module;

        /**
         * Same pattern as the Sysabex client. The module supplies the OkHttp builder and the root
         * apiModule supplies logging.
         */
        private OkHttpClient.Builder okHttpBuilder() {
            return ApiClientOkHttpFactory.provideOkHttpBuilder(
                module,
                ApiLoggingFactory.provideLoggingInterceptor(apiModule)
            );
        }

        /**
         * The parameter is the builder, despite its name. Its module field was already checked for
         * null in build().
         */
        private void initialize(final ApiSubcomponentBuilder module) {
            this.module = module.module;
        }

        private ApiSubcomponent(final ApiSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Each call builds a new TransferApi from the module, a new Retrofit builder and a new
         * OkHttp builder, so every injected presenter gets its own client.
         */
        private TransferApi transferApi() {
            return ApiClientFactory.provideClientApi(module, getRetrofitBuilder(), okHttpBuilder());
        }

        /**
         * TransferPresenter receives only the API. The network stack behind it is assembled by
         * transferApi() at this moment.
         */
        private TransferPresenter injectTransferPresenter(final TransferPresenter instance) {
            PresenterInjector.injectApi(instance, transferApi());
            return instance;
        }

        @Override
        public void inject(final TransferPresenter transferPresenter) {
            injectTransferPresenter(transferPresenter);
        }
    }

    /**
     * build() requires an ApiClientModule. There is no default, unlike the Sysabex builder.
     */
    private final class ApiSubcomponentBuilder
        implements ApiClientComponent.ApiClientComponentBuilder {
        /**
         * Holds the client module until build(). It is set only through setModule, which rejects
         * null.
         */
        private ApiClientModule module;

        @Override
        public ApiClientComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(
                        ApiClientModule.class.getCanonicalName() + " must be set"
                );
            }
            return new ApiSubcomponent(this);
        }

        @Override
        public ApiClientComponent.ApiClientComponentBuilder setApiClientModule(final ApiClientModule module) {
            return setModule(module);
        }

        /**
         * setApiClientModule forwards here. Either call works, and the last non-null module wins.
         */
        public ApiSubcomponentBuilder setModule(final ApiClientModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * setSysabexApiModule and setModule both assign the same field, so either may be used before
     * build().
     */
    private final class SysabexApiSubcomponentBuilder
        implements SysabexApiComponent.SysabexApiComponentBuilder
    {
        /**
         * Remains null unless set. build() then replaces it with a default module, which stays
         * with this builder for any later build.
         */
        private SysabexApiModule module;

        /**
         * Unlike the other subcomponent builders, a missing module is not an error here. A default
         * SysabexApiModule is constructed instead.
         */
        @Override
        public SysabexApiComponent build() {
            // Falls back to a default module when none was set
            if (this.module == null) {
                this.module = new SysabexApiModule();
            }
            return new SysabexApiSubcomponent(this);
        }

        @Override
        public SysabexApiComponent.SysabexApiComponentBuilder setSysabexApiModule(
            final SysabexApiModule module
        ) {
            return setModule(module);
        }

        /**
         * Shares its null check with setSysabexApiModule. A null argument throws even though
         * build() would otherwise have supplied a default.
         */
        public SysabexApiSubcomponentBuilder setModule(final SysabexApiModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Each inject call builds its own SysabexApi through transferApi().
     */
    private final class SysabexApiSubcomponent implements SysabexApiComponent {
        /**
         * Set once from the builder. It supplies the OkHttp builder, the API factory and the
         * basic-auth interceptor.
         */
        private SysabexApiModule module;

        private void initialize(final SysabexApiSubcomponentBuilder builder) {
            this.module = builder.module;
        }

        /**
         * Takes the logging interceptor from the root apiModule, not from SysabexApiModule, so
         * logging is configured once for both API subcomponents.
         */
        private okhttp3.OkHttpClient.Builder okHttpBuilder() {
            return SysabexOkHttpClientFactory.provideOkHttpBuilder(
                module,
                ApiLoggingFactory.provideLoggingInterceptor(apiModule)
            );
        }

        /**
         * A new SysabexApi is built on every call. SummaryRequester and EulaApiClient therefore
         * never share one instance through this subcomponent. The call combines the root Retrofit
         * builder, this module's OkHttp builder and its basic-auth interceptor.
         */
        private SysabexApi transferApi() {
            return SysabexApiFactory.provideSysabexApi(
                module,
                getRetrofitBuilder(),
                okHttpBuilder(),
                SysabexAuthFactory.provideBasicAuthInterceptor(module)
            );
        }

        private SysabexApiSubcomponent(final SysabexApiSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The summary requester gets a fresh SysabexApi built from this subcomponent's module and
         * the root's Retrofit and logging.
         */
        private SummaryRequester injectSummaryRequester(final SummaryRequester instance) {
            SummaryRequesterInjector.injectApi(instance, transferApi());
            return instance;
        }

        /**
         * EulaApiClient is filled through ApiInjector with its own SysabexApi instance, separate
         * from the one given to SummaryRequester.
         */
        private EulaApiClient injectEulaApiClient(final EulaApiClient instance) {
            ApiInjector.injectApi(instance, transferApi());
            return instance;
        }

        @Override
        public void inject(final SummaryRequester summaryRequester) {
            injectSummaryRequester(summaryRequester);
        }

        @Override
        public void inject(final EulaApiClient eulaApiClient) {
            injectEulaApiClient(eulaApiClient);
        }
    }
}
