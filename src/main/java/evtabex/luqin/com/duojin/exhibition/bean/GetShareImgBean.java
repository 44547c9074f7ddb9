/*
 * Holds the decoded reply for an exhibition's share picture, wrapping a single share_url string in
 * the status, message and result envelope. Both result and share_url are null until set.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Reply of getShareImg: the address of the exhibition's share picture.
 */
public class GetShareImgBean {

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

        private String share_url;

        public String getShare_url() { return share_url; }
        public void setShare_url(String share_url) { this.share_url = share_url; }
    }
}
