/*
 * Base contact selection host for a template. Selecting forwards the item to
 * template.onItemClicked, deselecting dispatches an ItemSelectedEvent, and the selection model is
 * the InviteOptions passed in. Selection queries report nothing selected, and the search, filter,
 * event and lifecycle hooks do nothing. Subclasses can override only the non-final methods.
 */
package app.ui;

public class SelectorItemHandler implements ContactSelectionHost {
    public final BaseInviteTemplate template;
    public final InviteOptions options;
    /**
     * Cache owned by this handler; subclasses read its state, as PublicChatSelectionHandler does
     * for the current page.
     */
    public final SelectionCache selectionCache = new SelectionCache();

    public SelectorItemHandler(BaseInviteTemplate template, InviteOptions provider) {
        this.template = template;
        this.options = provider;
    }

    @Override
    public void selectContact(SelectorContactItem selectorContactItem) {
        template.onItemClicked(selectorContactItem);
    }

    @Override
    public void deselectContact(SelectorContactItem selectorContactItem) {
        template.dispatchAction(new ItemSelectedEvent(selectorContactItem));
    }

    @Override
    public boolean isContactSelected(SelectorContactItem selectorContactItem) {
        // Always false here, and setContactSelected ignores its input, so this class tracks no
        // selection.
        return false;
    }

    @Override
    public void setContactSelected(SelectorContactItem selectorContactItem, boolean z) {
    }

    @Override
    public final void onSearch(String str) {
    }

    @Override
    public final void onFilter(String str) {
    }

    @Override
    public final InviteOptions getSelectionModel() {
        return this.options;
    }

    @Override
    public final void onAttach(){

    }

    @Override
    public final void onDetach(){

    }
    @Override
    public final void dispatchActionEvent(ContactListState contactListState) {

    }

    @Override
    public final void dispatchPanelEvent(ContactSelectorAutoShowEvent contactSelectorAutoShowEvent){

    }

    @Override
    public void dispatchPageEvent(DeferredCallback deferredCallback) {

    }
    @Override
    public final void onPause(){

    }
    @Override
    public final void onStart(){

    }
    @Override
    public final void onResume(){

    }
    @Override
    public final void onStop(){

    }
}
