/*
 * Reply to one page of a seller's VIP buyers. result pairs the buyers on this page with pageInfo,
 * which tells the list screen which page came back and how many pages exist, so it can decide
 * whether to ask for more. Each buyer entry carries an uuid for opening that buyer plus a display
 * name and two totals.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * Reply to the VIP (buyer) list of a seller, paged.
 */
public class BuyerListBySellerBean {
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
        private List<BuyerListBean> buyerList;
        private PageInfoBean pageInfo;

        public List<BuyerListBean> getBuyerList() { return buyerList; }
        public void setBuyerList(List<BuyerListBean> buyerList) { this.buyerList = buyerList; }
        public PageInfoBean getPageInfo() { return pageInfo; }
        public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }

        public static class BuyerListBean {
            /**
             * Identifies the buyer to the server in later requests, such as opening that buyer's
             * details.
             */
            private String memberBuyerUuid;
            private String nickName;
            /**
             * Kept as strings exactly as the reply gives them, so the list can show them without
             * formatting.
             */
            private String count;
            private String amount;

            public String getMemberBuyerUuid() { return memberBuyerUuid; }
            public void setMemberBuyerUuid(String memberBuyerUuid) { this.memberBuyerUuid = memberBuyerUuid; }
            public String getNickName() { return nickName; }
            public void setNickName(String nickName) { this.nickName = nickName; }
            public String getCount() { return count; }
            public void setCount(String count) { this.count = count; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
        }

        public static class PageInfoBean {
            /**
             * currentPage and totalPage are the server's counters for this reply; comparing them
             * tells whether another page is left to load.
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
