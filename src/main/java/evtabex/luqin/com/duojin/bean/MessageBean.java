/*
 * Holds one page of system messages: result pairs a list of messages, each with content text and a
 * creation date string, with currentPage and totalPage counters. Its PageInfoBean is a separate
 * type from the same-named classes in the product and order list replies, so page objects cannot
 * be shared between them.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the system message list, paged.
 */
public class MessageBean {
    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {
        /**
         * Stays null when the reply carries no list; an empty list and a missing one need separate
         * checks.
         */
        private List<MessageListBean> messageList;
        private PageInfoBean pageInfo;

        public List<MessageListBean> getMessageList() { return messageList; }
        public void setMessageList(List<MessageListBean> messageList) { this.messageList = messageList; }
        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }

        public static class MessageListBean {
            private String content;
            private String createDate;

            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
        }

        public static class PageInfoBean {
            /**
             * Unset ints read 0; with currentPage 1 and totalPage 1 there is nothing more to load,
             * while page 1 of 3 leaves two pages.
             */
            private int currentPage;
            private int totalPage;

            public int getCurrentPage() { return currentPage; }
            public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
            public int getTotalPage() { return totalPage; }
            public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
        }
    }
}
