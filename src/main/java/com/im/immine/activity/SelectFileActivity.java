/*
 * Browses folders from the external storage root so the user can pick one file to return to the
 * caller. mLastFilePath tracks the folder on screen and is shared by onItemClick, which descends
 * into folders, and onBackPressed, which climbs back up. Choosing a file returns its path with
 * result code 96. Back at the root closes the screen.
 */
package com.im.immine.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.immine.R;
import com.im.immine.R2;
import com.im.immine.adapter.SelectFileAdapter;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.FileUtils;
import com.norvivex.common.utils.Uiutils;

import java.io.File;
import java.util.List;

public class SelectFileActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R2.id.lv_file)
    ListView lvFile;
    private SelectFileAdapter fileAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_file);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        fileAdapter = new SelectFileAdapter(this);
        lvFile.setAdapter(fileAdapter);
        lvFile.setOnItemClickListener(this);
    }

    @Override
    public void addData() {

        List<File> files = FileUtils.getFiles(String.valueOf(Environment.getExternalStorageDirectory()));
        // This must be set before back can be pressed, because onBackPressed calls equals on it.
        mLastFilePath = String.valueOf(Environment.getExternalStorageDirectory());
        fileAdapter.setData(files);

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("选择文件");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File item = (File) fileAdapter.getItem(position);
        if (item.isDirectory()) {
            // A folder is entered only if FileUtils counts more than zero entries in it. An empty
            // folder keeps the current listing and shows a toast.
            if ((FileUtils.getFilesNum(item.getPath()))>0) {
                List<File> files = FileUtils.getFiles(item.getPath());
                mLastFilePath = item.getPath();
                fileAdapter.setData(files);
            }else {
                Uiutils.showToast("没有可选文件了！");
            }
        }else {
            Intent intent = new Intent(SelectFileActivity.this,ConversationMineActivity.class);
            intent.putExtra("path", item.getPath());
            // Returns the chosen file's path as the "path" extra with result code 96.
            setResult(96, intent);
            finish();
        }

    }

    /**
     * The path of the folder currently listed. addData sets it to the storage root.
     */
    private String mLastFilePath ;
    @Override
    public void onBackPressed() {
        // The check compares path strings. Below the root, for example in root/Download, it lists
        // the parent folder and moves up one level. At the root, it closes the screen.
        if (!mLastFilePath.equals(String.valueOf(Environment.getExternalStorageDirectory()))) {
            File file = new File(mLastFilePath);
            String parent = file.getParent();
            List<File> files = FileUtils.getFiles(parent);
            mLastFilePath =parent;
            fileAdapter.setData(files);
        }else {
            finish();
        }
    }
}
