/*
 * Holds member and exhibition ids; as a plain class, equality is by reference.
 */
package evtabex.luqin.com.duojin.exhibition.bean

class GetHomeExhibitionMember(
    var member_uuid: String,//【string】
    var exhibition_uuid: String//【string】

)
