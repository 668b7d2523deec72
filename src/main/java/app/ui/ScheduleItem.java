/*
 * A unit of work in the pipeline, with start and end keys, dependency traces checked by rule
 * filters, validity and ignore flags counted by grouping, and string-keyed extras.
 */
package app.ui;

import java.util.List;

public interface ScheduleItem {

    List<String> getStartKeys();

    List<String> getEndKeys();

    String getLabel();

    boolean isIgnored();

    List<RequestTrace> getDependencies();

    RequestTrace getRequest();

    void setRequest(RequestTrace request);

    void setResult(RequestTrace result);

    void reset();

    void clearState();

    boolean isValid();

    <T> T getExtra(String key);

    void setExtra(Object value, String key);

    void attachHandler(PipelineHandler handler);

}
