/*
 * Contract for supplying interaction configs and reporting whether interaction is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig;

import java.util.List;

public interface TakoInteractionConfigProvider {
    List<TakoInteractionConfig> getInteractionConfigs();

    boolean isInteractionEnabled();
}
