/*
 * Callback that receives stage events identified by one integer code.
 */
package app.ui;

public interface StageCallback {

    void onEvent(int what);

}
