package evtabex.luqin.com.duojin.dynamic.bean

//评论
data class Comment(var member_uuid: String,var nick_name:String, var dynamic_uuid: String, var content: String,
                   var to_comment: String)
