/*
 * Request holding a member uuid and begin and end date strings, all set by the constructor and
 * left public and mutable.
 */
package evtabex.luqin.com.duojin.bean;

/**
 * 汇总数据
 */
public class Selldata {
public String member_uuid;
    public String begin_date;
    public String end_date;

    public Selldata(String member_uuid, String begin_date, String end_date) {
        this.member_uuid = member_uuid;
        this.begin_date = begin_date;
        this.end_date = end_date;
    }


}
