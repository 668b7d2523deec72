/*
 * Dialog click handler that closes the dialog and asks the view model to end the current playbook.
 * The end request carries a callback wrapping the stored start action and flag holder. The handler
 * then posts a playbook confirm notice on the service's data channel.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartPlaybookDialogListener implements DialogAction4 {

    public final PlaybookAnchorServiceV2 service;

    public final StartPlaybookParams params;

    /**
     * Handed to CallbackWrapper5 together with startAction. PlaybookStartInvoker reads its
     * holder's element only when invoked, so writes made before that point still take effect.
     */
    public final BooleanHolder flagHolder;

    public final Function0<Unit> startAction;

    /**
     * The constructor accepts only a PlaybookStartInvoker as the start action, although the field
     * is typed as a general Function0.
     */
    public StartPlaybookDialogListener(
            PlaybookAnchorServiceV2 service,
            StartPlaybookParams params,
            BooleanHolder startNextPlaybook,
            PlaybookStartInvoker playbookStart
    ) {
        this.service = service;
        this.params = params;
        this.flagHolder = startNextPlaybook;
        this.startAction = playbookStart;
    }

    /**
     * The confirm notice is sent even when the view model is null and nothing is ended or started.
     * service must be non-null, because its fields are read without checks.
     */
    @Override
    public final void onClick(LiveDialog dialog) {
        dialog.dismiss();
        PlaybookAnchorViewModel viewModel = service.viewModel;

        if (viewModel != null) {
            viewModel.endPlaybook(
                    new CallbackWrapper5(startAction, flagHolder),
                    false,
                    true,
                    null,
                    true
            );
        }
        PlaybookUtilKt.notifyPlaybookConfirm(service.dataChannel, params.playbook);
    }
}
