/*
 * Handles a series payment result. On success it first dispatches a PaymentCancelledEvent for the
 * series id to the service. It then forwards every result to the service's resultSubject.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;

public final class SeriesPayCallback implements ResultCallback80 {

    public final SeriesPaymentServiceImpl service;

    public final long seriesId;

    public SeriesPayCallback(SeriesPaymentServiceImpl service, long seriesId) {
        this.service = service;
        this.seriesId = seriesId;
    }

    @Override
    public final void onResult(PurchaseResult result) {
        if (result.status == OrderStatus5.SUCCESS) {
            this.service.dispatchEvent(new PaymentCancelledEvent(this.seriesId));
        }
        this.service.resultSubject.onNext(result);
    }
}
