/*
 * Builds a SocialAvatarDownloadShareFragment and sets its fields directly from six files, a key
 * string, a scale ratio key and a download arg.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareFragment;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarDownloadArg;

import java.io.File;

public final class SocialAvatarFragmentFactory {
    /**
     * The six files map in order to video, cover, preview, output, dynamic avatar and static
     * background; the arg's user id becomes pnsTag and its start time loadDurationMs. arg must not
     * be null, since its getters are called.
     */
    public static SocialAvatarDownloadShareFragment createFragment(
            File file, File file2, File file3,
            File file4, File file5, File file6,
            String str, int i, SocialAvatarDownloadArg arg) {
        SocialAvatarDownloadShareFragment fragment = new SocialAvatarDownloadShareFragment();
        fragment.videoFile = file;
        fragment.coverFile = file2;
        fragment.previewFile = file3;
        fragment.outputFile = file4;
        fragment.dynamicAvatarFile = file5;
        fragment.staticBackgroundFile = file6;
        fragment.scaleRatioKey = i;
        fragment.pnsTag = arg.getUserId();
        fragment.enterFrom = arg.getEnterFrom();
        fragment.loadDurationMs = arg.getStartTime();
        fragment.pnsKey = str;
        return fragment;
    }
}
