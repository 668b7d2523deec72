/*
 * Prepares one share from a list of media paths. The constructor resolves local content and file
 * URIs to paths, derives the request's format and the context's media type from the media kind and
 * path count, and builds the ShareHandler3 that performs the share. shareMusic starts a share
 * through that handler and then observes its result and completion data; shareLink fetches
 * link-share destinations on a background coroutine.
 */
package app.ui;

import X._01x5;

import Y.AObserverS207S0100000_21;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.common.BaseShareContext;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ShareRequestSession {
    public final Activity activity;
    public final List<String> mediaPaths;
    public final MediaKind4 mediaKind;
    public final CreativeInfo creativeInfo;
    /**
     * Starts out empty, and nothing in this class sets a callback on it.
     */
    public WeakReference<ShareResultCallback4> callbackRef;
    public final AObserverS207S0100000_21 progressObserver;
    public final AObserverS207S0100000_21 resultObserver;
    public final ShareRequest request;
    public final ShareContext4 shareContext;
    public final ShareHandler3 helper;

    public ShareRequestSession(Activity activity, List<String> mediaPaths, MediaKind4 mediaKind, ShareContext4 shareContext, CreativeInfo creativeInfo) {
        int format;
        int mediaType = 2;
        this.activity = activity;
        this.mediaPaths = mediaPaths;
        this.mediaKind = mediaKind;
        this.shareContext = shareContext;
        this.creativeInfo = creativeInfo;
        this.callbackRef = new WeakReference<>(null);
        this.resultObserver = new AObserverS207S0100000_21(this, 149);
        this.progressObserver = new AObserverS207S0100000_21(this, 150);
        // Resolved paths keep the same count and order as mediaPaths.
        ArrayList<String> resolvedPaths = new ArrayList<>(_01x5.LJIJJ(mediaPaths, 10));
        Iterator<String> it = mediaPaths.iterator();
        while (it.hasNext()) {
            String str;
            String raw = it.next();
            Uri uri = UriProtector.parse(raw);
            // Local content and file URIs are resolved to a path first
            if (StringsKt.equals("content", uri.getScheme(), true) || StringsKt.equals("file", uri.getScheme(), true)) {
                LocalMediaResolver.INSTANCE.getClass();
                str = LocalMediaResolver.resolveLocalPath(activity, uri, creativeInfo, false);
                // The scheme match ignores case; a failed resolution becomes an empty string so
                // the entry still keeps its slot.
                if (str == null) {
                    str = "";
                }
            } else {
                // Other schemes, and plain paths that parse with no scheme, are kept unchanged.
                str = raw;
            }
            resolvedPaths.add(str);
        }
        this.request = new ShareRequest();
        ShareRequest shareRequest = this.request;
        // Format counts the original list: one video gives 2 and two or more give 4, one image
        // gives 1 and more give 3. An empty list counts as several, so it gets 4 or 3.
        switch (mediaKind) {
            case VIDEO:
                format = mediaPaths.size() == 1 ? 2 : 4;
                break;
            case IMAGE:
                format = mediaPaths.size() == 1 ? 1 : 3;
                break;
            default:
                // Any other media kind throws before the request is completed.
                throw new NoWhenBranchException();
        }
        shareRequest.format = format;
        this.request.paths = resolvedPaths;
        BaseShareContext baseShareContext = this.shareContext;
        // The media type depends only on the kind, video 2 and image 1, whatever the count.
        switch (mediaKind) {
            case VIDEO:
                break;
            case IMAGE:
                mediaType = 1;
                break;
            default:
                throw new NoWhenBranchException();
        }
        baseShareContext.mShareMediaType = mediaType;
        // Built last, after the request holds its format and paths and the media type is written
        // to the context.
        this.helper = new ShareHandler3(this.request, creativeInfo.getCreationId(), shareContext.mCallerPackage);
    }

    public final void shareMusic(boolean flag, MusicModel musicModel, String coverPath) {
        // 32 is the default-argument mask
        ShareHandler3.shareWithDefaults(this.helper, this.activity, this.shareContext, coverPath, musicModel, flag, 32);
        // Observers are attached after the share call and registered with observeForever, so they
        // stay attached until removed explicitly.
        this.helper.shareResultData.observeForever(this.resultObserver);
        this.helper.completionData.observeForever(this.progressObserver);
    }

    public final void shareLink(LinkShareIntentModel linkModel, Function2<? super List<? extends ShareChannel>, ? super Exception, Unit> function2) {
        // The fetch runs on the default dispatcher, off the calling thread; mask 3 leaves the two
        // null arguments at their defaults.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.DEFAULT), null, null, new ShareDestinationsFetcher(this, linkModel, function2, null), 3);
    }
}
