/*
 * Contract to show a shipping popup with a context and privacy holder, and to hide it.
 */
package app.ui;

import android.content.Context;

public interface ShippingPopupController {
    void hide();

    void show(Context context, PrivacyPopupHolder privacyPopupHolder);
}
