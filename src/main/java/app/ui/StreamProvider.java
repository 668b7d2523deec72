package app.ui;

import java.io.InputStream;

public interface StreamProvider {
    /**
     * The implementations shown here return null instead of throwing on failure.
     */
    InputStream openStream(GeckoRequest geckoRequest);
}
