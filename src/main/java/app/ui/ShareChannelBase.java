/*
 * Abstract layer between ShareChannelRoot and the concrete share channels; it adds no members of
 * its own.
 */
package app.ui;

public abstract class ShareChannelBase extends ShareChannelRoot {
}
