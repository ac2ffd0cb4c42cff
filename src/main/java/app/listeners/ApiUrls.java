package app.listeners;

import app.editor.support.EditorState;

public class ApiUrls {

    /**
     * These strings are built once at class initialisation. Later changes to selectedFontPath
     * don't update them.
     */
    public static String categoryUrl = EditorState.selectedFontPath + "category.php";
    public static String videoUrl = EditorState.selectedFontPath + "video.php";
    public static String searchUrl = EditorState.selectedFontPath + "search.php";
    public static String viewUrl = EditorState.selectedFontPath + "view.php";
}
