/*
 * Data-access contract of the suggest-emote page: two calls return ApiRequest objects, while the
 * upload takes a continuation and returns Object, the Java form of a Kotlin suspend function.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import java.util.List;

public interface SuggestEmoteRepository extends ApiOperator {
    ApiRequest fetchEmoteBitmap(String url);

    Object uploadEmote(Context context, SuggestEmoteListEmoteCellData emote, IHostSubscription.Params params, _03KS<? super UserEmote> continuation);

    ApiRequest fetchEmotesByIds(String anchorId, List emoteIds);
}
