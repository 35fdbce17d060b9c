package com.kh.shopmerchants.view;

import android.net.Uri;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 选择照片: runs the choice made in the R.array.photo sheet on a TakePhoto. The camera writes into
 * the app's cache, under the folder the TakePhoto file provider shares.
 */
public class CustomHelperHead2 {
    private View rootView;

    private CustomHelperHead2(View rootView) {
        this.rootView = rootView;
    }

    public static CustomHelperHead2 of(View rootView) {
        return new CustomHelperHead2(rootView);
    }

    /**
     * index is the position in R.array.photo: 0 拍照, 1 从相册选择.
     */
    public void onClick(View view, TakePhoto takePhoto, int index) {
        switch (index) {
            case 0:
                File file = new File(rootView.getContext().getCacheDir(), "takephoto/" + System.currentTimeMillis() + ".jpg");
                takePhoto.onPickFromCapture(Uri.fromFile(file));
                break;
            case 1:
                takePhoto.onPickFromGallery();
                break;
            default:
                break;
        }
    }
}
