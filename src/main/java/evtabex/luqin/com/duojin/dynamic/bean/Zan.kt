/*
 * Holds member and dynamic keys plus a nick name, all mutable strings.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class Zan (

                var member_uuid : String,

                var dynamic_uuid : String,


        var nick_name :String
)
