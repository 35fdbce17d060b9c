/*
 * Callback that receives the list of items currently selected.
 */
package com.kh.shopmerchants.view;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedDatas);
}
