/*
 * Holds a withdrawal request for a seller, built either with an amount or with a list of
 * transaction uuids. Whichever constructor is used leaves the other field null.
 */
package evtabex.luqin.com.duojin.postbean;

import java.util.ArrayList;

public class Withdraw {
    public String member_seller_uuid;
    public String amount;
    public ArrayList<String> tran_uuids;

    public Withdraw(String member_seller_uuid, String amount) {
        this.member_seller_uuid = member_seller_uuid;
        this.amount = amount;
    }

    public Withdraw(String member_seller_uuid, ArrayList<String> tran_uuids) {
        this.member_seller_uuid = member_seller_uuid;
        this.tran_uuids = tran_uuids;
    }
}
