/*
 * Stand-in for the PictureSelector library (not served here): one picked image, a readable file in
 * the app's cache. The stand-in does not compress: there is no compressed copy.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }
}
