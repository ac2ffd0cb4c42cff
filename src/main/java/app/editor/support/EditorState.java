/*
 * Holds editor settings and path and bitmap lists in static fields that any class can read and
 * write. Values last until they are reassigned or the process ends, and every list starts empty.
 */
package app.editor.support;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class EditorState {

    public static int resumePosition = 0;

    public static int frameColor = 0xFF80FF00;

    public static int strokeColor = 0;

    public static ArrayList<String> imagePaths = new ArrayList<>();

    public static ArrayList<String> rearrangedImagePaths = new ArrayList<>();

    public static ArrayList<String> backgroundPaths = new ArrayList<>();

    public static ArrayList<String> stickerPaths = new ArrayList<>();

    public static ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public static String fontName = "";

    public static String videoId = "";

    public static String apiRoot = "";

    public static int secondaryColor = -1;
}
