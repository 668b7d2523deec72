/*
 * Turns a chosen user into a mention in the mention panel's edit text, then hides the panel. The
 * receiver is a mention panel controller, and the function takes the user as its single argument.
 */
package app.ui;

import android.text.Editable;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function for selecting a user from the mention panel.
 */
public final class SelectUserFunction extends FunctionReferenceBase implements Function1 {
    public SelectUserFunction(Object mentionPanelController) {
        // The receiver is typed Object here but must be a MentionPanelController when invoke casts
        // it.
        super(1, mentionPanelController, MentionPanelController.class, "selectUser", "selectUser(Lcom/ss/android/ugc/aweme/profile/model/User;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        User user = (User) value;
        MentionPanelController controller = (MentionPanelController)this.receiver;
        EditTextView editText = controller.getEditTextView();
        // With no edit view, no text changes, but the panel is still hidden below.
        if(editText != null) {
            // keepVisible is held true only while the text is edited, then cleared before the
            // panel is hidden.
            controller.keepVisible = true;
            Editable editable = EditTextHelper.getText(editText,
                    new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HU=",
                    null));
            // The selection start is read before the insertion, so the text deleted ends at the
            // cursor position the user typed to.
            MentionTextHelper.deleteMentionBefore(editText.getSelectionStart(), editable);
            // Deleting before inserting means the new mention replaces the text rather than adding
            // to it.
            MentionTextHelper.insertMention(user, editText, false);
            controller.keepVisible = false;
        }

        // Runs on both branches, so choosing a user always closes the panel.
        controller.setPanelVisible(false);
        return Unit.INSTANCE;
    }
}
