/*
 * Asks the user to pick one of three options with radio buttons and then reports the pick, in a
 * dialog 80% of the screen wide. A RadioGroup listener turns the checked button into the code "1",
 * "2" or "3", held in getState. dialogOrderUpNumberNext checks that a code exists and passes it to
 * the DetailSpecificationListener. The dialogOrderUpNumberDelet icon notifies the
 * IDialogOnClickItem and then dismisses the dialog. setItemClick returns the dialog, so it can be
 * chained after construction.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class UploadOrderNumberDialog extends Dialog {
    private Context context;
    /**
     * Optional close callback. If it stays null, the close icon just dismisses the dialog.
     */
    private IDialogOnClickItem itemClick;

    public UploadOrderNumberDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    protected UploadOrderNumberDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected UploadOrderNumberDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    RadioButton dialogOrderUpNumberRb1, dialogOrderUpNumberRb2, dialogOrderUpNumberRb3;

    ImageView dialogOrderUpNumberDelet;

    TextView dialogOrderUpNumberNext;

    RadioGroup dialogOrderUpNumberRg;
    /**
     * Null until a radio button is first checked. After that it is only overwritten, never
     * cleared, by this class.
     */
    private String getState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_load_order_number);
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        // Only width and height are changed. The window's gravity is left as the theme gives it.
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the display width, truncated: a 1080 px display gives 864.
        lp.width = (int) (point.x * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        dialogOrderUpNumberRg = findViewById(R.id.dialog_order_up_number_rg);
        dialogOrderUpNumberDelet = findViewById(R.id.dialog_order_up_number_delet);
        dialogOrderUpNumberRb1 = findViewById(R.id.dialog_order_up_number_rb1);
        dialogOrderUpNumberRb2 = findViewById(R.id.dialog_order_up_number_rb2);
        dialogOrderUpNumberRb3 = findViewById(R.id.dialog_order_up_number_rb3);
        dialogOrderUpNumberNext = findViewById(R.id.dialog_order_up_number_next);

        dialogOrderUpNumberRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares against each button's runtime id; an id that matches none of the three
                // leaves the previous code in place. For example, checking rb2 after rb1 changes
                // "1" to "2".
                if (checkedId == dialogOrderUpNumberRb1.getId()) {
                    getState ="1";
                } else  if (checkedId == dialogOrderUpNumberRb2.getId()){
                    getState ="2";
                }else  if (checkedId == dialogOrderUpNumberRb3.getId()){
                    getState ="3";
                }
            }
        });

        dialogOrderUpNumberNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation sits inside the listener check, so with no listener set a tap does
                // nothing, not even show the toast.
                if (mDetailSpecificationListener != null) {
                    // TextUtils.isEmpty treats both null and "" as empty, so the toast appears
                    // until some button has been checked.
                    if( TextUtils.isEmpty(getState)){
                        Uiutils.showToast("请选择快递方式");
                    }else{
                        // The view passed is the tapped dialogOrderUpNumberNext, and the dialog
                        // stays open afterwards.
                        mDetailSpecificationListener.ItemListClick(v,getState);
                    }
                }
            }
        });

        dialogOrderUpNumberDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs before the dialog is dismissed, so it still sees the dialog
                // showing.
                if (itemClick != null) {
                    itemClick.cancel();
                }
                // The qualified super call invokes Dialog.dismiss directly, skipping any dismiss
                // override a subclass might add.
                UploadOrderNumberDialog.super.dismiss();
            }
        });

    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public UploadOrderNumberDialog  setItemClick(IDialogOnClickItem itemClick) {
        this.itemClick = itemClick;
        return this;
    }
    public  UploadOrderNumberDialog setList(List<String> list) {
        return this;
    }

    public UploadOrderNumberDialog   setTvCancel(String tvCancel) {
        return this;
    }

    private DetailSpecificationListener mDetailSpecificationListener;

    public void setItemListener(DetailSpecificationListener l) {
        this.mDetailSpecificationListener = l;
    }


    public interface DetailSpecificationListener {
        void ItemListClick(View view,String getState);
    }

}
