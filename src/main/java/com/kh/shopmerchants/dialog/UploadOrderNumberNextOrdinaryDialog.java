/*
 * Builds a dialog for a freight number, a phone number and a PhotoView4 photo area. onCreate sizes
 * the window to 80% of the screen width, binds the views and hides the scan icon. It then hands
 * its photo view to the host activity through that activity's static tvPhoneView and list fields
 * and asks the activity to reset the photos with defaultImg. Close runs the IDialogOnClickItem
 * cancel callback and dismisses. Next checks the freight number, then passes the clicked view, the
 * photo view and both typed numbers to the DetailSpecificationListener.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.activity.MallOrderDetailActivity;
import com.kh.shopmerchants.activity.SeachMallOrderActivity;
import com.kh.shopmerchants.fragment.AllOrdersFragment;
import com.kh.shopmerchants.view.PhotoView4;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

/**
 * Dialog for entering a freight number and a phone number with a photo view. Its context is the
 * screen that hosts the photos: MainActivity, SeachMallOrderActivity or MallOrderDetailActivity.
 */
public class UploadOrderNumberNextOrdinaryDialog extends Dialog {

    /**
     * Public, so code outside the dialog can read the phone field, but only after onCreate has
     * bound it; before that it is null.
     */
    public EditText dialogOrderInoutNumberPhone;
    public EditText dialogOrderInputNumberNext;
    private ImageView deletImage;
    TextView dialogOrderUpNumberNext;
    ImageView dialogOrderUpNumberDelet;
    ImageView imageViewScan;
    private Context context;
    private IDialogOnClickItem itemClick;
    private AllOrdersFragment mAllOrdersFragment;
    public void setPatrtView(AllOrdersFragment allOrdersFragment){
        mAllOrdersFragment = allOrdersFragment;
    }

    public UploadOrderNumberNextOrdinaryDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }


    protected UploadOrderNumberNextOrdinaryDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected UploadOrderNumberNextOrdinaryDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Bound in onCreate and also stored in the host activity's static tvPhoneView, so the activity
     * and this dialog work on the same view instance.
     */
    PhotoView4 tvPhoneView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_load_order_number_next_ordinary);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数
        // 80% of the display width, truncated: a 720 px wide screen gives 576 px; height wraps the
        // content.
        p.width = (int) (point.x * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        // A tap outside closes the dialog without calling itemClick.cancel, which only the close
        // icon triggers.
        setCanceledOnTouchOutside(true);

        // Both fields are bound to the same view, and only deletImage gets a click listener.
        deletImage = findViewById(R.id.dialog_order_up_number_delet);
        dialogOrderUpNumberDelet = findViewById(R.id.dialog_order_up_number_delet);
        tvPhoneView = findViewById(R.id.tv_phoneView);
        dialogOrderUpNumberNext = findViewById(R.id.dialog_order_up_number_next);
        dialogOrderInputNumberNext = findViewById(R.id.dialog_order_number);
        dialogOrderInoutNumberPhone = findViewById(R.id.dialog_order_phone);
        imageViewScan= findViewById(R.id.dialog_order_up_scan);
        // Hiding the scan icon leaves this dialog with no scan action.
        imageViewScan.setVisibility(View.GONE);

        // The static view and list of the host screen are shared. Each new dialog points the view
        // at its own photo view and clears the list before defaultImg receives it.
        if (context instanceof SeachMallOrderActivity) {
            SeachMallOrderActivity.tvPhoneView = tvPhoneView;
            SeachMallOrderActivity.list.clear();
            ((SeachMallOrderActivity) context).defaultImg(SeachMallOrderActivity.list);
        } else if (context instanceof MallOrderDetailActivity) {
            MallOrderDetailActivity.tvPhoneView = tvPhoneView;
            MallOrderDetailActivity.list.clear();
            ((MallOrderDetailActivity) context).defaultImg(MallOrderDetailActivity.list);
        } else {
            // Any context that is not one of the two activities above is cast to MainActivity, so
            // a different host type throws ClassCastException when the dialog is created.
            MainActivity mainActivity = (MainActivity) context;
            MainActivity.tvPhoneView = tvPhoneView;
            MainActivity.list.clear();
            mainActivity.defaultImg(MainActivity.list);
        }
        deletImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.cancel();
                }
                // The cancel callback runs before closing, and the close happens even with no
                // callback.
                UploadOrderNumberNextOrdinaryDialog.super.dismiss();
            }
        });

        dialogOrderUpNumberNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the next click does nothing, not even the freight number
                // check.
                if (mDetailSpecificationListener != null) {
                    // Only the freight number is required; the phone number is passed on as typed,
                    // possibly empty.
                    if(TextsUtils.isEmpty(dialogOrderInputNumberNext.getText().toString())){
                        Uiutils.showToast("请输入货运单号");
                        return;
                    }
                    // Passing tvPhoneView gives the listener the same photo view the host activity
                    // was handed in onCreate.
                    mDetailSpecificationListener.ItemListClick(v,tvPhoneView,dialogOrderInputNumberNext.getText().toString(),dialogOrderInoutNumberPhone.getText().toString());
                }
            }
        });
    }

    public UploadOrderNumberNextOrdinaryDialog setItemClick(IDialogOnClickItem itemClick) {
        this.itemClick = itemClick;
        return this;
    }

    public UploadOrderNumberNextOrdinaryDialog setList(List<String> list) {
        return this;
    }

    public UploadOrderNumberNextOrdinaryDialog setTvCancel(String tvCancel) {
        return this;
    }

    private DetailSpecificationListener mDetailSpecificationListener;

    //提交运单号时触发的回调
    public interface DetailSpecificationListener {
        /**
         * view is the next button; orderNumber has passed the emptiness check, while
         * orderPhoneNumber may be empty.
         */
        void ItemListClick(View view, PhotoView4 tvPhoneView,String orderNumber, String orderPhoneNumber);
    }

    public void setItemListener(DetailSpecificationListener detailSpecificationListener) {
        mDetailSpecificationListener = detailSpecificationListener;
    }

}
