/*
 * Holds one ShortVideoUtils instance, created when this class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.util.ShortVideoUtils;

public final class ShortVideoHolder {
    public static final ShortVideoUtils helper = new ShortVideoUtils();
}
