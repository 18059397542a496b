package unnamed;

import java.util.List;

public interface Expandable<T> {
    /**
     * Gets the count of children
     *
     * @return how many children are contained in this group?
     */
    public int getChildCount();

    /**
     * Gets the children of this group
     *
     * @return the children
     */
    public List<T> getChildren();

    /**
     * Returns true if the group is expanded, otherwise false
     *
     * @return returns true if expanded, otherwise false
     */
    boolean isExpanded();

    /**
     * Sets the group to be expanded.
     *
     * @param expanded true if expanded, otherwise false
     */
    void setExpanded(boolean expanded);
}
