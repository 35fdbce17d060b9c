package com.norvivex.common.wight.SelectPhoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.norvivex.common.utils.TContextType;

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
        // limitNum is not passed on; the gallery picker opens as is.
        selectPicture();
    }

    public void selectPicture() {
        //在相册中选择
        Intent albumIntent = new Intent("android.intent.action.PICK", null);
        albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Started from the activity with request code 2, so the result goes to the activity's
        // onActivityResult even when this was built from a fragment.
        tContextType.getActivity().startActivityForResult(albumIntent, 2);
    }


    @Override
    public void onPickFromCapture(Uri outputUri) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keys must match those in onSaveInstanceState; a Uri that was never set restores as null.
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            tempUri = savedInstanceState.getParcelable("tempUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("tempUri", tempUri);
    }
}
