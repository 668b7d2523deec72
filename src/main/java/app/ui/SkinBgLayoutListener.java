/*
 * One-shot global layout listener that applies a blurred skin bitmap once the target image view
 * can be found. On the first callback it unregisters itself, then looks up the rmi image view in
 * the container from the assem's config, falling back to the host fragment's view. It then applies
 * either the tab-style blur, with the top bar from SwitchThemeAbility, or the scaled blur.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.search.result.skin.GeneralVerticalSkinAssem;
import com.ss.android.ugc.aweme.search.ecommerce.SwitchThemeAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkinBgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GeneralVerticalSkinAssem assem;
    public final Bitmap bitmap;
    public final Context context;
    public final int height;
    public final boolean isSimplified;
    public final View layoutView;
    public final int width;

    /**
     * The HostActivity is stored as a plain Context for the blur calls; i and i2 are the width and
     * height the caller already resolved.
     */
    public SkinBgLayoutListener(View view, GeneralVerticalSkinAssem skinStateViewBinder, boolean z, Bitmap bitmap, HostActivity activityHostContext, int i, int i2) {
        this.layoutView = view;
        this.assem = skinStateViewBinder;
        this.isSimplified = z;
        this.bitmap = bitmap;
        this.context = activityHostContext;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters before any lookup, so the removal also happens on the early returns below.
        ViewUtils5.removeListener(this.layoutView.getViewTreeObserver(), this);
        SkinConfig quickCall = this.assem.getContainerConfig();
        View strongRef;
        SmartImageView smartImageView;
        // Falls back to the fragment view when the config, its container or the view with that id
        // is missing.
        if (quickCall == null || (strongRef = quickCall.container) == null
                || (smartImageView = (SmartImageView) strongRef.findViewById(R.id.rmi)) == null) {
            // A missing host fragment or fragment view ends the callback without applying
            // anything.
            Fragment hostFragment = FragmentUtils2.getHostFragment(this.assem);
            if (hostFragment == null) {
                return;
            }
            View fragmentView = hostFragment.getView();
            if (fragmentView == null) {
                return;
            }
            // This lookup can still return null, which the check below handles.
            smartImageView = (SmartImageView) fragmentView.findViewById(R.id.rmi);
        }
        if (smartImageView != null) {
            if (this.isSimplified) {
                // When no SwitchThemeAbility is found, the tab blur gets a null top bar.
                SwitchThemeAbility scope = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), SwitchThemeAbility.class, null);
                this.assem.applyTabBlurBackground(this.bitmap, smartImageView, this.context, this.width, this.height, scope != null ? scope.getTopBar() : null);
                return;
            }
            this.assem.applyScaledBlurBackground(this.bitmap, smartImageView, this.context, this.width, this.height, null);
        }
    }
}
