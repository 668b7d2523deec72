/*
 * Holds the activity, the edit model and a three-argument result callback for saving a draft. It
 * adds no behavior beyond storing them.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

public final class SaveDraftAction extends Task10<Unit> {
    public final Activity activity;
    public final VideoPublishEditModel editModel;
    public final ThreeArgCallback<Boolean, AwemeDraft, DraftSaveResult, Unit> callback;

    public SaveDraftAction(Activity activity, VideoPublishEditModel editModel, ThreeArgCallback<? super Boolean, ? super AwemeDraft, ? super DraftSaveResult, Unit> callback) {
        this.activity = activity;
        this.editModel = editModel;
        // Unchecked cast that drops the wildcard bounds, so the field can be invoked with a
        // Boolean, a draft and a save result.
        this.callback = (ThreeArgCallback<Boolean, AwemeDraft, DraftSaveResult, Unit>) callback;
    }
}
