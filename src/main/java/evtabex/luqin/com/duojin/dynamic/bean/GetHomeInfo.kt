/*
 * Pairs member_uuid with home_member_uuid as two mutable, value-compared strings.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class GetHomeInfo(var member_uuid: String, var home_member_uuid: String)
