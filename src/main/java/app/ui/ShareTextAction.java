/*
 * Handles the title-bar buttons of the relation search panel in normal mode. The right button
 * hides the keyboard and finishes the activity. The left button logs the select-mode click with
 * the current session id, then switches the panel to select mode.
 */
package app.ui;

import android.widget.EditText;

import com.ss.android.ugc.aweme.im.service.analytics.ILogger;

public final class ShareTextAction implements ShareActionListener {
    public final RelationSearchHolder panel;

    public ShareTextAction(RelationSearchHolder panel) {
        this.panel = panel;
    }

    @Override
    public final void onRightClick() {
        RelationSearchHolder relationSearchHolder = this.panel;
        EditText editText = relationSearchHolder.searchInput;
        // Keyboard hiding is skipped for a null search input, but finish still runs.
        if (editText != null) {
            KeyboardHelper.hideKeyboard(relationSearchHolder.activity, editText);
        }
        this.panel.activity.finish();
    }

    @Override
    public final void onLeftClick() {
        ((ILogger) this.panel.eventLogger.getValue()).logSelectModeClick(ServiceLocator.instance.getSessionId());
        // Logging happens before the mode switch, so the click is recorded even if setup changes
        // the panel state.
        this.panel.setupSelectMode();
    }

    @Override
    public final void onTitleClick() {
    }

    @Override
    public final void onTitleLongClick() {
    }
}
