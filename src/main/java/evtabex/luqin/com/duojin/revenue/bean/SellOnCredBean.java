/*
 * Declares an empty class; only Java's implicit no-argument constructor exists.
 */
package evtabex.luqin.com.duojin.revenue.bean;

public class SellOnCredBean {
}
