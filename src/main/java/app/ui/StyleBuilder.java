/*
 * Mutable text style settings that build a TextStyleSpec, with -1 meaning unset for the int
 * fields. A non-null fontFamily selects the constructor that takes the family and leaves out
 * fontSize. Otherwise fontSize is passed and no family.
 */
package app.ui;

public final class StyleBuilder {
  public String fontFamily;
  public int fontSize = -1;
  public boolean bold;
  public boolean italic;
  public boolean underline;
  public boolean allCaps;
  public int lineHeight = -1;
  public int maxLines = -1;
  public int minLines = -1;
  public int gravity = -1;

  public final TextStyleSpec build() {
    if (this.fontFamily != null) {
      return new TextStyleSpec(
          this.bold, this.italic, this.fontFamily, this.underline, this.allCaps,
          this.lineHeight, this.maxLines, this.minLines, this.gravity);
    }
    return new TextStyleSpec(
        this.fontSize, this.lineHeight, this.maxLines, this.minLines, this.gravity,
        this.bold, this.italic, this.underline, this.allCaps);
  }
}
