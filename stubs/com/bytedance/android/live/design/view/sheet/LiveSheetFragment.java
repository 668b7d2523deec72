// Stands for the live design kit's bottom sheet: a dialog fragment that closes itself on request.
package com.bytedance.android.live.design.view.sheet;

import androidx.fragment.app.DialogFragment;

public class LiveSheetFragment extends DialogFragment {
    /** The reason why the sheet was last closed (1 is a tap on its close button), or -1. */
    public int closeReason = -1;

    public void close(int reason) {
        closeReason = reason;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
