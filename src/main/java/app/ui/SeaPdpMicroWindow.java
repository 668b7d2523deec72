/*
 * Floating micro video window of type MICRO, shown as a rounded card. The constructor gives the
 * base window a context themed with R.style.x4 and styles the video container. It then checks
 * network availability through INetworkUtilDependencyService: offline shows only the close icon,
 * online shows the media container and hides the icon. initContentView binds the child views and
 * places the media view inside the media container. Lifecycle hooks toggle visibility: onHidden
 * repeats the offline state, releaseMedia hides the whole window, and trackShow makes it visible
 * again.
 */
package app.ui;

import Y.ARunnableS103S0100000_18;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService;
import com.ss.android.ugc.tiktok.lite.R;

public final class SeaPdpMicroWindow extends BaseWindow {
    public LinearLayout videoContainer;
    public TuxIconView closeIcon;
    public FrameLayout mediaContainer;
    public SmartImageView coverImage;
    public FrameLayout bottomContainer;
    public RadiusLayout videoContentContainer;

    /**
     * Background for the video container. Fill and stroke colours come from theme attributes
     * resolved against the window's context, with an 8 dp corner radius and a stroke width of 1
     * converted to whole pixels.
     */
    private final Drawable getBackgroundDrawable() {
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = R.attr.a0n;
        gradientDrawableBuilder.cornerRadius = SizeUtils.dp(8);
        gradientDrawableBuilder.strokeColorAttr = R.attr.zc;
        gradientDrawableBuilder.strokeWidth = DensityUtils.toPxInt(1);
        return gradientDrawableBuilder.build(getContextWrapper());
    }

    private final Context getContextWrapper() {
        return getContext();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.awc;
    }

    @Override
    public WindowType getWindowType() {
        return this.windowType;
    }

    @Override
    public void initContentView(View view) {
        // The view fields stay null until this method binds them, which is why every later use of
        // them is null-checked.
        this.videoContainer = (LinearLayout) view.findViewById(R.id.video_container);
        this.videoContentContainer = (RadiusLayout) view.findViewById(R.id.video_content_container);
        this.closeIcon = (TuxIconView) view.findViewById(R.id.lhv);
        this.mediaContainer = (FrameLayout) view.findViewById(R.id.hwj);
        this.coverImage = (SmartImageView) view.findViewById(R.id.lhu);
        this.bottomContainer = (FrameLayout) view.findViewById(R.id.c1y);
        FrameLayout frameLayout = this.mediaContainer;
        if (frameLayout != null) {
            // The media view is only attached when the media container exists; otherwise it is not
            // added anywhere.
            frameLayout.addView(getMediaView());
        }
        // Card corner radius 8 and elevation 12 are converted to pixels. Background colour 0 is
        // fully transparent, so the container's own drawable provides the visible background.
        setRadius(DensityUtils.toPx(8));
        setCardElevation(DensityUtils.toPx(12));
        setCardBackgroundColor(0);
        RadiusLayout radiusLayout = this.videoContentContainer;
        if (radiusLayout != null) {
            radiusLayout.setSmoothRadius(true);
        }
    }

    @Override
    public void onAttach() {
        // Work for attach is posted to run later on this view rather than running inline during
        // the attach callback.
        HandlerHook.viewPost(this, new ARunnableS103S0100000_18(this, 41));
    }

    @Override
    public void onDetach() {
        // Detaching restarts playback through the media controller rather than releasing it.
        getMediaController().restart();
    }

    /**
     * Same view state as the constructor's offline branch: the cover and media are hidden and the
     * close icon is made visible with visibility 0.
     */
    @Override
    public void onHidden() {
        SmartImageView smartImageView = this.coverImage;
        if (smartImageView != null) {
            TextBinder2.hide(smartImageView);
        }
        FrameLayout frameLayout = this.mediaContainer;
        if (frameLayout != null) {
            TextBinder2.hide(frameLayout);
        }
        TuxIconView tuxIconView = this.closeIcon;
        if (tuxIconView != null) {
            ViewVisibility4.setVisibility(0, tuxIconView);
        }
    }

    @Override
    public boolean isShowing() {
        // Always reports showing, whatever the actual visibility.
        return true;
    }

    @Override
    public void onWindowSizeChanged(int i, int i2) {
    }

    @Override // app.ui.BaseWindow
    public void releaseMedia() {
        super.releaseMedia();
        // After the base release the whole window is hidden; trackShow makes it visible again.
        TextBinder2.hide(this);
    }

    @Override // app.ui.BaseWindow
    public void trackShow(boolean z) {
        super.trackShow(z);
        ViewVisibility4.setVisibility(0, this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }

    /**
     * Set to MICRO once the base constructor has returned.
     */
    public final WindowType windowType;

    public SeaPdpMicroWindow(Context mContext, AbilityHost abilityHost, WindowConfig windowConfig, LiveWindowPlaybackDelegate microWindowPlaybackDelegate, View anchorView, Lifecycle lifecycle) {
        // The context is wrapped in theme R.style.x4 before the base window receives it.
        super(new ContextThemeWrapper(mContext, R.style.x4), abilityHost, windowConfig, microWindowPlaybackDelegate, anchorView, lifecycle);
        this.windowType = WindowType.MICRO;
        LinearLayout linearLayout = this.videoContainer;
        if (linearLayout != null) {
            linearLayout.setBackground(getBackgroundDrawable());
        }
        // The network service is resolved on each construction. When the plugin config is enabled
        // it comes from the plugin factory and the load is reported; otherwise it comes from the
        // registry.
        IECommerceHostService service;
        if (MonsterPluginConfig.isEnabled()) {
            ECommerceServiceManager.INITIALIZER.ensureInitialized();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false);
            boolean loaded = service != null;
            ServiceLoadReporter.report(elapsedRealtime, 1, INetworkUtilDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, loaded);
        } else {
            ECommerceServiceManager.INITIALIZER.ensureInitialized();
            service = ECommerceServiceManager.REGISTRY.getService(INetworkUtilDependencyService.class);
        }
        // Offline: the cover and media are hidden and only the close icon stays visible. Online:
        // the close icon is hidden and the media container is shown. The cover image is left as it
        // is in the online branch.
        if (!((INetworkUtilDependencyService) service).isNetworkAvailable(getContextWrapper())) {
            SmartImageView smartImageView = this.coverImage;
            if (smartImageView != null) {
                TextBinder2.hide(smartImageView);
            }
            FrameLayout frameLayout = this.mediaContainer;
            if (frameLayout != null) {
                TextBinder2.hide(frameLayout);
            }
            TuxIconView tuxIconView = this.closeIcon;
            if (tuxIconView != null) {
                ViewVisibility4.setVisibility(0, tuxIconView);
                return;
            }
            return;
        }
        TuxIconView tuxIconView2 = this.closeIcon;
        if (tuxIconView2 != null) {
            TextBinder2.hide(tuxIconView2);
        }
        FrameLayout frameLayout2 = this.mediaContainer;
        if (frameLayout2 != null) {
            ViewVisibility4.setVisibility(0, frameLayout2);
        }
    }
}
