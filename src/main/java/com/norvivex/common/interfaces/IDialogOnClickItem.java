/*
 * Callback contract: confirm carries an int position; cancel carries nothing.
 */
package com.norvivex.common.interfaces;

public interface IDialogOnClickItem {
    void sure(int position);

    void cancel();
}
