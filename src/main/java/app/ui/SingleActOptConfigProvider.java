/*
 * A zero-argument function that reads the CommentSingleActOptConfig setting under
 * "tt_comment_support_single_act_opt" from the primary settings provider. It returns
 * SingleActConfigHolder.defaultConfig when the lookup yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.CommentSingleActOptConfig;

import kotlin.jvm.functions.Function0;

public final class SingleActOptConfigProvider extends LambdaBase implements Function0 {

    public SingleActOptConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
        Object value = manager.getValue(CommentSingleActOptConfig.class, SingleActConfigHolder.defaultConfig, "tt_comment_support_single_act_opt", true);
        if (value != null) {
            return value;
        }

        return SingleActConfigHolder.defaultConfig;
    }
}
