/*
 * Holds a single private order id set only by the constructor.
 */
package evtabex.luqin.com.duojin.postbean;

public class Order {
    private String order_id;

    public Order(String order_id) {
        this.order_id = order_id;
    }
}
