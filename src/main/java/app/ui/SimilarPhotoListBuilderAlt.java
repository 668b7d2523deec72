/*
 * Builds the find-similar photo strip for a smart search feed. In the loading state it sets five
 * placeholder controllers and passes true to setItems. Otherwise it filters the photo items down
 * to those with non-empty bounds and text. It turns each into a controller holding its text, first
 * cover URL, bounds, label and selection, and passes false. Any feed that is not a
 * SmartSearchMixFeed is skipped.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.List;

public final class SimilarPhotoListBuilderAlt extends SearchViewHolder {

    public final FindSimilarConstants findSimilar;

    public SimilarPhotoListBuilderAlt(FindSimilarConstants findSimilar) {
        super(findSimilar);
        this.findSimilar = findSimilar;
    }

    public final void buildPhotoList(SearchMixFeed mixFeed) {
        if (!(mixFeed instanceof SmartSearchMixFeed)) return;
        SmartSearchMixFeed feed = (SmartSearchMixFeed) mixFeed;
        if (feed == null) return;
        if(feed.getSearchListItemState() == SearchListItemState.LOADING) {
            ArrayList<PhotoSearchController> list = new ArrayList<>();

            // While loading, five empty controllers with true as the sixth argument stand in for
            // real items.
            for (int i = 0; i < 5; i++) {
                PhotoSearchController photoSearchController = new PhotoSearchController(null,
                        null, null, null,
                        false, true, null, 200, 0);

                list.add(photoSearchController);
            }
            findSimilar.setItems(list, true);
            return;
        }
        FindSimilarConstants findSimilar = this.findSimilar;
        ArrayList<PhotoSearchController> photoControllerList = new ArrayList<>();
        List<FindSimilarPhotoItem> findSimilarPhotoList = feed.getFindSimilarPhotoList();
        List<FindSimilarPhotoItem> validPhotoList;
        if (findSimilarPhotoList != null) {
            validPhotoList = new ArrayList<>();
            for (FindSimilarPhotoItem it : findSimilarPhotoList) {
                // Every listed item must have non-null bounds, since bounds is read here; empty
                // bounds or empty text excludes the item.
                boolean notEmpty = !it.bounds.isEmpty();
                if (notEmpty && StringParser.isNotEmpty(it.text)) {
                    validPhotoList.add(it);
                }
            }
        } else {
            // A null photo list counts as empty, giving setItems an empty list.
            validPhotoList = (List) EmptyListSingleton.INSTANCE;
        }

        int index = 0;
        for (FindSimilarPhotoItem item : validPhotoList) {
            int nextIndex = index + 1;
            // The index is checked only for int overflow as it counts up.
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
            }

            String text = item.text;
            UrlModel urlModel = item.cover;
            List<String> urlList;
            // Only the first cover URL is kept; no cover or no URL list gives null.
            String coverUrl = urlModel != null && (urlList = urlModel.getUrlList()) != null
                    ? ListUtils17.firstOrNull(urlList) : null;

            // The last item carries the number of photos that are not listed
            Integer remainingCount = feed.getTotalPhotoCount() > validPhotoList.size() && index == validPhotoList.size() - 1
                    ? Integer.valueOf(feed.getTotalPhotoCount() - validPhotoList.size())
                    : null;

            // With 20 total photos and 5 valid items, the fifth controller (index 4) gets 15 and
            // the rest get null; a total no greater than the valid count gives null for all.
            PhotoSearchController photoSearchController = new PhotoSearchController(text, coverUrl, item.bounds,
                    item.label, item.selected, false, remainingCount, 128, 0);

            photoControllerList.add(photoSearchController);
            index = nextIndex;
        }

        // setItems receives the built list with false, even when the filter left nothing.
        findSimilar.setItems(photoControllerList, false);

    }
}
