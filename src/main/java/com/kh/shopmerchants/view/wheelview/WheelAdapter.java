package com.kh.shopmerchants.view.wheelview;

/**
 * @Description: 滚轮视图Adapter接口
 */
public interface WheelAdapter {

    /**
     * 获得列表项总数
     *
     * @return 列表项总数
     */
    int getItemsCount();

    /**
     * 获得列表项值
     *
     * @param index 列表项索引
     * @return 列表项值
     */
    String getItem(int index);

    /**
     * 获得列表项标签最大长度
     *
     * @return 列表项标签最大长度
     */
    int getMaximumLength();

}
