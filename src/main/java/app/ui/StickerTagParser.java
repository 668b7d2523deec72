/*
 * Turns raw tag strings into a copied list of valid tags. Each entry is trimmed, must fully match
 * the creation view model's tag pattern and be at most 45 characters long; kept tags are returned
 * in input order.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.stickercreation.viewmodel.VideoStickerCreationViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class StickerTagParser {
    public static ArrayCopier parseTags(List list) {
        ArrayList<String> tags = new ArrayList<>();
        // A null input list yields an empty copy.
        if (list != null) {
            Iterator iterator = list.iterator();
            // Collects at most 10 tags; entries that do not match or are longer than 45 chars are skipped
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String trimmed = StringsKt.trim((CharSequence) (String) iterator.next()).toString();
                MatchResult result = VideoStickerCreationViewModel.TAG_REGEX.matchEntire(trimmed);
                String tag = "";
                String value;
                // An entry that does not fully match becomes the empty string, which the length
                // check below drops.
                if (result == null || (value = result.getValue()) == null) {
                    value = "";
                }
                // Example: a matching 46-character entry stays empty and is skipped, while a
                // matching 45-character one is kept.
                if (value.length() <= 45) {
                    tag = value;
                }
                if (tag.length() > 0) {
                    tags.add(tag);
                }
            } while (tags.size() < 10);
        }
        return ArrayCopier.copyOf(tags);
    }
}
