/*
 * Plays a looping video in a TextureView sized to fit the screen, with a cover image, loading
 * spinner and error panel around it. setData loads the cover and sizes the view. It then either
 * shows an expiry error or builds a TTVideoEngine bound to a dedicated HandlerThread and wires
 * TakoPlayerListener to it. Engine commands and progress polling run as messages on mainHandler,
 * which lives on that thread, and progress results go back through uiHandler on the main looper.
 * Message 4 releases the engine and ends the thread.
 */
package app.ui;

import Y.ACListenerS152S0100000_34;
import Y.ARunnableS4S0100001_12;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import clickwrapper.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class TakoVideoPlayerView extends FrameLayout implements Handler.Callback {
    public final FrameLayout errorView;
    public final TuxIconView errorIcon;
    public final TuxTextView errorText;
    public final SmartImageView coverImage;
    public final TuxSpinner loadingView;
    /**
     * Started in the constructor and shared by mainHandler and, through the handler_thread option,
     * the engine; only message 4 quits it.
     */
    public final HandlerThread playerThread;
    public final TextureView textureView;
    /**
     * Runs on playerThread, not the UI thread, so handleMessage executes there.
     */
    public final BPEAHandler mainHandler;
    /**
     * Bound to the main looper for work that must touch views, such as posting progress results.
     */
    public final BPEAHandler uiHandler;
    public TTVideoEngine videoEngine;
    public VideoData4 videoData;
    public Surface surface;
    public Function1<? super Float, Unit> progressListener;
    public Function1<? super PlayResult, Unit> playResultCallback;

    public TakoVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        HandlerThread thread = new HandlerThread("tako_player_thread");
        // The thread must be started before getLooper, which returns null for a thread that isn't
        // alive.
        thread.start();
        this.playerThread = thread;
        this.mainHandler = new BPEAHandler(thread.getLooper(), this);
        this.uiHandler = new BPEAHandler(Looper.getMainLooper());
        ViewUtils5.inflate(R.layout.frt, ViewUtils5.layoutInflaterOf(context), this);
        this.textureView = (TextureView) findViewById(R.id.x2o);
        this.coverImage = (SmartImageView) findViewById(R.id.video_cover);
        this.loadingView = (TuxSpinner) findViewById(R.id.video_loading);
        this.errorView = (FrameLayout) findViewById(R.id.video_error);
        this.errorText = (TuxTextView) findViewById(R.id.gxx);
        this.errorIcon = (TuxIconView) findViewById(R.id.q1s);
        View.OnClickListener listener = new ACListenerS152S0100000_34(this, 163);
        // The listener is wrapped by ClickListenerWrapper only when ClickWrapperConfig.enabled,
        // then always by TrackingClickListener.
        View.OnClickListener wrappedListener = ClickWrapperConfig.enabled ? new ClickListenerWrapper(listener) : listener;
        TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
        // In offline mode the injector sees the view before the click listener is set.
        if (OfflineModeService.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
    }

    public final void setData(VideoData4 data) {
        this.videoData = data;
        if (data != null) {
            // The cover is shown only when the data has a URL list, while the spinner below is
            // shown in every case.
            List<String> urlList = data.getUrlList();
            if (urlList != null) {
                SmartImageView smartImageView = this.coverImage;
                if (smartImageView != null) {
                    ViewUtils5.setImageVisibility(0, smartImageView);
                }
                ImageLoadRequest request = ImageRequestFactory4.load(new ImageUrlModel2(urlList));
                request.targetView = this.coverImage;
                request.display();
            }
        }
        TuxSpinner tuxSpinner = this.loadingView;
        if (tuxSpinner != null) {
            ViewUtils5.updateVisibility(tuxSpinner, 0);
        }
        Integer width = data != null ? data.getWidth() : null;
        Integer height = data != null ? data.getHeight() : null;
        // Fits the video to the screen, keeping its aspect ratio. Height is first scaled to the
        // full width, and if that reaches the full-screen height, the height is capped and the
        // width scaled instead. On a 1080x2400 screen, 720x1280 gives 1080x1920, while 720x1800
        // gives 2700 >= 2400 and so 960x2400. Missing or non-positive sizes leave the layout
        // untouched.
        if (width != null && height != null && width.intValue() > 0 && height.intValue() > 0) {
            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            int fullScreenHeight = ScreenUtils.getFullScreenHeight(getContext());
            float intValue = (float) screenWidth * height.intValue() / width.intValue();
            int i = fullScreenHeight;
            if (intValue >= fullScreenHeight) {
                screenWidth = (int) ((float) fullScreenHeight * width.intValue() / height.intValue());
            } else {
                i = (int) intValue;
            }
            ViewVisibility4.setSize(screenWidth, i, this);
        }
        // Expired data stops here: the spinner is hidden, showError(1) reports it and no engine is
        // created.
        if (data != null && ExpireChecker.isExpired(data.getExpireTime())) {
            TuxSpinner tuxSpinner2 = this.loadingView;
            if (tuxSpinner2 != null) {
                ViewUtils5.updateVisibility(tuxSpinner2, 8);
            }
            showError(1, null);
            return;
        }
        // enable_looper and handler_thread make the engine use playerThread, the same looper
        // mainHandler posts to.
        HashMap map = new HashMap<>();
        map.put("enable_looper", Boolean.TRUE);
        map.put("handler_thread", this.playerThread);
        TTVideoEngine tTVideoEngine = new TTVideoEngine(getContext(), 0, map);
        this.videoEngine = tTVideoEngine;
        tTVideoEngine.LJJLJLI("TakoVideoPlayerView");
        TTVideoEngine tTVideoEngine2 = this.videoEngine;
        if (tTVideoEngine2 != null) {
            tTVideoEngine2.setLooping(true);
        }
        TTVideoEngine tTVideoEngine3 = this.videoEngine;
        if (tTVideoEngine3 != null) {
            tTVideoEngine3.LJII(160, 1);
        }
        // Any Throwable while parsing the video model or setting the source is swallowed. A bad or
        // missing model then leaves the engine without a source, while the listener and surface
        // listener are still attached.
        try {
            VideoData4 currentData = this.videoData;
            JSONObject jsonObject = new JSONObject(currentData != null ? currentData.getVideoModel() : null);
            PlayListJsonBuilder playListJsonBuilder = new PlayListJsonBuilder();
            playListJsonBuilder.parse(jsonObject);
            DashSource dashSource = new DashSource();
            dashSource.setModel(playListJsonBuilder);
            TTVideoEngine tTVideoEngine4 = this.videoEngine;
            if (tTVideoEngine4 != null) {
                tTVideoEngine4.LJJJZ(dashSource);
            }
        } catch (Throwable unused) {
        }
        TTVideoEngine tTVideoEngine5 = this.videoEngine;
        if (tTVideoEngine5 != null) {
            tTVideoEngine5.LJJIJ(new TakoPlayerListener(this));
        }
        TextureView textureView = this.textureView;
        if (textureView != null) {
            textureView.setSurfaceTextureListener(new PlayerSurfaceListener4(this));
        }
    }

    public final void setProgressListener(Function1<? super Float, Unit> listener) {
        this.progressListener = listener;
    }

    public final void setPlayResultCallback(Function1<? super PlayResult, Unit> listener) {
        this.playResultCallback = listener;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // 1 plays, 2 pauses, 3 passes the Integer in msg.obj to LLILZIL, 4 releases and 5 polls
        // progress; when no engine exists, none of them touches one.
        switch (msg.what) {
            case 1:
                TTVideoEngine tTVideoEngine = this.videoEngine;
                if (tTVideoEngine != null) { tTVideoEngine.play(); break; }
                break;
            case 2:
                TTVideoEngine tTVideoEngine22 = this.videoEngine;
                if (tTVideoEngine22 != null) { tTVideoEngine22.pause(); break; }
                break;
            case 3:
                int intValue = (Integer) HandlerHook.getMessageObj(msg.obj);
                TTVideoEngine tTVideoEngine3 = this.videoEngine;
                if (tTVideoEngine3 != null) {
                    tTVideoEngine3.LLILZIL(intValue, null);
                    break;
                }
                break;
            case 4:
                TTVideoEngine tTVideoEngine4 = this.videoEngine;
                if (tTVideoEngine4 != null) {
                    tTVideoEngine4.release();
                }
                // After release, pending messages are dropped and the thread quits once its due
                // messages run, so later messages sent to mainHandler are not handled.
                mainHandler.removeCallbacksAndMessages(null);
                playerThread.quitSafely();
                return false;
            case 5:
                int i = 0;
                float f = 0.0f;
                TTVideoEngine tTVideoEngine5 = this.videoEngine;
                int position = tTVideoEngine5 != null ? tTVideoEngine5.LJFF() : 0;
                TTVideoEngine tTVideoEngine6 = this.videoEngine;
                if (tTVideoEngine6 != null && (i = tTVideoEngine6.getDuration()) != 0) {
                    // Progress is a percentage: position 1500 of duration 6000 gives 25.0. A
                    // missing engine or zero duration reports 0 instead of dividing by zero.
                    f = (position * 100.0f) / i;
                }
                ViewUtils5.postRunnable(uiHandler, new ARunnableS4S0100001_12(this, f, 0));
                // Reschedules itself every 300 ms until TakoPlayerListener removes message 5 or
                // message 4 clears the queue.
                ViewUtils5.sendEmptyMessageDelayed(5, 300L, mainHandler);
                break;
        }
        return false;
    }

    public final void showError(int reason, Integer errorCode) {
        FrameLayout frameLayout = this.errorView;
        if (frameLayout != null) {
            ViewUtils5.setViewVisibility(0, frameLayout);
        }
        String str = null;
        // Reason 2 shows R.string.tgt; reason 1 and any other value show R.string.tnm.
        String string = reason != 1 ? reason != 2 ? getContext().getString(R.string.tnm) : getContext().getString(R.string.tgt) : getContext().getString(R.string.tnm);
        TextView textView = this.errorText;
        if (textView != null) {
            textView.setText(string);
        }
        Function1<? super PlayResult, Unit> function1 = this.playResultCallback;
        if (function1 != null) {
            // A null errorCode is reported as 0, and the time argument is null, where the
            // completion report passes the current time.
            int intValue = errorCode != null ? errorCode.intValue() : 0;
            VideoData4 videoData = this.videoData;
            if (videoData != null) {
                str = videoData.getVideoUrl();
            }
            function1.invoke(new PlayResult(reason, intValue, null, str, 4));
        }
    }
}
