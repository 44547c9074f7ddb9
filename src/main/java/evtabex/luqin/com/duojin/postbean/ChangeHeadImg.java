/*
 * Pairs an id with a head image value.
 */
package evtabex.luqin.com.duojin.postbean;

public class ChangeHeadImg {
    public String uuid;
    public String head_img;

    public ChangeHeadImg(String uuid, String head_img) {
        this.uuid = uuid;
        this.head_img = head_img;
    }
}
