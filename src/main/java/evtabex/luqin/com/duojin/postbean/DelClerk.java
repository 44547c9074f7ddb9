/*
 * Pairs a member id with the id of the clerk to delete.
 */
package evtabex.luqin.com.duojin.postbean;

public class DelClerk {
    public String member_uuid;
    public String clerk_uuid;

    public DelClerk(String member_uuid, String clerk_uuid) {
        this.member_uuid = member_uuid;
        this.clerk_uuid = clerk_uuid;
    }
}
