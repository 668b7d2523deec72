/*
 * Interface for four operations: get TakoVideoItem lists by tag, report exposure for a view,
 * expose a LifecycleCoroutineScope, and register locate info by tag.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;

import java.util.List;

public interface TakoVideoProvider {

    List<TakoVideoItem> getVideoItems(String tag);

    public void trackExposure(View adView, String playSourceSuffix);

    public LifecycleCoroutineScope getLifecycleScope();

    void registerCallback(String tag, TakoPlaceholderSourceLocateInfo locateInfo);
}
