/*
 * Declares the injection graph for the transfer app. The builder accessors open child components
 * for the launcher, content selection, server and the two API areas. The inject overloads fill the
 * fields of objects created outside the graph, such as activities, fragments and helpers. A caller
 * must hold a built implementation of this interface and call the matching inject before those
 * objects use their injected fields.
 */
package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.client.core.restore.ContentRestorer;
import com.sysabex.lifebox.transfer.client.database.sync.TransferSyncManager;
import com.sysabex.lifebox.transfer.client.ui.ClientActivity;
import com.sysabex.lifebox.transfer.client.ui.ClientStatusFragment;
import com.sysabex.lifebox.transfer.client.ui.ClientTransferFragment;
import com.sysabex.lifebox.transfer.client.ui.InfoActivity;
import com.sysabex.lifebox.transfer.client.ui.SelectedContentFragment;
import com.sysabex.lifebox.transfer.di.api.client.ApiClientComponent;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexApiComponent;
import com.sysabex.lifebox.transfer.di.launcher.LauncherComponent;
import com.sysabex.lifebox.transfer.di.selectcontent.SelectContentComponent;
import com.sysabex.lifebox.transfer.di.server.ServerComponent;
import com.sysabex.lifebox.transfer.error.ErrorActivity;
import com.sysabex.lifebox.transfer.server.server.core.TransferServer;
import com.sysabex.lifebox.transfer.server.server.content.selection.SelectionHelper;
import com.sysabex.lifebox.transfer.server.server.ui.ServerStatusFragment;
import com.sysabex.lifebox.transfer.server.server.ui.ServerTransferFragment;
import com.sysabex.lifebox.transfer.server.verification.ui.CheckTransferFragment;
import com.sysabex.lifebox.transfer.server.verification.ui.EulaFragment;
import com.sysabex.lifebox.transfer.server.verification.ui.VerificationActivity;
import com.sysabex.lifebox.transfer.summary.SummaryActivity;
import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;

public interface TransferComponent {
    /**
     * Each builder accessor hands back a builder for a child component, which can draw on the
     * bindings of this component once built.
     */
    public LauncherComponent.Builder getSubcomponent();

    public SelectContentComponent.Builder getClientSubcomponent();

    public ServerComponent.Builder getServerSubcomponent();

    /**
     * The two API builders use the nested names ApiClientComponentBuilder and
     * SysabexApiComponentBuilder rather than Builder, so code that builds them must use those type
     * names.
     */
    public ApiClientComponent.ApiClientComponentBuilder getApiSubcomponent();

    public SysabexApiComponent.SysabexApiComponentBuilder getSysabexSubcomponent();

    public void inject(TransferApplication transferApplication);

    /**
     * DialogFactory and NetworkHelper are injection targets here and are also created by the
     * module with a bare constructor. A module-built instance has its fields filled only if it is
     * passed to these methods.
     */
    public void inject(DialogFactory dialogFactory);

    public void inject(NetworkHelper networkHelper);

    /**
     * Parameter names such as restorePresenter and transferRepository differ from their types;
     * only the declared type decides which overload is chosen.
     */
    public void inject(ContentRestorer restorePresenter);

    public void inject(TransferSyncManager transferRepository);

    /**
     * Client screens follow, then the error, server and verification screens. A new screen that
     * needs injection needs another overload of this form taking its own type.
     */
    public void inject(ClientActivity clientActivity);

    public void inject(ClientStatusFragment clientStatusFragment);

    public void inject(ClientTransferFragment clientTransferFragment);

    public void inject(InfoActivity infoActivity);

    public void inject(SelectedContentFragment selectedContentFragment);

    public void inject(ErrorActivity errorActivity);

    public void inject(SelectionHelper selectionHelper);

    public void inject(TransferServer transferServer);

    public void inject(ServerStatusFragment serverStatusFragment);

    public void inject(ServerTransferFragment serverTransferFragment);

    public void inject(CheckTransferFragment checkTransferFragment);

    public void inject(EulaFragment eulaFragment);

    public void inject(VerificationActivity verificationActivity);

    public void inject(SummaryActivity summaryActivity);
}
