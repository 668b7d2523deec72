package app.ui;

/**
 * Sources a school cell reads on bind. Either may return null, and the binder then skips that
 * collector.
 */
public interface SchoolCellState extends ImageListAware {

    ValueHolder7<CorrectSchool> getSchoolFlow();

    ValueHolder7 isEnabled();
}
