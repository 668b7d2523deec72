/*
 * Extends ImageListAware with a tail-enabled flag and a footer item.
 */
package app.ui;

public interface TailConfigProvider extends ImageListAware {

    boolean isTailEnabled();

    FooterItem3 getFooterItem();
}
