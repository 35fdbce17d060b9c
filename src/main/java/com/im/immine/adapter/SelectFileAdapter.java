package com.im.immine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.im.immine.R;

import java.io.File;
import java.util.List;

/**
 * The entries of one folder in SelectFileActivity: a folder shows "文件夹", a file its size in kb.
 */
public class SelectFileAdapter extends BaseAdapter {
    private Context context;
    private List<File> data;

    public SelectFileAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<File> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_file, parent, false);
        }
        File file = data.get(position);
        ((TextView) view.findViewById(R.id.tv_file_name)).setText(file.getName());
        ((TextView) view.findViewById(R.id.tv_file_info)).setText(file.isDirectory() ? "文件夹"
                : String.format("%.2fkb", file.length() / 1024.0));
        return view;
    }
}
