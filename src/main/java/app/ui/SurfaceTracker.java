/*
 * SurfaceHolder callback that logs each surface create, change and destroy event for a
 * LinkMicLayer it holds only weakly. Each log line joins the layer's link-mic id, the surface's
 * hash code, a description of the layer's view and one of that view's parent. Any of these prints
 * as null once the layer is collected or lacks a view or parent. Only the change event logs width
 * and height, and the callbacks do nothing besides logging.
 */
package app.ui;

import android.view.SurfaceHolder;
import android.view.View;

import java.lang.ref.WeakReference;

public final class SurfaceTracker<T extends LinkMicLayer> implements SurfaceHolder.Callback {

    /**
     * Log tag passed to Logger20.debug for every entry.
     */
    public final String tag;
    /**
     * Weak, so a registered callback does not keep the layer and its views from being collected.
     */
    public final WeakReference<T> layoutRef;

    public SurfaceTracker(String str, T t2) {
        this.tag = str;
        this.layoutRef = new WeakReference<>(t2);
    }

    /**
     * Returns null once the layer is collected, and every caller checks for that.
     */
    public final T getHost() {
        return (T) this.layoutRef.get();
    }

    /**
     * The format argument i2 is not logged; i3 and i4 are logged as w and h.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i2, int i3, int i4) {
        Object obj;
        StringBuilder append = StringBuilderUtils.newBuilder()
                .append("SurfaceTracker: surface changed, linkMicId:");
        T host = getHost();
        String str = null;
        Object obj2 = null;
        if (host != null) {
            obj = host.getLinkMicId();
        } else {
            obj = null;
        }
        StringBuilder append2 = append.append(obj).append(", surface:")
                .append(surfaceHolder.getSurface().hashCode())
                .append(", w:").append(i3)
                .append(", h:").append(i4)
                .append(", view:");
        // The host is fetched again for each field, so one line can show an id yet a null view if
        // the layer is collected between reads.
        T host2 = getHost();
        View view;
        if (host2 != null && (view = host2.getView()) != null) {
            obj2 = LiveUtilsKt.describeView(view);
        }
        StringBuilder append3 = append2.append(obj2)
                .append(", parent:");
        T host3 = getHost();
        View view2;
        // The parent is described only when the view exists and has a parent; otherwise the string
        // stays null.
        if (host3 != null && (view2 = host3.getView()) != null && view2.getParent() != null) {
            str = LiveUtilsKt.describeObject(view2.getParent());
        }
        // StringBuilder appends a null reference as the text null, so missing parts still produce
        // one complete line.
        Logger20.debug(tag, StringBuilderUtils.buildString(append3.append(str)));
    }

    /**
     * Logs the same fields as surfaceChanged, except width and height.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Object obj;
        StringBuilder append = StringBuilderUtils.newBuilder()
                .append("SurfaceTracker: surface created, linkMicId:");
        T host = getHost();
        String str = null;
        Object obj2 = null;
        if (host != null) {
            obj = host.getLinkMicId();
        } else {
            obj = null;
        }

        // The surface's hash code identifies the surface, so created, changed and destroyed lines
        // for one surface can be matched.
        StringBuilder append2 = append.append(obj)
                .append(", surface:")
                .append(surfaceHolder.getSurface().hashCode())
                .append(", view:");
        T host2 = getHost();
        View view;
        if (host2 != null && (view = host2.getView()) != null) {
            obj2 = LiveUtilsKt.describeView(view);
        }
        StringBuilder append3 = append2.append(obj2)
                .append(", parent:");
        T host3 = getHost();
        View view2;
        if (host3 != null && (view2 = host3.getView()) != null && view2.getParent() != null) {
            str = LiveUtilsKt.describeObject(view2.getParent());
        }
        Logger20.debug(tag, StringBuilderUtils.buildString(append3.append(str)));
    }

    /**
     * Same log shape as surfaceCreated under a destroyed label. The view and parent are still read
     * here, while the layer may be tearing down.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Object obj;
        StringBuilder append = StringBuilderUtils.newBuilder()
                .append("SurfaceTracker: surface destroyed, linkMicId:");
        T host = getHost();
        String str = null;
        Object obj2 = null;
        if (host != null) {
            obj = host.getLinkMicId();
        } else {
            obj = null;
        }

        StringBuilder append2 = append.append(obj)
                .append(", surface:")
                .append(surfaceHolder.getSurface().hashCode())
                .append(", view:");
        T host2 = getHost();
        View view;
        if (host2 != null && (view = host2.getView()) != null) {
            obj2 = LiveUtilsKt.describeView(view);
        }
        StringBuilder append3 = append2.append(obj2)
                .append(", parent:");
        T host3 = getHost();
        View view2;
        // A view detached from its parent prints parent as null rather than failing.
        if (host3 != null && (view2 = host3.getView()) != null && view2.getParent() != null) {
            str = LiveUtilsKt.describeObject(view2.getParent());
        }
        Logger20.debug(tag, StringBuilderUtils.buildString(append3.append(str)));
    }
}
