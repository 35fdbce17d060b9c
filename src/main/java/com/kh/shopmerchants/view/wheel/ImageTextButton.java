/*
 * Button that paints an icon bitmap centred horizontally at its top edge, then draws the normal
 * button text lower down. The icon comes from an "icon" attribute in a custom namespace and
 * defaults to the ic_launcher mipmap. Either setIcon overload swaps the icon and redraws.
 */
package com.kh.shopmerchants.view.wheel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.kh.shopmerchants.R;

public class ImageTextButton extends AppCompatButton {
    private Bitmap bitmap;
    private final String namespace = "http://www.javaeye.com/custom";
    private int resourceId = 0;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setClickable(true);

        resourceId = attrs.getAttributeResourceValue(namespace, "icon", R.mipmap.ic_launcher);
        bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        setTextSize(12f);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int x = (getMeasuredWidth() - bitmap.getWidth()) >> 1;
        int y = 0;

        canvas.drawBitmap(bitmap, x, y, null);
        // Shifts the text down by half the height minus the text size; a 100 px high button with
        // 30 px text moves it down 20 px.
        canvas.translate(0, (getMeasuredHeight() >> 1) - (int) getTextSize());
        super.onDraw(canvas);
    }

    public void setIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setIcon(int resourceId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        invalidate();
    }
}
