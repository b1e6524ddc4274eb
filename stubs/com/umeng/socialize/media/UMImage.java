// Stand-in for the Umeng share SDK (not served): an image to share (url, file, bitmap or resource).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    private Bitmap bitmap;
    private File file;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, File file) {
        super(file.getAbsolutePath());
        this.file = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        super("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public Bitmap asBitmap() {
        return bitmap;
    }

    public File asFileImage() {
        return file;
    }
}
