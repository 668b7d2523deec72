/*
 * Record for one series profile tab that keeps its id, its view model and a weak link to the
 * owning fragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel;

import java.lang.ref.WeakReference;

public final class SeriesProfileTabHolder {
    /**
     * Always false, because it is final and the constructor assigns false.
     */
    public final boolean bound;
    /**
     * The weak reference lets the fragment be collected, after which get() returns null, so
     * callers must check for it.
     */
    public final WeakReference<Fragment> fragmentRef;
    /**
     * Starts at 0 and view starts null; neither is set in this class.
     */
    public long lastBindTime;
    public final String tabId;
    public final SeriesProfileTabViewModel viewModel;
    public View view;

    public SeriesProfileTabHolder(Fragment fragment, String tabId, SeriesProfileTabViewModel viewModel) {
        this.tabId = tabId;
        this.viewModel = viewModel;
        this.bound = false;
        this.fragmentRef = new WeakReference<>(fragment);
    }
}
