/*
 * Coroutine block that starts or resumes playback on its Player3 receiver. If asked to resume and
 * the player is paused, it plays, reports the first frame and calls onRelease on each of the
 * holder's event listeners. Otherwise it attaches a new Surface over the stored SurfaceTexture and
 * registers a PcsPlayListener that shares mutable boxes. It then issues a fresh play request built
 * from the stored video, loop flag and start position. create copies every constructor value into
 * a new instance and sets its scope to the receiver.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartPlayerContinuation extends CoroutineLambda implements Function2 {

    public Object scope;

    public final boolean isResume;

    public final Player2 playerHolder;

    public final SurfaceTexture surfaceTexture;

    public final PlayerManager manager;

    public final Video video;

    public final boolean loopEnabled;

    public final int startPosition;

    public StartPlayerContinuation(boolean resume, Player2 holder, SurfaceTexture texture, PlayerManager playerManager, Video video, boolean loopEnabled, int startPosition, CoroutineContinuation<? super StartPlayerContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.isResume = resume;
        this.playerHolder = holder;
        this.surfaceTexture = texture;
        this.manager = playerManager;
        this.video = video;
        this.loopEnabled = loopEnabled;
        this.startPosition = startPosition;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Every captured value is passed on unchanged, so a derived instance behaves exactly like
        // this one.
        StartPlayerContinuation startPlayerCont = new StartPlayerContinuation(isResume, playerHolder, surfaceTexture, manager, video, loopEnabled, startPosition, (CoroutineContinuation) continuation);
        startPlayerCont.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) startPlayerCont;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartPlayerContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceSection.begin("PcsVideoPlayerViewController@65f8.tryStartPlayer$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        Player3 localPlayer = (Player3) this.scope;
        // A resume request on a player that is not paused falls through to a full start instead of
        // being ignored.
        if (this.isResume && localPlayer.isPaused()) {
            localPlayer.play();
            localPlayer.onFirstFrame();
            // The unchecked cast means each entry of eventListeners must be a
            // VideoPlayerEventListener, or the loop throws ClassCastException.
            for (VideoPlayerEventListener eventListener : (ArrayList<VideoPlayerEventListener>) (ArrayList) this.playerHolder.eventListeners) {
                eventListener.onRelease();
            }
            unit = Unit.INSTANCE;
        } else {
            // The surface is set before the request is issued, and that request has useSurface set
            // to true.
            localPlayer.setSurface(new Surface(this.surfaceTexture));
            PlayerManager playerManager = this.manager;
            Player2 holder = this.playerHolder;
            // The source id is read now, so the listener is tied to the source that is current
            // when playback starts.
            String currentSourceID = holder.getCurrentSourceID();
            // These boxes are shared by reference with the listener, so its callbacks can keep
            // state between events. Only the last-progress time is given a starting value, -1.
            BooleanBox started = new BooleanBox();
            IntBox playerStateRef = new IntBox();
            BooleanBox rendered = new BooleanBox();
            LongBox lastProgressTimeRef = new LongBox();
            lastProgressTimeRef.element = -1L;
            PcsPlayListener listener = new PcsPlayListener(currentSourceID, holder, started, lastProgressTimeRef, playerManager, rendered, playerStateRef);
            localPlayer.addPlayerListener(listener);
            Video video = this.video;
            // Every request from here runs at Normal priority.
            PlayerPriority priority = PlayerPriority.Normal;
            PlayerConfigBuilder builderC = new PlayerConfigBuilder();
            SimVideo simVideo = VideoUrlUtils.toSimVideo(video);
            builderC.request.simVideo = simVideo;
            builderC.request.needSetCookie = video.isNeedSetCookie();
            builderC.request.useSurface = true;
            builderC.request.autoStart = true;
            builderC.request.loopEnabled = this.loopEnabled;
            builderC.request.priority = priority;
            // Preload is off and autoStart is on, so the request begins playback directly at
            // startPosition.
            builderC.request.enablePreload = false;
            builderC.request.startPosition = this.startPosition;
            localPlayer.playWithRequest(builderC.build());
            unit = Unit.INSTANCE;
        }
        TraceSection.end("PcsVideoPlayerViewController@65f8.tryStartPlayer$1");
        return unit;
    }
}
