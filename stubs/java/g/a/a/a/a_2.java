// Stand-in for the folder-deleting helper the app calls as g.a.a.a.a_2; hands on to commons-io.
package g.a.a.a;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class a_2 {
    /**
     * Deletes the folder and everything in it; a missing folder is left alone.
     */
    public static void a(File directory) throws IOException {
        FileUtils.deleteDirectory(directory);
    }
}
