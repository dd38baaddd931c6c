/*
 * Stand-in for the PictureSelector library (not served here): the media kinds to pick.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
