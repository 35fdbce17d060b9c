// Stands in for TakePhoto 4.x's TakePhoto: picks an image from the gallery or the camera and reports it to a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /** Opens the gallery; the picked image comes back through onActivityResult. */
    void onPickFromGallery();

    /** Opens the camera, which writes the photo to outputUri (a file in the app's cache). Needs the camera permission. */
    void onPickFromCapture(Uri outputUri);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
