/*
 * Pairs a member id with an exhibition id in two private strings that only the constructor sets;
 * the class has no getters or setters.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

public class LiveChatInfo {
    /**
     *     {
     "member_uuid":"d622b410bf25460caf75f446595c28f5",
     "exhibition_uuid":"d622b410bf25460caf75f446595c28f2"
     }
     */
    private String member_uuid;//用户的UUID
    private String exhibition_uuid;//展台UUID

    public LiveChatInfo(String member_uuid, String exhibition_uuid) {
        this.member_uuid = member_uuid;
        this.exhibition_uuid = exhibition_uuid;
    }
}
