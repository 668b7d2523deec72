/*
 * Share info that also carries an Android Bundle of extras alongside the panel name and channel.
 */
package app.ui;

import android.os.Bundle;

public final class SharePayloadWithBundle extends ShareInfoBase {
    public final Bundle bundle;

    public SharePayloadWithBundle(String str, String str2, Bundle bundle) {
        super(str, str2);
        this.bundle = bundle;
    }
}
