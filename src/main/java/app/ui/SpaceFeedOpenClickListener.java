/*
 * Debounced click handler that opens the feed page from a detail screen. It reads the assem's
 * source info for the container id, title, anchor id and a flag, puts the last two into a Bundle,
 * builds a SubSpaceFeedFragment and adds it through the host activity's support fragment manager
 * with custom animations and a back-stack entry. A null view, null source, missing activity or
 * missing fragment manager ends the click with no change.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailBackToSpaceAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceFeedOpenClickListener extends DebouncedClickListener9 {
    public final DetailBackToSpaceAssem assem;

    public SpaceFeedOpenClickListener(DetailBackToSpaceAssem assem) {
        super(300L);
        this.assem = assem;
    }

    @Override
    public final void onDebouncedClick(View v) {
        HostActivity activity;
        OptionSessionInfo source;
        // A null view or null source returns at once; the later getSource calls are still
        // null-checked on their own.
        if (v == null || (source = this.assem.getSource()) == null) {
            return;
        }
        // pageIndex serves both as the new fragment's containerId and as the view id the
        // transaction targets.
        int containerId = source.pageIndex;
        String title1 = "";
        OptionSessionInfo source2 = this.assem.getSource();
        String tmp = source2 != null ? source2.text : null;
        // A null text falls back to an empty title, so the fragment never receives a null title.
        String title = tmp == null ? title1 : tmp;
        Bundle bundle = new Bundle();
        OptionSessionInfo source3 = this.assem.getSource();
        // Stores the source's draftId under "sec_anchor_id", passing null if the source has become
        // null since the first check.
        ViewUtils5.putArg("sec_anchor_id", source3 != null ? source3.draftId : null, bundle);
        {
            OptionSessionInfo source4 = this.assem.getSource();
            if (source4 != null) {
                // "is_super_fans" is added only when isBackHidden is set; otherwise the key is
                // absent from the bundle.
                if (source4.isBackHidden) {
                    String string = "true";
                    ViewUtils5.putArg("is_super_fans", string, bundle);
                }
            }
        }
        {
            // Returning here after the Bundle is built means nothing is shown when no host
            // activity is found.
            activity = FragmentUtils2.findActivity(this.assem);
            if (activity == null) return;
            {
                FragmentManager childFragmentManager = activity.getSupportFragmentManager();
                // A null support fragment manager ends the click before any fragment is added.
                if (childFragmentManager == null) return;
                {
                    SubSpaceFeedFragment fragment;
                    {
                        fragment = new SubSpaceFeedFragment();
                        fragment.title = title;
                        fragment.containerId = containerId;
                        fragment.setArguments(bundle);
                    }
                    SubSpaceFeedFragment subOnlySpaceFeedFragment = fragment;
                    // The tag "SubOnlySpaceFeedFragment" names both the fragment and its
                    // back-stack entry, so popping that entry removes this page.
                    FragmentTransaction transaction = childFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.hh, R.anim.he)
                            .LIZJ(containerId, subOnlySpaceFeedFragment, "SubOnlySpaceFeedFragment")
                            .addToBackStack("SubOnlySpaceFeedFragment");
                    transaction.LJIIJ();
                }
            }
        }
    }
}
