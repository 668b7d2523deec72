/*
 * Produces a VideoShareState update for a whatsapp share animation. The constructor keeps the view
 * model, fixes the channel name to whatsapp and stores the two pivot coordinates. invoke pairs
 * FLIP_AND_BREATHE with a ShareAnimState made from the current Aweme, the view model's eventType,
 * the channel and the pivots. It wraps the pair in a new OneShot and passes it as the sixth
 * argument of copy$default.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ShareWhatsAppStateLambda extends BaseLambda implements Function1 {
    public final VideoShareViewModel $this_whatsAppShareState;
    public final String $channelName;
    public final float $pivotX;
    public final float $pivotY;

    public ShareWhatsAppStateLambda(VideoShareViewModel videoShareViewModel, float f, float f2) {
        super(1);
        $this_whatsAppShareState = videoShareViewModel;
        $channelName = "whatsapp";
        $pivotX = f;
        $pivotY = f2;
    }

    @Override
    public final Object invoke(Object o) {
        VideoShareState videoShareState = (VideoShareState) o;
        ShareAnimationMode shareAnimationMode = ShareAnimationMode.FLIP_AND_BREATHE;
        VideoItemParams videoItemParams = (VideoItemParams) $this_whatsAppShareState.getItem();
        // A null item gives a null Aweme in the animation state instead of throwing.
        Aweme aweme = videoItemParams != null ? videoItemParams.getAweme() : null;
        String eventType = $this_whatsAppShareState.eventType;
        String channelName = $channelName;
        float shareAnimationMouseX = $pivotX;
        float shareAnimationMouseY = $pivotY;
        ShareAnimState shareAnimState = new ShareAnimState(aweme, eventType, channelName, shareAnimationMouseX, shareAnimationMouseY);
        Pair pair = new Pair<>(shareAnimationMode, shareAnimState);
        // A new OneShot is created on each invoke, so every call yields a separate event object
        // even when the pair's contents are equal.
        return VideoShareState.copy$default(videoShareState, null, null, null, null, null, new OneShot<>(pair), 31);
    }
}
