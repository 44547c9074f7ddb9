/*
 * Holds the application and member ids for an auth-progress query, set once by its only
 * constructor.
 */
package evtabex.luqin.com.duojin.certification.bean;

/**
 * Description 查询认证进度 的Bean
 */

public class getMemberAuth {
    private String apply_uuid;
    private String member_uuid;

    public getMemberAuth(String apply_uuid, String member_uuid) {
        this.apply_uuid = apply_uuid;
        this.member_uuid = member_uuid;
    }
}
