package evtabex.luqin.com.duojin.exhibition.bean

/**
 * Only headImg may be null; uuid, nickName and text are always required.
 */
data class ExhibitionMessageBean(
    var uuid: String,//发信用户id
    var nickName: String,//发信用户昵称
    var headImg: String?,//发信用户头像
    var text: String//发信用户内容
)
