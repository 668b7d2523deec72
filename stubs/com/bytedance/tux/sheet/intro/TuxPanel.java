package com.bytedance.tux.sheet.intro;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Stands for the maker's UI kit (tux) intro panel (a stub: the kit is not served): a dialog
 * fragment that holds its content fragment, may be dismissed by the user or not, and tells its
 * listeners when it is cancelled or dismissed.
 */
public class TuxPanel extends DialogFragment {
    public Fragment contentFragment;
    public boolean dismissible = true;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnCancelListener onCancelListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(dismissible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (contentFragment != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), contentFragment).commit();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
