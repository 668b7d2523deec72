package com.bytedance.hox;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

/**
 * Stands for the Hox page framework's per-activity model (a stub: the framework is not served):
 * one for each host activity, kept in the activity's view model store.
 */
public class Hox extends ViewModel {
    public final FragmentActivity host;

    public Hox(FragmentActivity host) {
        this.host = host;
    }
}
