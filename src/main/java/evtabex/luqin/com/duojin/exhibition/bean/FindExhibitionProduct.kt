/*
 * Holds exhibition and member ids plus type, rows and page, all kept as strings.
 */
package evtabex.luqin.com.duojin.exhibition.bean

data class FindExhibitionProduct(
    var exhibition_uuid: String,//【string】
    var exhibition_member_uuid: String,//【string】
    var member_uuid: String,//【string】
    var type: String,
    var rows: String,
    var page: String
)
