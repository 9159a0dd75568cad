package com.obranix.yet.utils.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @ClassName : ImageUtils
 * @Package : com.obranix.yet.utils.upload
 * @Description : 图片压缩与保存, used before uploading the avatar
 */

public class ImageUtils {

    /**
     * Scales src down, keeping its aspect ratio, so that it fits targetWidth x targetHeight. A
     * smaller bitmap is returned as it is.
     */
    public static Bitmap compressBySize(Bitmap src, int targetWidth, int targetHeight, boolean recycleSrc) {
        if (src == null) {
            return null;
        }
        float scale = Math.min((float) targetWidth / src.getWidth(), (float) targetHeight / src.getHeight());
        if (scale >= 1) {
            return src;
        }
        int width = Math.max(1, Math.round(src.getWidth() * scale));
        int height = Math.max(1, Math.round(src.getHeight() * scale));
        Bitmap result = Bitmap.createScaledBitmap(src, width, height, true);
        if (recycleSrc && result != src) {
            src.recycle();
        }
        return result;
    }

    /**
     * Decodes the file with the smallest power-of-two sample size that fits it into targetWidth x
     * targetHeight, then scales the rest of the way. Returns null for an undecodable file.
     */
    public static Bitmap compressBySize(String pathName, int targetWidth, int targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= targetWidth
                && options.outHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return compressBySize(BitmapFactory.decodeFile(pathName, options), targetWidth, targetHeight, true);
    }

    /**
     * Writes bm to file in the given format; false when there is no bitmap or the write fails.
     */
    public static boolean save(Bitmap bm, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (bm == null) {
            return false;
        }
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bm.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (recycle && !bm.isRecycled()) {
            bm.recycle();
        }
        return saved;
    }
}
