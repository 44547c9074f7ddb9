/*
 * Holds the reply to one exhibition-product request as a tree of plain mutable objects. An outer
 * envelope with message, message_detail and status strings wraps a ResultBean, which carries the
 * exhibited product, the member's own bargain record, a bargain flag object and two status
 * strings. The exhibited product nests a full product record with category, brand, publisher and
 * quality sub-objects. No method computes or checks anything: every getter returns the field as
 * stored and every setter overwrites it, so unset fields stay null (0 for int fields). No call
 * order is required, but any level of the tree can be null when read.
 */
package evtabex.luqin.com.duojin.exhibition.bean;

import java.util.List;

/**
 * Outer envelope around the payload. Nothing here interprets status or message, so the caller
 * decides which status values mean the payload is usable before reading result.
 */
public class GetExhibitionProductBean {

    private ResultBean result;
    /**
     * message and message_detail are two independent strings; neither is derived from the other or
     * from status.
     */
    private String message;
    private String message_detail;
    /**
     * Held as a String, so compare it with equals rather than ==; this class defines no set of
     * allowed values.
     */
    private String status;

    /**
     * Returns null until setResult is called, so check it before chaining into nested getters,
     * each of which can also return null.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_detail() {
        return message_detail;
    }

    public void setMessage_detail(String message_detail) {
        this.message_detail = message_detail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Payload of the envelope. Its three object fields are independent: a product can be present
     * while ownBargainInfo or bargainFlagDto is null, and no reference links one to another.
     */
    public static class ResultBean {

        /**
         * Entry point to the product subtree; getExhibitionProductDto().getProduct_info() reaches
         * the full product record, and each step can yield null.
         */
        private ExhibitionProductDtoBean exhibitionProductDto;
        /**
         * Any link to the product above is by string value only:
         * OwnBargainInfoBean.exhibition_product_uuid may hold the same text as
         * ExhibitionProductDtoBean.uuid, but nothing here checks or enforces that.
         */
        private OwnBargainInfoBean ownBargainInfo;
        private BargainFlagDtoBean bargainFlagDto;
        /**
         * Declared as String, whereas PublishMemberInfoBean has a field of the same name typed
         * Object; a String can be stored into that one, but reading it back here needs a cast.
         */
        private String exhibition_status;
        /**
         * A second status string kept apart from exhibition_status; setting one never changes the
         * other.
         */
        private String exhibition_member_status;

        public ExhibitionProductDtoBean getExhibitionProductDto() {
            return exhibitionProductDto;
        }

        public void setExhibitionProductDto(ExhibitionProductDtoBean exhibitionProductDto) {
            this.exhibitionProductDto = exhibitionProductDto;
        }

        public OwnBargainInfoBean getOwnBargainInfo() {
            return ownBargainInfo;
        }

        public void setOwnBargainInfo(OwnBargainInfoBean ownBargainInfo) {
            this.ownBargainInfo = ownBargainInfo;
        }

        public BargainFlagDtoBean getBargainFlagDto() {
            return bargainFlagDto;
        }

        public void setBargainFlagDto(BargainFlagDtoBean bargainFlagDto) {
            this.bargainFlagDto = bargainFlagDto;
        }

        public String getExhibition_status() {
            return exhibition_status;
        }

        public void setExhibition_status(String exhibition_status) {
            this.exhibition_status = exhibition_status;
        }

        public String getExhibition_member_status() {
            return exhibition_member_status;
        }

        public void setExhibition_member_status(String exhibition_member_status) {
            this.exhibition_member_status = exhibition_member_status;
        }

        /**
         * One product as placed in an exhibition. It holds its own uuid and price beside the
         * nested product_info, which has a uuid and price of its own; the two pairs are stored
         * separately and nothing copies or compares them.
         */
        public static class ExhibitionProductDtoBean {

            private String uuid;
            private String exhibition_uuid;
            /**
             * Nested full product record; null unless set, so guard before reading its fields.
             */
            private ProductInfoBean product_info;
            /**
             * Kept as text, so arithmetic or ordering needs parsing by the caller, and an empty or
             * non-numeric value passes through unchanged.
             */
            private String price;
            /**
             * Primitive int, so an object whose num was never set reads 0, which cannot be told
             * apart from an explicit 0.
             */
            private int num;
            /**
             * product_status, anchor_status and boutique_status are three unrelated strings;
             * nothing here checks them against each other.
             */
            private String product_status;
            private String anchor_status;
            private String boutique_status;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getExhibition_uuid() {
                return exhibition_uuid;
            }

            public void setExhibition_uuid(String exhibition_uuid) {
                this.exhibition_uuid = exhibition_uuid;
            }

            public ProductInfoBean getProduct_info() {
                return product_info;
            }

            public void setProduct_info(ProductInfoBean product_info) {
                this.product_info = product_info;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getProduct_status() {
                return product_status;
            }

            public void setProduct_status(String product_status) {
                this.product_status = product_status;
            }

            public String getAnchor_status() {
                return anchor_status;
            }

            public void setAnchor_status(String anchor_status) {
                this.anchor_status = anchor_status;
            }

            public String getBoutique_status() {
                return boutique_status;
            }

            public void setBoutique_status(String boutique_status) {
                this.boutique_status = boutique_status;
            }

            /**
             * Full product record. It mixes typed fields with fields declared as Object, whose
             * runtime type is whatever was stored; using them means an instanceof check or a cast,
             * and a wrong cast throws ClassCastException.
             */
            public static class ProductInfoBean {

                private String remark;
                private String fit_people;
                /**
                 * Both dates are plain strings; nothing here parses them or checks that
                 * update_date is not earlier than create_date.
                 */
                private String create_date;
                private String update_date;
                /**
                 * storage, locked_storage and sell_count are primitives that default to 0. Nothing
                 * in this class subtracts or compares them, so each holds exactly what its setter
                 * was given, negatives included.
                 */
                private int storage;
                private int locked_storage;
                private int sell_count;
                /**
                 * Another price held as text, separate from price and ori_price below; none of the
                 * three is derived from another.
                 */
                private String peer_price;
                /**
                 * A String rather than a boolean, so any test on it is a string comparison made by
                 * the caller.
                 */
                private String can_instalment;
                /**
                 * Stored as text and not checked against can_instalment; it can be set while that
                 * flag says anything or is null.
                 */
                private String instalment_amount;
                /**
                 * Declared as Object, unlike the int counts above, so it may hold null or any
                 * type; check its type before treating it as a number.
                 */
                private Object seller_count;
                /**
                 * source_product_uuid and is_failure are typed Object, so even a uuid-like or
                 * flag-like value here must be cast before use.
                 */
                private Object source_product_uuid;
                private Object is_failure;
                /**
                 * Wildcard element type: elements read back as Object, and nothing but null can be
                 * added through this reference.
                 */
                private List<?> property_list;
                /**
                 * part_list and img_list are typed List<String>; a null list and an empty list are
                 * distinct states, and nothing here turns one into the other.
                 */
                private List<String> part_list;
                private List<String> img_list;
                /**
                 * CategoryInfoBean shares its field names with QualityInfoBean, but in the
                 * category class main_img and the five trailing *_uuid fields are Object where the
                 * quality class makes them String, so copying values across needs casts.
                 */
                private CategoryInfoBean category_info;
                private BrandInfoBean brand_info;
                /**
                 * publish_member_uuid is stored apart from publish_member_info.uuid; nothing keeps
                 * the two strings equal.
                 */
                private String publish_member_uuid;
                private PublishMemberInfoBean publish_member_info;
                private String video_url;
                /**
                 * Kept apart from img_list; nothing requires main_img to appear among img_list's
                 * entries.
                 */
                private String main_img;
                /**
                 * Separate from ExhibitionProductDtoBean.price; setting either one leaves the
                 * other unchanged.
                 */
                private String price;
                /**
                 * A second uuid, distinct from the exhibited product's own uuid in
                 * ExhibitionProductDtoBean; the two are independent strings.
                 */
                private String uuid;
                private String product_name;
                private String ori_price;
                private QualityInfoBean quality_info;
                /**
                 * in_price and super_member_uuid are typed Object while the neighbouring prices
                 * and uuids are Strings, so code handling them must cast first.
                 */
                private Object in_price;
                private Object super_member_uuid;
                /**
                 * product_type and credit_status are free strings with no allowed values defined
                 * in this class.
                 */
                private String product_type;
                private String credit_status;

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getFit_people() {
                    return fit_people;
                }

                public void setFit_people(String fit_people) {
                    this.fit_people = fit_people;
                }

                public String getCreate_date() {
                    return create_date;
                }

                public void setCreate_date(String create_date) {
                    this.create_date = create_date;
                }

                public String getUpdate_date() {
                    return update_date;
                }

                public void setUpdate_date(String update_date) {
                    this.update_date = update_date;
                }

                public int getStorage() {
                    return storage;
                }

                public void setStorage(int storage) {
                    this.storage = storage;
                }

                public int getLocked_storage() {
                    return locked_storage;
                }

                public void setLocked_storage(int locked_storage) {
                    this.locked_storage = locked_storage;
                }

                public int getSell_count() {
                    return sell_count;
                }

                public void setSell_count(int sell_count) {
                    this.sell_count = sell_count;
                }

                public String getPeer_price() {
                    return peer_price;
                }

                public void setPeer_price(String peer_price) {
                    this.peer_price = peer_price;
                }

                public String getCan_instalment() {
                    return can_instalment;
                }

                public void setCan_instalment(String can_instalment) {
                    this.can_instalment = can_instalment;
                }

                public String getInstalment_amount() {
                    return instalment_amount;
                }

                public void setInstalment_amount(String instalment_amount) {
                    this.instalment_amount = instalment_amount;
                }

                public Object getSeller_count() {
                    return seller_count;
                }

                public void setSeller_count(Object seller_count) {
                    this.seller_count = seller_count;
                }

                public Object getSource_product_uuid() {
                    return source_product_uuid;
                }

                public void setSource_product_uuid(Object source_product_uuid) {
                    this.source_product_uuid = source_product_uuid;
                }

                public Object getIs_failure() {
                    return is_failure;
                }

                public void setIs_failure(Object is_failure) {
                    this.is_failure = is_failure;
                }

                /**
                 * Returns the stored reference, not a copy; the list's elements are visible to the
                 * caller only as Object.
                 */
                public List<?> getProperty_list() {
                    return property_list;
                }

                public void setProperty_list(List<?> property_list) {
                    this.property_list = property_list;
                }

                public List<String> getPart_list() {
                    return part_list;
                }

                public void setPart_list(List<String> part_list) {
                    this.part_list = part_list;
                }

                /**
                 * Returns the same list object that was set, so adding or removing through it
                 * changes this bean's contents directly.
                 */
                public List<String> getImg_list() {
                    return img_list;
                }

                /**
                 * Stores the caller's list reference as is; later changes the caller makes to that
                 * list show through getImg_list.
                 */
                public void setImg_list(List<String> img_list) {
                    this.img_list = img_list;
                }

                public CategoryInfoBean getCategory_info() {
                    return category_info;
                }

                public void setCategory_info(CategoryInfoBean category_info) {
                    this.category_info = category_info;
                }

                public BrandInfoBean getBrand_info() {
                    return brand_info;
                }

                public void setBrand_info(BrandInfoBean brand_info) {
                    this.brand_info = brand_info;
                }

                public String getPublish_member_uuid() {
                    return publish_member_uuid;
                }

                public void setPublish_member_uuid(String publish_member_uuid) {
                    this.publish_member_uuid = publish_member_uuid;
                }

                public PublishMemberInfoBean getPublish_member_info() {
                    return publish_member_info;
                }

                public void setPublish_member_info(PublishMemberInfoBean publish_member_info) {
                    this.publish_member_info = publish_member_info;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }

                public String getMain_img() {
                    return main_img;
                }

                public void setMain_img(String main_img) {
                    this.main_img = main_img;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getOri_price() {
                    return ori_price;
                }

                public void setOri_price(String ori_price) {
                    this.ori_price = ori_price;
                }

                public QualityInfoBean getQuality_info() {
                    return quality_info;
                }

                public void setQuality_info(QualityInfoBean quality_info) {
                    this.quality_info = quality_info;
                }

                public Object getIn_price() {
                    return in_price;
                }

                public void setIn_price(Object in_price) {
                    this.in_price = in_price;
                }

                public Object getSuper_member_uuid() {
                    return super_member_uuid;
                }

                public void setSuper_member_uuid(Object super_member_uuid) {
                    this.super_member_uuid = super_member_uuid;
                }

                public String getProduct_type() {
                    return product_type;
                }

                public void setProduct_type(String product_type) {
                    this.product_type = product_type;
                }

                public String getCredit_status() {
                    return credit_status;
                }

                public void setCredit_status(String credit_status) {
                    this.credit_status = credit_status;
                }

                /**
                 * Category node for the product. Most of its fields are strings, but main_img and
                 * the five trailing *_uuid fields are Object, so reading them needs a type check
                 * or cast.
                 */
                public static class CategoryInfoBean {

                    private String uuid;
                    /**
                     * Only a string reference to a parent; no parent object is held, so walking
                     * upward means a lookup outside this class.
                     */
                    private String parent_uuid;
                    private String name;
                    /**
                     * Typed Object here, though QualityInfoBean types its main_img as String.
                     */
                    private Object main_img;
                    private String remark;
                    /**
                     * level, type and is_delete are strings, so numeric or boolean meaning must be
                     * parsed by the caller; nothing validates them.
                     */
                    private String level;
                    private String type;
                    private String is_delete;
                    /**
                     * The five *_uuid fields from here down are Object and independent of each
                     * other; any of them can be null while the rest are set.
                     */
                    private Object panghu_uuid;
                    private Object aidingmao_uuid;
                    private Object xinshang_uuid;
                    private Object zhende_uuid;
                    private Object weidian_uuid;
                    /**
                     * Untyped child list: entries come back as plain Object, so a caller walking a
                     * category tree must cast each one itself, and no depth limit or cycle check
                     * exists here.
                     */
                    private List<?> children;

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    public String getParent_uuid() {
                        return parent_uuid;
                    }

                    public void setParent_uuid(String parent_uuid) {
                        this.parent_uuid = parent_uuid;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public Object getMain_img() {
                        return main_img;
                    }

                    public void setMain_img(Object main_img) {
                        this.main_img = main_img;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public void setLevel(String level) {
                        this.level = level;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getIs_delete() {
                        return is_delete;
                    }

                    public void setIs_delete(String is_delete) {
                        this.is_delete = is_delete;
                    }

                    public Object getPanghu_uuid() {
                        return panghu_uuid;
                    }

                    public void setPanghu_uuid(Object panghu_uuid) {
                        this.panghu_uuid = panghu_uuid;
                    }

                    public Object getAidingmao_uuid() {
                        return aidingmao_uuid;
                    }

                    public void setAidingmao_uuid(Object aidingmao_uuid) {
                        this.aidingmao_uuid = aidingmao_uuid;
                    }

                    public Object getXinshang_uuid() {
                        return xinshang_uuid;
                    }

                    public void setXinshang_uuid(Object xinshang_uuid) {
                        this.xinshang_uuid = xinshang_uuid;
                    }

                    public Object getZhende_uuid() {
                        return zhende_uuid;
                    }

                    public void setZhende_uuid(Object zhende_uuid) {
                        this.zhende_uuid = zhende_uuid;
                    }

                    public Object getWeidian_uuid() {
                        return weidian_uuid;
                    }

                    public void setWeidian_uuid(Object weidian_uuid) {
                        this.weidian_uuid = weidian_uuid;
                    }

                    public List<?> getChildren() {
                        return children;
                    }

                    public void setChildren(List<?> children) {
                        this.children = children;
                    }
                }

                /**
                 * Brand data as three strings; brand_local_img and brand_name are set
                 * independently and neither is checked for emptiness.
                 */
                public static class BrandInfoBean {

                    private String uuid;
                    private String brand_local_img;
                    private String brand_name;

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    public String getBrand_name() {
                        return brand_name;
                    }

                    public void setBrand_name(String brand_name) {
                        this.brand_name = brand_name;
                    }

                    public String getBrand_local_img() {
                        return brand_local_img;
                    }

                    public void setBrand_local_img(String brand_local_img) {
                        this.brand_local_img = brand_local_img;
                    }
                }

                /**
                 * Member who published the product. Six fields are String and num is int; the
                 * other nine are Object, so most values here need a type check before use.
                 */
                public static class PublishMemberInfoBean {

                    private String uuid;
                    private String nick_name;
                    private String gender;
                    private String head_img;
                    private String level;
                    private Object level_ico;
                    private Object remark;
                    /**
                     * Primitive int defaulting to 0, unlike ExhibitionProductDtoBean.num, which is
                     * a separate field in another class.
                     */
                    private int num;
                    /**
                     * The three date fields are Object, not a string or date type, so no parsing
                     * or ordering between them exists here.
                     */
                    private Object free_date;
                    private Object pay_date;
                    private Object pay_to_date;
                    /**
                     * can_credit is a String while is_enter_credit below is Object; the two are
                     * never compared or kept consistent.
                     */
                    private String can_credit;
                    private Object is_enter_credit;
                    private Object exhibition_status;
                    private Object wx_id;
                    /**
                     * Unlike the List-typed image fields elsewhere, this is a bare Object, so a
                     * caller expecting a list must check and cast it.
                     */
                    private Object shop_imgs;

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    public String getNick_name() {
                        return nick_name;
                    }

                    public void setNick_name(String nick_name) {
                        this.nick_name = nick_name;
                    }

                    public String getGender() {
                        return gender;
                    }

                    public void setGender(String gender) {
                        this.gender = gender;
                    }

                    public String getHead_img() {
                        return head_img;
                    }

                    public void setHead_img(String head_img) {
                        this.head_img = head_img;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public void setLevel(String level) {
                        this.level = level;
                    }

                    public Object getLevel_ico() {
                        return level_ico;
                    }

                    public void setLevel_ico(Object level_ico) {
                        this.level_ico = level_ico;
                    }

                    public Object getRemark() {
                        return remark;
                    }

                    public void setRemark(Object remark) {
                        this.remark = remark;
                    }

                    public int getNum() {
                        return num;
                    }

                    public void setNum(int num) {
                        this.num = num;
                    }

                    public Object getFree_date() {
                        return free_date;
                    }

                    public void setFree_date(Object free_date) {
                        this.free_date = free_date;
                    }

                    public Object getPay_date() {
                        return pay_date;
                    }

                    public void setPay_date(Object pay_date) {
                        this.pay_date = pay_date;
                    }

                    public Object getPay_to_date() {
                        return pay_to_date;
                    }

                    public void setPay_to_date(Object pay_to_date) {
                        this.pay_to_date = pay_to_date;
                    }

                    public String getCan_credit() {
                        return can_credit;
                    }

                    public void setCan_credit(String can_credit) {
                        this.can_credit = can_credit;
                    }

                    public Object getIs_enter_credit() {
                        return is_enter_credit;
                    }

                    public void setIs_enter_credit(Object is_enter_credit) {
                        this.is_enter_credit = is_enter_credit;
                    }

                    public Object getExhibition_status() {
                        return exhibition_status;
                    }

                    public void setExhibition_status(Object exhibition_status) {
                        this.exhibition_status = exhibition_status;
                    }

                    public Object getWx_id() {
                        return wx_id;
                    }

                    public void setWx_id(Object wx_id) {
                        this.wx_id = wx_id;
                    }

                    public Object getShop_imgs() {
                        return shop_imgs;
                    }

                    public void setShop_imgs(Object shop_imgs) {
                        this.shop_imgs = shop_imgs;
                    }
                }

                /**
                 * Same field names as CategoryInfoBean, but every field except children is typed
                 * String, so its getters need no cast.
                 */
                public static class QualityInfoBean {

                    private String uuid;
                    private String parent_uuid;
                    private String name;
                    private String main_img;
                    private String remark;
                    private String level;
                    private String type;
                    private String is_delete;
                    /**
                     * The five *_uuid fields from here down are plain strings and may each be null
                     * independently.
                     */
                    private String panghu_uuid;
                    private String aidingmao_uuid;
                    private String xinshang_uuid;
                    private String zhende_uuid;
                    private String weidian_uuid;
                    /**
                     * Wildcard list as in CategoryInfoBean: entries read as Object and must be
                     * cast by the caller.
                     */
                    private List<?> children;

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    public String getParent_uuid() {
                        return parent_uuid;
                    }

                    public void setParent_uuid(String parent_uuid) {
                        this.parent_uuid = parent_uuid;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getMain_img() {
                        return main_img;
                    }

                    public void setMain_img(String main_img) {
                        this.main_img = main_img;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public void setLevel(String level) {
                        this.level = level;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getIs_delete() {
                        return is_delete;
                    }

                    public void setIs_delete(String is_delete) {
                        this.is_delete = is_delete;
                    }

                    public String getPanghu_uuid() {
                        return panghu_uuid;
                    }

                    public void setPanghu_uuid(String panghu_uuid) {
                        this.panghu_uuid = panghu_uuid;
                    }

                    public String getAidingmao_uuid() {
                        return aidingmao_uuid;
                    }

                    public void setAidingmao_uuid(String aidingmao_uuid) {
                        this.aidingmao_uuid = aidingmao_uuid;
                    }

                    public String getXinshang_uuid() {
                        return xinshang_uuid;
                    }

                    public void setXinshang_uuid(String xinshang_uuid) {
                        this.xinshang_uuid = xinshang_uuid;
                    }

                    public String getZhende_uuid() {
                        return zhende_uuid;
                    }

                    public void setZhende_uuid(String zhende_uuid) {
                        this.zhende_uuid = zhende_uuid;
                    }

                    public String getWeidian_uuid() {
                        return weidian_uuid;
                    }

                    public void setWeidian_uuid(String weidian_uuid) {
                        this.weidian_uuid = weidian_uuid;
                    }

                    public List<?> getChildren() {
                        return children;
                    }

                    public void setChildren(List<?> children) {
                        this.children = children;
                    }
                }
            }
        }

        /**
         * Bargain record. Three uuid strings sit beside three Object *_info fields; nothing keeps
         * each uuid consistent with its companion object, so an info field can be null while its
         * uuid is set.
         */
        public static class OwnBargainInfoBean {

            private String uuid;
            private String exhibition_product_uuid;
            /**
             * Typed Object, unlike ResultBean.exhibitionProductDto, so it cannot be used as an
             * ExhibitionProductDtoBean without a cast.
             */
            private Object exhibition_product_info;
            private String member_buyer_uuid;
            private Object buyer_info;
            private String member_seller_uuid;
            private Object seller_info;
            /**
             * status and bargain_status are two independent strings; setting one never updates the
             * other.
             */
            private String status;
            private String bargain_status;
            /**
             * Kept as text; nothing here parses it or compares it with the current time, so any
             * expiry handling is up to the caller.
             */
            private String auto_close_date;
            /**
             * All five prices from here down are strings stored as given. save_price is not
             * computed from price and deal_price anywhere in this class, so whoever changes one
             * price must update the others.
             */
            private String price;
            private String bargain_price;
            private String accept_price;
            private String deal_price;
            private String save_price;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getExhibition_product_uuid() {
                return exhibition_product_uuid;
            }

            public void setExhibition_product_uuid(String exhibition_product_uuid) {
                this.exhibition_product_uuid = exhibition_product_uuid;
            }

            public Object getExhibition_product_info() {
                return exhibition_product_info;
            }

            public void setExhibition_product_info(Object exhibition_product_info) {
                this.exhibition_product_info = exhibition_product_info;
            }

            public String getMember_buyer_uuid() {
                return member_buyer_uuid;
            }

            public void setMember_buyer_uuid(String member_buyer_uuid) {
                this.member_buyer_uuid = member_buyer_uuid;
            }

            public Object getBuyer_info() {
                return buyer_info;
            }

            public void setBuyer_info(Object buyer_info) {
                this.buyer_info = buyer_info;
            }

            public String getMember_seller_uuid() {
                return member_seller_uuid;
            }

            public void setMember_seller_uuid(String member_seller_uuid) {
                this.member_seller_uuid = member_seller_uuid;
            }

            public Object getSeller_info() {
                return seller_info;
            }

            public void setSeller_info(Object seller_info) {
                this.seller_info = seller_info;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBargain_status() {
                return bargain_status;
            }

            public void setBargain_status(String bargain_status) {
                this.bargain_status = bargain_status;
            }

            public String getAuto_close_date() {
                return auto_close_date;
            }

            public void setAuto_close_date(String auto_close_date) {
                this.auto_close_date = auto_close_date;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBargain_price() {
                return bargain_price;
            }

            public void setBargain_price(String bargain_price) {
                this.bargain_price = bargain_price;
            }

            public String getAccept_price() {
                return accept_price;
            }

            public void setAccept_price(String accept_price) {
                this.accept_price = accept_price;
            }

            public String getDeal_price() {
                return deal_price;
            }

            public void setDeal_price(String deal_price) {
                this.deal_price = deal_price;
            }

            public String getSave_price() {
                return save_price;
            }

            public void setSave_price(String save_price) {
                this.save_price = save_price;
            }
        }

        /**
         * Bargain flag object. can_bargain is a string, so checks on it are string comparisons;
         * refuseRemark is spelled in camelCase while can_bargain beside it uses an underscore, and
         * its accessors follow that spelling.
         */
        public static class BargainFlagDtoBean {

            private String can_bargain;
            private String refuseRemark;

            public String getCan_bargain() {
                return can_bargain;
            }

            public void setCan_bargain(String can_bargain) {
                this.can_bargain = can_bargain;
            }

            public String getRefuseRemark() {
                return refuseRemark;
            }

            public void setRefuseRemark(String refuseRemark) {
                this.refuseRemark = refuseRemark;
            }
        }
    }
}
