/*
 * Pairs member_uuid with shop_provice, both mutable strings compared by value.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class GetProviceMerchant(var member_uuid: String, var shop_provice: String)
