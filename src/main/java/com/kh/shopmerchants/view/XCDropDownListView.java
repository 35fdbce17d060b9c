/*
 * A single text box that opens a list popup of express company names under it. Picking a name
 * shows it in the box and passes the chosen ExpressListBean to the listener. Call setItemsData
 * first, because the popup will not open while the list is empty. Positions in the popup index
 * straight into itemsData.
 */
package com.kh.shopmerchants.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.ExpressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框（物流公司）：点击后在下方列出全部公司，选中的公司名显示在框里并回调给监听者
 */
public class XCDropDownListView extends LinearLayout {
    private final TextView textView;
    private final ListPopupWindow popupWindow;
    private ArrayList<ExpressListBean> itemsData = new ArrayList<>();
    private DetailSpecificationListener mDetailSpecificationListener;

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new AppCompatTextView(context);
        textView.setHint(R.string.drop_down_hint);
        textView.setTextColor(getResources().getColor(R.color.color333333));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        // Padding is in raw pixels, so it appears smaller on denser screens.
        textView.setPadding(20, 20, 20, 20);
        textView.setBackgroundResource(R.drawable.bg_gay_r5);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches itemsData because the adapter's names were built from that list
                // in the same order.
                ExpressListBean bean = itemsData.get(position);
                textView.setText(bean.getExpressName());
                popupWindow.dismiss();
                // The listener is optional, and the box shows the chosen name whether or not one
                // is set.
                if (mDetailSpecificationListener != null) {
                    mDetailSpecificationListener.ItemListClick(bean);
                }
            }
        });
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!itemsData.isEmpty()) {
                    popupWindow.show();
                }
            }
        });
    }

    public void setItemsData(ArrayList<ExpressListBean> list) {
        // The list passed in is kept, not copied. Changing it later without calling this again
        // leaves the names shown out of step with the positions looked up. null becomes an empty
        // list, which keeps the popup closed.
        itemsData = list == null ? new ArrayList<ExpressListBean>() : list;
        List<String> names = new ArrayList<>();
        for (ExpressListBean bean : itemsData) {
            names.add(bean.getExpressName());
        }
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    public void setItemListener(DetailSpecificationListener listener) {
        mDetailSpecificationListener = listener;
    }

    public interface DetailSpecificationListener {
        void ItemListClick(ExpressListBean expressListBean);
    }
}
