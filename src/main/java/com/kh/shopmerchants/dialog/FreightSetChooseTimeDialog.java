/*
 * Bottom-anchored, full-width dialog that offers a fixed list of delivery time windows and reports
 * the chosen label to a listener on save. onCreate reuses the freight layout, sets its title,
 * installs the adapter and calls loadDate, which fills the list and preselects the first label.
 * Row taps overwrite mDataBean, the selection shared with the save button. Cancel dismisses, while
 * save only calls the listener.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.DialogFreightSetTimeAdapter;

import java.util.ArrayList;

public class FreightSetChooseTimeDialog extends Dialog {
    private  Context context;
    @BindView(R.id.ll_addView)
    RecyclerView llAddView;
    @BindView(R.id.window_attribute_add)
    TextView windowAttributeAdd;
    @BindView(R.id.window_attribute_save)
    TextView windowAttributeSave;
    /**
     * Not annotated for binding and found by id only in onCreate, so window_freight_layout must
     * contain this view.
     */
    TextView windowAttributeTitle;

    private DialogFreightSetTimeAdapter dialogFreightAdapter;
    private DetailSpecificationListener mDetailSpecificationListener;


    /**
     * Grows on every loadDate call and is handed to the adapter as its data set.
     */
    private ArrayList<String> dateLsit = new ArrayList<>();
    /**
     * Selected time label. It starts as the first option after loadDate and is sent unchanged on
     * save.
     */
    private String  mDataBean;


    protected FreightSetChooseTimeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected FreightSetChooseTimeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

    }
    public FreightSetChooseTimeDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_freight_layout);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
/*
         * 将对话框的大小按屏幕大小的百分比设置
         */
        lp.width = (int) (point.x * 1); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        llAddView=findViewById(R.id.ll_addView);
        windowAttributeAdd=findViewById(R.id.window_attribute_add);
        windowAttributeSave=findViewById(R.id.window_attribute_save);
        windowAttributeTitle=findViewById(R.id.window_attribute_title);
        // Sets the title to "select time" for this use of the shared layout.
        windowAttributeTitle.setText("选择时间");
        dialogFreightAdapter=new DialogFreightSetTimeAdapter(context);
        llAddView.setAdapter(dialogFreightAdapter);
        // loadDate needs the adapter created just above, so calling it before onCreate would meet
        // a null adapter.
        loadDate();

        dialogFreightAdapter.setOnItemClickListener(new DialogFreightSetTimeAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, String dataBean, int postion) {
                mDataBean=dataBean;
                // Marks the tapped row and rebinds all rows so the old selection is redrawn.
                dialogFreightAdapter.setSelectedPosition(postion);
                dialogFreightAdapter.notifyDataSetChanged();
            }
        });
       // Save does not dismiss, and with no listener the tap is ignored.
       windowAttributeSave.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (mDetailSpecificationListener != null) {
                   mDetailSpecificationListener.ItemListClick(mDataBean);
               }
           }
       });
        windowAttributeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface DetailSpecificationListener {
        void ItemListClick(String time);
    }

    public void setItemListener(DetailSpecificationListener detailSpecificationListener) {
        this.mDetailSpecificationListener = detailSpecificationListener;
    }

    //时间选项数据
    public void loadDate() {
        // Four options: within 24, 48 and 72 hours, and within a week. Each call appends them
        // again, so a second call lists eight rows with duplicates.
        dateLsit.add("24小时内");
        dateLsit.add("48小时内");
        dateLsit.add("72小时内");
        dateLsit.add("一周内");
        // Preselects the first option, so saving without a tap reports the 24-hour label.
        mDataBean=dateLsit.get(0);
        dialogFreightAdapter.setCompanyBeans(dateLsit);
    }

}
