/*
 * Forwards every touch, scale and rotation callback to the current state of the host's sticker
 * engine and returns that state's answer, so the state decides whether each event is consumed.
 * Along the way it sets the host's stickerLoadingState flag. onDown, onTapDown, consumeDoubleTap
 * and onScaleBegin set it true, while onUp, consumeLongPressFloat, consumeScaleFactor and
 * onRotationEnd set it false. The other callbacks leave it alone.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ss.android.ugc.aweme.infinisticker.InfiniStickerScene;

import gesture.GestureEvent;

public final class StickerGestureListener extends TouchEventAdapter {

    /**
     * Supplies both stickerService and stickerLoadingState. stickerService must already be set
     * when gestures arrive, since every callback dereferences it.
     */
    public final InfiniStickerScene host;

    public StickerGestureListener(InfiniStickerScene host) {
        this.host = host;
    }

    /**
     * The flag is updated before forwarding, so it changes even if the engine state returns false.
     */
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        host.stickerLoadingState.update(Boolean.TRUE);
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        // getEngineState is called on every event rather than cached, so a state change between
        // events applies from the very next callback.
        return engine.getEngineState().onDown(motionEvent);
    }

    /**
     * Clears the flag that onDown set before the release is forwarded.
     */
    @Override
    public final boolean onUp(MotionEvent motionEvent) {
        host.stickerLoadingState.update(Boolean.FALSE);
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().onUp(motionEvent);
    }

    /**
     * Scroll and fling pass straight through with no flag change.
     */
    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().onScroll(motionEvent, motionEvent2, f, f2);
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().onFling(motionEvent, motionEvent2, f, f2);
    }

    /**
     * Raises the flag just as onDown does.
     */
    @Override
    public final boolean onTapDown(GestureEvent gestureEvent, float f, float f2) {
        host.stickerLoadingState.update(Boolean.TRUE);
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().onTapDown(gestureEvent, f, f2);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().onSingleTapConfirmed(motionEvent);
    }

    /**
     * Raises the flag before handing the detector to the engine state.
     */
    @Override
    public final boolean consumeDoubleTap(RotationGestureDetector rotationGestureDetector) {
        host.stickerLoadingState.update(Boolean.TRUE);
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().consumeDoubleTap(rotationGestureDetector);
    }

    @Override
    public final boolean consumeMotionEvent(MotionEvent motionEvent) {
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().consumeMotionEvent(motionEvent);
    }

    /**
     * Clears the flag, as onUp does.
     */
    @Override
    public final boolean consumeLongPressFloat(float f) {
        host.stickerLoadingState.update(Boolean.FALSE);
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().consumeLongPressFloat(f);
    }

    @Override
    public final boolean consumeFloatGesture(float f) {
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().consumeFloatGesture(f);
    }

    /**
     * Clears the flag on every scale factor, while onScaleBegin raises it and onScale leaves it
     * untouched.
     */
    @Override
    public final boolean consumeScaleFactor(float f) {
        host.stickerLoadingState.update(Boolean.FALSE);
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().consumeScaleFactor(f);
    }

    @Override
    public final boolean consumeRotation(GestureEvent gestureEvent) {
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().consumeRotation(gestureEvent);
    }

    /**
     * Only the end of a rotation clears the flag; consumeRotation leaves it as it is.
     */
    @Override
    public final void onRotationEnd(GestureEvent gestureEvent) {
        host.stickerLoadingState.update(Boolean.FALSE);
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        engine.getEngineState().onRotationEnd(gestureEvent);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().onScale(scaleGestureDetector);
    }

    /**
     * Raises the flag at the start of a pinch, before the engine state sees it.
     */
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        host.stickerLoadingState.update(Boolean.TRUE);
        StickerEngine engine = host.stickerService;
        if (engine == null) {
            engine = null;
        }
        return engine.getEngineState().onScaleBegin(scaleGestureDetector);
    }
}
