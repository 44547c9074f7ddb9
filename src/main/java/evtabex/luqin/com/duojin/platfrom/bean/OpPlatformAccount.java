/*
 * Request body for changing an existing platform account, where type picks the operation: the
 * form's unbind sends "0" and the presenter's changeBindAccount path sends "1".
 */
package evtabex.luqin.com.duojin.platfrom.bean;

public class OpPlatformAccount {

    public String code;
    public String member_uuid;
    public String username;
    public String type;

    public OpPlatformAccount(String code, String member_uuid, String username, String type) {
        this.code = code;
        this.member_uuid = member_uuid;
        this.username = username;
        this.type = type;
    }



}
