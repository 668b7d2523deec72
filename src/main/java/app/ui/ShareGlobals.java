/*
 * Process-wide mutable hooks for the share flow, assigned from outside. Only defaultConfig starts
 * non-null; every other field is null until set, and ShareChannelAction checks for null before
 * use.
 */
package app.ui;

public final class ShareGlobals {
	
	public static ShareChannelHost defaultConfig = new EmptyShareChannelConfig ();
	public static MapEventListener3 mapEventListener;
	public static SharePanelListener panelListener;
	public static ShareSheetController channelGuide;
	public static ShareChannelController finishListener;
	public static ShareDialogCallback trackerHelper;
	public static SharePanelHost sharePanelHelper;
	public static ComponentProvider2 shareDialogHelper;
	public static ShareCallback5 imHelper;
	public static OffsetMatcher viewMatcher;
	public static PopupEventBridge popupEventBridge;
	public static ShareHost2 shareConfig;
}
