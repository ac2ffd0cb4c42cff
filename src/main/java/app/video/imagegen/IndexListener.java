/*
 * Callback that receives a selected index.
 */
package app.video.imagegen;

public interface IndexListener {

    void onIndexSelected(int index);
}
