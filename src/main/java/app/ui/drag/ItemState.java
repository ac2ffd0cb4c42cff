package app.ui.drag;

public class ItemState {

    /**
     * For ImageGridAdapter this holds the path of the image file to show.
     */
    public String label;
    public boolean selected;

    public boolean dragEnabled;

    public ItemState() {
    }
}
