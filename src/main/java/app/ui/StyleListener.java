/*
 * Single callback that receives a Style; StyleController registers these listeners.
 */
package app.ui;

public interface StyleListener {
    void onStyleChanged(Style style);
}
