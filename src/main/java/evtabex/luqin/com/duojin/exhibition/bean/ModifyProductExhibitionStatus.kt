package evtabex.luqin.com.duojin.exhibition.bean

import java.util.ArrayList

/**
 * 批量上下架商品
 */
data class ModifyProductExhibitionStatus(
        var member_uuid:String,
        var product_uuid_list:ArrayList<String>,
        var exhibition_uuid:String,
        var exhibition_status:String //展场状态
)
