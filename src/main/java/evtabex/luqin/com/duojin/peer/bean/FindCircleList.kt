/*
 * Mutable, serializable set of filter, sort and paging values, all held as non-null Strings,
 * including rows and page.
 */
package evtabex.luqin.com.duojin.peer.bean

import java.io.Serializable

/**
 * Implementing Serializable lets Java serialization copy instances by value.
 */
data class FindCircleList(
    var member_seller_uuid: String,
    var type: String,
    var has_storage: String,
    var brand_uuid: String,
    var category_puuid: String,
    var category_uuid: String,
    var quality_uuid: String,
    var keyword: String,
    var exhibition_status: String,
    var is_circle: String,
    var sort_by: String,
    var rows: String,
    var page: String
) : Serializable
