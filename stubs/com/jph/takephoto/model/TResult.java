// Stands in for TakePhoto 4.x's TResult: the images of one pick.
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.Arrays;

public class TResult {
    private final ArrayList<TImage> images;

    public TResult(TImage... images) {
        this.images = new ArrayList<>(Arrays.asList(images));
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
