/*
 * Captures the generic type List of SocialEmoji subtypes so Gson can deserialize JSON into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;

import java.util.List;

public final class SocialEmojiListTypeToken extends TypeToken<List<? extends SocialEmoji>> {
}
