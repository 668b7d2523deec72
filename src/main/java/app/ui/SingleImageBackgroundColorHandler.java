/*
 * Consumer that turns compiled canvas parameters for one page into a ForwardCanvasDataWrapper and
 * hands it to a waiting channel. It builds canvas video data for that page alone and moves its
 * background into a fresh callback. It then picks a layout type from the image count. The wrapper
 * is sent, and the channel resumed, only when the channel is not yet completed.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.canvas.CanvasBackground;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class SingleImageBackgroundColorHandler<T> implements Consumer2 {
    public final ForwardMedia media;
    public final CreativeInfo creativeInfo;
    public final ShareExtraBase shareExtra;
    public final ForwardOnThisDayCallback callback;
    public final Context context;
    public final CoroutineScope2<ForwardCanvasDataWrapper> continuation;

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("Forward2StoryEnvironment@d506.calculateSingleImageBackgroundColor$1$1");
        CanvasCompileParams params = (CanvasCompileParams) o;
        // The page is wrapped in a one-element list, so the video data covers exactly this page;
        // its background is read below.
        CanvasVideoData videoData = CanvasLayoutUtils.createVideoData(params, Collections.singletonList(params.page), null);
        // Type stays 4 unless the photo-mode info lists exactly one image, which gives 3; a null
        // info, a null list or two images all leave it at 4.
        int type = 4;
        PhotoModeImageInfo photoModeImageInfo = media.getPhotoModeImageInfo();
        if (photoModeImageInfo != null) {
            List<PhotoModeImage> photoModeImageList = photoModeImageInfo.getPhotoModeImageList();
            if (photoModeImageList != null && photoModeImageList.size() == 1) {
                type = 3;
            }
        }
        ForwardMedia forwardMedia = media;
        ShareExtraBase shareExtraBase = shareExtra;
        ForwardOnThisDayCallback forwardOnThisDayCallback = callback;
        CanvasBackground background = videoData.getBackground();
        // The new callback is built from the old one's source and extra, plus the background taken
        // from the video data above.
        ForwardOnThisDayCallback newCallback = new ForwardOnThisDayCallback(forwardOnThisDayCallback.source, background, forwardOnThisDayCallback.extra);
        Pair createPair = CanvasFactory.createPair(context);
        int originVideoAIGCLabelType = media.getOriginVideoAIGCLabelType();
        ForwardCanvasDataWrapper canvasDataWrapper = new ForwardCanvasDataWrapper(creativeInfo, forwardMedia, shareExtraBase, newCallback, null, createPair, originVideoAIGCLabelType, 0, type, 128);
        CoroutineScope2<ForwardCanvasDataWrapper> channel = continuation;
        // Once the channel reports completion, nothing is sent or resumed, so a late call only
        // writes its trace markers.
        if (!channel.isCompleted()) {
            try {
                // lets the checked InterruptedException be caught below
                if (false) {
                    throw (InterruptedException) null;
                }
                AutoCloseableUtils.send(channel, canvasDataWrapper);
            } catch (InterruptedException e) {
                StringBuilder stringBuilder2 = StringBuilderUtils.newBuilder();
                stringBuilder2.append("sendBlockingSafely, ");
                stringBuilder2.append(e);
                ForwardEnvironmentHolder.logError(StringBuilderUtils.build(stringBuilder2));
            }
            channel.resume(null);
        }
        TraceLogger.end("Forward2StoryEnvironment@d506.calculateSingleImageBackgroundColor$1$1");
    }

    public SingleImageBackgroundColorHandler(ForwardMedia forwardMedia, CreativeInfo creativeInfo, ShareExtraBase shareExtraBase, ForwardOnThisDayCallback forwardOnThisDayCallback, Context context, CoroutineScope2<? super ForwardCanvasDataWrapper> coroutineScope2) {
        media = forwardMedia;
        this.creativeInfo = creativeInfo;
        shareExtra = shareExtraBase;
        callback = forwardOnThisDayCallback;
        this.context = context;
        continuation = (CoroutineScope2<ForwardCanvasDataWrapper>) coroutineScope2;
    }
}
