/*
 * Holder seeded with a new ChannelComponentHolder, one created for each instance.
 */
package app.ui;

public final class SettingsPayloadState extends WritableValueHolder<ChannelComponentHolder> {
    public SettingsPayloadState() {
        super(new ChannelComponentHolder());
    }
}
