/*
 * A checked exception that carries a SparkErrorType alongside its message, exposed through
 * getType.
 */
package app.ui;

public final class SparkLinkException extends Exception {
    public final SparkErrorType type;

    public SparkLinkException(SparkErrorType sparkErrorType, String str) {
        super(str);
        this.type = sparkErrorType;
    }

    public final SparkErrorType getType() {
        return this.type;
    }
}
