/*
 * Implemented by the cut, fade, scale and slide step tasks that chain the next step.
 */
package app.notify.callback;

/**
 * Told when one step of the video maker's animation chain has finished.
 */
public interface VideoStepCallback {
    void onStepFinished();
}
