/*
 * Stand-in for the PictureSelector library (not served here): hands picking to the system (the
 * image picker, or the camera) for the caller's request code, and turns the result intent into
 * LocalMedia whose paths are files copied into the app's cache directory.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** where obtainMultipleResult copies the picked images to */
    private static Context appContext;
    /** the most images the last request allows */
    static int maxSelectNum = Integer.MAX_VALUE;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        // mimeType is ignored, so this always picks images, unlike the library's video and audio
        // kinds.
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    /**
     * The picked images of a result intent (gallery: its Uri or clip data; camera: the photo in the
     * "data" extra), each copied to a file of its own; an empty list when there are none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        String stamp = String.valueOf(System.currentTimeMillis());
        try {
            if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = new File(dir, stamp + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
            ContentResolver resolver = appContext.getContentResolver();
            // The system picker sets no limit, so extra picks are dropped here: five picked with a
            // limit of three keep the first three.
            for (int i = 0; i < uris.size() && i < maxSelectNum; i++) {
                Uri uri = uris.get(i);
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
                File file = new File(dir, stamp + "_" + i + "." + (ext != null ? ext : "jpg"));
                try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }
}
