/*
 * Keeps drag state for a bottom sheet shown by a fragment and switches whether the sheet can be
 * dragged through its BottomSheetBehavior. The touch slop, listener group and sheet mode are set
 * once when the controller is built.
 */
package app.ui;

import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetDragController {
    public final Fragment fragment;
    public final ObservableScrollView2 scrollView;
    public final int touchSlop;
    public final TouchListenerGroup touchListener;
    public GroupCategory sheetMode;

    public float dragOffset;
    public boolean dragging;

    public SheetDragController(Fragment fragment,
                                   ObservableScrollView2 scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        // The slop is read from the fragment's context, so the fragment must be attached when this
        // controller is built or requireContext throws.
        this.touchSlop = ViewConfiguration.get(fragment.requireContext()).getScaledTouchSlop();
        this.touchListener = new TouchListenerGroup();
        this.sheetMode = GroupCategory.PRIVATE_GROUP;
    }

    public final void applyDraggable(boolean enabled) {
        String pageId = TuxSheet._pnsPageId;
        BottomSheetBehavior<?> behavior = SheetHelper.getSheetBehavior(fragment);
        // A fragment whose sheet behavior cannot be found is left unchanged.
        if (behavior == null) return;
        // The behavior is only updated when the requested value differs from its current one.
        if (behavior.isDraggable() != enabled) {
            behavior.setDraggable(enabled);
        }
    }
}
