/*
 * Fills the find-similar photo strip from a smart search feed. While the feed is loading it sets
 * five placeholder controllers with the loading flag. Otherwise it keeps only photo items that
 * have non-empty bounds and text. It makes one controller for each, with its text, first cover
 * URL, bounds, label and selection, and passes the list with the flag false. Feeds that are not
 * SmartSearchMixFeed are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.List;

public final class SimilarPhotoListBuilder extends SearchViewHolder {

    public final FindSimilarConstants findSimilar;

    public SimilarPhotoListBuilder(FindSimilarConstants findSimilar) {
        super(findSimilar);
        this.findSimilar = findSimilar;
    }

    public final void buildPhotoList(SearchMixFeed mixFeed) {
        if (!(mixFeed instanceof SmartSearchMixFeed)) return;
        SmartSearchMixFeed feed = (SmartSearchMixFeed) mixFeed;
        if (feed == null) return;
        if(feed.getSearchListItemState() == SearchListItemState.LOADING) {
            ArrayList<PhotoSearchController> list = new ArrayList<>();

            // Five content-less controllers, marked true in the sixth argument, fill the strip
            // while loading, and setItems also gets true.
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
                // bounds is read on every listed item, so each must carry bounds; items with empty
                // bounds or empty text are dropped before any counting.
                boolean notEmpty = !it.bounds.isEmpty();
                if (notEmpty && StringParser.isNotEmpty(it.text)) {
                    validPhotoList.add(it);
                }
            }
        } else {
            // A null photo list is treated as empty, so setItems then receives an empty list.
            validPhotoList = (List) EmptyListSingleton.INSTANCE;
        }

        int index = 0;
        for (FindSimilarPhotoItem item : validPhotoList) {
            int nextIndex = index + 1;
            // This only guards the running index against int overflow.
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
            }

            String text = item.text;
            UrlModel urlModel = item.cover;
            List<String> urlList;
            // Only the first URL of the cover is used; a missing cover or URL list leaves coverUrl
            // null.
            String coverUrl = urlModel != null && (urlList = urlModel.getUrlList()) != null
                    ? ListUtils17.firstOrNull(urlList) : null;

            // The last item carries the number of photos that are not listed
            Integer remainingCount = feed.getTotalPhotoCount() > validPhotoList.size() && index == validPhotoList.size() - 1
                    ? Integer.valueOf(feed.getTotalPhotoCount() - validPhotoList.size())
                    : null;

            // For example, a total of 12 with 4 valid items gives 8 on the fourth controller
            // (index 3) and null on the others. A total of 4 or less gives null everywhere.
            PhotoSearchController photoSearchController = new PhotoSearchController(text, coverUrl, item.bounds,
                    item.label, item.selected, false, remainingCount, 128, 0);

            photoControllerList.add(photoSearchController);
            index = nextIndex;
        }

        // The built list is handed over with the loading flag false, even when it is empty.
        findSimilar.setItems(photoControllerList, false);

    }
}
