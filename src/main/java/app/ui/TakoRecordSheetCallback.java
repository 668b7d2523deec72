/*
 * Bottom-sheet callback for the record screen that keeps the assem's moreView in step with the
 * sheet. States 3 and 4 show it, state 5 hides it along with a scroll layout, and sliding fades it
 * by the offset.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordUIAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class TakoRecordSheetCallback extends SheetCallback {
    public final View rootView;
    public final TakoRecordUIAssem assem;

    @Override
    public void onStateChanged(int newState, View bottomSheet) {
        // Any other state leaves visibility untouched.
        if (newState == 3 || 
            newState == 4) {
            View moreView = assem.moreView;
            if (moreView != null) {
                ViewUtils2.setViewVisibility(View.VISIBLE, moreView);
            }
        } else if (newState == 5) {
            // The scroll layout is looked up in rootView on each call and only ever hidden in this
            // class. Nothing here shows it again.
            View scrollLayout = rootView.findViewById(R.id.c0n);
            if (scrollLayout != null) {
                ViewUtils2.setViewVisibility(View.GONE, scrollLayout);
            }
            View moreView = assem.moreView;
            if (moreView != null) {
                ViewUtils2.setViewVisibility(View.GONE, moreView);
            }
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // The offset is shifted by 1 and clamped to [0,1]. For example, -0.4 gives alpha 0.6, -1
        // or lower gives 0, and anything from 0 up gives 1.
        float normalizedOffset = slideOffset + 1f;
        float clampedOffset = FloatRangeUtils.clamp(normalizedOffset, 0f, 1f);
        View moreView = assem.moreView;
        if (moreView != null) {
            ViewUtils2.setViewAlpha(moreView, clampedOffset);
        }
        // The view is made visible on every slide, even at alpha 0, so dragging the sheet after
        // state 5 brings it back.
        moreView = assem.moreView;
        if (moreView != null) {
            ViewUtils2.setViewVisibility(View.VISIBLE, moreView);
        }
    }

    public TakoRecordSheetCallback(View rootView, TakoRecordUIAssem assem) {
        this.rootView = rootView;
        this.assem = assem;
    }
}
