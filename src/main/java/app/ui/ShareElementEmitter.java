/*
 * Result callback emitting a ShareInfoWithType of the ref's element read at call time, then the
 * label, then 4; note the swapped constructor order.
 */
package app.ui;

public final class ShareElementEmitter<T> implements ResultCallback {
    public final ObjectRef<String> referenceRef;
    public final String label;

    public ShareElementEmitter(String label, ObjectRef kotlinref) {
        this.referenceRef = kotlinref;
        this.label = label;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(new ShareInfoWithType(referenceRef.element, label, 4));
    }
}
