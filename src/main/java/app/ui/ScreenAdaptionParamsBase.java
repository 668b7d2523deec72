/*
 * Abstract AdaptionNode specialised with ScreenAdaptionParams and ScreenAdaptionResult as type
 * arguments; it declares no members.
 */
package app.ui;

import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionParams;
import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionResult;

public abstract class ScreenAdaptionParamsBase extends AdaptionNode<ScreenAdaptionParams, ScreenAdaptionResult> {
}
