/*
 * Builds directory paths under the external storage root and creates those directories if they are
 * absent. Each method returns the path whether or not creation succeeded. Most paths are one fixed
 * dot-prefixed folder, then a caller-supplied name, and for some an "image" or "temp" leaf.
 * getAppNameFolder uses the app_name string resource instead.
 */
package app.editor.support;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.wang.avi.R;

import java.io.File;

public class AppStorage {

    private final static String TAG = "JNP__" + AppStorage.class.getSimpleName();

    public static String getAppFolder(String dirName){
        String dir = Environment.getExternalStorageDirectory()+ File.separator+".Lyrical2019" +File.separator + dirName;
        File file =new File(dir);
        if (!file.exists()) {
            // mkdirs also creates missing parents. Only this method logs the outcome.
            if (file.mkdirs())
                Log.i("CreateDir", "App dir created");
            else
                Log.i("CreateDir", "Unable to create app dir!");
        }
        return dir;
    }

    public static String getAppNameFolder(Context context){
        String dir = Environment.getExternalStorageDirectory()+ File.separator+context.getString(R.string.app_name);
        File file =new File(dir);
        if (!file.exists()) {
            file.mkdirs();

        }
        return dir;
    }

    public static String getTempDir(String str){
        String dir = Environment.getExternalStorageDirectory()+ File.separator+".Lyrical2019"+File.separator+str+File.separator+"temp";
        File file =new File(dir);
        // mkdirs runs unconditionally, and the mkdir fallback runs only if the directory still
        // does not exist.
        file.mkdirs();
        if(!file.exists()){
            file.mkdir();
        }
        return dir;

    }

    public static String getImageDir(String dirName){
        String dir = Environment.getExternalStorageDirectory()+ File.separator+".Lyrical2019" +File.separator+dirName+File.separator+"image";
        File file =new File(dir);
        if(!file.exists()){
            file.mkdirs();
        } return dir;
    }

    /**
     * mkdir creates only the last path component, so this succeeds only if the parent already
     * exists; otherwise nothing is created and the path is still returned. getImageDirSingle and
     * getTempDirSub behave the same way.
     */
    public static String getImageDirNoParents(String str){
        String dir = Environment.getExternalStorageDirectory()+ File.separator+".Lyrical2019" +File.separator+str+File.separator+"image";
        File file =new File(dir);
        if(!file.exists()){
            file.mkdir();
        } return dir;
    }

    public static String getImageDirSingle(String str){
        String dir = Environment.getExternalStorageDirectory()+ File.separator+".Lyrical2019" +File.separator+str+File.separator+"image";
        File file =new File(dir);
        if(!file.exists()){
            file.mkdir();
        } return dir;
    }

    public static String getTempDirSub(String str){
        String dir = Environment.getExternalStorageDirectory()+ File.separator+".Lyrical2019"+File.separator+str+File.separator+"temp";
        File file =new File(dir);
        if(!file.exists()){
            file.mkdir();
        }
        return dir;
    }

    public static String getAppName(Context context){
        return context.getString(R.string.app_name);

    }
}
