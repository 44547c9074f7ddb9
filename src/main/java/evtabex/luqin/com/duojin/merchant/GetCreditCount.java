/*
 * Holds one merchant id, set only by its constructor.
 */
package evtabex.luqin.com.duojin.merchant;

public class GetCreditCount {
    private String merchant_id;

    public GetCreditCount(String merchant_id) {
        this.merchant_id = merchant_id;
    }
}
