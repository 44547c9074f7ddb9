/*
 * Pairs a targetId with a goods_uuid; both are non-null mutable strings.
 */
package evtabex.luqin.com.duojin.exhibition.bean

data class ExhibtionContactImBean(
    var targetId: String,
    var goods_uuid:String
)
