/*
 * Only nesting types for the Gson model of the flash-sale list. The outer classes hold no fields,
 * so only ShopFlashViewListBean carries data.
 */
package com.norvivex.common.been;

/**
 * A flash-sale slot of the time tabs (LimitItemAdapter).
 */
public class RpFlashList {
    public static class DataBean {
        public static class ShopFlashViewListBean {
            /**
             * Slot start in milliseconds, formatted as HH:mm by DateUtil.stampToDate2.
             */
            private long startTime;
            private int isStart;

            public long getStartTime() {
                return startTime;
            }

            public int getIsStart() {
                return isStart;
            }
        }
    }
}
