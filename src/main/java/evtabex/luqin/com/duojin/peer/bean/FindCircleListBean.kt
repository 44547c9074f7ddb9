/*
 * Models a paged product-list response as immutable data classes: an envelope of message,
 * message_detail and status strings wraps one Result, which pairs PageInfo paging counters with a
 * list of Pro products and an untyped seller_info. Each Pro nests its own BrandInfo, CategoryInfo,
 * QualityInfo and PublishMemberInfo records, so the tree is read top-down from the envelope.
 * Fields typed Any accept any value, so callers must check or cast before use.
 */
package evtabex.luqin.com.duojin.peer.bean

/**
 * 商品列表
 */
data class FindCircleListBean(
    val message: String,
    val message_detail: String,
    val result: Result,
    val status: String
){


    /**
     * pro_list holds the products of the one page that pageInfo describes.
     */
    data class Result(
        val pageInfo: PageInfo,
        val pro_list: List<Pro>,
        val seller_info: Any
    )

    /**
     * img_list is an ArrayList, so it can be changed in place even though this class has only val
     * fields; prices and flags such as can_instalment are strings, not numbers or booleans.
     */
    data class Pro(
        val brand_info: BrandInfo,
        val can_instalment: String,
        val category_info: CategoryInfo,
        val create_date: String,
        val credit_status: String,
        val fit_people: String,
        val img_list: ArrayList<String>,
        val in_price: Any,
        val instalment_amount: String,
        val is_circle: String,
        val is_failure: Any,
        val locked_storage: Int,
        val main_img: String,
        val ori_price: String,
        val part_list: List<String>,
        val peer_price: String,
        val price: String,
        val product_name: String,
        val product_type: String,
        val property_list: List<Any>,
        val publish_member_info: PublishMemberInfo,
        val publish_member_uuid: String,
        val quality_info: QualityInfo,
        val remark: String,
        val sell_count: Int,
        val seller_count: Any,
        val source_product_uuid: Any,
        val storage: Int,
        val super_member_uuid: Any,
        val update_date: String,
        val uuid: String,
        val video_url: String
    )

    /**
     * Publisher profile nested in each Pro, next to that product's separate publish_member_uuid
     * field.
     */
    data class PublishMemberInfo(
        val can_credit: String,
        val exhibition_status: Any,
        val free_date: Any,
        val gender: String,
        val head_img: String,
        val is_enter_credit: Any,
        val level: String,
        val level_ico: String,
        val nick_name: String,
        val num: Int,
        val pay_date: Any,
        val pay_to_date: Any,
        val remark: String,
        val shop_imgs: Any,
        val uuid: String,
        val wx_id: String
    )

    /**
     * Same fields as CategoryInfo, but here every id is typed String rather than Any.
     */
    data class QualityInfo(
        val aidingmao_uuid: String,
        val children: List<Any>,
        val is_delete: String,
        val level: String,
        val main_img: String,
        val name: String,
        val panghu_uuid: String,
        val parent_uuid: String,
        val remark: String,
        val type: String,
        val uuid: String,
        val weidian_uuid: String,
        val xinshang_uuid: String,
        val zhende_uuid: String
    )

    /**
     * Paging counters are plain Ints with no checks, so keeping currentPage, totalPage and
     * pageSize consistent is up to whoever builds the instance.
     */
    data class PageInfo(
        val cond: Any,
        val currentPage: Int,
        val currentRec: Int,
        val nextPage: Int,
        val nextRec: Int,
        val order: Any,
        val pageSize: Int,
        val prePage: Int,
        val sort: Any,
        val stRec: Int,
        val totalPage: Int,
        val totalReco: Int
    )

    data class BrandInfo(
        val brand_local_img: String,
        val brand_name: String,
        val exhibition_img: Any,
        val uuid: String
    )

    /**
     * children entries are typed Any, so nested categories come back untyped.
     */
    data class CategoryInfo(
        val aidingmao_uuid: Any,
        val children: List<Any>,
        val is_delete: String,
        val level: String,
        val main_img: Any,
        val name: String,
        val panghu_uuid: Any,
        val parent_uuid: String,
        val remark: String,
        val type: String,
        val uuid: String,
        val weidian_uuid: Any,
        val xinshang_uuid: Any,
        val zhende_uuid: Any
    )
}
