/*
 * Bundle of keys and collaborators whose fields are all final: three string keys, an exposure
 * matcher, a priority-data provider, a model store, a funnel source, a video item source and a
 * debug service. Values are stored exactly as given, with no checks or defaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IFeedDebugService;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TagKey {

    public final String primaryKey;

    public final String secondaryKey;

    public final String groupKey;
    /**
     * Function of an exposure record and a string that yields a Boolean.
     */
    public final Function2<ExposureRecord3, String, Boolean> matcher;
    /**
     * Stored without being invoked; each reader gets fresh data by calling it.
     */
    public final Function0<FeedComponentPriorityData> priorityProvider;
    public final ClientStandardModelStore store;

    public final FunnelSource<?> dataHolder;

    public final VideoItemSource<?> policy;

    public final IFeedDebugService debugService;

    public TagKey(String primaryKey, String secondaryKey, String groupKey,
            Function2<? super ExposureRecord3, ? super String, Boolean> matcher,
            Function0<FeedComponentPriorityData> priorityProvider, ClientStandardModelStore store,
            FunnelSource<?> dataHolder, VideoItemSource<?> policy, IFeedDebugService debugService) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.groupKey = groupKey;
        // Unchecked cast narrows the wildcard type; a function that accepts supertypes still
        // accepts ExposureRecord3 and String arguments.
        this.matcher = (Function2<ExposureRecord3, String, Boolean>) matcher;
        this.priorityProvider = priorityProvider;
        this.store = store;
        this.dataHolder = dataHolder;
        this.policy = policy;
        this.debugService = debugService;
    }
}
