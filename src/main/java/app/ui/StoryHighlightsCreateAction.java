/*
 * Runs the create action of the story highlights panel. It marks the panel hidden, hides the
 * invite dialog controller when one is present, launches BottomBarActionCoroutine with the view
 * model, context and state in the stored scope, and records a panel click labelled create.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for the story highlights "create" action: hides the panel and launches the creation.
public final class StoryHighlightsCreateAction extends LambdaBase implements Function0 {
    public final InvitePageState dialog;
    public final CoroutineScope2 scope;
    public final StoryHighlightsCreationVM viewModel;
    public final InviteDialogController controller;
    public final Context context;
    /**
     * Shared holder handed to the launched coroutine, not read here.
     */
    public final MutableValueHolder<Boolean> state;

    public StoryHighlightsCreateAction(InvitePageState dialog, InviteDialogController controller, CoroutineScope2 scope,
            StoryHighlightsCreationVM viewModel, Context context, MutableValueHolder<Boolean> state) {
        super(0);
        this.dialog = dialog;
        this.controller = controller;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.dialog.setShowing(false);
        InviteDialogController inviteDialogController = this.controller;
        // The controller may be null; the panel state is still cleared and the launch still
        // happens.
        if (inviteDialogController != null) {
            inviteDialogController.hide();
        }
        CoroutineLauncher6.launch(this.scope, null, null, new BottomBarActionCoroutine(this.viewModel, this.context,
                this.state, null), 3);
        this.viewModel.reportPanelClick("create");
        return Unit.INSTANCE;
    }
}
