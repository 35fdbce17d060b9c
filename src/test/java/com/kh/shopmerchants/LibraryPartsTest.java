/*
 * Exercises the shared library's dialogs, pickers, photo picker and image pager under Robolectric,
 * with a plain Activity built fresh before each test as host. Each test builds a widget and drives
 * its views the way a user would, using item clicks, check boxes, buttons and picker values. It
 * records every callback into a local list and compares that list with the expected sequence. Each
 * idle() call runs posted main-looper work so that list rows and callbacks exist before they are
 * read. find reaches pickers that have no id by walking the dialog's view tree, and PhotoHost
 * relays activity results so the photo test can feed pick and capture results back.
 */
package com.kh.shopmerchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.jph.takephoto.model.TResult;
import com.norvivex.common.R;
import com.norvivex.common.utils.DataDialogUtils;
import com.norvivex.common.utils.DialogUtils;
import com.norvivex.common.wight.RollViewPager;
import com.norvivex.common.wight.SelectPhoto.ITakePhoto;
import com.norvivex.common.wight.SelectPhoto.TakePhotoSelect;
import com.norvivex.common.wight.dialog.CheckDialog;
import com.norvivex.common.wight.dialog.EditDialog;
import com.norvivex.common.wight.dialog.SingleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The shared library's dialogs, pickers, photo pick and picture pager no screen of the app calls, called as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Host window for every dialog; setUp replaces it before each test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so it has a window that
        // dialogs can attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void multiSelectReportsTickedRowsThenSelectAll() {
        // Holds one sorted index list for each confirm, and all holds the matching select-all
        // flag.
        List<List<Integer>> got = new ArrayList<>();
        List<Boolean> all = new ArrayList<>();
        CheckDialog d = new CheckDialog(activity).setTitle("选择").setList(Arrays.asList("早班", "午班", "晚班"))
                .setCheckDialog((select, a) -> {
                    // The indices are copied and sorted so the assertion doesn't depend on the
                    // order in which the dialog hands them over.
                    List<Integer> s = new ArrayList<>(select);
                    Collections.sort(s);
                    got.add(s);
                    all.add(a);
                });
        d.show();
        // Lets the list build its rows, which item clicks need.
        idle();
        ListView lv = d.findViewById(R.id.lv_check);
        shadowOf(lv).performItemClick(0);
        shadowOf(lv).performItemClick(2);
        d.findViewById(R.id.tv_sure).performClick();
        // A confirm closes the dialog, so it is shown again before the second round.
        assertFalse(d.isShowing());
        d.show();
        ((CheckBox) d.findViewById(R.id.tv_all)).setChecked(true);
        d.findViewById(R.id.tv_sure).performClick();
        // The first confirm had rows 0 and 2 ticked; the second, after the select-all box was
        // checked, reports all three rows, so the flags read false then true.
        assertEquals(Arrays.asList(Arrays.asList(0, 2), Arrays.asList(0, 1, 2)), got);
        assertEquals(Arrays.asList(false, true), all);
    }

    @Test
    public void textInputStaysOpenWhenEmptyAndHandsOnTheTrimmedText() {
        List<String> got = new ArrayList<>();
        // got::add records every text handed to the confirm callback, in order.
        EditDialog d = new EditDialog(activity).setTitle("店铺名称").setHit("请输入").setEditDialogOnClick(got::add);
        d.show();
        // With the field still empty, the callback receives "" while the dialog stays open.
        d.findViewById(R.id.choosepage_sure).performClick();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.choosepage_edittext)).setText(" 新店 ");
        d.findViewById(R.id.choosepage_sure).performClick();
        assertFalse(d.isShowing());
        // The empty tap delivered "", and the padded " 新店 " arrives trimmed.
        assertEquals(Arrays.asList("", "新店"), got);
    }

    @Test
    public void singleChoiceReportsTheRowAndTheBottomActionKeepsItOpen() {
        List<Integer> got = new ArrayList<>();
        // The bottom action records -1 so it can be told apart from row positions.
        SingleDialog d = new SingleDialog(activity).setTitle("选择").setList(Arrays.asList("顺丰", "圆通"))
                .setBottom("搜索").setSearchClick(() -> got.add(-1)).setItemClick((v, position) -> got.add(position));
        d.show();
        idle();
        // The bottom action runs its callback without closing the dialog.
        d.findViewById(R.id.tv_bottom).performClick();
        assertTrue(d.isShowing());
        // A row click both reports its position (1) and closes the dialog.
        shadowOf((ListView) d.findViewById(R.id.lv_single)).performItemClick(1);
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList(-1, 1), got);
    }

    @Test
    public void optionPickStartsOnTheSecondEntryAndReportsThePick() {
        List<Integer> got = new ArrayList<>();
        DialogUtils.singleDialog(activity, Arrays.asList("一", "二", "三"), (options1, v) -> got.add(options1));
        // The latest alert dialog is the one singleDialog has just shown.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The picker has no id, so it is located by type.
        NumberPicker picker = find(d.getWindow().getDecorView(), NumberPicker.class);
        // The picker opens on index 1, the second of the three entries.
        assertEquals(1, picker.getValue());
        picker.setValue(2);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any posted work so the callback has fired before the check.
        idle();
        assertEquals(Collections.singletonList(2), got);
    }

    @Test
    public void timePickStartsAtTheGivenDayAndReportsThePickedDate() {
        List<String> got = new ArrayList<>();
        DataDialogUtils.timeStart(activity, "2024-03-01", (time, timestamp, isStatus) -> got.add(time + "|" + isStatus));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = find(d.getWindow().getDecorView(), DatePicker.class);
        // The picker's minimum date, formatted with the same pattern, equals the given start day,
        // so no earlier day can be chosen.
        assertEquals("2024-03-01", new SimpleDateFormat("yyyy-MM-dd").format(new Date(picker.getMinDate())));
        // DatePicker counts months from zero, so the argument 4 shows up as "05" in the reported
        // time.
        picker.updateDate(2024, 4, 20);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The time of day after the space is not fixed, so only the day prefix and the trailing
        // status flag "|true" are checked.
        assertTrue(got.toString(), got.size() == 1 && got.get(0).startsWith("2024-05-20 ") && got.get(0).endsWith("|true"));
    }

    @Test
    public void photoPickHandsOnThePickedImageACancelAndACapture() throws Exception {
        // setup() runs PhotoHost.onCreate, so takePhoto already exists here.
        PhotoHost host = Robolectric.buildActivity(PhotoHost.class).setup().get();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Reading this content URI through the resolver yields the bytes 1, 2, 3.
        shadowOf(host.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        host.takePhoto.onPickMultiple(1);
        // onPickMultiple started an activity for result, and its intent is reused to address the
        // result.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        // An OK result carrying the picked URI reaches takeSuccess, which records the file's bytes
        // as "[1, 2, 3]".
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        host.takePhoto.onPickMultiple(1);
        // A cancelled result with no data reaches takeCancel.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        File shot = new File(host.getCacheDir(), "shot.jpg");
        host.takePhoto.onPickFromCapture(Uri.fromFile(shot));
        Intent capture = shadowOf(host).getNextStartedActivityForResult().intent;
        // Capture asks the camera to write into the given file through EXTRA_OUTPUT.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(Uri.fromFile(shot), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The bytes are written after the capture starts and before the result arrives, just as a
        // camera would fill the output file.
        Files.write(shot.toPath(), new byte[]{4, 5});
        // The OK result carries no data, so the image comes from the output file, recorded as "[4,
        // 5]".
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("[1, 2, 3]", "cancel", "[4, 5]"), host.got);
    }

    @Test
    public void stopPlayRightAfterStartPlayKeepsThePage() throws Exception {
        // Five identical images give the pager room to move past page 2.
        RollViewPager pager = new RollViewPager(activity);
        pager.setResImageIds(new int[]{android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_add,
                android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_add});
        pager.setAadpter();
        activity.setContentView(pager);
        pager.setCurrentItem(2);
        // Playing is stopped straight after it starts, so the first scheduled turn must be
        // cancelled.
        pager.startPlay();
        pager.stopPlay();
        // past the first tick's five seconds, whose page turn would now be due
        Thread.sleep(5500);
        // Runs whatever is now due; the page staying at 2 shows that no turn ran.
        idle();
        assertEquals(2, pager.getCurrentItem());
    }

    /** A caller of the photo picker: it forwards its activity results and records what it is told. */
    public static class PhotoHost extends Activity implements ITakePhoto.TakeResult {
        /**
         * Each callback appends one entry here, so its order is the order of the callbacks.
         */
        final List<String> got = new ArrayList<>();
        TakePhotoSelect takePhoto;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Created in onCreate and handed the saved state, so the picker is ready once setup()
            // returns.
            takePhoto = new TakePhotoSelect(this, this);
            takePhoto.onCreate(savedInstanceState);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Forwarding is the only way pick and capture results reach the picker.
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void takeSuccess(TResult result) {
            try {
                // Reads the first image's compressed file and records its bytes; for example, a
                // three-byte file becomes "[1, 2, 3]".
                got.add(Arrays.toString(Files.readAllBytes(new File(result.getImages().get(0).getCompressPath()).toPath())));
            } catch (IOException e) {
                // A read failure is recorded as text so it shows up in the assertion.
                got.add(e.toString());
            }
        }

        @Override
        public void takeCancel() {
            got.add("cancel");
        }

        @Override
        public void takeFail(TResult result, String msg) {
            got.add("fail " + msg);
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view of the type in pre-order, or null when none
     * is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
