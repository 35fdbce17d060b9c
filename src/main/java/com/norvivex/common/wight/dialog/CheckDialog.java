/*
 * Shows a multi-select list dialog: each string from setList becomes a row with a check box, a
 * header check box ticks or clears every row, and the confirm button reports the chosen positions
 * through ICheckDialog. Row state lives in two maps that the row listener and the header listener
 * both update before redrawing the adapter: map holds each position's checked flag, and mapData
 * holds only the checked positions. The chained setters must run before the dialog is first shown,
 * because onCreate reads their fields once.
 */
package com.norvivex.common.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDialog extends Dialog {
    private Context context;
    private String title;
    private String tvSure;
    private String tvCancel;
    private List<String> list;
    private ICheckDialog checkDialog;
    /**
     * Output buffer handed to the callback; the same instance is cleared and refilled on each
     * confirm, so a caller that keeps it will see it change.
     */
    private List<Integer> listData = new ArrayList<>();
    /**
     * Maps each position to its checked flag, which DialogAdapter draws; setList seeds false for
     * every index, so getView's Boolean unboxing always finds a key.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Holds only checked positions, each as both key and value; its size compared with the list
     * size decides the header box.
     */
    private Map<Integer, Integer> mapData = new HashMap<>();
    private DialogAdapter dialogAdapter;
    /**
     * A row tap clears this flag, so when the row handler unticks the header box, the header
     * listener keeps the current selection instead of clearing every row.
     */
    private boolean isSelect = true;

    protected CheckDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CheckDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public CheckDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diglog_check);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0;// 新位置Y坐标
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        final ListView mSingle = findViewById(R.id.lv_check);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView sure = findViewById(R.id.tv_sure);
        TextView cancel = findViewById(R.id.tv_cancel);
        final CheckBox check = findViewById(R.id.tv_all);
        int screenHeight = Uiutils.getScreenHeight(context);
        // The list is fixed at half the screen height, e.g. 960 px on a 1920 px screen, and
        // scrolls beyond that.
        mSingle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2));
        if (dialogAdapter == null) {
            dialogAdapter = new DialogAdapter(context);
        }
        if (mapData != null) {
            mapData.clear();
        }
        if (listData != null) {
            listData.clear();
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(tvSure)) {
            sure.setText(tvSure);
        }
        if (!TextUtils.isEmpty(tvCancel)) {
            cancel.setText(tvCancel);
        }
        mSingle.setAdapter(dialogAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the callback is not told.
                CheckDialog.super.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the result is built, and nothing is reported when no
                // callback was set.
                CheckDialog.super.dismiss();
                if (mapData != null && listData != null && checkDialog != null) {
                    if (listData.size() > 0) {
                        listData.clear();
                    }
                    // Values come out in HashMap iteration order, not in the order the rows were
                    // tapped.
                    for (Map.Entry<Integer, Integer> entry : mapData.entrySet()) {
                        listData.add(entry.getValue());
                    }
                    checkDialog.itemClick(listData, check.isChecked());
                }
            }
        });
        mSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final CheckBox checkItem = view.findViewById(R.id.cheack_item);
                // The toggle and the setChecked after it cancel out on this view. The toggled
                // state only picks the branch: a row that was unchecked becomes selected, and a
                // checked row is deselected. notifyDataSetChanged then redraws the box from map.
                checkItem.toggle();
                if (checkItem.isChecked()) {
                    checkItem.setChecked(false);
                    map.put(position, true);
                    mapData.put(position, position);

                } else {
                    checkItem.setChecked(true);
                    map.put(position, false);
                    mapData.remove(position);

                }
                isSelect = false;
                // In a three-row list, tapping the last unchecked row brings mapData to three
                // entries and ticks the header box; any other count unticks it.
                if (mapData.size() == list.size()) {
                    check.setChecked(true);
                } else {
                    check.setChecked(false);
                }
                // notifyDataSetChanged makes every visible row re-read its flag from map.
                dialogAdapter.setMap(map);
                dialogAdapter.notifyDataSetChanged();
            }
        });

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // CompoundButton calls this on a user tap and also when setChecked changes the
                // state from code, which is why the row handler's isSelect flag matters here.
                if (list != null && list.size() > 0) {

                    for (int i = 0; i < list.size(); i++) {
                        // Ticking selects every row and sets isSelect again; unticking clears
                        // every row only while isSelect is set, i.e. when the untick did not come
                        // from a row tap.
                        if (isChecked) {
                            isSelect = true;
                            map.put(i, true);
                            mapData.put(i, i);
                        } else if (isSelect) {
                            map.put(i, false);
                            mapData.remove(i);
                        } else {
                            // Putting each map into itself changes nothing, so a row-driven untick
                            // leaves the selection as it was.
                            map.putAll(map);
                            mapData.putAll(mapData);
                        }
                    }
                    dialogAdapter.setMap(map);
                    dialogAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public CheckDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CheckDialog setTvSure(String tvSure) {
        this.tvSure = tvSure;
        return this;
    }

    public CheckDialog setTvCancel(String tvCancel) {
        this.tvCancel = tvCancel;
        return this;

    }

    /**
     * Must run before the dialog is shown for rows to appear; a null or empty list leaves the
     * adapter and map untouched.
     */
    public CheckDialog setList(List<String> list) {
        this.list = list;
        if (list != null && list.size() > 0) {
            if (dialogAdapter == null) {
                dialogAdapter = new DialogAdapter(context);
            }
            dialogAdapter.setList(list);
            for (int i = 0; i < list.size(); i++) {
                map.put(i, false);
            }
            dialogAdapter.setMap(map);
        }
        return this;
    }

    public CheckDialog setCheckDialog(ICheckDialog checkDialog) {
        this.checkDialog = checkDialog;
        return this;
    }

    /**
     * Draws one row per string, taking each check box state from the shared map; the view holder
     * in the tag spares findViewById calls when ListView recycles rows.
     */
    static class DialogAdapter extends BaseAdapter {
        private List<String> list;
        private Context context;
        private Map<Integer, Boolean> map;

        public DialogAdapter(Context context) {
            this.context = context;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setMap(Map<Integer, Boolean> map) {
            this.map = map;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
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
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.diglog_cheack_item, null);
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                holder.checkItem = convertView.findViewById(R.id.cheack_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.checkItem.setTag(position);
            holder.checkItem.setChecked(map.get(position));
            holder.text.setText(list.get(position));
            return convertView;
        }

        static class ViewHolder {
            CheckBox checkItem;
            TextView text;
        }
    }

    /**
     * Receives the selected positions and whether the header box was ticked at confirm time.
     */
    public interface ICheckDialog {
        void itemClick(List<Integer> select, boolean all);
    }
}
