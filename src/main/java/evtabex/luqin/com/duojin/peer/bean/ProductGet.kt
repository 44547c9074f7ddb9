/*
 * Data holder carrying one product_uuid string, with data-class equality and copy.
 */
package evtabex.luqin.com.duojin.peer.bean

data class ProductGet(var product_uuid: String)
