/*
 * Callback contract with no-argument confirm and cancel methods.
 */
package com.norvivex.common.interfaces;

public interface IDialogOnClick {
    void sure();

    void cancel();
}
