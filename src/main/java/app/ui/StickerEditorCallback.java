/*
 * Interface for a sticker editor: editability, edit model, hint text, and sticker pick or removal
 * callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public interface StickerEditorCallback extends ApiComponent {

    boolean isEditable();

    StoryStateSource getEditModel();

    void onStickerPicked(StickerModel emoji);

    void onStickerRemoved(StickerModel emoji);

    void setHint(String hintText);
}
