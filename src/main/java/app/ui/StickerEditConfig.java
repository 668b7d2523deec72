/*
 * Configuration for the sticker text editor's mention input. It supplies its context, edit model
 * and mention flag, creates the mention presenter binder bound to the host activity, and provides
 * the input filters for the text field.
 */
package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class StickerEditConfig implements MentionInputDelegate {
    public final Context context;
    public final VideoPublishEditModel editModel;
    public final boolean mentionEnabled;

    @Override
    public final boolean isFeatureEnabled() {
        // The feature switch comes from SettingsHolderD2, not from mentionEnabled.
        return SettingsHolderD2.isEnabled();
    }

    @Override
    public final void reset() {
    }

    public StickerEditConfig(Context context, VideoPublishEditModel videoPublishEditModel, boolean z) {
        this.context = context;
        this.editModel = videoPublishEditModel;
        this.mentionEnabled = z;
    }

    @Override
    public final StickerPresenterBinder createPresenter(SelectUserFunction2 selectUserFunction2, MentionRiskCallbackAdapter mentionRiskCallbackAdapter, ViewGroup viewGroup) {
        HostActivity resolveActivity = ActivityResolver2.resolveActivity(this.context);
        // When the context resolves to no HostActivity, no presenter is created and callers
        // receive null.
        if (resolveActivity == null) {
            return null;
        }
        return new StickerPresenterBinder(resolveActivity, viewGroup, this, selectUserFunction2, mentionRiskCallbackAdapter);
    }

    @Override
    public final List<InputFilter> getInputFilters() {
        // Android applies filters in list order, so text passes the newline/empty check before the
        // 50-character cap. A new length filter is created on each call.
        return ListUtils16.asList(new InputFilter[]{EmojiStripInputFilter.INSTANCE, new LengthLimitInputFilter(this)});
    }
}
