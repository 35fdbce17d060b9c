/*
 * Shows a single-choice list dialog: strings from setList fill a half-screen ListView through
 * SingleAdapter, and tapping a row closes the dialog and reports the row view and its position to
 * ItemClick. An optional bottom label, shown only when its text is set before creation, calls
 * SearchClick without closing. Outside taps close the dialog. setList or onCreate, whichever runs
 * first, builds the adapter, and both then reuse that same instance.
 */
package com.norvivex.common.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.norvivex.common.R;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

public class SingleDialog extends Dialog {
    private Context context;
    private String title;
    private String bottom;
    /**
     * Kept as a field so setBottom can update the label after onCreate.
     */
    private TextView tvBottom;
    private List<String> list;
    private SingleAdapter singleAdapter;
    private ItemClick itemClick;
    private SearchClick searchClick;

    public SingleDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
    }

    protected SingleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SingleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0;// 新位置Y坐标
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        ListView mSingle =  findViewById(R.id.lv_single);
        TextView tvTitle =  findViewById(R.id.tv_title);
        tvBottom =  findViewById(R.id.tv_bottom);
        int screenHeight = Uiutils.getScreenHeight(context);
        // Half the screen height, e.g. 960 px on a 1920 px screen.
        mSingle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2));
        if (singleAdapter == null) {
            singleAdapter = new SingleAdapter(context);
        }
        // Emptiness here is judged by ARouter's TextUtils, not Android's.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Visibility is fixed here from the bottom text known at creation.
        if (!TextUtils.isEmpty(bottom)) {
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText(bottom);
        } else {
            tvBottom.setVisibility(View.GONE);
        }
        mSingle.setAdapter(singleAdapter);
        mSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the callback, which gets the row view and its position
                // in the list.
                SingleDialog.super.dismiss();
                if (itemClick != null) {
                    itemClick.ItemClick(view, position);
                }
            }
        });
        // This listener does not dismiss, so the dialog stays open after the bottom label is
        // tapped.
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchClick != null) {
                    searchClick.SearchClick();
                }
            }
        });
    }


    public SingleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * After onCreate only the label text changes; its visibility stays as onCreate set it, so a
     * label hidden at creation stays hidden.
     */
    public SingleDialog setBottom(String bottom) {
        this.bottom = bottom;
        if (tvBottom != null && !TextUtils.isEmpty(bottom)) {
            tvBottom.setText(bottom);
        }
        return this;
    }

    public SingleDialog setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
        return this;
    }

    public SingleDialog setSearchClick(SearchClick searchClick) {
        this.searchClick = searchClick;
        return this;
    }

    /**
     * A null or empty list leaves the adapter's current rows as they were; a non-empty one
     * replaces them and refreshes the view through SingleAdapter.setList.
     */
    public SingleDialog setList(List<String> list) {
        this.list = list;
        if (list != null && list.size() > 0) {
            if (singleAdapter != null) {
                singleAdapter.setList(list);
            } else {
                singleAdapter = new SingleAdapter(context);
                singleAdapter.setList(list);
            }
        }
        return this;
    }

    /**
     * Binds each string to the tv_select text of a row, using a holder stored in the view tag to
     * skip repeated lookups when ListView recycles rows.
     */
    static class SingleAdapter extends BaseAdapter {
        private Context context;
        private List<String> list = new ArrayList<>();

        public SingleAdapter(Context context) {
            this.context = context;
        }

        public void setList(List<String> list) {
            // notifyDataSetChanged makes an already shown list redraw with the new rows.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list != null && list.size() > 0 ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHordel hordel;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_single_item, null);
                hordel = new ViewHordel();
                hordel.tv = convertView.findViewById(R.id.tv_select);
                convertView.setTag(hordel);
            } else {
                hordel = (ViewHordel) convertView.getTag();
            }
            hordel.tv.setText(list.get(position));

            return convertView;
        }

        static class ViewHordel {
            private TextView tv;
        }
    }

    /**
     * The position is the row's index in the list passed to setList.
     */
    public interface ItemClick {
        void ItemClick(View v, int position);
    }

    /**
     * Called on each tap of the bottom label.
     */
    public interface SearchClick {
        void SearchClick();
    }

}
