/*
 * Formats a template string with parameters and renders tab info.
 */
package app.ui;

import java.util.List;

public interface TemplateRenderer {
    String formatTemplate(String input, List params);

    void renderTab(TabInfo2 tabInfo);
}
