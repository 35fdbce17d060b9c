// Stands in for TakePhoto 4.x's TakePhotoImpl: gallery and camera intents; the result is copied into a file in the app's cache.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_GALLERY = 0x3A01;
    static final int REQUEST_CAPTURE = 0x3A02;
    private static final String KEY_OUTPUT = "takephoto_output";
    private final Activity activity;
    private final TakeResultListener listener;
    /** Where the camera was asked to write the photo. */
    private Uri outputUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(content, REQUEST_GALLERY);
            } catch (ActivityNotFoundException e2) {
                listener.takeFail(new TResult(), "没有可选择图片的应用");
            }
        }
    }

    @Override
    public void onPickFromCapture(Uri outputUri) {
        this.outputUri = outputUri;
        Uri target = outputUri;
        if ("file".equals(outputUri.getScheme())) {
            File file = new File(outputUri.getPath());
            file.getParentFile().mkdirs();
            // From Android 7 a file:// Uri may not leave the app: the camera gets a content Uri
            // of the app's FileProvider (declared in the manifest) for the same file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            }
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(), "没有可拍照的应用");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) outputUri = savedInstanceState.getParcelable(KEY_OUTPUT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, outputUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            File file;
            if (requestCode == REQUEST_GALLERY) {
                if (data == null || data.getData() == null) throw new IOException("没有选中图片");
                file = copyToCache(data.getData());
            } else if (outputUri == null) {
                throw new IOException("没有拍到照片");
            } else if ("file".equals(outputUri.getScheme())) {
                file = new File(outputUri.getPath());
            } else {
                file = copyToCache(outputUri);
            }
            if (file.length() == 0) throw new IOException("没有拍到照片");
            // The copied or captured file is passed on as the compress path, but no compression
            // runs in this stub. In TakePhoto, that path is filled only once compression is
            // enabled.
            listener.takeSuccess(new TResult(new TImage(file.getPath())));
        } catch (IOException | SecurityException e) {
            listener.takeFail(new TResult(), e.getMessage());
        }
    }

    private File copyToCache(Uri uri) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("无法读取图片");
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file;
    }
}
