/*
 * Request contract exposing a URL and a header map alongside Context2.
 */
package app.ui;

import java.util.Map;

public interface TarsResourceRequest extends Context2 {
    String getUrl();

    Map<String, String> getHeaders();
}
