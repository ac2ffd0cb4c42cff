/*
 * Per-item record in the drag grid; ImageGridAdapter reads imagePath to load each cell.
 */
package app.ui.drag;

public class ItemState {

    public String imagePath;
    public boolean selected;

    public boolean dragEnabled;

    public ItemState() {
    }
}
