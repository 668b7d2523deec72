/*
 * Converts a MotionEvent into a VETouchPointer. The masked action picks the TouchEvent phase, and
 * fillPointer copies the chosen pointer's id, position, pressure and a fixed radius. Down, up and
 * cancel use pointer 0, pointer down and up use the index encoded in the action, and move fills
 * every pointer in turn.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.vesdk.VETouchPointer;

public abstract class SingleTouchAdapter extends TextStickerGestureAdapter {

    @Override
    public void onTouchEvent(MotionEvent event) {
        // The low byte is the action code; the higher bits carry the pointer index for
        // pointer-down and pointer-up.
        int action = event.getAction() & 255;
        int count = event.getPointerCount();
        VETouchPointer pointer = new VETouchPointer();
        switch(action) {
            case 0:
                pointer.setEvent(VETouchPointer.TouchEvent.BEGAN);
                fillPointer(pointer, event, 0);
                break;
            case 1:
                pointer.setEvent(VETouchPointer.TouchEvent.ENDED);
                fillPointer(pointer, event, 0);
                break;
            case 2:
                pointer.setEvent(VETouchPointer.TouchEvent.MOVED);

                // One VETouchPointer is refilled for each index, so after three pointers it holds
                // the data of index 2.
                for(int i = 0; i < count; ++i) {
                    fillPointer(pointer, event, i);
                }
                break;
            case 3:
                pointer.setEvent(VETouchPointer.TouchEvent.CANCELED);
                fillPointer(pointer, event, 0);
                break;
            // Action 5 is ACTION_POINTER_DOWN; for example, action 0x0105 gives index 1 after
            // masking bits 8 to 15 and shifting.
            case 5:
                pointer.setEvent(VETouchPointer.TouchEvent.BEGAN);
                fillPointer(pointer, event, (event.getAction() & '\uff00') >> 8);
                break;
            // Action 6 is ACTION_POINTER_UP, decoded the same way; actions not listed, such as 4,
            // leave the pointer without an event or data.
            case 6:
                pointer.setEvent(VETouchPointer.TouchEvent.ENDED);
                fillPointer(pointer, event, (event.getAction() & '\uff00') >> 8);
        }

       
       
    }


    /**
     * Coordinates are view-relative getX and getY values, pressure becomes the force, and the
     * major radius is always 30.
     */
    public static final void fillPointer(VETouchPointer pointer, MotionEvent motionEvent, int index) {
        int pointerId = motionEvent.getPointerId(index);
        float x = motionEvent.getX(index);
        float y = motionEvent.getY(index);
        pointer.setForce(motionEvent.getPressure(index));
        pointer.setPointerId(pointerId);
        pointer.setX(x);
        pointer.setY(y);
        pointer.setMajorRadius(30.0F);
    }
}
