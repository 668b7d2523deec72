/*
 * Observer that forwards one stream into a listener or a continuation, with the target chosen by
 * `kind`. Kind 0 turns an EDM user-properties response into a show or hide call on a
 * `ToggleListener`. Kinds 1 to 3 resume a `ResumableContinuation`: with the value from `onNext`,
 * or with a `ResultFailure` from `onError`. `onSubscribe` and `onComplete` do nothing for any
 * kind, so completion without a value never resumes the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.edm.Data;
import com.ss.android.ugc.aweme.compliance.business.edm.EdmUserPropertiesResponse;

public class SubscriberAdapter implements Observer2 {

    /**
     * A `ToggleListener` for kind 0 and a `ResumableContinuation` for kinds 1 to 3.
     */
    public Object consumer;
    public final int kind;

    public SubscriberAdapter(Object consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void onNext(Object t) {
        switch (this.kind) {
            case 0: {
                EdmUserPropertiesResponse response = (EdmUserPropertiesResponse) t;
                // Missing data counts as false, so the consent page is then not shown.
                Data data = response.getData();
                ((ToggleListener) this.consumer).showConsentPage(
                        data != null ? data.getShowConsentPage() : false
                );
                break;
            }
            case 1: {
                // resume the continuation with t
                ResumableContinuation continuation = (ResumableContinuation) this.consumer;
                // The return value of `constructor_impl` is not used; `t` itself is what resumes
                // the continuation.
                Result2.constructor_impl(t);
                continuation.resumeWith(t);
                break;
            }
            case 2: {
                // same as case 1
                ResumableContinuation continuation = (ResumableContinuation) this.consumer;
                Result2.constructor_impl(t);
                continuation.resumeWith(t);
                break;
            }
            case 3: {
                // same as case 1
                ResumableContinuation continuation = (ResumableContinuation) this.consumer;
                Result2.constructor_impl(t);
                continuation.resumeWith(t);
                break;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 0:
                // no-op
                break;
            case 1:
                // no-op
                break;
            case 2:
                // no-op
                break;
            case 3:
                // no-op
                break;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0: {
                // hide consent page on error
                ((ToggleListener) this.consumer).hideConsentPage();
                break;
            }
            case 1: {
                ResumableContinuation resumption = (ResumableContinuation) this.consumer;
                // The error is wrapped in `ResultFailure` so the continuation can tell it apart
                // from a normal value.
                ResultFailure result = new ResultFailure(e);
                Result2.constructor_impl(result);
                resumption.resumeWith(result);
                break;
            }
            case 2: {
                ResumableContinuation resumption = (ResumableContinuation) this.consumer;
                ResultFailure result = new ResultFailure(e);
                Result2.constructor_impl(result);
                resumption.resumeWith(result);
                break;
            }
            case 3: {
                ResumableContinuation resumption = (ResumableContinuation) this.consumer;
                ResultFailure result = new ResultFailure(e);
                Result2.constructor_impl(result);
                resumption.resumeWith(result);
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                // no-op
                break;
            case 1:
                // no-op
                break;
            case 2:
                // no-op
                break;
            case 3:
                // no-op
                break;
        }
    }
}
