/*
 * Gesture operator for the retouch panel that pans and pinch-zooms the player's crop rectangle. It
 * reports each gesture kind once per touch sequence. consumeRotation shifts the rect by the event
 * offset, and onScale resizes it around its centre. Both read the rect from the current session's
 * player and write it back. gestureFlags holds one bit per reported kind and onUp clears it. Its
 * priority is Integer.MAX_VALUE, and it consumes scroll, scale-begin and double-tap events
 * outright.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import gesture.GestureEvent;

public final class ScaleGestureHandler3 extends BaseTrackOperator {
    public final RetouchPanelComponent panelComponent;
    public final int priorityValue;
    /**
     * Bit 1 marks a reported MOVE, bit 2 ZOOM_IN and bit 4 ZOOM_OUT. A set bit suppresses that
     * report until onUp clears it.
     */
    public int gestureFlags;

    public ScaleGestureHandler3(RetouchPanelComponent retouchPanelComponent) {
        super();
        this.panelComponent = retouchPanelComponent;
        this.priorityValue = Integer.MAX_VALUE;
    }

    @Override
    public final int getPriority() {
        return this.priorityValue;
    }

    @Override
    public final boolean consumeScroll(GestureEvent gestureEvent, float pageY, float pageX) {
        // Always true, so scroll events are consumed without any action.
        return true;
    }

    @Override
    public final boolean consumeRotation(GestureEvent scaleHandleComponent) {
        PointF pointF;
        if (scaleHandleComponent == null || (pointF = scaleHandleComponent.offset) == null) {
            // A missing event or offset still returns true, consuming the gesture.
            return true;
        }

        RetouchPanelComponent retouchPanelComponent = this.panelComponent;

        // The session and player are looked up twice; if either lookup finds no player, no rect is
        // applied.
        EditorContext2 editorSession = retouchPanelComponent.getEditorSession();
        EditPlayer player2 = null;
        if (editorSession != null) {
            player2 = editorSession.getPlayer();
        }
        if (player2 != null) {
            // The array is read as x, y, width and height.
            float[] rect = player2.getCropRect();
            if (rect != null) {
                // x moves opposite to the offset while y follows it; for example, rect (10, 20,
                // 100, 50) with offset (5, 3) becomes (5, 23, 100, 50).
                float newX = rect[0] - pointF.x; // x - pointF.x
                float newY = rect[1] + pointF.y; // y + pointF.y
                float width = rect[2];
                float height = rect[3];

                EditorContext2 session = retouchPanelComponent.getEditorSession();
                EditPlayer player3 = null;
                if (session != null) {
                    player3 = session.getPlayer();
                }
                if (player3 != null) {
                    player3.applyCropRect(newX, newY, width, height, null);
                }
            }
        }

        // Runs even when no rect was applied. Only the first move in a sequence sets bit 1 and
        // reports MOVE.
        if ((this.gestureFlags & 1) == 0) {
            this.gestureFlags = this.gestureFlags | 1;
            RetouchMobHelper retouchMobHelper = RetouchMobHelper.INSTANCE;
            VideoPublishEditModel editModel = retouchPanelComponent.getPublishEditModel();
            RetouchGestureType retouchGestureType = RetouchGestureType.MOVE;
            RetouchMobHelper.mobRetouchGesture(editModel, retouchGestureType);
        }

        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Accepts every scale start so that onScale receives the updates.
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // A null detector returns false, the only path in this class that leaves a scale event
        // unconsumed.
        if (scaleGestureDetector == null) {
            return false;
        }
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        RetouchPanelComponent retouchPanelComponent = this.panelComponent;

        EditorContext2 editorSession = retouchPanelComponent.getEditorSession();
        EditPlayer player2 = null;
        if (editorSession != null) {
            player2 = editorSession.getPlayer();
        }
        // With no player or no rect, this returns true without reporting a gesture.
        if (player2 == null) {
            return true;
        }
        float[] rect = player2.getCropRect();
        if (rect == null) {
            return true;
        }
        float x = rect[0];
        float y = rect[1];
        float width = rect[2];
        float height = rect[3];
        // Both sides scale by the same factor. For example, rect (0, 0, 100, 50) with factor 1.2
        // becomes 120x60 at (-10, -5), keeping its centre at (50, 25).
        float width2 = width * scaleFactor;
        float height2 = height * scaleFactor;
        float divisor = 2;
        // Scale around the center of the current crop rect
        float x2 = (x + (width / divisor)) - (width2 / divisor);
        float y2 = (y + (height / divisor)) - (height2 / divisor);
        EditorContext2 session = retouchPanelComponent.getEditorSession();
        EditPlayer player3 = null;
        if (session != null) {
            player3 = session.getPlayer();
        }
        if (player3 != null) {
            player3.applyCropRect(x2, y2, width2, height2, null);
        }
        // A factor above 1 reports ZOOM_OUT and a factor of 1 or less reports ZOOM_IN, each at
        // most once per sequence through bits 4 and 2.
        if (scaleFactor > 1.0f) {
            if ((this.gestureFlags & 4) == 0) {
                this.gestureFlags = this.gestureFlags | 4;
                RetouchMobHelper retouchMobHelper = RetouchMobHelper.INSTANCE;
                VideoPublishEditModel editModel = retouchPanelComponent.getPublishEditModel();
                RetouchGestureType retouchGestureType = RetouchGestureType.ZOOM_OUT;
                RetouchMobHelper.mobRetouchGesture(editModel, retouchGestureType);
            }
        } else if ((this.gestureFlags & 2) == 0) {
            this.gestureFlags = this.gestureFlags | 2;
            RetouchMobHelper retouchMobHelper2 = RetouchMobHelper.INSTANCE;
            VideoPublishEditModel editModel2 = retouchPanelComponent.getPublishEditModel();
            RetouchGestureType retouchGestureType = RetouchGestureType.ZOOM_IN;
            RetouchMobHelper.mobRetouchGesture(editModel2, retouchGestureType);
        }

        return true;
    }

    @Override
    public final boolean onUp(MotionEvent motionEvent) {
        // Clears every report bit so the next touch sequence reports again, and returns false so
        // the up event is not consumed here.
        this.gestureFlags = 0;
        return false;
    }

    @Override
    public final boolean consumeDoubleTap(TouchGesture scaleHandleEvent) {
        // Consumes every double tap without acting on it.
        return true;
    }
}
