/*
 * Saves a bitmap to the system gallery through MediaStore, then asks the media scanner to pick it
 * up. The result is reported twice. The boolean return gives it, and so does the optional handler,
 * which receives "true" on success or the exception message on failure.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.callback.StringHandler;

/**
 * 保存图片
 */

public class ImageSaver {
    public static  boolean saveImageToGallery(Context context, Bitmap bmp, String fileName, StringHandler handler) {
        // A null bitmap returns false without calling the handler.
        if(bmp == null) {
            return false;
        }
        // Names without .jpg or .png get .jpg appended, so "photo" becomes "photo.jpg".
        fileName = (fileName.endsWith(".jpg") || fileName.endsWith(".png")) ?
                fileName : fileName + ".jpg";
        try {
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp,fileName, "htkShare");
            if (path == null) {
                // A null path becomes an exception, so the catch block reports "insertImage
                // failed" to the handler.
                throw new IllegalStateException("insertImage failed");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
//通知图库更新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+path)));
            } else {
                Uri uri = Uri.parse("file://"+path);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
            }
            if(handler != null){
                handler.onHandle("true");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if(handler != null) {
                handler.onHandle(e.getMessage());
            }
            return false;
        }
    }
}
