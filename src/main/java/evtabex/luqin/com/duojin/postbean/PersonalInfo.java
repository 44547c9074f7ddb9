package evtabex.luqin.com.duojin.postbean;

public class PersonalInfo {
    public String member_uuid;

    public PersonalInfo(String member_uuid) {
        this.member_uuid = member_uuid;
    }
}
