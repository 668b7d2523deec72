/*
 * Contract for an emoji picker that is shown inside a view group with a context and reports
 * choices through the given callback function and onEmojiSelected.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;

public interface SocialEmojiPicker {
    void onEmojiSelected(SocialEmoji emoji);

    void showPicker(ViewGroup sticker, Context applicationContext, SelectEmojiCallbackFunction selectEmojiCallbackFunction);
}
