/*
 * A TitleInfo3 that carries only a caller-given title and subtitle; every extra field is an empty
 * string.
 */
package app.ui;

public final class SimpleTitleInfo implements TitleInfo3 {
    public static final int DEFAULT_VALUE = 0;
    public final String extra1;
    public final String extra2;
    public final String extra3;
    public final String title;
    public final String subtitle;

    /**
     * Title and subtitle are stored as given with no null check, so getTitle and getSubtitle may
     * return null.
     */
    public SimpleTitleInfo(String titleNew, String subtitleNew) {
        this.title = titleNew;
        this.extra1 = "";
        this.extra2 = "";
        this.extra3 = "";
        this.subtitle = subtitleNew;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getExtra1() {
        return this.extra3;
    }

    @Override
    public String getExtra2() {
        return this.extra2;
    }

    @Override
    public String getExtra3() {
        return this.extra1;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
