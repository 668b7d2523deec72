/*
 * Callback that receives the new and the previous horizontal scroll offsets.
 */
package app.ui;

public interface ScrollListener {
   void onScrolled(int scrollX, int oldScrollX);
}
