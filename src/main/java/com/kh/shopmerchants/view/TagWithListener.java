package com.kh.shopmerchants.view;

/**
 * 带有监听器的标签类
 */

public interface TagWithListener<T> {
    /**
     * 与标签绑定的物体类型是被选中
     */
    void onItemSelect(T item);
}
