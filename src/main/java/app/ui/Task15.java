/*
 * Runs one of five deferred jobs, chosen by variant, that use a string key and the object in
 * secondary. Depending on the variant, the job submits a list under the key to
 * BatchTranslationHelper, dismisses a popup controller after giving it the key, or removes the
 * key's pending translation from a TranslationManager.
 */
package app.ui;

import java.util.List;

public class Task15 implements Task5 {
    public String key;
    public Object secondary;
    // Selects which task body runs
    public final int variant;

    /**
     * Variants 0 and 1 run the same call on the same list.
     */
    public static final void submitBatch(Task15 task) {
        List list = (List) task.secondary;
        BatchTranslationHelper.submitBatch(task.key, list);
    }

    public static final void flushBatch(Task15 task) {
        List list = (List) task.secondary;
        BatchTranslationHelper.submitBatch(task.key, list);
    }

    /**
     * The key is set before dismiss, and the controller is then also passed to
     * DialogUtils4.closeDialog.
     */
    public static final void dismissWithKey(Task15 task) {
        ((PopupController4) task.secondary).setKey(task.key);
        PopupController4 controller = (PopupController4) task.secondary;
        controller.dismiss();
        DialogUtils4.closeDialog(controller);
    }

    /**
     * Removes the key from both pending maps; a waiting subject gets false and then completion,
     * while an unknown key changes nothing.
     */
    public static final void cancelPendingTranslation(Task15 task) {
        ((TranslationManager) task.secondary).pendingTasks.remove(task.key);
        ResultSubject subjct = (ResultSubject) ((TranslationManager) task.secondary).pendingSubjects.remove(task.key);
        if (subjct != null) {
            subjct.onNext(false);
            subjct.onComplete();
        }
    }

    public static final void dropPendingTranslation(Task15 task) {
        ((TranslationManager) task.secondary).pendingTasks.remove(task.key);
        ResultSubject subjct = (ResultSubject) ((TranslationManager) task.secondary).pendingSubjects.remove(task.key);
        if (subjct != null) {
            subjct.onNext(false);
            subjct.onComplete();
        }
    }

    /**
     * The target object comes first and the key second.
     */
    public Task15(Object obj, String str, int variant) {
        this.variant = variant;
        this.secondary = obj;
        this.key = str;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                submitBatch(this);
                break;
            case 1:
                flushBatch(this);
                break;
            case 2:
                dismissWithKey(this);
                break;
            case 3:
                cancelPendingTranslation(this);
                break;
            case 4:
                dropPendingTranslation(this);
                break;
            default:
                break;
        }
    }
}
