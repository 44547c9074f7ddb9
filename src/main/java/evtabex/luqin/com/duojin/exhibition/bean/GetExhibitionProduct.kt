/*
 * Pairs an exhibition_product_uuid with a member_buyer_uuid, both required non-null strings.
 */
package evtabex.luqin.com.duojin.exhibition.bean

data class GetExhibitionProduct(
    var exhibition_product_uuid: String,
    var member_buyer_uuid: String
)
