package evtabex.luqin.com.duojin.bean;

/**
 * Reply to a file upload. imgUrl sits at the top level, not under result; callers treat an empty
 * imgUrl as no picture.
 */
public class UploadPicBean {
    private String status;
    private String message;
    private String imgUrl;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
