/*
 * Callback that binds a ShortAnswerConfigHolder to the cell at a given position.
 */
package app.ui;

public interface ShortAnswerBinder {

   void bindCell(ShortAnswerConfigHolder holder, int position);
}
