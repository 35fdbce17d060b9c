// Stands in for TakePhoto 4.x's TImage: one picked image, kept as a local file.
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The path of the image file in the app's cache, ready to upload. */
    public String getCompressPath() {
        return compressPath;
    }
}
