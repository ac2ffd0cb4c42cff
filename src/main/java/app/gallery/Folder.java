/*
 * Holds one folder's display name and the list of image paths inside it.
 */
package app.gallery;

import java.util.ArrayList;

public class Folder {
    public ArrayList<String> images;
    public String name;
}
