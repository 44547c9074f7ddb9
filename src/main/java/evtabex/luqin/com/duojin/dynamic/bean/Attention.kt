package evtabex.luqin.com.duojin.dynamic.bean

/**
 *  关注商家
 */
data class Attention(var member_uuid: String, var attention_member_uuid: String)
