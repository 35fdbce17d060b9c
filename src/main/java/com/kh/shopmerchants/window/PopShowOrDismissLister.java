package com.kh.shopmerchants.window;

/**
 * 首页弹出框显示和消失
 *
 */
public interface PopShowOrDismissLister {
    /**
     * Despite the setter names, both are notifications and carry no value.
     */
    void setPopDismiss();
    void setPopShow();
}
