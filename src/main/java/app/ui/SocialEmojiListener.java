/*
 * Single callback that receives the SocialEmoji chosen in an emoji panel.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;

public interface SocialEmojiListener {
    void onEmojiSelected(SocialEmoji socialEmoji);
}
