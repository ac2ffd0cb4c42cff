/*
 * Single-method hook that playStep calls when a step's animation ends.
 */
package app.video.listener;

/**
 * Told when one step of the video maker's zoom chain has finished.
 */
public interface VideoFectoryCallback {
    void onStep();
}
