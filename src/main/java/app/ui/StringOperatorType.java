/*
 * Lists the string comparison operators and the names they carry in value. Note that Equal's name
 * is equals, and StartWith's is startsWith.
 */
package app.ui;

public enum StringOperatorType {
    In("in"),
    Equal("equals"),
    Contains("contains"),
    StartWith("startsWith"),
    EndWith("endsWith"),
    UNKNOWN("unknown");
    
    public static final OperatorCompanion Companion = new OperatorCompanion();
    public final String value;

    private StringOperatorType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
