/*
 * Builds a SuggestEmotePageFragment with an arguments Bundle. The four strings go through
 * putStringIfPresent and is_sheet is always stored. The callback is set directly on the fragment's
 * field instead of in the Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageFragment;

import kotlin.jvm.functions.Function0;

public final class SuggestEmoteFragmentFactory {
   public static SuggestEmotePageFragment create(String secUserId, String showEntrance, boolean isSheet, Function0 callback, String anchorId, String uploadUserType) {
      SuggestEmotePageFragment fragment = new SuggestEmotePageFragment();
      Bundle bundle = new Bundle();
      ViewUtils5.putStringIfPresent("sec_user_id", secUserId, bundle);
      ViewUtils5.putStringIfPresent("show_entrance", showEntrance, bundle);
      ViewUtils5.putStringIfPresent("anchor_id", anchorId, bundle);
      ViewUtils5.putStringIfPresent("upload_user_type", uploadUserType, bundle);
      bundle.putBoolean("is_sheet", isSheet);
      fragment.setArguments(bundle);
      // The callback lives only on this fragment instance, outside the arguments Bundle.
      fragment.callback = callback;
      return fragment;
   }
}
