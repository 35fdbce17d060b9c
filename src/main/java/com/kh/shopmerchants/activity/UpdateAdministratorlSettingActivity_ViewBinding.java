/*
 * Binds the five views of the administrator edit layout into the activity's fields and clears them
 * again on unbind. The constructor looks up each id in the given root view and casts it to the
 * field's type; the quoted field name is what ButterKnife reports if a required view is missing.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class UpdateAdministratorlSettingActivity_ViewBinding<T extends UpdateAdministratorlSettingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UpdateAdministratorlSettingActivity_ViewBinding(T target, View source) {
        this.target = target;


        target.updateAdminUsername = Utils.findRequiredViewAsType(source, R.id.update_admin_username, "field 'updateAdminUsername'", EditText.class);
        target.updateAdminPassword = Utils.findRequiredViewAsType(source, R.id.update_admin_password, "field 'updateAdminPassword'", EditText.class);
        target.updateAdminRole = Utils.findRequiredViewAsType(source, R.id.update_admin_role, "field 'updateAdminRole'", TextView.class);
        target.updateAdminWhetherEnable = Utils.findRequiredViewAsType(source, R.id.update_admin_whether_enable, "field 'updateAdminWhetherEnable'", CheckBox.class);
        target.updateAdminMakesure = Utils.findRequiredViewAsType(source, R.id.update_admin_makesure, "field 'updateAdminMakesure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.updateAdminUsername = null;
        target.updateAdminPassword = null;
        target.updateAdminRole = null;
        target.updateAdminWhetherEnable = null;
        target.updateAdminMakesure = null;
        // Dropping the target releases this binder's reference to the activity.
        this.target = null;
    }
}
