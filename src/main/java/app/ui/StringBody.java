/*
 * Post body that encodes its text as UTF-8, producing a new byte array on each call.
 */
package app.ui;

import kotlin.text.Charsets;

public final class StringBody implements PostBodyKey {
    @Override
    public final byte[] getBytes() {
        return text.getBytes(Charsets.UTF_8);
    }

    public final String text;

    public StringBody(String text) {
        this.text = text;
    }
}
