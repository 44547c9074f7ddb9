/*
 * Reply for an in-app banner page, nested as result, then customPage, then contents. The contents
 * list is shown in order, one block per entry, and the type of each entry decides whether its pics
 * or its value is used.
 */
package evtabex.luqin.com.duojin.bean;

import java.util.List;

/**
 * In-app banner page: an ordered list of text and picture blocks.
 */
public class BannerDetailBean {
    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {
        private CustomPageBean customPage;

        public CustomPageBean getCustomPage() { return customPage; }
        public void setCustomPage(CustomPageBean customPage) { this.customPage = customPage; }

        public static class CustomPageBean {
            private List<ContentsBean> contents;

            public List<ContentsBean> getContents() { return contents; }
            public void setContents(List<ContentsBean> contents) { this.contents = contents; }

            /**
             * type "pic" entries carry pics; any other entry is shown as text from
             * value.toString().
             */
            public static class ContentsBean {
                private String type;
                /**
                 * Filled for "pic" entries; one entry may hold several picture URLs.
                 */
                private List<String> pics;
                /**
                 * Declared as Object so any JSON value fits here, whether string, number or
                 * object; it is shown through toString, so a number such as 12 displays as its
                 * plain text form.
                 */
                private Object value;

                public String getType() { return type; }
                public void setType(String type) { this.type = type; }
                public List<String> getPics() { return pics; }
                public void setPics(List<String> pics) { this.pics = pics; }
                public Object getValue() { return value; }
                public void setValue(Object value) { this.value = value; }
            }
        }
    }
}
