/*
 * Passes touches to a GestureDetector and posts confirmed single taps to a data channel. Taps
 * within one second of the latest double tap are not posted. Double taps only record their time.
 * The single-tap handler returns false whether or not it posts.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.dataChannel.BaseSingleTapEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class TapGestureListener extends TouchHandler3 {
    public final GestureDetector gestureDetector;
    public long lastDoubleTapTime;
    public final DataChannel dataChannel;

    public TapGestureListener(Context context, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final boolean onTouch(MotionEvent event, GestureArea area, View gestureLayer) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // Wall-clock time in milliseconds; because the check below uses the absolute difference, a
        // clock set backward still compares by size.
        lastDoubleTapTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (event != null) {
            // Ignore single taps arriving within a second of a double tap
            if (Math.abs(System.currentTimeMillis() - lastDoubleTapTime) <= 1000) {
                return false;
            }
            // The raw MotionEvent is posted under the BaseSingleTapEvent class key.
            dataChannel.post(BaseSingleTapEvent.class, event);
        }
        return false;
    }
}
