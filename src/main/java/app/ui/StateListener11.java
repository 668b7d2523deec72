/*
 * Callback interface that receives each UiState5 through its single onState method.
 */
package app.ui;

public interface StateListener11 {
    void onState(UiState5 state);
}
