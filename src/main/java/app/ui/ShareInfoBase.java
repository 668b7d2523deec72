/*
 * Base share payload holding a panel name and a channel, both fixed at construction.
 */
package app.ui;

public class ShareInfoBase extends ShareContextBase {
    public final String panelName;
    public final String channel;

    public ShareInfoBase(String str, String str2) {
        this.panelName = str;
        this.channel = str2;
    }
}
