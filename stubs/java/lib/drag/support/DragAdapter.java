// Stand-in for the drag library's adapter interface, which the app's drag adapter implements.
package lib.drag.support;

public interface DragAdapter {

    /** Moves the item at fromPosition to toPosition; true if it moved. */
    boolean onItemMove(int fromPosition, int toPosition);
}
