package app.ui;

/**
 * Single-method interface that turns SearchReportParams into a string.
 */
public interface StringResolver {
    String resolve(SearchReportParams reportParams);
}
