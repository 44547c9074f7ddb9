/*
 * Request body that holds just the member's uuid and nothing else.
 */
package evtabex.luqin.com.duojin.platfrom.bean;

public class SharePlatform {

    public String member_uuid;

    public SharePlatform(String member_uuid) {
        this.member_uuid = member_uuid;

    }


}
