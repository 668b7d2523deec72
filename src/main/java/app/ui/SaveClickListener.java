/*
 * Handles taps on the save control and does nothing if no current board exists. For a board with a
 * special item, it marks the view model completed when the customized-board setting is off, or
 * shows a non-cancelable confirm dialog when it is on. For a board without one, it saves through a
 * SaveCallback that is fetched once and cached on the assem.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.TopSaveAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SaveClickListener implements View.OnClickListener {
    public final TopSaveAssem assem;
    public SaveClickListener(TopSaveAssem assem) {
        this.assem = assem;
    }
    @Override
    public final void onClick(View view) {
        // hasBoard is written back to the assem on every tap, so it always reflects the latest
        // check.
        assem.hasBoard = BoardDataManager.getCurrentBoard() != null;
        boolean hasBoard = assem.hasBoard;
        if (hasBoard) {
            if (BoardDataManager.hasSpecialItem()) {
                Context activity = assem.getActivityContext();
                // Without an activity context, neither a dialog nor a state change happens.
                if (activity == null) {
                    return;
                }
                AssemViewModel viewModel = assem.viewModelLazy.getValue();
                boolean customizedEnabled = SettingsHolder4.customizedBoardEnabled.getValue().booleanValue();
                // With the setting off there is no prompt, and the state is set to completed
                // directly.
                if (!customizedEnabled) {
                    viewModel.setState(new SetCompletedStateUpdater());
                    return;
                }

                AlertDialogBuilder builderExt = new AlertDialogBuilder(activity, StaticInstanceHolder.instance.getThemeContext());

                builderExt.setIcon(R.drawable.eb5);
                builderExt.title = DisplayUtils3.getStringResource(R.string.ulx);
                builderExt.setMessage(DisplayUtils3.getStringResource(R.string.ulw));

                ActionListBuilder actionList = new ActionListBuilder();
                ActionItemBuilder item1 = new ActionItemBuilder();
                item1.text = DisplayUtils3.getStringResource(R.string.ulv);
                item1.listener = ProceedAction.INSTANCE;
                actionList.addItem(new PrimaryDialogButton(item1));

                DialogButtonParamsAlt item2 = new DialogButtonParamsAlt();
                item2.text = DisplayUtils3.getStringResource(R.string.ulu);
                item2.listener = CancelAction.INSTANCE;
                actionList.addItem(new DialogButtonItemAlt(item2));

                actionList.displayMode = 2;

                BlockWordDialogBuilderAdapter adapter = new BlockWordDialogBuilderAdapter(actionList);
                builderExt.setActions(adapter);
                builderExt.showListener = SponsoredPopupShowListener.INSTANCE;
                builderExt.cancelable = false;
                builderExt.dismissListener = NoOpDismissListener42.INSTANCE;

                ViewUtils2.showDialog(builderExt.build());
            } else {
                TopSaveAssem assemRef = assem;
                SaveCallback callback = assemRef.saveCallback;
                if (callback == null) {
                    // Checks again under the assem's lock before calling getSaveAbility, then
                    // stores the result in saveCallback so later taps reuse it.
                    synchronized (assemRef) {
                        callback = assemRef.saveCallback;
                        if (callback == null) {
                            callback = assemRef.getSaveAbility();
                            assemRef.saveCallback = callback;
                        }
                    }
                }
                callback.onSaved(0);
            }
        }
    }
}
