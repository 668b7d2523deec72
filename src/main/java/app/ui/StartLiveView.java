/*
 * A touch-transparent overlay that shows an exposure seek bar and a sun icon next to a focus
 * point. It routes compensation to the camera on the preview page and to a LiveStreamController
 * elsewhere. The constructor inflates and hides the content, resets the shared ExposureBarState
 * flags and, off the preview page, requests the stream with this view as the result listener. show
 * reads the focus point, picks a side, sets the range and the starting compensation, then installs
 * an ExposureSeekListener that writes values back. hide, scheduleShow and onDetachedFromWindow
 * manage the animators and the timer subscription.
 */
package app.ui;

import Y.ActionConsumer5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class StartLiveView extends FrameLayout implements SingleResultListener {
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Range used to scale seek progress into a compensation; show refreshes it on every call from
     * the camera or the stream.
     */
    public int cameraInfo;
    public final View contentView;
    public DataChannel dataChannel;
    public int exposureCompensation;
    public AutoRtlImageView exposureSunView;
    public final AnimatorSet hideAnimator;
    public final int initialCompensation;
    public LiveStreamController liveStream;
    /**
     * One-shot flag: the first show off the preview page applies initialCompensation and then
     * clears this flag.
     */
    public boolean needsInitialCompensation;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final VerticalSeekBar seekBar;
    public boolean showing;
    /**
     * Focus point in pixels, taken from FocusPointChannel in show; the old values are kept when
     * the channel holds fewer than two.
     */
    public float startX;
    public float startY;
    public final AnimatorSet showAnimator;
    public Disposable8 subscription;

    public final void playScaleAnimation(ImageView target) {
        // The icon and the sun both shrink from 1.5x to normal size over 500ms, played together on
        // the shared showAnimator, which show cancels first.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, new float[]{1.5f, 1.0f}).setDuration(500L);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, new float[]{1.5f, 1.0f}).setDuration(500L);
        ObjectAnimator sunScaleX = ObjectAnimator.ofFloat(getExposureSunFromXml(), View.SCALE_X, new float[]{1.5f, 1.0f}).setDuration(500L);
        ObjectAnimator sunScaleY = ObjectAnimator.ofFloat(getExposureSunFromXml(), View.SCALE_Y, new float[]{1.5f, 1.0f}).setDuration(500L);
        this.showAnimator.playTogether(scaleX, scaleY, sunScaleX, sunScaleY);
        this.showAnimator.start();
    }

    public final void scheduleShow() {
        // The hide animation is cancelled only on a change from not showing to showing.
        if (!this.showing) {
            this.hideAnimator.cancel();
        }
        this.showing = true;
        // The subscription is kept so onDetachedFromWindow can dispose of it; the timer fires on
        // the main thread.
        this.subscription = (Disposable8) Observable4.timer(500L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.mainThread()).subscribe(new ActionConsumer5(this, 140));
    }

    public final void layoutLeft() {
        ImageView imageView = this.primaryIcon;
        if (imageView != null) {
            LiveUtilsKt.setVisible(imageView);
        }
        ImageView imageView2 = this.secondaryIcon;
        if (imageView2 != null) {
            LiveUtilsKt.setGone(imageView2);
        }
        View view = this.contentView;
        if (view != null) {
            // The content sits 47dp left of and 60dp above the focus point; for example, startX
            // 500 with 47dp at 141px gives a left margin of 359.
            ViewUtils5.setLeftMargin(view, this.startX - ((int) DisplayUtils3.dpToPx(47.0f)));
        }
        View view2 = this.contentView;
        if (view2 != null) {
            ViewUtils5.setTopMargin(view2, this.startY - ((int) DisplayUtils3.dpToPx(60.0f)));
        }
        ImageView icon = this.primaryIcon;
        if (icon != null) {
            playScaleAnimation(icon);
        }
    }

    public final void layoutRight() {
        ImageView imageView = this.secondaryIcon;
        if (imageView != null) {
            LiveUtilsKt.setVisible(imageView);
        }
        ImageView imageView2 = this.primaryIcon;
        if (imageView2 != null) {
            LiveUtilsKt.setGone(imageView2);
        }
        View view = this.contentView;
        if (view != null) {
            // The right-hand layout shifts 72dp left instead of 47dp, with the same 60dp vertical
            // offset.
            ViewUtils5.setLeftMargin(view, this.startX - ((int) DisplayUtils3.dpToPx(72.0f)));
        }
        View view2 = this.contentView;
        if (view2 != null) {
            ViewUtils5.setTopMargin(view2, this.startY - ((int) DisplayUtils3.dpToPx(60.0f)));
        }
        ImageView icon = this.secondaryIcon;
        if (icon != null) {
            playScaleAnimation(icon);
        }
    }

    public final void hide() {
        // Cancels the animation instead of running it, and restores full alpha; the content's
        // visibility is left unchanged.
        this.showing = false;
        this.hideAnimator.cancel();
        View view = this.contentView;
        if (view != null) {
            ViewUtils5.setAlpha(view, 1.0f);
        }
    }

    public final void show() {
        this.hideAnimator.cancel();
        this.showAnimator.cancel();
        DataChannel it = this.dataChannel;
        List<Float> focusPointPair = null;
        if (it != null) {
            focusPointPair = (List) it.get(FocusPointChannel.class);
        }
        if (focusPointPair != null && focusPointPair.size() > 1) {
            this.startX = ((Number) ListProtector.get(focusPointPair, 0)).floatValue();
            this.startY = ((Number) ListProtector.get(focusPointPair, 1)).floatValue();
        }
        // In half-screen mode only half of the screen width counts as the available window.
        int windowWidth = ServiceLocator26.get(IInteractService.class).isHalfScreenMode() ? DisplayUtils3.getScreenWidth() / 2 : DisplayUtils3.getScreenWidth();
        // Direction 1 is right-to-left; there the side choice is mirrored.
        if (getLayoutDirection() == 1) {
            if (windowWidth - this.startX < ((int) DisplayUtils3.dpToPx(61.0f))) {
                layoutLeft();
            } else {
                layoutRight();
            }
        } else if (windowWidth - this.startX < ((int) DisplayUtils3.dpToPx(61.0f))) {
            // In left-to-right layout, a focus point within 61dp of the right edge uses
            // layoutRight; for example, width 1080, startX 1000 and 61dp at 183px leave 80 < 183.
            layoutRight();
        } else {
            layoutLeft();
        }
        View view = this.contentView;
        if (view != null) {
            // Hidden while the range and listener are set up, and made visible again further down.
            LiveUtilsKt.setGone(view);
        }
        int cameraInfo;
        if (LiveUtilsKt.isPreviewPage()) {
            CameraController camera = CameraServiceHelper.getCamera(this.dataChannel);
            // Without a camera or a stream the range is 0, so every later compensation computes to
            // 0.
            cameraInfo = camera != null ? camera.getCameraInfo() : 0;
        } else {
            LiveStreamController stream = getLiveStream();
            cameraInfo = stream != null ? stream.getZoomRange() : 0;
        }
        this.cameraInfo = cameraInfo;
        AbsSeekBar bar = this.seekBar;
        if (bar != null) {
            // A maximum of 1000 puts zero compensation at progress 500.
            bar.setMax(1000);
        }
        int exposureInitialCompensation = 0;
        // Only the first show off the preview page starts at initialCompensation (1); later shows
        // start at 0.
        if (!LiveUtilsKt.isPreviewPage() && this.needsInitialCompensation) {
            this.needsInitialCompensation = false;
            exposureInitialCompensation = this.initialCompensation;
        }
        if (LiveExposureOptSetting.INSTANCE.isV2()) {
            VerticalSeekBar initBar = this.seekBar;
            if (initBar != null) {
                // V2 restores the last stored bar value instead of resetting the bar to the
                // midpoint.
                initBar.setInitValue(ExposureState4.exposureValue);
            }
            if (ExposureState4.exposureActive) {
                LiveUtilsKt.setGone(getExposureSunFromXml());
                VerticalSeekBar activeBar = this.seekBar;
                if (activeBar != null) {
                    LiveUtilsKt.setVisible(activeBar);
                }
                ExposureBarState.sunShown = true;
                // For example, a stored value of 700 with cameraInfo 10 gives 200 * 10 / 1000 = 2,
                // replacing any initial compensation.
                exposureInitialCompensation = (ExposureState4.exposureValue - 500) * this.cameraInfo / 1000;
            } else {
                LiveUtilsKt.setVisible(getExposureSunFromXml());
                VerticalSeekBar inactiveBar = this.seekBar;
                if (inactiveBar != null) {
                    LiveUtilsKt.setGone(inactiveBar);
                }
                ExposureBarState.sunShown = false;
            }
        } else {
            VerticalSeekBar defaultBar = this.seekBar;
            if (defaultBar != null) {
                defaultBar.setInitValue(500);
            }
        }
        if (LiveUtilsKt.isPreviewPage()) {
            CameraController camera = CameraServiceHelper.getCamera(this.dataChannel);
            if (camera != null) {
                // Applies the starting compensation straight away, before the user moves the bar.
                camera.setExposureCompensation(exposureInitialCompensation);
            }
        } else {
            LiveStreamController stream = getLiveStream();
            if (stream != null) {
                stream.setExposureCompensation(exposureInitialCompensation);
            }
        }
        VerticalSeekBar listenerBar = this.seekBar;
        if (listenerBar != null) {
            // A fresh listener is bound to this view on each show, and wrapped when
            // FeatureFlags134.enabled is set.
            SeekBar.OnSeekBarChangeListener listener = new ExposureSeekListener(this);
            if (FeatureFlags134.enabled) {
                listener = new SeekBarListenerWrapper(listener);
            }
            listenerBar.setOnSeekBarChangeListener(listener);
        }
        View view2 = this.contentView;
        if (view2 != null) {
            LiveUtilsKt.setVisible(view2);
        }
        ExposureBarState.barEnabled = true;
        View view3 = this.contentView;
        if (view3 != null) {
            ViewUtils5.setAlpha(view3, 1.0f);
        }
        if (!LiveExposureOptSetting.INSTANCE.isV2()) {
            // Outside V2, every show starts with the sun visible and the bar hidden.
            LiveUtilsKt.setVisible(getExposureSunFromXml());
            VerticalSeekBar hiddenBar = this.seekBar;
            if (hiddenBar != null) {
                LiveUtilsKt.setGone(hiddenBar);
            }
            ExposureBarState.sunShown = false;
        }
    }

    public final DataChannel getDataChannel() {
        return this.dataChannel;
    }

    public final AutoRtlImageView getExposureSunFromXml() {
        // Looks up the sun view on first use and caches it; a null result is stored as null, so
        // the lookup repeats next time.
        AutoRtlImageView it = this.exposureSunView;
        if (it == null) {
            AutoRtlImageView it2 = (AutoRtlImageView) findViewById(R.id.h3o);
            this.exposureSunView = it2;
            return it2;
        }
        return it;
    }

    public final LiveStreamController getLiveStream() {
        // On the preview page this always returns null, whatever liveStream holds.
        if (LiveUtilsKt.isPreviewPage()) {
            return null;
        }
        return this.liveStream;
    }

    @Override // android.view.View, android.view.ViewGroup
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false passes no touches to children and consumes none.
        return false;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any pending timer and both animations, then removes this view from
        // LiveCoreAsyncUtil.listeners.
        Disposable8 disposable8 = this.subscription;
        if (disposable8 != null) {
            disposable8.dispose();
        }
        this.hideAnimator.cancel();
        this.showAnimator.cancel();
        ((CopyOnWriteArrayList) LiveCoreAsyncUtil.listeners).remove(this);
    }

    @Override // app.ui.SingleResultListener
    public final void onResult(LiveStreamController liveStream) {
        // Results are ignored on the preview page, which matches getLiveStream returning null
        // there.
        if (!LiveUtilsKt.isPreviewPage()) {
            this.liveStream = liveStream;
        }
    }

    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    public final void setExposureSunFromXml(AutoRtlImageView autoRtlImageView) {
        this.exposureSunView = autoRtlImageView;
    }

    public StartLiveView(Context context) {
        super(context, null, 0);
        this.hideAnimator = new AnimatorSet();
        this.showAnimator = new AnimatorSet();
        this.needsInitialCompensation = true;
        this.initialCompensation = 1;
        DeferredValue2 deferredValue2 = HostViewPreloader.hostOpt;
        // Uses a preloaded copy of the layout when one exists and otherwise inflates it; either
        // way it is added explicitly on the next line.
        this.contentView = HostViewPreloader.isPreloaded(R.layout.hqw) ? HostViewPreloader.inflatePreloaded(context, R.layout.hqw, this, false) : ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.hqw, this, false);
        addView(this.contentView);
        this.primaryIcon = this.contentView != null ? (ImageView) this.contentView.findViewById(R.id.hzd) : null;
        this.secondaryIcon = this.contentView != null ? (ImageView) this.contentView.findViewById(R.id.hze) : null;
        this.seekBar = this.contentView != null ? (VerticalSeekBar) this.contentView.findViewById(R.id.h3n) : null;
        View view = this.contentView;
        if (view != null) {
            LiveUtilsKt.setGone(view);
        }
        // Resets the static flags that show and ExposureSeekListener set later.
        ExposureBarState.barEnabled = false;
        ExposureBarState.barReady = false;
        ExposureBarState.sunShown = false;
        // Passes this view as the listener, so onResult can receive the stream later.
        this.liveStream = !LiveUtilsKt.isPreviewPage() ? LiveCoreAsyncUtil.instance.getLiveStream(false, this, false) : null;
    }
}
