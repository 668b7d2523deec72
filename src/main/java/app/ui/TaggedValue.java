/*
 * Holds a string tag and an AnoleValue in two final fields, both set once by the constructor.
 */
package app.ui;

public final class TaggedValue {
    public final String tag;
    public final AnoleValue value;

    public TaggedValue(String tag, AnoleValue value) {
        this.tag = tag;
        this.value = value;
    }
}
