/*
 * Pairs member_uuid with dynamic_uuid, both mutable strings compared by value.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class DynamicGet(var member_uuid: String, var dynamic_uuid: String)
