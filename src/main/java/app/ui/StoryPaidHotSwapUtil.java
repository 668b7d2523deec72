/*
 * Story counterpart of PaidHotSwapUtil: it reads the hot-swap service from
 * StoryPaywallComponentTrigger and tests its overlay mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.videohotswap.overlay.StoryPaywallComponentTrigger;
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService;

public final class StoryPaidHotSwapUtil {

    public static IPaidContentVideoHotSwapService getStoryHotSwapService() {
        return StoryPaywallComponentTrigger.hotSwapService.getValue();
    }

    public static boolean isSwapOrPreview(Aweme story) {
        SwapMode swapOverlayData;
        IPaidContentVideoHotSwapService service = getStoryHotSwapService();
        // A null service leaves the mode null, which matches neither VHS nor FYP_PREVIEW, so the
        // result is false instead of an exception.
        if (service != null) {
            // Stories always pass false as the second argument.
            swapOverlayData = service.getSwapOverlayData(story, false);
        } else {
            swapOverlayData = null;
        }
        if (swapOverlayData == SwapMode.VHS || swapOverlayData == SwapMode.FYP_PREVIEW) {
            return true;
        }
        return false;
    }
}
