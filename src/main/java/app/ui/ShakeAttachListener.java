/*
 * Ties shake detection to the host view's time in a window. On attach, it registers the shake
 * observer, adds a global layout listener to the host view's tree observer, and adds a lifecycle
 * observer to the shake observer's lifecycle owner. On detach, it undoes all three in the same
 * order, and each new attach registers them again.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LifecycleEventObserver;

import com.ss.android.ugc.gamora.editor.timeportal.shake.ShakeObserver;

public final class ShakeAttachListener implements View.OnAttachStateChangeListener {
    public final ShakeObserver shakeObserver;
    public final View hostView;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public final LifecycleEventObserver lifecycleObserver;

    public ShakeAttachListener(ShakeObserver shakeObserver, View hostView, GlobalLayoutDispatcher10 globalLayoutListener, LifecycleEventObserver lifecycleObserver) {
        this.shakeObserver = shakeObserver;
        this.hostView = hostView;
        this.globalLayoutListener = globalLayoutListener;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.shakeObserver.register();

        // The ViewTreeObserver is fetched on each call rather than stored, because a view's
        // observer can be replaced when it is attached.
        ViewUtils5.addOnGlobalLayoutListener(this.hostView.getViewTreeObserver(), this.globalLayoutListener);

        this.shakeObserver.lifecycleOwner.getLifecycle().addObserver(this.lifecycleObserver);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.shakeObserver.unregister();

        ViewUtils5.removeOnGlobalLayoutListener(this.hostView.getViewTreeObserver(), this.globalLayoutListener);

        this.shakeObserver.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleObserver);
    }
}
