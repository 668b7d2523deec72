package app.ui;

/**
 * Target for step color binding.
 */
public interface StepColorTarget {
    String getStepName();

    PlaybookTask getStep();

    /**
     * PlaybookStepColorBinder reads this value as a list position before replacing it with a
     * color.
     */
    int getColor();

    void setColor(int i);

    void setGroupName(String str);

    void setGroupIndex(int i);
}
