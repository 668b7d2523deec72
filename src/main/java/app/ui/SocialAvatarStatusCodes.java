/*
 * Holds a LegacySocialAvatarCreationApi together with a fixed status-code list of [1, 1, 3], which
 * is built once in each instance's constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.network.LegacySocialAvatarCreationApi;

import java.util.List;

public final class SocialAvatarStatusCodes implements StickerUrlsHolder {
    public final LegacySocialAvatarCreationApi api;
    public final List<Integer> statusCodes;

    public SocialAvatarStatusCodes(LegacySocialAvatarCreationApi api) {
        this.api = api;
        Integer[] numArr = new Integer[3];
        numArr[0] = 1;
        numArr[1] = 1;
        numArr[2] = 3;
        statusCodes = ListUtils16.asList(numArr);
    }
}
