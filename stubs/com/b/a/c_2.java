/*
 * Stand-in for the image loader, under its shrunk names: c_2.a(Activity) or c_2.b(Context) starts
 * a request, a(String) sets its source (a file path or an http:, https: or file: URL), a(e)
 * applies options, a(ImageView) shows the placeholder, then the decoded picture, on the calling
 * thread: a picture through BitmapFactory, a video file through one of its frames.
 */
package com.b.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.b.a.g.e;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class c_2 {

    private String source;
    private e options = new e();

    public static c_2 a(Activity activity) {
        return new c_2();
    }

    public static c_2 b(Context context) {
        return new c_2();
    }

    /**
     * Returns the same request unchanged.
     */
    public c_2 f() {
        return this;
    }

    public c_2 a(String source) {
        this.source = source;
        return this;
    }

    public c_2 a(e options) {
        this.options = options;
        return this;
    }

    /**
     * Loads synchronously on the calling thread; the real loader works off the main thread.
     */
    public void a(ImageView view) {
        if (options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode() {
        if (source.startsWith("http:") || source.startsWith("https:")) {
            try (InputStream in = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        String path = source.startsWith("file:") ? Uri.parse(source).getPath() : source;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            return bitmap;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // nothing left to free
            }
        }
    }
}
