/*
 * Starts a gallery pick or a camera capture through the host Activity and turns the returned image
 * into a local file path that it passes to TakeResult. The host must forward onActivityResult,
 * onCreate and onSaveInstanceState. The result handler matches request codes 2 and 3, and the
 * saved state carries the camera output Uri across activity recreation.
 */
package com.norvivex.common.wight.SelectPhoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.norvivex.common.utils.TContextType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoSelect implements ITakePhoto {
    private ITakePhoto.TakeResult takeResult;
    private TContextType tContextType;
    private Uri outPutUri;
    private Uri tempUri;

    public TakePhotoSelect(Activity activity, TakeResult takeResult) {
        this.takeResult = takeResult;
        tContextType = TContextType.of(activity);
    }

    public TakePhotoSelect(Fragment fragment, TakeResult takeResult) {
        this.takeResult = takeResult;
        tContextType = TContextType.of(fragment);
    }


    @Override
    public void onPickMultiple(int limitNum) {
        // Opens the gallery chooser through selectPicture; the result comes back under request
        // code 2.
        selectPicture();
    }

    public void selectPicture() {
        //在相册中选择
        Intent albumIntent = new Intent("android.intent.action.PICK", null);
        // Restricts the picker to external image media of any image type.
        albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        tContextType.getActivity().startActivityForResult(albumIntent, 2);
    }


    @Override
    public void onPickFromCapture(Uri outputUri) {
        //拍照，照片写到 outputUri
        outPutUri = outputUri;
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        tContextType.getActivity().startActivityForResult(captureIntent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2 is the gallery, 3 the camera; other request codes belong to the host.
        if (requestCode != 2 && requestCode != 3) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            takeResult.takeCancel();
            return;
        }
        // Gallery results carry the chosen Uri in the Intent. Camera results use the Uri stored
        // when the capture started, so a null Intent is fine for code 3.
        Uri uri = requestCode == 2 ? (data == null ? null : data.getData()) : outPutUri;
        if (resultCode != Activity.RESULT_OK || uri == null) {
            takeResult.takeFail(new TResult(), "没有取到图片");
            return;
        }
        // A file Uri is handed on as its path; content is copied to a file in the cache first.
        File file = new File(uri.getPath());
        if (!"file".equals(uri.getScheme())) {
            Activity activity = tContextType.getActivity();
            // Naming the copy by the current milliseconds gives each pick its own cache file,
            // unless two picks land in the same millisecond.
            file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes both streams. Any failure while opening or copying reports
            // takeFail and skips takeSuccess.
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                takeResult.takeFail(new TResult(), "无法读取图片");
                return;
            }
        }
        takeResult.takeSuccess(new TResult(new TImage(file.getPath())));
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the camera Uri, so a result that arrives after the activity was recreated still
        // finds the photo.
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            tempUri = savedInstanceState.getParcelable("tempUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The host must forward this call for onCreate to find these keys later.
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("tempUri", tempUri);
    }
}
