/*
 * Share info tagged with an id and an optional type. The id fills both shineMid and the base panel
 * name, and the second argument becomes the channel.
 */
package app.ui;

public final class ShareInfoWithType extends ShareInfoBase {
    public final String shineMid;
    public final String shineType;

    // bit 2 of the mask drops the second argument
    public ShareInfoWithType(String str, String str2, int i) {
        // This form always leaves shineType null; for example, mask 4 keeps str2, while mask 6
        // drops it.
        this(str, (i & 2) != 0 ? null : str2, null);
    }

    public ShareInfoWithType(String str, String str2, String str3) {
        super(str, str2);
        this.shineMid = str;
        this.shineType = str3;
    }
}
