/*
 * Single-method callback interface that receives a status value.
 */
package app.ui;

public interface StatusListener2 {
    void onStatusChanged(ViewState7 e);
}
