/*
 * Lets a view change its text size from a size type code.
 */
package com.kh.shopmerchants.view;

/**
 * 支持调整字体的控件
 */
public interface IAdjustFont {
    void adjustFontSize(int textSizeType);
}
