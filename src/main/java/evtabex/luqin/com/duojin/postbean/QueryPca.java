/*
 * Declares no fields or constructor, so an instance carries no data.
 */
package evtabex.luqin.com.duojin.postbean;

public class QueryPca {
}
