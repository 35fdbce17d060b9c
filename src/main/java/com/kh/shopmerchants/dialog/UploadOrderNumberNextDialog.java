/*
 * Builds a dialog where the user picks a courier company from a drop-down filled from the
 * expressList.json asset, then types or scans a waybill number. onCreate sizes the window, binds
 * the views and loads the company list. It then wires the buttons: close runs the
 * IDialogOnClickItem cancel callback and dismisses, while scan and send both report through the
 * one DetailSpecificationListener, which tells them apart by the view passed. The chosen company
 * and the last typed number sit in public static fields, so they outlive a single dialog instance.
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
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.ExpressListBean;
import com.kh.shopmerchants.view.XCDropDownListView;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.Uiutils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UploadOrderNumberNextDialog extends Dialog {

    private ImageView dialogOrderScan;
    private ImageView deletImage;
    /**
     * Written on every send click that gets past the listener check, before validation, so it can
     * hold a number from a submit that was then stopped by a toast.
     */
    public static String getExpressNum;
    /**
     * Set when the user picks a drop-down item; being static, a company picked in an earlier
     * dialog still satisfies the send check until another pick replaces it.
     */
    public static ExpressListBean mExpressListBean;
    private TextView sendTextView;
    XCDropDownListView dropDownListView;
    private EditText inputNumber;
    private Context context;
    private IDialogOnClickItem itemClick;

    public UploadOrderNumberNextDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }


    protected UploadOrderNumberNextDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected UploadOrderNumberNextDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_load_order_number_next);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数

        // Width is 80% of the display width, truncated: a 1080 px wide screen gives 864 px; height
        // follows the content.
        p.width = (int) (point.x * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);

        // A tap outside closes the dialog without calling itemClick.cancel, which only the close
        // icon triggers.
        setCanceledOnTouchOutside(true);

        dropDownListView = findViewById(R.id.drop_down_list_view);
        deletImage = findViewById(R.id.dialog_order_up_number_delet);
        inputNumber = findViewById(R.id.dialog_order_input_number_next);
        dialogOrderScan = findViewById(R.id.dialog_order_scan);
        sendTextView = findViewById(R.id.dialog_order_send);
        // Must run after dropDownListView is bound above, because addExpressList writes the parsed
        // list into it.
        addExpressList();
        deletImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.cancel();
                }
                // The cancel callback runs first, and the dialog closes even when no callback is
                // set.
                UploadOrderNumberNextDialog.super.dismiss();
            }
        });
        dropDownListView.setItemListener(new XCDropDownListView.DetailSpecificationListener() {
            @Override
            public void ItemListClick(ExpressListBean address) {
                mExpressListBean = address;
            }
        });

        dialogOrderScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scan passes the input field itself and an empty number; send passes
                // sendTextView, so the listener tells the two apart by the view argument.
                if (mDetailSpecificationListener != null) {
                    mDetailSpecificationListener.ItemListClick(inputNumber,"");
                }
            }
        });

        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a send click does nothing, not even the checks below.
                if (mDetailSpecificationListener != null) {
                    getExpressNum = inputNumber.getText().toString();

                    // The company check comes first: with both company and number missing, only
                    // the company toast appears.
                    if(mExpressListBean == null){
                        Uiutils.showToast("请选择物流公司");
                        return;
                    }
                    if(TextUtils.isEmpty(getExpressNum)){
                        Uiutils.showToast("请输入运单号码");
                        return;
                    }
                    mDetailSpecificationListener.ItemListClick(sendTextView, getExpressNum);
                }
            }
        });


    }


    public UploadOrderNumberNextDialog setItemClick(IDialogOnClickItem itemClick) {
        this.itemClick = itemClick;
        return this;
    }

    public UploadOrderNumberNextDialog setList(List<String> list) {
        return this;
    }

    public UploadOrderNumberNextDialog setTvCancel(String tvCancel) {
        return this;
    }

    private DetailSpecificationListener mDetailSpecificationListener;

    //扫码或提交运单号时触发的回调
    public interface DetailSpecificationListener {
        /**
         * view is the input field for scan or the send text view for submit; orderInputNumber is
         * empty for scan and the non-empty typed number for submit.
         */
        void ItemListClick(View view,String orderInputNumber);
    }

    public void setItemListener(DetailSpecificationListener detailSpecificationListener) {
        mDetailSpecificationListener = detailSpecificationListener;
    }

    /**
     * Reads the asset line by line into one string, dropping line breaks, which JSON does not
     * need. An IOException is only printed, so parsing gets whatever text was read before the
     * failure.
     */
    private void addExpressList(){
        //解析物流公司json数据
        StringBuilder jsonText = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("expressList.json")));
            String temp;
            while ((temp = reader.readLine()) != null)
                jsonText.append(temp);
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // The cast needs jsonToList to return an ArrayList; any other List type would throw
        // ClassCastException here.
        ArrayList<ExpressListBean> expressCompanies = (ArrayList) GsonUtil.jsonToList(jsonText.toString(),ExpressListBean.class);
        dropDownListView.setItemsData(expressCompanies);
    }

}
