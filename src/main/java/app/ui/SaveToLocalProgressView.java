/*
 * Progress view for saving to local storage. initViews inflates the layout and looks up its
 * containers, texts and animation view. The progress callbacks set the shared save state to SAVING
 * and show the matching progress text. While the view is attached, a MoreOptionsSaveLocalCollector
 * job runs on an IO-dispatched scope. Detaching hands the scope's context to JobCanceller.cancel
 * and clears both references, so the next attach builds a new scope.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobSupport;

public final class SaveToLocalProgressView extends SaveToLocalProgressBaseView {
    public EditorCallback presenter;
    public CoroutineJob saveJob;
    public ScopeHolder saveScope;
    public DraweeImageView animationView;
    public View actionView;
    public ConstraintLayout containerBottom;
    public ConstraintLayout containerFooter;
    public ConstraintLayout containerHeader;
    public ConstraintLayout containerLeft;
    public ConstraintLayout containerMiddle;
    public ConstraintLayout containerRight;
    public ConstraintLayout containerTop;
    public ConstraintLayout containerActions;
    public TuxTextView progressText;
    public TuxTextView hintText;
    public TuxTextView titleText;
    public View rootView;

    public SaveToLocalProgressView(Context context) {
        super(context, null, 4);
    }

    @Override
    public final void initViews() {
        LayoutInflater layoutInflater = ViewUtils.layoutInflaterFrom(getContext());
        int layoutId = R.layout.c6d;
        ViewGroup parent = this;
        View inflatedView = ViewUtils.inflate(layoutInflater, layoutId, parent, true);
        rootView = inflatedView;
        // Each lookup gives null when the inflated root is null, which is why later code checks
        // progressText for null before using it.
        containerHeader = inflatedView != null ? inflatedView.findViewById(R.id.gvl) : null;
        containerActions = rootView != null ? rootView.findViewById(R.id.gva) : null;
        containerTop = rootView != null ? rootView.findViewById(R.id.gvx) : null;
        titleText = rootView != null ? rootView.findViewById(R.id.gw7) : null;
        containerMiddle = rootView != null ? rootView.findViewById(R.id.gv9) : null;
        containerLeft = rootView != null ? rootView.findViewById(R.id.gvq) : null;
        containerRight = rootView != null ? rootView.findViewById(R.id.gvj) : null;
        containerFooter = rootView != null ? rootView.findViewById(R.id.gv_) : null;
        containerBottom = rootView != null ? rootView.findViewById(R.id.gvg) : null;
        actionView = rootView != null ? rootView.findViewById(R.id.gv8) : null;
        animationView = rootView != null ? rootView.findViewById(R.id.guy) : null;
        hintText = rootView != null ? rootView.findViewById(R.id.gvk) : null;
        progressText = rootView != null ? rootView.findViewById(R.id.gvs) : null;
    }

    @Override
    public final void onError(String str) {
        TuxTextView progressTextView = progressText;
        if (progressTextView != null) {
            // An error shows the text for progress 0 and sets the state to SAVING, the same state
            // the other callbacks set.
            progressTextView.setText(getProgressText(0));
        }
        getSaveToLocalStateFlow().setValue(SaveUiState.SAVING);
    }

    @Override
    public final void onStatusChanged(Integer num, String str) {
        getSaveToLocalStateFlow().setValue(SaveUiState.SAVING);
        TuxTextView progressTextView = progressText;
        if (progressTextView != null) {
            // A null status number is shown as 0; for example, onStatusChanged(null, "x") displays
            // getProgressText(0).
            progressTextView.setText(getProgressText(num != null ? num.intValue() : 0));
        }
    }

    @Override
    public final void onProgressUpdate(int i, String str) {
        // The state is set before the text, so observers of the state flow see SAVING even when
        // progressText is null.
        getSaveToLocalStateFlow().setValue(SaveUiState.SAVING);
        TuxTextView progressTextView = progressText;
        if (progressTextView != null) {
            progressTextView.setText(getProgressText(i));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        JobSupport job = saveJob;
        if (job != null) {
            // A job left over from an earlier attach is passed LIZ(null) before a new one is
            // launched, so only the newest job is referenced.
            job.LIZ(null);
        }
        ScopeHolder scope = saveScope;
        // The scope survives only while onDetachedFromWindow has not cleared it; otherwise a new
        // parent job, combined with the IO dispatcher, forms a fresh scope.
        if (scope == null) {
            ScopeJob parentJob = JobFactory.create();
            MainDispatcher mainDispatcher = DispatcherHolder.mainDispatcher;
            scope = CoroutineScopeFactory.create(CoroutineContexts.combine(parentJob, IoDispatcher.INSTANCE.getIoDispatcher()));
            saveScope = scope;
        }
        MainDispatcher mainDispatcher = DispatcherHolder.mainDispatcher;
        // The collector receives this view and runs on the IO dispatcher; its job is stored so
        // that detaching can stop it.
        saveJob = CoroutineBuilders.launch(scope, IoDispatcher.INSTANCE.getIoDispatcher(), null, new MoreOptionsSaveLocalCollector(this, null), 2);
    }

    @Override
    public final void onDetachedFromWindow() {
        JobSupport job = saveJob;
        if (job != null) {
            job.LIZ(null);
        }
        // Both references are cleared after stopping, so a later attach builds a new scope instead
        // of reusing one whose context was handed to JobCanceller.cancel.
        saveJob = null;
        ScopeHolder scope = saveScope;
        CoroutineContext context = scope != null ? scope.coroutineContext : null;
        if (context != null) {
            JobCanceller.cancel(context);
        }
        saveScope = null;
        // super runs last, so the jobs are stopped while the view is still attached.
        super.onDetachedFromWindow();
    }
}
