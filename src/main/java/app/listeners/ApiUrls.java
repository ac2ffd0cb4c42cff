package app.listeners;

import app.editor.support.EditorState;

public class ApiUrls {

    /**
     * These strings are built once at class initialisation. Later changes to apiRoot
     * don't update them.
     */
    public static String categoryUrl = EditorState.apiRoot + "category.php";
    public static String videoUrl = EditorState.apiRoot + "video.php";
    public static String searchUrl = EditorState.apiRoot + "search.php";
    public static String viewUrl = EditorState.apiRoot + "view.php";
}
