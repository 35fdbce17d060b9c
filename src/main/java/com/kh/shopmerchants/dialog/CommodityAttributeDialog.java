/*
 * A dialog edits a list of product attribute names, each shown as a row with a label, a text field
 * and a delete button inside llAddView. onCreate sizes the window to 80% of the screen width,
 * fills the rows from the list given to the constructor or adds one empty row, and wires the add
 * and save buttons. Adding a row goes through addViewItem and then sortHotelViewItem, which
 * together keep the first row's delete button hidden and the labels numbered 属性1 to 属性n. printData
 * checks every name, wraps each row in a CommodityAttributeBean, turns the list into a JSON string
 * with GsonUtil and passes it to the DetailSpecificationListener. It first asks for confirmation
 * when there are fewer rows than stored names.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.CommodityAttributeBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

public class CommodityAttributeDialog extends Dialog {


    private Context context;
    private DetailSpecificationListener mDetailSpecificationListener;
    TextView windowAttributeSave;
    TextView windowAttributeAdd;
    LinearLayout llAddView;
    /**
     * The names the dialog opened with. onCreate and printData read its size, so it has to come
     * from the public constructor. printData compares its size with the row count to detect
     * removed rows.
     */
    private ArrayList<String> mGetDefult;

    public CommodityAttributeDialog(@NonNull Context context, ArrayList<String> getDefult) {
        this(context, R.style.dialogStyle);
        this.context = context;
        this.mGetDefult = getDefult;
    }

    protected CommodityAttributeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CommodityAttributeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_attribute_layout);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Example: a screen 1080 pixels wide gives a dialog 864 pixels wide; the height follows
        // the content.
        layoutParams.width = (int) (point.x * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);

        llAddView = findViewById(R.id.ll_addView);
        windowAttributeAdd = findViewById(R.id.window_attribute_add);
        windowAttributeSave = findViewById(R.id.window_attribute_save);

        // addViewItem only appends further rows when the clicked view carries this tag.
        windowAttributeAdd.setTag("add");
        LogUtil.e(mGetDefult.size()+"======getDefult========");

        // An empty list starts with one blank row that cannot be deleted; otherwise there is one
        // row per stored name.
        if (mGetDefult.size()==0){
            addViewItem(windowAttributeAdd);
        }else {
            setListDate(mGetDefult);
        }

        windowAttributeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addViewItem(v);
            }
        });

        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printData();
            }
        });
    }

    private void addViewItem(View view) {
        // The first row's delete button is hidden and never given a removal listener.
        if (llAddView.getChildCount() == 0) {
            //第一项不可删除
            final View attributeRow = View.inflate(context, R.layout.item_order_add_foot, null);
            TextView orderAddFoot = attributeRow.findViewById(R.id.item_order_add_foot_attribute);
            EditText orderAttributeName = attributeRow.findViewById(R.id.item_order_add_foot_attribute_input);
            TextView orderAttributeDelet = attributeRow.findViewById(R.id.item_order_add_foot_attribute_delet);
            OrdinaryUtil.setEditTextInhibitInputSpace(orderAttributeName);

            // Always 1 here, since the layout is empty.
            int getSort = llAddView.getChildCount() + 1;
            orderAddFoot.setText("属性" + getSort);
            orderAttributeDelet.setVisibility(View.GONE);
            llAddView.addView(attributeRow);
        } else {
            // The cast assumes a String tag; the add button's tag is set to "add" in onCreate and
            // reset in sortHotelViewItem.
            String getTag = (String) view.getTag();
            if (getTag.equals("add")) {
                final View attributeRow = View.inflate(context, R.layout.item_order_add_foot, null);

                TextView orderAddFoot = attributeRow.findViewById(R.id.item_order_add_foot_attribute);
                EditText orderAttributeName = attributeRow.findViewById(R.id.item_order_add_foot_attribute_input);
                OrdinaryUtil.setEditTextInhibitInputSpace(orderAttributeName);
                TextView orderAttributeDelet = attributeRow.findViewById(R.id.item_order_add_foot_attribute_delet);
                orderAttributeDelet.setVisibility(View.VISIBLE);

                // The label follows the count before adding: with two rows present, the new one
                // reads 属性3.
                int getSort = llAddView.getChildCount() + 1;
                orderAddFoot.setText("属性" + getSort);
                llAddView.addView(attributeRow);

                // Needed because the new row's delete button has no listener yet; this pass wires
                // every row.
                sortHotelViewItem();
            }
        }
    }

    public void setListDate(List<String> getDefult) {
        for (int i = 0; i < getDefult.size(); i++) {
            final View attributeRow = View.inflate(context, R.layout.item_order_add_foot, null);
            TextView orderAddFoot = attributeRow.findViewById(R.id.item_order_add_foot_attribute);
            EditText orderAttributeName = attributeRow.findViewById(R.id.item_order_add_foot_attribute_input);
            TextView orderAttributeDelet = attributeRow.findViewById(R.id.item_order_add_foot_attribute_delet);
            OrdinaryUtil.setEditTextInhibitInputSpace(orderAttributeName);

            // Row 0 keeps its delete hidden, so the first stored name can only be edited, not
            // removed.
            if (i == 0) {
                orderAttributeDelet.setVisibility(View.GONE);
            } else {
                orderAttributeDelet.setVisibility(View.VISIBLE);
            }
            orderAttributeDelet.setTag("remove");
            orderAttributeDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The last remaining row is never removed. Otherwise the row is dropped and
                    // all labels are renumbered from 1, so deleting 属性2 of three turns the old 属性3
                    // into 属性2.
                    if (llAddView.getChildCount() - 1 == 0) {
                    } else {
                        llAddView.removeView(attributeRow);
                        for (int j = 0; j < llAddView.getChildCount(); j++) {
                            View childAt = llAddView.getChildAt(j);
                            TextView orderAddFoot = childAt.findViewById(R.id.item_order_add_foot_attribute);
                            int getSort = j + 1;
                            orderAddFoot.setText("属性" + getSort);
                        }
                    }
                }
            });

            int getSort = i + 1;
            orderAddFoot.setText("属性" + getSort);
            // Pre-fills the stored name so it can be edited.
            orderAttributeName.setText(getDefult.get(i));
            llAddView.addView(attributeRow);
        }
    }


    /**
     * For every row, resets the delete button's visibility and binds a new removal listener to
     * that row. setOnClickListener replaces any listener set in setListDate, so each button holds
     * exactly one listener.
     */
    private void sortHotelViewItem() {
        for (int i = 0; i < llAddView.getChildCount(); i++) {
            final View childAt = llAddView.getChildAt(i);
            TextView deleleImage = childAt.findViewById(R.id.item_order_add_foot_attribute_delet);
            if (i == 0) {
                deleleImage.setVisibility(View.GONE);
            } else {
                deleleImage.setVisibility(View.VISIBLE);
            }
            deleleImage.setTag("remove");
            deleleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (llAddView.getChildCount() - 1 == 0) {
                    } else {
                        llAddView.removeView(childAt);
                        for (int j = 0; j < llAddView.getChildCount(); j++) {
                            View childAt = llAddView.getChildAt(j);
                            TextView orderAddFoot = childAt.findViewById(R.id.item_order_add_foot_attribute);
                            int getSort = j + 1;
                            orderAddFoot.setText("属性" + getSort);
                        }
                    }
                }
            });

            // Re-tags the add button after the last row, so addViewItem's tag check passes for the
            // next add.
            if (i == llAddView.getChildCount() - 1) {
                windowAttributeAdd.setTag("add");
            }
        }
    }

    private void printData() {
        List<String> arrayList = new ArrayList<>();
        ArrayList<CommodityAttributeBean> dateList=new ArrayList<>();
        // Rows are read in screen order, so the JSON keeps that order. The sort value is the
        // visible label text, such as 属性1.
        for (int i = 0; i < llAddView.getChildCount(); i++) {
            final View childAt = llAddView.getChildAt(i);
            CommodityAttributeBean offOrderSaveBean = new CommodityAttributeBean();

            TextView orderAddFootSort = childAt.findViewById(R.id.item_order_add_foot_attribute);
            EditText orderAddFootName = childAt.findViewById(R.id.item_order_add_foot_attribute_input);
            TextView orderAddFootDelet = childAt.findViewById(R.id.item_order_add_foot_attribute_delet);
            // Re-applies the same space filter and delete visibility the row got when it was
            // built; neither changes what is collected.
            OrdinaryUtil.setEditTextInhibitInputSpace(orderAddFootName);
            if (i==0){
                orderAddFootDelet.setVisibility(View.GONE);
            }else {
                orderAddFootDelet.setVisibility(View.VISIBLE);
            }

            offOrderSaveBean.setAttributeSort(orderAddFootSort.getText().toString());
            offOrderSaveBean.setAttributeName(orderAddFootName.getText().toString());
            // The first empty name shows a toast and aborts the whole save: nothing is delivered
            // and the dialog stays open, even if earlier rows were filled.
            if (TextUtils.isEmpty(orderAddFootName.getText().toString())){
                Uiutils.showToast("请输入属性名称");
                return;
            }
            dateList.add(offOrderSaveBean);
        }
        if (mGetDefult.size()!=0){
            //属性减少时需先确认
            if (dateList.size() < mGetDefult.size()){
                CommodityManagementDeleteDialog commodityManagementDeleteDialog=new CommodityManagementDeleteDialog(context,"删除属性会导致sku变化，需要重新添加属性，请确认修改");
                commodityManagementDeleteDialog.show();
                commodityManagementDeleteDialog.setItemListener(new CommodityManagementDeleteDialog.DetailSpecificationListener() {
                    @Override
                    public void ItemListClick() {
                        // The JSON is built only inside the confirmation's callback; until that
                        // fires, nothing is delivered and this dialog stays open.
                        final String listString = GsonUtil.gsonString(dateList);
                        if (mDetailSpecificationListener != null) {
                            mDetailSpecificationListener.ItemListClick(listString);
                            // The dialog closes only when a listener is set; with none, saving has
                            // no visible effect.
                            dismiss();
                        }
                    }
                });
            }else {
                final String listString = GsonUtil.gsonString(dateList);
                if (mDetailSpecificationListener != null) {
                    mDetailSpecificationListener.ItemListClick(listString);
                    dismiss();
                }
            }
        }else {
            // A dialog opened with no stored names never asks for confirmation.
            final String listString = GsonUtil.gsonString(dateList);
            if (mDetailSpecificationListener != null) {
                mDetailSpecificationListener.ItemListClick(listString);
                dismiss();
            }
        }



    }

    public void setItemListener(DetailSpecificationListener detailSpecificationListener) {
        mDetailSpecificationListener = detailSpecificationListener;
    }

    /**
     * Receives all attribute rows as one JSON string of CommodityAttributeBean objects.
     */
    public interface DetailSpecificationListener {
        void ItemListClick(String gson);
    }
}
