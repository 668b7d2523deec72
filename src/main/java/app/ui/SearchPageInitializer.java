/*
 * Loading this class registers SearchSparkPageSetup with SparkLauncher2 once per class loader.
 */
package app.ui;

public final class SearchPageInitializer {
    public static final int initFlag;

    static {
        initFlag = 0;
        SparkLauncher2.instance.register(new SearchSparkPageSetup());
    }
}
