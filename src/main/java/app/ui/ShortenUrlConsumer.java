/*
 * Handles a successful multi-shorten response. It stores the response JSON in a shared box, builds
 * the url list for the view state and publishes a FINISH status with it. Each output url is the
 * shortened one where the matching response entry has status 0, else the original share url, with
 * entries paired by position.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.share.model.MultiShortenModel;
import com.ss.android.ugc.aweme.share.model.ShareURLInfo;
import com.ss.android.ugc.aweme.share.model.ShortenURLInfo;

import java.util.ArrayList;
import java.util.List;

public final class ShortenUrlConsumer<T> implements RxConsumer {
    public final UrlShortenerState viewModel;
    public final ValueBox<String> jsonRef;
    public final List<ShareURLInfo> shareUrls;

    public ShortenUrlConsumer(UrlShortenerState urlShortenerState, ValueBox<String> valueBox, List<ShareURLInfo> list) {
        this.viewModel = urlShortenerState;
        this.jsonRef = valueBox;
        this.shareUrls = list;
    }

    @Override
    public final void accept(Object obj) {
        TraceHelper.beginSection("UrlShorterViewModel@545e.fetchMultiShortenApiData$2");
        MultiShortenModel multiShortenModel = (MultiShortenModel) obj;
        this.viewModel.lastFetchTime = System.currentTimeMillis();
        this.jsonRef.element = GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), multiShortenModel);
        UrlShortenerState state = this.viewModel;
        List<ShareURLInfo> list = this.shareUrls;
        // Starts from the original urls, with null share urls turned into "". The list stays
        // usable if the response is null or does not line up.
        ArrayList urls = new ArrayList(IterableUtils.collectionSizeOrDefault(list, 10));
        for (ShareURLInfo shareURLInfo : list) {
            String shareUrl = shareURLInfo.shareUrl;
            if (shareUrl == null) {
                shareUrl = "";
            }
            urls.add(shareUrl);
        }
        if (multiShortenModel != null) {
            List<ShortenURLInfo> shortenUrls = multiShortenModel.shortenUrls;
            // Shortened urls are applied only when the response list has the same length as the
            // request list, because pairing is by index. For example, 3 requests and 2 results
            // keep all 3 originals.
            int i = 0;
            // Use the shortened url where it succeeded, else keep the original one.
            if (shortenUrls != null && !shortenUrls.isEmpty() && urls.size() == shortenUrls.size()) {
                ArrayList shortened = new ArrayList(IterableUtils.collectionSizeOrDefault(shortenUrls, 10));
                for (ShortenURLInfo shortenURLInfo : shortenUrls) {
                    int nextIndex = i + 1;
                    // Fails fast if the index counter has wrapped negative.
                    if (i < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    // Example: originals [a, b] with results of status 0 and 1 and urls s1 and x
                    // give [s1, b].
                    shortened.add(shortenURLInfo.status == 0 ? shortenURLInfo.shareUrl : ListProtector.get(urls, i));
                    i = nextIndex;
                }
                urls = shortened;
            }
        }
        // The state's list is replaced before onNext, so the published model and the state hold
        // the same list.
        state.shortenedUrls = urls;
        UrlShortenerState current = this.viewModel;
        current.subject.onNext(new ShortenStatusModel(ResultStatus.FINISH, current.shortenedUrls));
        TraceHelper.endSection("UrlShorterViewModel@545e.fetchMultiShortenApiData$2");
    }
}
