/*
 * A ViewPager whose touch handling can be switched off with setScrollable. While disabled, or
 * while it is at item 0 with no child views, it neither intercepts nor consumes touches and leaves
 * them to other views.
 */
package app.ui;

import Y.ARunnableS117S0100000_32;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bpea.transmit.hook.HandlerHook;

/**
 * A ViewPager which contains a lock switch for its scrolling.
 */
public class ScrollLockViewPager extends ViewPager {
    public boolean scrollEnabled;

    public ScrollLockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollEnabled = true;
        // Layer type 2 is View.LAYER_TYPE_HARDWARE.
        this.setLayerType(2, null);
    }

    public void setScrollable(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.scrollEnabled) {
            return false;
        } else if (this.getCurrentItem() == 0 && this.getChildCount() == 0) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (!this.scrollEnabled) {
            return false;
        } else if (this.getCurrentItem() == 0 && this.getChildCount() == 0) {
            return false;
        } else {
            // Exceptions from touch handling are reported, and the event is treated as unconsumed.
            try {
                return super.onTouchEvent(ev);
            } catch (Exception e) {
                ViewUtils5.reportException(e);
                return false;
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach to a window posts a runnable built with this pager and the code 39 through
        // HandlerHook.viewPost.
        HandlerHook.viewPost(this, new ARunnableS117S0100000_32(this, 39));
    }
}
