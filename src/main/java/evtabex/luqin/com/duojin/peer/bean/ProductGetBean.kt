/*
 * Holds a product lookup response as a tree of immutable data classes. The outer ProductGetBean
 * carries status and message text plus a Result, which wraps one ProductInfo. That product in turn
 * nests brand, category, quality and publishing-member records. Nothing here computes or
 * validates; each class only stores its constructor values and gains the equals, hashCode,
 * toString and copy that Kotlin generates for data classes.
 */
package evtabex.luqin.com.duojin.peer.bean

/**
 * All four properties are non-null and must be supplied together; copy(status = ...) yields a
 * changed instance and leaves this one as it was.
 */
data class ProductGetBean(
        val message: String,
        val message_detail: String,
        val result: Result,
        val status: String
) {
    /**
     * Adds one level between the response and the product, so callers reach the product through
     * result.product_info.
     */
    data class Result(
            val product_info: ProductInfo
    )

    /**
     * Prices and instalment_amount are Strings, so arithmetic needs parsing first, for example
     * "12.50".toBigDecimal(), while counts such as storage and sell_count are already Int. Fields
     * typed Any hold values of unfixed type and need a type check before use.
     */
    data class ProductInfo(
            val brand_info: BrandInfo,
            val can_instalment: String,
            val category_info: CategoryInfo,
            val circle_click: Int,
            val create_date: String,
            val credit_status: String,
            val fit_people: String,
            val img_list: List<String>,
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

    data class BrandInfo(
            val brand_local_img: String,
            val brand_name: String,
            val exhibition_img: Any,
            val uuid: String
    )

    /**
     * num is the only Int here, while dates such as pay_date and pay_to_date stay as raw Strings
     * that must be parsed before any comparison.
     */
    data class PublishMemberInfo(
            val can_credit: String,
            val exhibition_status: Any,
            val free_date: Any,
            val gender: String,
            val head_img: String,
            val is_enter_credit: Any,
            val level: String,
            val level_ico: Any,
            val nick_name: String,
            val num: Int,
            val pay_date: String,
            val pay_to_date: String,
            val remark: String,
            val shop_imgs: Any,
            val uuid: String,
            val wx_id: String
    )

    data class CategoryInfo(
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
     * Has the same fourteen properties as CategoryInfo, but the generated equals also checks the
     * class, so a QualityInfo never equals a CategoryInfo with identical values.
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
}
