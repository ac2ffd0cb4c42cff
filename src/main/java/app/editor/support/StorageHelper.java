/*
 * Static helper whose only method passes the Context to AppStorage.getAppNameFolder and returns
 * that path unchanged.
 */
package app.editor.support;

import android.content.Context;

/**
 * Where the saved videos live: the folder the video maker writes its finished videos to.
 */
public class StorageHelper {

    public static String getVideoDirectory(Context context) {
        return AppStorage.getAppNameFolder(context);
    }
}
