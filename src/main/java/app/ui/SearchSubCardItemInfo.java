/*
 * An AwemeContext that can also supply a placeholder view group.
 */
package app.ui;

import android.view.ViewGroup;

public interface SearchSubCardItemInfo extends AwemeContext {
    ViewGroup getPlaceholderView();
}
