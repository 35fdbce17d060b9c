/*
 * Callback taking child position, group position and an int type, in order.
 */
package com.norvivex.common.interfaces;

public interface ILvAmountView {
    void clicks(int childPosition, int groupPosition, int type);
}
