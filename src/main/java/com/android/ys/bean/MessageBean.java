/*
 * Holds a paged list of messages: the outer bean has a code and message, its DataBean has page
 * counts and the list, and each ListBean is one message. getData and getList return their fields
 * as is, so either can be null; the string getters of a message return "" for null.
 */
package com.android.ys.bean;

import java.util.List;

public class MessageBean {
    private int code;
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Page counts, each 0 when absent.
         */
        private int totalCount, pageSize, totalPage, currPage;

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getCurrPage() {
            return currPage;
        }

        /**
         * No empty-list fallback here, so check for null before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id, status;
            private String title, content, sendTime, msgConstant, readTime, lookId;
            /**
             * The one settable field of a message, so it can be toggled after parsing.
             */
            private boolean isSelect;

            public String getMsgConstant() {
                return msgConstant == null ? "" : msgConstant;
            }

            public String getLookId() {
                return lookId == null ? "" : lookId;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getId() {
                return id;
            }

            /**
             * 0 when absent.
             */
            public int getStatus() {
                return status;
            }

            public String getSendTime() {
                return sendTime == null ? "" : sendTime;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getReadTime() {
                return readTime == null ? "" : readTime;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }
        }
    }


}
