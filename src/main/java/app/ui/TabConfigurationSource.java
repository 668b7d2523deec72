/*
 * Turns the current (group index, tab index) selection into a resolved TabConfiguration. It
 * injects TabRepository from its DI container and combines that repository's mode and story-tab
 * flows through TabStateSuspend. The result is exposed as an eagerly started state flow on an
 * IO-dispatcher scope. Shoot buttons are built on demand and cached in materializedButtons, which
 * TabStateSuspend fills through this object.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabConfigurationSource  implements DiContainerOwner {

    public final DiContainer diContainer;

    public final RecordLaunchConfiguration config;

    /**
     * Keyed by ShootButtonConfiguration so each distinct configuration is materialized once. It
     * must stay a LinkedHashMap because TabStateSuspend casts it to one.
     */
    public final Map<ShootButtonConfiguration, MaterializedShootButtonConfiguration> materializedButtons;

    // (group index, tab index, configuration) triple
    public final Flow2 tabState;

    public TabConfigurationSource(DiContainer container, RecordLaunchConfiguration config) {
        this.diContainer = container;
        this.config = config;
        Class<TabRepository> tabRepositoryClass = TabRepository.class;
        DiContainer myDiContainer = this.diContainer;
        InjectDelegate propertyDelegate = DiProvider.inject(myDiContainer, tabRepositoryClass, null);
        // Created before tabState starts below, because the eager flow may run TabStateSuspend,
        // which reads this map, before the constructor returns.
        this.materializedButtons = new LinkedHashMap<>();

        TabStateSuspend tabState2 = new TabStateSuspend(this, null);

        Flow2 combined2 = new CombinedFlow(
                ((TabRepository) propertyDelegate.getValue(this, PROPERTIES[0])).modeFlow,
                ((TabRepository) propertyDelegate.getValue(this, PROPERTIES[0])).storyTabState,
                tabState2
        );

        DispatcherHolder3 mainDispatcher = CoroutineDispatchers.mainDispatcher;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        ScopeHolder createScope2 = CoroutineScopeFactory2.create(ioDispatcher);

        // Until the first combination arrives, readers see indices -1 and -1, which match no list
        // position, with a 9:16 ratio, an empty toolbar and a button wrapping null.
        this.tabState = FlowUtils.stateIn(
                combined2,
                createScope2,

                SharingStartedCompanion.EAGER,
                new ValueTriple<Integer, Integer, TabConfiguration>(-1, -1,
                        new TabConfiguration(
                        new AspectRatioConfig(AspectRatio.RATIO_9_16),
                        new ToolbarConfiguration(EmptyList2.INSTANCE),
                        new MaterializedShootButtonConfiguration(null),
                        null,
                        null
                ))
        );

    }

    /**
     * The tabRepository property reference, used as the key for the injection delegate's getValue.
     */
    public static final KProperty<Object>[] PROPERTIES;


    static {
        KProperty[] propertyReferenceArr = new KProperty[1];
        PropertyReference tabRepoProperty = new PropertyReference(TabConfigurationSource.class, "tabRepository", "getTabRepository()Lcom/ss/android/ugc/aweme/social/creation/record/viewmodel/tabs/TabRepository;", 0);
        propertyReferenceArr[0] = tabRepoProperty;
        PROPERTIES = propertyReferenceArr;
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

}
