/*
 * Bundles a member's feedback text, a list of image strings and a phone number. The list reference
 * is stored as given, so later changes to it by the caller show through.
 */
package evtabex.luqin.com.duojin.postbean;

import java.util.ArrayList;

public class SubmmitSuggest {
    public String member_uuid;
    public String content;
    public ArrayList<String> img_list;
    public String tel;

    public SubmmitSuggest(String member_uuid, String content, ArrayList<String> img_list, String tel) {
        this.member_uuid = member_uuid;
        this.content = content;
        this.img_list = img_list;
        this.tel = tel;
    }
}
