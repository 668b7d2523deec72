/*
 * Immutable holder of a GroupIntegratedParam source together with a title and subtitle, tagged
 * with MarkerInterfaceA.
 */
package app.ui;

public final class SourceTitleHolder implements MarkerInterfaceA {
    public final GroupIntegratedParam source;
    public final String title;
    public final String subtitle;

    public SourceTitleHolder(GroupIntegratedParam source, String title, String subtitle) {
        this.source = source;
        this.title = title;
        this.subtitle = subtitle;
    }
}
