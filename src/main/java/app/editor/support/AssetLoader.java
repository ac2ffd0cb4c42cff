/*
 * Reads files bundled in the app's assets, either decoding one into a Bitmap or listing a
 * directory's entries as asset paths.
 */
package app.editor.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetLoader {

    public static String logTag = "JNP__" + AssetLoader.class.getSimpleName();

    /**
     * Returns null if the asset cannot be opened, cannot be decoded, or throws anything else;
     * those exceptions are swallowed without logging. Only a failure to close the stream is
     * logged.
     */
    public static Bitmap loadBitmap(Context context, String assetPath){

        Bitmap bitmap = null;

        try{

            InputStream inputStream = context.getAssets().open(assetPath);
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null){
                try {
                    inputStream.close();
                }catch (Exception e){
                    Log.e(logTag, e.toString());
                }
            }

        }catch (Exception e){
        }

        return bitmap;
    }

    /**
     * Each entry is prefixed with dirPath and a separator, so "stickers" with entry "a.png" yields
     * "stickers/a.png". An IOException is logged and gives an empty list.
     */
    public static ArrayList<String> listAssets(Context context, String dirPath){
        ArrayList<String> assetFiles = new ArrayList<>();
        try {
            String[] assets = context.getAssets().list(dirPath);
            for (String asset : assets){
                assetFiles.add(dirPath+File.separator+asset);
            }
        }catch (IOException e){
            Log.e(logTag, e.toString());
        }
        return assetFiles;
    }
}
