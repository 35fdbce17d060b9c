/*
 * Builds a dialog pinned to the bottom of the window at full width. It has one centered, 50 dp row
 * for each string in the list, followed by a cancel view from the layout. onCreate reads list and
 * builds the rows once, so setList and setItemClick must be called before the dialog is first
 * shown. A row tap closes the dialog and reports that row's index. Cancel reaches the callback
 * only through the cancel listener.
 */
package com.norvivex.common.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet at the bottom of the screen: one row per item, then a cancel row. A row reports its
 * index through sure and closes the sheet; cancel (or BACK) reports cancel.
 */
public class BottomDialog extends Dialog {
    /**
     * Empty by default, so without setList the sheet shows only the cancel view. A null list would
     * fail in the loop in onCreate.
     */
    private List<String> list = new ArrayList<>();
    private IDialogOnClickItem itemClick;

    public BottomDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    public BottomDialog setList(List<String> list) {
        this.list = list;
        return this;
    }

    public BottomDialog setItemClick(IDialogOnClickItem itemClick) {
        this.itemClick = itemClick;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout rows = findViewById(R.id.ll_bottom_list);
        for (int i = 0; i < list.size(); i++) {
            // The loop variable is copied into a final local so each row's listener keeps its own
            // index. For example, the third row reports 2.
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(list.get(i));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() rather than cancel(), so a row tap doesn't also fire the cancel
                    // listener; the caller hears either sure or cancel, never both.
                    dismiss();
                    if (itemClick != null) {
                        itemClick.sure(index);
                    }
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Uiutils.dp2px(getContext(), 50)));
        }
        findViewById(R.id.tv_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs the listener set below, the same path BACK takes on a cancelable
                // dialog.
                cancel();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                // itemClick may never have been set, so both paths check for null before calling
                // it.
                if (itemClick != null) {
                    itemClick.cancel();
                }
            }
        });
    }
}
