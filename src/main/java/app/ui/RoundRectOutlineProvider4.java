/*
 * Gives a view a rounded-rectangle outline covering its full width and height, taking corner radii
 * from one of two host types chosen by kind: a BaseCommentView's cornerConfig for kind 0 or a
 * FrescoImageView's lastData for kind 1. The outline takes a single radius, so the largest of the
 * four corners is used. Other kinds get the default ViewOutlineProvider outline.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundRectOutlineProvider4 extends ViewOutlineProvider {

    // Selects which host type this provider reads its corner radii from.
    public final int kind;
    public Object host;

    public RoundRectOutlineProvider4(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public static final void getCommentViewOutline(
            RoundRectOutlineProvider4 self,
            View view,
            Outline outline
    ) {
        // With no corner config the outline is left exactly as passed in.
        CornerRadii cornerConfig = ((BaseCommentView)self.host).cornerConfig;

        if (cornerConfig != null) {
            float radius = cornerConfig.topLeft;
            float[] otherRadius = new float[3];
            otherRadius[0] = cornerConfig.topRight;
            otherRadius[1] = cornerConfig.bottomRight;
            otherRadius[2] = cornerConfig.bottomLeft;

            // Keeps the maximum of the four radii; corners 4, 8, 0 and 2 give a uniform radius of
            // 8.
            for (int index = 0; index < 3; index++) {
                radius = Math.max(radius, otherRadius[index]);
            }
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    public static final void getImageViewOutline(
            RoundRectOutlineProvider4 self,
            View view,
            Outline outline
    ) {
        // Applies the comment-view rule unchanged, reading lastData instead of cornerConfig.
        CornerRadii cornerConfig = ((FrescoImageView)self.host).lastData;

        if (cornerConfig != null) {
            float radius = cornerConfig.topLeft;
            float[] otherRadius = new float[3];
            otherRadius[0] = cornerConfig.topRight;
            otherRadius[1] = cornerConfig.bottomRight;
            otherRadius[2] = cornerConfig.bottomLeft;

            for (int index = 0; index < 3; index++) {
                radius = Math.max(radius, otherRadius[index]);
            }
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                getCommentViewOutline(this, view, outline);
                return;
            case 1:
                getImageViewOutline(this, view, outline);
                return;
            default:
                super.getOutline(view, outline);
                return;
        }
    }
}
