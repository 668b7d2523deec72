package app.ui;

/**
 * Provider interface for exposing aggregated tab state.
 */
public interface TabStateProvider extends ComponentMarker {
   /**
    * TabSelectionComponent builds this from the tab configs and the selected tabs.
    */
   FlowSource3<ShareBaseSection> getState();
}
