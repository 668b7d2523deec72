/*
 * Callback that receives one StoryCacheData value and returns nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.item.StoryCacheData;

public interface StoryConsumer {
    void accept(StoryCacheData storyCacheData);
}
