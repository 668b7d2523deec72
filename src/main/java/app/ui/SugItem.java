/*
 * Suggestion item built from a TakoSug that shows the floating content as its text. It also keeps
 * the sug's emoji list joined into a single string.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

import java.util.List;

public final class SugItem extends RecommendSugItem {
    public final BaseImage image;

    public final String floatingContent;
    public final String emojiText;

    @Override
    public final String getSugText() {
        return this.floatingContent;
    }

    public SugItem(TakoSug takoSug, BaseImage baseImage) {
        // Wraps the sug in a ServerSug and passes the size of its sugList, so that list must be
        // non-null.
        super(new ServerSug(null, takoSug, null, 5), takoSug.sugList.size());
        this.image = baseImage;
        this.floatingContent = takoSug.sugFloatingContent;

        List<String> emojiList = takoSug.emojiList;
        // A null emoji list leaves emojiText null rather than an empty string.
        this.emojiText = emojiList == null ? null : CollectionUtils.joinToString(emojiList);
    }

}
