/*
 * Component contract for the save and cancel flow: readiness, unsaved-change and AI task checks,
 * discard confirmation with two callbacks, and saving or exporting flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SaveCancelActions extends ComponentMarker {
    boolean canSubmitTask(AiTaskStatus taskStatus, Source taskSource);

    void dismissDialog();

    boolean isReady();

    boolean confirmDiscard(Function0<Unit> onConfirmed, Function0<Unit> onCancelled);

    boolean hasUnsavedChanges();

    void setExporting(boolean exporting);

    void setSaving(boolean isSaving);
}
