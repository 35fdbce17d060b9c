/*
 * Contract for starting a gallery pick or a camera capture from a host. The host forwards its
 * lifecycle and activity-result calls, and outcomes arrive through TakeResult.
 */
package com.norvivex.common.wight.SelectPhoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public interface ITakePhoto {

    void onPickMultiple(int limitNum);

    void onPickFromCapture(Uri outputUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    interface TakeResult {
        void takeSuccess(TResult result);

        void takeCancel();

        void takeFail(TResult result, String msg);
    }
}
