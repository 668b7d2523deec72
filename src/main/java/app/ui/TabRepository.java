/*
 * Holds tab selection state derived from a RecordLaunchConfiguration. A mutable mode state and a
 * mutable story-tab state are the writable inputs. bottomTabFlow maps the mode through
 * MappedFlow7, and activeTopTab combines both inputs through ActiveTopTabCollector; each is shared
 * as an eagerly started state flow on its own main-dispatcher scope. tabItemCounts records how
 * many top tabs each bottom tab config holds.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class TabRepository {

    public final MutableState modeState;
    public final Flow2 modeFlow;
    public final Flow2 bottomTabFlow;
    public final MutableState storyTabFlow;
    public final Flow2 storyTabState;
    public final Flow2 activeTopTab;
    public final List<Integer> tabItemCounts;
    public final RecordLaunchConfiguration config;

    public TabRepository(RecordLaunchConfiguration config) {
        // Assigned first because every later field is seeded from it, and ActiveTopTabCollector
        // reads it once the eager flows start.
        this.config = config;
        this.modeState = StateFlowSymbols.of(this.config.launch.params.initialMode);
        this.modeFlow = FlowUtils.asFlow(this.modeState);

        Flow2 mappedFlow = new MappedFlow7(this.modeFlow, this, 4);
        DispatcherHolder3 mainDispatcher = CoroutineDispatchers.mainDispatcher;
        ScopeHolder createScope = CoroutineScopeFactory2.create(mainDispatcher);

        // Seeded with the launch bottom tab config, so readers have a value before MappedFlow7
        // first emits.
        this.bottomTabFlow = FlowUtils.stateIn(
                mappedFlow,
                createScope,
                SharingStartedCompanion.EAGER,
                this.config.launch.params.bottomTabConfig.getValue()
        );
        // The story-tab index starts at the launch bottom tab's defaultTopTabNumber.
        this.storyTabFlow = StateFlowSymbols.of(
                ((BottomTabLaunchConfig) this.config.launch.params.bottomTabConfig.getValue())
                        .defaultTopTabNumber
        );
        this.storyTabState = FlowUtils.asFlow(this.storyTabFlow);

        ActiveTopTabCollector activeTopTabCollector = new ActiveTopTabCollector(this, null);

        // Combines the mode flow and the story tab flow into the active top tab type
        Flow2 combinedFlow = new CombinedFlow(
                this.modeFlow,
                this.storyTabState,
                activeTopTabCollector);
        ScopeHolder createScope2 = CoroutineScopeFactory2.create(mainDispatcher);

        // The initial value is the tabType of the lazily resolved top tab config, so the flow
        // holds a value before the first combination.
        this.activeTopTab = FlowUtils.stateIn(
                combinedFlow,
                createScope2,
                SharingStartedCompanion.EAGER,
                ((TopTabLaunchConfiguration) ((BottomTabLaunchConfig) this.config.launch.params.bottomTabConfig
                        .getValue()).topTabIdsLazy.getValue()).tabType
        );
        FlowUtils.asFlow(StateFlowSymbols.of(
                ((Number) this.config.launch.params.defaultGroupIndex.getValue()).intValue()
        ));
        List<BottomTabLaunchConfig> collection = this.config.launch.params.tabConfigs;
        ArrayList<Integer> arrayList = new ArrayList<>(CollectionUtils2.sizeHint(collection, 10));
        // Example: tab configs with 2, 1 and 4 top tabs give [2, 1, 4], in the same order as
        // tabConfigs.
        for (BottomTabLaunchConfig item : collection) {
            arrayList.add(
                    Integer.valueOf(
                            item.topTabs.size()
                    )
            );
        }
        this.tabItemCounts = arrayList;

    }


}
