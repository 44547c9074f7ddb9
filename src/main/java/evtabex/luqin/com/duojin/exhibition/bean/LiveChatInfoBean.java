package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.List;

/**
 * Reply of liveChatInfo: the chat room and the stream addresses of the live room.
 */
public class LiveChatInfoBean {

    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    /**
     * chatRoomID is numeric text (callers call toLong on it). aliPullUrl must hold at least two
     * addresses; the live page plays the second.
     */
    public static class ResultBean {

        private String chatRoomID;
        private List<String> aliPullUrl;

        public String getChatRoomID() { return chatRoomID; }
        public void setChatRoomID(String chatRoomID) { this.chatRoomID = chatRoomID; }
        public List<String> getAliPullUrl() { return aliPullUrl; }
        public void setAliPullUrl(List<String> aliPullUrl) { this.aliPullUrl = aliPullUrl; }
    }
}
