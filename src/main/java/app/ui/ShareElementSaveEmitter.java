/*
 * Result callback that emits a ShareInfoWithType of the ref's element at call time, the label and
 * 4; constructor and output order of these two differ.
 */
package app.ui;

public final class ShareElementSaveEmitter<T> implements ResultCallback {
    public final ObjectRef<String> referenceRef;
    public final String label;

    public ShareElementSaveEmitter(String label, ObjectRef kotlinref) {
        this.referenceRef = kotlinref;
        this.label = label;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(new ShareInfoWithType(referenceRef.element, label, 4));
    }
}
