// Stands in for Android-PickerView 4.1.x's BasePickerView: shows a picker view in a dialog with confirm and cancel buttons.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected AlertDialog dialog;

    BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** The view the user picks with. */
    protected abstract View createContent();

    /** Hands the pick to the listener. */
    protected abstract void onConfirm(View content);

    public void show() {
        final View content = createContent();
        dialog = new AlertDialog.Builder(options.context)
                .setView(content)
                .setPositiveButton(options.textContentConfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm(content);
                    }
                })
                .setNegativeButton(options.textContentCancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        // Not a dialog: the picker sits at the bottom of the screen.
        if (!options.isDialog && dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.textColorConfirm);
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.textColorCancel);
    }

    private void style(Button button, int color) {
        if (button == null) return;
        if (color != 0) button.setTextColor(color);
        if (options.textSizeSubmitCancel > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
