/*
 * Sub-interface of AdCardHost that adds no members.
 */
package app.ui;

public interface SearchCardItemInfo extends AdCardHost {
}
