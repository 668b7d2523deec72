/*
 * Click handler built with 800 and true passed to DebouncedClickListener15 that runs the
 * fragment's view-model contrast action.
 */
package app.ui;

import android.view.View;

public final class ScenePanelClickListener extends DebouncedClickListener15 {
    public final CutoutPreviewFragment fragment;

    public ScenePanelClickListener(CutoutPreviewFragment fragment) {
        super(800, true);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // getActions must return a CutoutPreviewViewModel, or the cast throws ClassCastException.
        CutoutPreviewViewModel vm = (CutoutPreviewViewModel) this.fragment.getActions();
        vm.contrastAction.invoke();
    }
}
