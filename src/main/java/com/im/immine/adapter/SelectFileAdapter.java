/*
 * Lists the entries of one folder, showing each name plus either "文件夹" for a folder or the size in
 * kilobytes with two decimals.
 */
package com.im.immine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.im.immine.R;
import com.norvivex.common.base.BasAdapter;

import java.io.File;

/**
 * The entries of one folder in SelectFileActivity: a folder shows "文件夹", a file its size in kb.
 */
public class SelectFileAdapter extends BasAdapter<File> {
    private Context context;

    public SelectFileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is refilled; views are looked up by id each time, with no holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_file, parent, false);
        }
        File file = getItem(position);
        ((TextView) view.findViewById(R.id.tv_file_name)).setText(file.getName());
        ((TextView) view.findViewById(R.id.tv_file_info)).setText(file.isDirectory() ? "文件夹"
                : String.format("%.2fkb", file.length() / 1024.0));
        return view;
    }
}
