/*
 * Wraps a single member_uuid string in a mutable, value-compared data class.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class GetAllMerchant(var member_uuid:String)
