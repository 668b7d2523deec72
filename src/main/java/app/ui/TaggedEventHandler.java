package app.ui;

import java.util.List;

public abstract class TaggedEventHandler extends ApiCallback {
    public final RequestKey2 context;
    public final List<RequestKey2> contexts;

    // The argument is not used.
    public TaggedEventHandler(final int type) {
        // Both context fields are left null here.
        super(3, null);
        this.context = null;
        this.contexts = null;
    }

    @Override
    public final void onCancel(final Object tag, final CancelEvent2 msg, final int _rid, final int total) {
    }

    public void handleFailure(final RequestKey2 context, final PaymentException e, final int index) {
    }

    @Override
    public final void onFailure(final Object tag, final ErrorCode10 msg, final int _rid, final int total) {
        final RequestKey2 context = tag instanceof RequestKey2 ? (RequestKey2) tag : null;
        final Throwable t = msg.getT();
        // A throwable that is not a PaymentException reaches handleFailure as null.
        final PaymentException exception = t instanceof PaymentException ? (PaymentException) t : null;
        if (context != null) {
            // _rid is passed on as the index argument.
            handleFailure(context, exception, _rid);
        }
    }

    public void handleStart(final RequestKey2 context, final TaskContext3 container) {
    }

    @Override
    public final void onStart(final Object tag, final TaskContext3 container) {
        final RequestKey2 context = tag instanceof RequestKey2 ? (RequestKey2) tag : null;
        if (context != null) {
            handleStart(context, container);
        }
    }

    public void handleSuccess(final RequestKey2 context, final Object successValue, final int index) {
    }

    @Override
    public final void onSuccess(final Object tag, final Object successValue, final boolean isLast, final int index, final int total) {
        final RequestKey2 context = tag instanceof RequestKey2 ? (RequestKey2) tag : null;
        if (context != null) {
            // isLast and total are dropped; only the index reaches subclasses.
            handleSuccess(context, successValue, index);
        }
    }
}
