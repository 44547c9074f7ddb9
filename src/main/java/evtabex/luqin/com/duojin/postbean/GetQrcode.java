/*
 * Holds the product id to fetch a QR code for.
 */
package evtabex.luqin.com.duojin.postbean;

public class GetQrcode {
    public String product_uuid;

    public GetQrcode(String product_uuid) {
        this.product_uuid = product_uuid;
    }
}
