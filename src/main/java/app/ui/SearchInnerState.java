/*
 * State from which the interest-point tap reads the inner state, and on which it resets the
 * interest index and selection.
 */
package app.ui;

public interface SearchInnerState extends EcMiddleAiStateSource {

    int getInnerState();

    int getSelectedTab();

    void setSelectedTab(int tabIndex);

    int getInterestIndex();

    void setInterestIndex(int interestIndex);

    void resetSelection();

    void setTabChoice(Integer choice);
    
}
