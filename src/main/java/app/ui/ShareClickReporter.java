/*
 * Appends click codes to a shared static ActionChainList. Each report method adds the Integer
 * value of one ShareClickType and does nothing while actionChain is null.
 */
package app.ui;

public final class ShareClickReporter {
    /**
     * This field is static and public, so whatever list is assigned collects reports from every
     * caller. Setting it to null turns reporting off.
     */
    public static ActionChainList actionChain;

    public static final ShareClickReporter INSTANCE = new ShareClickReporter();

    public static void reportClickSearch() {
        ActionChainList list = actionChain;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.CLICK_SEARCH.getValue()));
        }
    }

    public static void reportClickSend() {
        ActionChainList list = actionChain;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.CLICK_SEND.getValue()));
        }
    }

    public static void reportClickUser() {
        ActionChainList list = actionChain;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.CLICK_USER.getValue()));
        }
    }

    public static void reportUnclickUser() {
        ActionChainList list = actionChain;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.UNCLICK_USER.getValue()));
        }
    }
}
