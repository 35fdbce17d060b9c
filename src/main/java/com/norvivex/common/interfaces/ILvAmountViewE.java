/*
 * Callback taking child and group positions plus an Integer-to-Integer map.
 */
package com.norvivex.common.interfaces;

import java.util.Map;

/**
 * 数量改变 用于扩展项
 */
public interface ILvAmountViewE {
    void clicksE(int childPosition, int groupPosition, Map<Integer, Integer> map);
}
