/*
 * Holds five private string fields for a member profile change, all set only through the
 * constructor, with no accessors; the sample leaves every key but remark empty.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class Modify {
    /**
     *     {
     "uuid":"",
     "nick_name":"",
     "head_img":"",
     "remark":"1219",
     "wx_id":""
     }*/
    private String uuid;//用户的UUID
    private String nick_name;//会员昵称
    private String head_img;//头像相对路径
    private String remark;//修改备注信息
    private String wx_id;//商户的微信ID

    public Modify(String uuid, String nick_name, String head_img, String remark, String wx_id) {
        this.uuid = uuid;
        this.nick_name = nick_name;
        this.head_img = head_img;
        this.remark = remark;
        this.wx_id = wx_id;
    }
}
