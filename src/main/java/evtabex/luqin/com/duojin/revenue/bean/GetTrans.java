/*
 * Carries a member uuid and a transaction uuid as two public string fields that the constructor
 * fills.
 */
package evtabex.luqin.com.duojin.revenue.bean;

public class GetTrans {
    public GetTrans(String member_uuid, String transaction_uuid) {
        this.member_uuid = member_uuid;
        this.transaction_uuid = transaction_uuid;
    }

    public String member_uuid;
    public String transaction_uuid;
}
