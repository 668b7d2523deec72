/*
 * Posts EventPayload7 with code 3 and the new bio to EventBus2; the extra info list is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo;

import java.util.List;

public final class SignatureUpdateListener implements BioChangeListener {
    @Override
    public final void onBioChanged(String str, List<SignatureExtraInfo> list) {
        EventBus2.post(new EventPayload7(3, str));
    }
}
