/*
 * Clips views to one of three outline shapes chosen by kind: a rounded rectangle with a 14dp
 * radius, a centred circle, or a rounded rectangle with a 20dp radius, which kinds 2 and 3 both
 * produce.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ShapeOutlineProvider2 extends ViewOutlineProvider {

    // Selects which outline shape this provider produces
    public final int kind;

    public ShapeOutlineProvider2(int i) {

        this.kind = i;

    }


    @Override
    public final void getOutline(View view, Outline outline) {

        switch (kind) {

            case 0:

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dpToPx(14));

                return;

            case 1:

                // Largest circle centered in the view
                int size = Math.min(view.getWidth(), view.getHeight());

                // Example: a 200x120 view gives size 120, left 40 and top 0, so the oval spans
                // from 40,0 to 160,120.
                int width = (view.getWidth() - size) / 2;

                int height = (view.getHeight() - size) / 2;

                outline.setOval(width, height, width + size, height + size);

                return;

            case 2:

                // The float pixel radius is truncated to an int before use.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (int) ScreenUtils.dpToPxFloat(20.0F));

                return;

            case 3:

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (int) ScreenUtils.dpToPxFloat(20.0F));

                return;

            default:

                super.getOutline(view, outline);

                return;

        }

    }

}
