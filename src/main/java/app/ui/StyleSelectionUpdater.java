/*
 * A click handler for a style list. It toggles the clicked style, deselects the others, pushes the
 * updated list to the style panel held by TakoImageEditor, and reports a click_style event. The
 * shared editor state lives in static fields: stylePanelRef for the panel, selectedStyle for the
 * chosen item, and editMode for reporting. The list is rebuilt from the panel's current data, so a
 * missing panel or missing data produces an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StyleSelectionUpdater extends LambdaBase implements Function0 {
    /**
     * Position in the panel's style list to toggle; an index outside the list leaves every style
     * deselected and selectedStyle unchanged.
     */
    public final int clickedIndex;
    public final Map<String, String> params;
    public final String clickMethod;
    public final ConvertStyleItem item;
    public final String psStyleId;
    public final String psStyleBizType;
    public final String psStyleIntensity;

    public StyleSelectionUpdater(int clickedIndex, Map<String, String> params, String clickMethod, ConvertStyleItem item, String psStyleId, String psStyleBizType, String psStyleIntensity) {
        super(0);
        this.clickedIndex = clickedIndex;
        this.params = params;
        this.clickMethod = clickMethod;
        this.item = item;
        this.psStyleId = psStyleId;
        this.psStyleBizType = psStyleBizType;
        this.psStyleIntensity = psStyleIntensity;
    }

    @Override
    public final Object invoke() {
        StyleSelectorView style;
        List<TakoImageStyleItem> styleData;
        List<TakoImageStyleItem> updatedList;
        TakoImageEditor.INSTANCE.getClass();
        Reference<StyleSelectorView> panelRef = TakoImageEditor.stylePanelRef;
        if (panelRef == null || (style = panelRef.get()) == null || (styleData = style.getStyleData()) == null) {
            // When the panel exists but has no style data, this empty list is what gets set on it
            // below.
            updatedList = EmptyList2.INSTANCE;
        } else {
            // Capacity comes from the data size, with 10 used when the size is unknown.
            updatedList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(styleData, 10));
            int index = 0;
            for (TakoImageStyleItem dataItem : styleData) {
                int currentIndex = index++;
                // Guards against the running index wrapping past Integer.MAX_VALUE.
                if (currentIndex < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                TakoImageStyleItem styleItem = (TakoImageStyleItem) dataItem;
                // Toggle the clicked style; every other style is deselected.
                if (currentIndex == this.clickedIndex) {
                    // With three styles and clickedIndex 1: if item 1 was selected it becomes
                    // unselected and selectedStyle becomes null; otherwise it becomes selected and
                    // selectedStyle points to it. Items 0 and 2 become unselected either way.
                    boolean wasSelected = styleItem.selected;
                    styleItem.selected = !wasSelected;
                    TakoImageEditor.selectedStyle = wasSelected ? null : styleItem;
                } else {
                    styleItem.selected = false;
                }
                ((ArrayList<TakoImageStyleItem>)updatedList).add(styleItem);
            }
        }
        // The items were changed in place above, so their selection flags change even if no panel
        // is found here.
        Reference<StyleSelectorView> panelRefAfter = TakoImageEditor.stylePanelRef;
        if (panelRefAfter != null) {
            StyleSelectorView panel = panelRefAfter.get();
            if (panel != null) {
                panel.setStyleData(updatedList);
            }
        }
        TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
        // Missing enter_from, enter_method and process_id become empty strings; params must not be
        // null.
        String detailEnterFrom = this.params.get("enter_from");
        if (detailEnterFrom == null) detailEnterFrom = "";
        String detailEnterMethod = this.params.get("enter_method");
        if (detailEnterMethod == null) detailEnterMethod = "";
        String detailProcessId = this.params.get("process_id");
        if (detailProcessId == null) detailProcessId = "";
        // A null clickMethod falls back to edit_image_selection as the panel name.
        String panelName = this.clickMethod != null ? this.clickMethod : "edit_image_selection";
        String starlingName = this.item.getNameStarling();
        TakoImageEditor.INSTANCE.getClass();
        // With no edit mode, the type string is null, and so is the mode source unless psStyleId
        // is set.
        String editMode = TakoImageEditor.editMode != null ? MessageHelper3.toTypeString(Integer.valueOf(TakoImageEditor.editMode.type)) : null;
        // An explicit psStyleId takes precedence over the edit mode's modeSource.
        String modeSource = this.psStyleId != null ? this.psStyleId : (TakoImageEditor.editMode != null ? TakoImageEditor.editMode.modeSource : null);
        TikbotMobReporter.reportPanelResponse(reporter, detailEnterFrom, detailEnterMethod, detailProcessId, panelName, "click_style", starlingName, editMode, modeSource, this.psStyleBizType, this.psStyleIntensity, null, 3072);
        return Unit.INSTANCE;
    }
}
