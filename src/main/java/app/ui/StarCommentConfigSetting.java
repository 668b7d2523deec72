/*
 * BooleanLiveData of StarCommentConfig, built through the implicit no-argument superclass
 * constructor.
 */
package app.ui;

import com.bytedance.android.livesdk.message.proto.StarCommentConfig;

public final class StarCommentConfigSetting extends BooleanLiveData<StarCommentConfig> {
}
