/*
 * Callback contract whose single confirm method receives a String value.
 */
package com.norvivex.common.interfaces;

/**
 * 输入弹框点击
 */
public interface IEditDialogOnClick {
    void sure(String s);

}
