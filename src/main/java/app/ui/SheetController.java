/*
 * Sheet controller contract: create the panel view, show or hide the sheet, set the slide offset
 * and toggle full screen.
 */
package app.ui;

import android.content.Context;

public interface SheetController {
    SeaPanelTopDisclosureLabelView createPanelView(Context context);

    void hide();

    // setFullScreen(boolean): Unit
    void setFullScreen(boolean fullScreen);

    void setSlideOffset(float offset);

    void show();
}
