/*
 * Implements VideoContentListener by holding the EncodeParamsManager passed to its constructor.
 */
package app.ui;

public final class SourceWrapper implements VideoContentListener {
    public final EncodeParamsManager encodeParamsManager;

    public SourceWrapper(EncodeParamsManager encodeParamsManager) {
        this.encodeParamsManager = encodeParamsManager;
    }
}
