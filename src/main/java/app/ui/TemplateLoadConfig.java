/*
 * Value class with three flags that turn off the offline, builtin or CDN load sources; equality,
 * hashing and the text form are derived from exactly these three flags.
 */
package app.ui;

public final class TemplateLoadConfig {
    public final boolean disableOffline;

    public final boolean disableBuiltin;

    public final boolean disableCdn;

    public static final int DEFAULT_VALUE = 0;

    static {
        new TemplateLoadConfigCompanion();
    }

    public TemplateLoadConfig(boolean disableOffline, boolean disableBuiltin, boolean disableCdn) {
        this.disableOffline = disableOffline;
        this.disableBuiltin = disableBuiltin;
        this.disableCdn = disableCdn;
    }

    /**
     * Two configs are equal only when all three flags match; an instance of any other type is
     * never equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TemplateLoadConfig)) {
            return false;
        }
        TemplateLoadConfig config = (TemplateLoadConfig) other;
        if (this.disableOffline != config.disableOffline) {
            return false;
        }
        if (this.disableBuiltin != config.disableBuiltin) {
            return false;
        }
        return this.disableCdn == config.disableCdn;
    }

    @Override
    public final int hashCode() {
        // Combines the three flag hashes in field order with factor 31, so configs that are equal
        // always hash alike.
        return (ViewUtils5.hashBoolean(this.disableOffline) * 31 + ViewUtils5.hashBoolean(this.disableBuiltin)) * 31 + ViewUtils5.hashBoolean(this.disableCdn);
    }

    @Override
    public final String toString() {
        // Example output: TemplateLoadConfig(disableOffline=true, disableBuiltin=false,
        // disableCdn=false).
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("TemplateLoadConfig(disableOffline=");
        builder.append(this.disableOffline);
        builder.append(", disableBuiltin=");
        builder.append(this.disableBuiltin);
        builder.append(", disableCdn=");
        builder.append(this.disableCdn);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
