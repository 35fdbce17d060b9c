package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * One page of the merchant's chat conversations (GET /wpim-seller/queryimlist); the code is read
 * apart through JsonParseUtil.
 */
public class MessaeListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One conversation: the buyer, the unread count and the last message, whose msgContext is a
         * JSON string of MessageListContextBean.
         */
        public static class ListBean {

            private String appUserId;
            private String userNickname;
            private String userPortrait;
            private int unReadCount;
            private long msgSendTime;
            private String msgContext;
            private int msgConversationType;

            public String getAppUserId() {
                return appUserId;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getUserPortrait() {
                return userPortrait;
            }

            public int getUnReadCount() {
                return unReadCount;
            }

            public long getMsgSendTime() {
                return msgSendTime;
            }

            public String getMsgContext() {
                return msgContext;
            }

            public int getMsgConversationType() {
                return msgConversationType;
            }
        }
    }
}
