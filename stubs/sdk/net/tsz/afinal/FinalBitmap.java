/*
 * Stand-in for afinal's image loader (net.tsz.afinal), which no registry here serves. It downloads
 * the image with FinalHttp into the app's cache folder and sets it on the ImageView, unless the
 * view was given another url in the meantime.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

public class FinalBitmap {
    private final File cacheDir;

    private FinalBitmap(Context context) {
        cacheDir = context.getCacheDir();
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public void display(final ImageView imageView, final String uri) {
        imageView.setTag(uri);
        File cached = new File(cacheDir, "img-" + Integer.toHexString(uri.hashCode()));
        new FinalHttp().download(uri, cached.getPath(), false, new AjaxCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null && uri.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }
}
