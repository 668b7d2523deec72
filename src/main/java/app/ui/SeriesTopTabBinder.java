/*
 * Binds the series top tab header. It finds the host activity and gets that activity's
 * SeriesTopTabVM. It runs a callable on the IO scheduler and keeps the subscription in the view
 * model's disposables. Then it posts a runnable to the view. Without a host activity it does
 * nothing.
 */
package app.ui;

import Y.ACallableS406S0100000_14;
import Y.ARunnableS54S0300000_14;
import Y.AfS167S0100000_14;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.series.feed.tab.toptab.SeriesTopTabVM;

public final class SeriesTopTabBinder extends HeaderPlugin {
    @Override
    public final void bindView(View view, ViewConfig viewConfig) {
        HostActivity hostActivity = TuxDialogHelper.findHostActivity(view.getContext());
        if (hostActivity == null) {
            return;
        }
        // ViewModelProvider scoped to the activity returns the same SeriesTopTabVM to every caller
        // in that activity.
        SeriesTopTabVM seriesTopTabVM = new ViewModelProvider(hostActivity).get(SeriesTopTabVM.class);
        Disposable disposableSubscribe = Observable.fromCallable(new ACallableS406S0100000_14(seriesTopTabVM, 1))
                .subscribeOn(IoScheduler.getScheduler())
                .subscribe(new AfS167S0100000_14(seriesTopTabVM, 14), SeriesTopTabInitErrorConsumer.INSTANCE);
        // The subscription is kept in the view model's disposables, which lets that collection
        // dispose of it later.
        seriesTopTabVM.disposables.add(disposableSubscribe);
        // The runnable is posted, not run inline, so it runs on a later pass of the view's message
        // loop, after bindView returns.
        HandlerHook.viewPost(view, new ARunnableS54S0300000_14(view, seriesTopTabVM, hostActivity, 4));
    }
}
