/*
 * Window item that receives the new width and height when its window is resized.
 */
package app.ui;

public interface SeaPdpWindowSizeListener extends WindowItem {
    void onWindowSizeChanged(int i, int i2);
}
