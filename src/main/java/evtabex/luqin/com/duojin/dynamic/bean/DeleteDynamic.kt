package evtabex.luqin.com.duojin.dynamic.bean

//删除动态
data class DeleteDynamic(var member_uuid: String, var dynamic_uuid: String)
