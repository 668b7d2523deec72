/*
 * Builds a StoryHighlightsCreationSheetFragment and passes all five parameters to it as argument
 * Bundle entries under fixed string keys.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCreationSheetFragment;

import java.util.ArrayList;
import java.util.List;

public final class StoryHighlightsSheetFactory {
    public static StoryHighlightsCreationSheetFragment create(String coverUri, String coverAwemeId, List coverUrlList, boolean canReturnToList, boolean showListInitially) {
        StoryHighlightsCreationSheetFragment fragment = new StoryHighlightsCreationSheetFragment();
        Bundle bundle = new Bundle();
        ViewUtils5.putString("collection_cover_uri", coverUri, bundle);
        // The list is copied into a new ArrayList, so a null coverUrlList throws
        // NullPointerException here, before any fragment is returned.
        ViewUtils5.putStringArrayList(bundle, "collection_cover_url_list", new ArrayList(coverUrlList));
        ViewUtils5.putString("cover_aweme_id", coverAwemeId, bundle);
        bundle.putBoolean("can_return_to_list_page", canReturnToList);
        bundle.putBoolean("show_list_initially", showListInitially);
        // Arguments are attached before the fragment is returned, so they are present from its
        // first use.
        fragment.setArguments(bundle);
        return fragment;
    }
}
