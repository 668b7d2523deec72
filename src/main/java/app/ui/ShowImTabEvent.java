/*
 * show_im_tab analytics event. The full_tab_cnt and tab_cnt ints are always added, 0 if never set,
 * while tab_show_rate is added only when non-null.
 */
package app.ui;

public final class ShowImTabEvent extends BaseEvent7<ShowImTabEvent> {

    public int fullTabCount;

    public int tabCount;

    public String tabShowRate;

    @Override
    public final void addParams() {
        super.addParams();
        addIntParam(this.fullTabCount, "full_tab_cnt");
        addIntParam(this.tabCount, "tab_cnt");
        if (this.tabShowRate != null) {
            addParam("tab_show_rate", this.tabShowRate);
        }
    }

    public ShowImTabEvent() {
        super("show_im_tab");
    }
}
