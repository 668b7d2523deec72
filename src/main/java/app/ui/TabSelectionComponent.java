/*
 * Merges the tab state from an injected tab configuration source with a locally held set of
 * selected tabs into one state flow. The configuration source comes from the DI container through
 * a lazy delegated property. The constructor reads that property at once to build the combined
 * flow. Selecting a tab writes a new set, holding the current selection plus that tab, into the
 * holder that feeds the flow.
 */
package app.ui;

import java.util.Set;

import kotlin.Pair;

/**
 * Component for managing tab selection state.
 *
 * Combines tab configurations with selection state to provide reactive
 * tab selection management.
 */
public final class TabSelectionComponent extends BaseComponent2 implements TabStateProvider, DiContainerOwner {

   /**
    * Holds the property reference that getTabConfigs passes to the lazy delegate. Index 0 is
    * tabConfigs.
    */
   public static final DelegatedProperty<Object>[] $$delegatedProperties;
   public static final int STABILITY;

   public final DiContainer diContainer;
   public final LazyDelegate tabConfigs;
   public final ValueHolder7<Set<Pair<Integer, Integer>>> selectedTabs;
   public final FlowSource3<ShareBaseSection> state;

   static {
      DelegatedProperty[] properties = new DelegatedProperty[1];
      DelegatedPropertyRef tabConfigsProperty = new DelegatedPropertyRef(TabSelectionComponent.class, "tabConfigs",
              "getTabConfigs()Lcom/ss/android/ugc/aweme/social/creation/record/viewmodel/tabs/TabConfigurationSource;",
              0);
      properties[0] = tabConfigsProperty;
      $$delegatedProperties = properties;
      // Set once to the constant 8 during class initialization.
      STABILITY = 8;
   }

   private final TabConfigurationSource getTabConfigs() {
      return (TabConfigurationSource) this.tabConfigs.getValue(this, $$delegatedProperties[0]);
   }

   public TabStateProvider asTabStateProvider() {
      return this;
   }

   @Override
   public FlowSource3<ShareBaseSection> getState() {
      return this.state;
   }

   /**
    * Adds a tab to the selected tabs.
    *
    * @param tab Tab to select
    */
   public final void selectTab(Pair<Integer, Integer> tab) {
      // Writes a new set, built from the current value plus the tab, back into the holder instead
      // of changing the old set.
      this.selectedTabs.setValue(SetUtils.add(tab, selectedTabs.getValue()));
   }

   @Override
   public DiContainer getDiContainer() {
      return diContainer;
   }

   @Override
   public ComponentMarker getApiComponent() {
      // Returns the component itself as its API object.
      asTabStateProvider();
      return this;
   }

   public TabSelectionComponent(DiContainer diContainer) {
      this.diContainer = diContainer;
      // This must run before the state flow is built, because getTabConfigs reads this delegate.
      this.tabConfigs = DiProvider.provide(this.getDiContainer(), TabConfigurationSource.class, null);
      // Selection starts as the empty set.
      this.selectedTabs = ValueHolders.of(EmptySet.INSTANCE);
      Flow2 flow = this.getTabConfigs().tabState;
      CameraGuideStateCollector controlsStateCollector = new CameraGuideStateCollector(this, null);
      // The combined flow takes the configuration tab state and the selection holder as its two
      // sources, with a state collector bound to this component.
      this.state = (FlowSource3<ShareBaseSection>) (FlowSource3) new CombinedFlow(flow, this.selectedTabs, controlsStateCollector);
   }
}
