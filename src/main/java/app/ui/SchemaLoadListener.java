/*
 * Receives a hybrid container's URL, view, extra text, BTM token and container kind when a schema
 * loads.
 */
package app.ui;

import android.view.View;

public interface SchemaLoadListener {
    void onLoadSchema(String url, View view, String extra, String token, ContainerType6 containerType);
}
