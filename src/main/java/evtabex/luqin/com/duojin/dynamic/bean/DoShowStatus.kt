package evtabex.luqin.com.duojin.dynamic.bean

/**
 * 屏蔽 / 取消屏蔽 群 / 联系人
 */
data class DoShowStatus(var member_uuid: String, var show_status: String)
