/*
 * Static helpers that act on the TuxSheet or DialogFragment hosting a view or fragment. A
 * fragment's sheet is its direct parent, returned by findParentSheet only when that parent is
 * added and is a TuxSheet; a view's sheet is the DialogFragment in its R.id.f2x tag. Each helper
 * that looks up a sheet does nothing, or returns null, when none is found; otherwise it stores
 * actions on a SheetDialog, closes or hides the dialog, or forwards height, hideability and
 * expansion to the sheet's BottomSheetLayout2 and its BottomSheetBehavior.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.tiktok.lite.R;

public final class SheetHelper {
    public static void setViewCallbacks(View view, SheetState8 cancel) {
        DialogFragment fragmentView = (DialogFragment) view.getTag(R.id.f2x);
        if (fragmentView == null) return;
        Dialog dialog = fragmentView.getDialog();
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            // The one action is stored as both cancel and dismiss action, so either lookup later
            // returns the same action.
            sheetDialog.cancelAction = cancel;
            sheetDialog.dismissAction = cancel;
        }
        // onCancel runs only when a dialog exists; dismissal below happens either way, without
        // failing if the host's state is already saved.
        if (dialog != null) {
            fragmentView.onCancel(dialog);
        }
        fragmentView.dismissAllowingStateLoss();
    }

    /**
     * Same sequence as setViewCallbacks, but for the sheet that is this fragment's direct parent.
     */
    public static void setFragmentCallbacks(Fragment fragment, SheetState8 cancelAction) {
        DialogFragment parentSheetFragment = findParentSheet(fragment);

        if (parentSheetFragment == null) {
            return;
        }
        Dialog dialog = parentSheetFragment.getDialog();

        Dialog sheetFragmentDialog = parentSheetFragment.getDialog();
        if (sheetFragmentDialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) sheetFragmentDialog;
            sheetDialog.cancelAction = cancelAction;
            sheetDialog.dismissAction = cancelAction;
        }
        if (dialog != null) {
            parentSheetFragment.onCancel(dialog);
        }
        parentSheetFragment.dismissAllowingStateLoss();
    }

    /**
     * Unlike setViewCallbacks, only the dismiss action is replaced and onCancel is never called.
     */
    public static void setViewDismissCallback(View view, SheetState8 dismissAction) {
        DialogFragment fragment = (DialogFragment) view.getTag(R.id.f2x);
        if (fragment == null) return;
        Dialog dialog = fragment.getDialog();
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            sheetDialog.dismissAction = dismissAction;
        }
        fragment.dismissAllowingStateLoss();
    }

    public static void setFragmentDismissCallback(Fragment fragment, SheetState8 dismissAction) {
        DialogFragment parentSheetFragment = findParentSheet(fragment);
        // With no parent sheet the dialog is null, so both branches below are skipped and nothing
        // happens.
        Dialog dialog = parentSheetFragment != null ? parentSheetFragment.getDialog() : null;
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            sheetDialog.dismissAction = dismissAction;
        }
        if (parentSheetFragment != null) {
            parentSheetFragment.dismissAllowingStateLoss();
        }
    }

    public static void setSheetExpanded(Fragment fragment, boolean expand) {
        TuxSheet parentSheetFragment = findParentSheet(fragment);
        if (parentSheetFragment == null) return;

        BottomSheetLayout2 sheetLayout = parentSheetFragment.sheetLayout;
        if (sheetLayout != null) {
            BottomSheetBehavior behavior = sheetLayout.getBehavior();
            if (behavior != null) {
                // true expands and false collapses; nothing happens if the layout or its behavior
                // is missing.
                behavior.setState(expand ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    public static BottomSheetBehavior getSheetBehavior(Fragment fragment) {
        BottomSheetLayout2 sheetLayout;
        TuxSheet parentSheetFragment = findParentSheet(fragment);
        if (parentSheetFragment == null) {
            return null;
        }
        // Returns null when there is no parent sheet, no layout yet, or no behavior on the layout.
        return (sheetLayout = parentSheetFragment.sheetLayout) != null ? sheetLayout.getBehavior() : null;
    }

    /**
     * Reads back the cancelAction stored on a SheetDialog; any other dialog, including null, gets
     * SuccessSheetState.INSTANCE.
     */
    public static SheetState8 getShowCallback(DialogInterface dialog) {
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            return sheetDialog.cancelAction;
        }
        return SuccessSheetState.INSTANCE;
    }

    public static SheetState8 getDismissCallback(DialogInterface dialog) {
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            return sheetDialog.dismissAction;
        }
        return SuccessSheetState.INSTANCE;
    }

    /**
     * Looks only at the direct parent, so a fragment nested two levels inside a sheet gets null,
     * as does one whose parent is not added.
     */
    public static TuxSheet findParentSheet(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (parent == null) return null;
        if (!parent.isAdded()) return null;
        if (!(parent instanceof TuxSheet)) return null;
        return (TuxSheet) parent;
    }

    public static void hideSheetDialog(Fragment fragment) {
        DialogFragment parentSheetFragment = findParentSheet(fragment);
        if (parentSheetFragment == null) return;

        Dialog dialog = parentSheetFragment.getDialog();
        // hide leaves the dialog in place rather than dismissing it.
        if (dialog != null)
            dialog.hide();
    }

    /**
     * Closes through the sheet's own back-press handling rather than dismissing the dialog
     * directly.
     */
    public static void closeSheet(Fragment fragment) {
        TuxSheet parentSheetFragment = findParentSheet(fragment);
        if (parentSheetFragment != null)
            parentSheetFragment.handleBackPress();
    }

    public static void setPeekHeight(int peekHeight, Fragment fragment) {
        TuxSheet parentSheetFragment = findParentSheet(fragment);
        if (parentSheetFragment == null) return;

        BottomSheetLayout2 sheetLayout = parentSheetFragment.sheetLayout;
        // The height is dropped if the sheet has no layout yet; setFixedHeight and setHideable
        // behave the same way.
        if (sheetLayout != null) {
            sheetLayout.setDynamicPeekHeightPx$tux_theme_release(peekHeight);
        }

    }

    public static void setFixedHeight(int peekHeight, Fragment fragment) {
        TuxSheet parentSheetFragment = findParentSheet(fragment);
        if (parentSheetFragment == null) return;

        BottomSheetLayout2 sheetLayout = parentSheetFragment.sheetLayout;
        if (sheetLayout != null) {
            sheetLayout.setFixedHeightPx$tux_theme_release(peekHeight);
        }

    }

    public static void setHideable(Fragment fragment, boolean isHideable) {
        TuxSheet parentSheetFragment = findParentSheet(fragment);
        if (parentSheetFragment == null) return;

        BottomSheetLayout2 sheetLayout = parentSheetFragment.sheetLayout;
        if (sheetLayout != null) {
            sheetLayout.setHideable$tux_theme_release(isHideable);
        }

    }

    public static void disableSystemWindowFit(Fragment fragment) {
        DialogFragment parentSheetFragment = findParentSheet(fragment);
        if (parentSheetFragment == null) return;

        Dialog dialog = parentSheetFragment.getDialog();
        View sheetRootView;
        // Insets are requested again so the change to fitsSystemWindows on the dialog's root view
        // takes effect.
        if (dialog != null && (sheetRootView = dialog.findViewById(R.id.efv)) != null) {
            View fitSysWindowView = sheetRootView;
            fitSysWindowView.setFitsSystemWindows(false);
            fitSysWindowView.requestApplyInsets();
        }

    }

    // Bits of defaultsMask select the default values for withClose (4) and transition (8).
    public static void showNestedSheet(Fragment fragment, Fragment contentFragment, boolean withClose, SheetTransition transition, int defaultsMask) {
        // Example: defaultsMask 12 replaces both arguments, giving withClose true and SLIDE; mask
        // 0 keeps the values passed in.
        if ((defaultsMask & 4) != 0) {
            withClose = true;
        }

        if ((defaultsMask & 8) != 0) {
            transition = SheetTransition.SLIDE;
        }

        TuxSheet sheet = findParentSheet(fragment);
        if (sheet != null) {
            sheet.showContentFragment(contentFragment, withClose, transition);
        }

    }

}
