/*
 * Holds a single custom id passed in at construction.
 */
package evtabex.luqin.com.duojin.postbean;

public class BannerDetail {
    public String custom_uuid;

    public BannerDetail(String custom_uuid) {
        this.custom_uuid = custom_uuid;
    }
}
