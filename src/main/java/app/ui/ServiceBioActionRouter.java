/*
 * Dispatches a tapped service bio item to the matching opener: route checks the item's runtime
 * type, and for a SingleSkuGenericActionItem its serviceType, builds the params object that opener
 * expects and calls it. The openers and the contact handler sit behind lazy values built from
 * factories that receive this router, and the stored host goes into every params object route
 * creates.
 */
package app.ui;

import android.content.Context;

public final class ServiceBioActionRouter {
    /**
     * Each lazy value holds one opener; route reads them through getValue and casts to the
     * concrete type.
     */
    public final LazyValue calendarOpener;
    public final LazyValue contactHandler;
    public final LazyValue courseOpener;
    public final LazyValue dmOpener;
    public final Context context;
    public final LazyValue formOpener;
    public final SearchTreeEntry host;
    public final ServiceBioRouterImpl router;
    public final LazyValue thirdPartyOpener;

    public ServiceBioActionRouter(Context context2, SearchTreeEntry searchTreeEntry) {
        this.context = context2;
        this.host = searchTreeEntry;
        this.router = new ServiceBioRouterImpl();
        this.dmOpener = LazyFactory.lazy(new RepoFactory(this));
        this.formOpener = LazyFactory.lazy(new HelperFactory(this));
        this.courseOpener = LazyFactory.lazy(new CourseOpenerFactory(this));
        this.calendarOpener = LazyFactory.lazy(new DataFactory(this));
        this.thirdPartyOpener = LazyFactory.lazy(new ThirdPartyOpenerFactory(this));
        this.contactHandler = LazyFactory.lazy(new ContactHandlerFactory(this));
    }

    /**
     * The context argument, not the stored field, is what every params object receives; item types
     * not matched below fall through with no action.
     */
    public final void route(Context context2, ServiceBioItem serviceBioItem, ButtonPosition buttonPosition) {
        if (serviceBioItem instanceof SingleSkuGenericActionItem) {
            SingleSkuGenericActionItem singleSkuGenericActionItem = (SingleSkuGenericActionItem) serviceBioItem;
            // A null serviceType makes the switch throw NullPointerException and an unlisted one
            // throws NoWhenBranchException; neither is caught here.
            switch (singleSkuGenericActionItem.serviceType) {
                case DM:
                    ((DmOpener) this.dmOpener.getValue()).openDm(new OpenDMParams(context2, singleSkuGenericActionItem.schema, "", null, buttonPosition, this.host, 24));
                    return;
                // The generic item's skuId, title and schema become a FormItem for the form path.
                case FORM:
                    ((FormOpener) this.formOpener.getValue()).openForm(new OpenFormParams(context2, new FormItem(singleSkuGenericActionItem.skuId, singleSkuGenericActionItem.title, singleSkuGenericActionItem.schema), buttonPosition, this.host));
                    return;
                // CourseItem gets null, 0, 0 and false for its remaining fields.
                case COURSE:
                    ((CourseOpener) this.courseOpener.getValue()).openCourse(new OpenCourseParams(context2, new CourseItem(singleSkuGenericActionItem.skuId, singleSkuGenericActionItem.title, null, singleSkuGenericActionItem.schema, 0, 0, false), buttonPosition, this.host));
                    return;
                // A null calendarLink is replaced by an empty string before the CalendarItem is
                // built.
                case CALENDLY:
                    ((CalendarOpener) this.calendarOpener.getValue()).openCalendar(new OpenCalendarParams(context2, new CalendarItem(singleSkuGenericActionItem.skuId, singleSkuGenericActionItem.title, false, singleSkuGenericActionItem.calendarLink == null ? "" : singleSkuGenericActionItem.calendarLink, singleSkuGenericActionItem.schema), buttonPosition, this.host));
                    return;
                case THIRD_PARTY_SERVICE:
                    ((ThirdPartyOpener) this.thirdPartyOpener.getValue()).openThirdParty(new OpenThirdPartyParams(context2, singleSkuGenericActionItem.schema, buttonPosition, this.host));
                    // This case ends with break rather than return, but nothing follows the
                    // switch, so the effect is the same.
                    break;
                default:
                    throw new NoWhenBranchException();
            }
        } else if (serviceBioItem instanceof DmItem) {
            ((DmOpener) this.dmOpener.getValue()).openDm(new OpenDMParams(context2, ((DmItem) serviceBioItem).schema, "", null, buttonPosition, this.host, 24));
        } else if (serviceBioItem instanceof FormItem) {
            ((FormOpener) this.formOpener.getValue()).openForm(new OpenFormParams(context2, (FormItem) serviceBioItem, buttonPosition, this.host));
        } else if (serviceBioItem instanceof CalendarItem) {
            ((CalendarOpener) this.calendarOpener.getValue()).openCalendar(new OpenCalendarParams(context2, (CalendarItem) serviceBioItem, buttonPosition, this.host));
        } else if (serviceBioItem instanceof CourseItem) {
            ((CourseOpener) this.courseOpener.getValue()).openCourse(new OpenCourseParams(context2, (CourseItem) serviceBioItem, buttonPosition, this.host));
        } else if (serviceBioItem instanceof ThirdPartyLinkItem) {
            ((ThirdPartyOpener) this.thirdPartyOpener.getValue()).openThirdParty(new OpenThirdPartyParams(context2, ((ThirdPartyLinkItem) serviceBioItem).schema, buttonPosition, this.host));
        }
    }
}
