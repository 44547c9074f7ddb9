/*
 * Collects the server endpoint paths and web page addresses the app requests. Most fields are
 * paths under /adapter/android/ that name a module and then an action. They carry no host, so a
 * caller must join them to a base address. A few fields are full addresses on the hosts
 * URLConstant returns when IsDebug is false. The getter methods at the end instead build page
 * addresses from URLConstant.WapURL or WapFinanceURL, so their host follows IsDebug at the moment
 * of the call. Every field is static but not final, so any code can reassign it and later readers
 * see the new value.
 */
package evtabex.luqin.com.duojin.http;

public class DjUrl {


    /**
     * Field names are mostly the path's last segment, so where that segment is generic the name
     * loses its module; get and cancel below, for instance, are order paths. Read the module from
     * the string, not from the name.
     */
    public static String loginByPwd = "/adapter/android/member/loginByPwd";

    public static String loginByCode = "/adapter/android/member/loginByCode";

    public static String getVersion = "/adapter/android/system/getVersion";

    public static String getIndex = "/adapter/android/homePage/getIndex";

    public static String orderList = "/adapter/android/order/list";

    public static String get = "/adapter/android/order/get";

    public static String cancel = "/adapter/android/order/cancel";

    public static String modify = "/adapter/android/member/modify";

    /**
     * The upload paths sit under /upload/app rather than /adapter and already hold a query string,
     * so any extra parameter must be joined with '&', not a second '?'. This one asks for type
     * image, extension jpg and s=product.
     */
    public static String proUpload = "/upload/app?ctype=image&ext=jpg&s=product";

    public static String deletePro = "/adapter/android/product/delete";

    public static String productAdd = "/adapter/android/product/add";

    public static String productGet = "/adapter/android/product/get";

    /**
     * Same upload path as proUpload, but with type video, extension MP4 and s=static instead of
     * product.
     */
    public static String proVideoUpload = "/upload/app?ctype=video&ext=MP4&s=static";

    public static String getExhibitionInfo = "/adapter/android/exhibition/getExhibitionInfo";

    public static String findCircleList = "/adapter/android/product/findCircleList";

    public static String opCircle = "/adapter/android/product/opCircle";

    public static String getProperty = "/adapter/android/product/getProperty";

    public static String queryDeliveryCo = "/adapter/android/system/queryDeliveryCo";

    public static String queryPca = "/adapter/android/system/queryPca";

    public static String queryStaticBySeller = "/adapter/android/system/queryStaticBySeller";

    public static String homepageGet = "/adapter/android/homePage/get";

    public static String queryStatic = "/adapter/android/system/queryStatic";

    public static String delivery = "/adapter/android/order/delivery";

    public static String modifyPrice = "/adapter/android/order/modifyPrice";

    public static String refundList = "/adapter/android/order/refundList";

    public static String modifyStorage = "/adapter/android/product/modifyStorage";

    /**
     * A complete address on an outside host, not a relative path, so prefixing it with a base
     * address would produce a broken address.
     */
    public static String queryExpress = "https://m.kuaidi100.com/index_all.html";

    public static String event = "/adapter/android/system/event";

    /**
     * A query suffix, not an endpoint: the same text as Constants.videoSuffix, meant to be
     * appended to a video address.
     */
    public static String offset = "?vframe/jpg/offset/0";

    public static String getHomeInfo = "/adapter/android/dynamic/getHomeInfo";

    public static String dynamicCategoryList = "/adapter/android/dynamic/dynamicCategoryList";

    public static String dynamicList = "/adapter/android/dynamic/list";

    public static String dynamicDelete = "/adapter/android/dynamic/delete";

    public static String zan = "/adapter/android/zan/zan";

    public static String comment = "/adapter/android/comment/comment";

    public static String dynamicGet = "/adapter/android/dynamic/get";

    public static String refundGetInfo = "/adapter/android/order/refundGetInfo";

    public static String refundHandle = "/adapter/android/order/refundHandle";

    public static String dynamicAdd = "/adapter/android/dynamic/add";

    public static String findFromProductStore = "/adapter/android/product/findFromProductStore";

    public static String resetPwd = "/adapter/android/member/resetPwd";

    public static String getProviceMerchant = "/adapter/android/member/getProviceMerchant";

    public static String findFromProductStoreById = "/adapter/android/product/findFromProductStoreById";

    public static String getAllMerchant = "/adapter/android/member/getAllMerchant";

    public static String getImInfo = "/adapter/android/member/getImInfo";

    public static String getListByBuyerBySeller = "/adapter/android/order/getListByBuyerBySeller";

    public static String getPersonalInfo = "/adapter/android/member/getPersonalInfo";

    public static String attention = "/adapter/android/attention/attention";

    /**
     * getList is an attention path, so its name alone does not tell it apart from list actions in
     * other modules.
     */
    public static String getList = "/adapter/android/attention/getList";

    public static String opPlatformAccount = "/adapter/android/product/opPlatformAccount";

    public static String addPlatformAccount = "/adapter/android/product/addPlatformAccount";

    /**
     * The field is called message, but the path ends in message/list, so searching for either name
     * finds only half of the uses.
     */
    public static String message = "/adapter/android/message/list";

    public static String markEntryCredit = "/adapter/android/member/markEntryCredit";

    public static String findByMember = "/adapter/android/exhibitionBargain/findByMember";

    public static String takeover = "/adapter/android/order/takeover";

    public static String selleBargain = "/adapter/android/exhibitionBargain/selleBargain";

    public static String agreedBargain = "/adapter/android/exhibitionBargain/agreedBargain";

    public static String remindPay = "/adapter/android/exhibitionBargain/remindPay";

    public static String refuseBargain = "/adapter/android/exhibitionBargain/refuseBargain";

    public static String delBargain = "/adapter/android/exhibitionBargain/delBargain";

    public static String cancelBargain = "/adapter/android/exhibitionBargain/cancelBargain";

    /**
     * Unlike the member counters nearby, getCount belongs to the transaction module.
     */
    public static String getCount = "/adapter/android/transaction/getCount";

    public static String findExhibitionProduct = "/adapter/android/exhibitionProduct/findExhibitionProduct";

    public static String findBySeller = "/adapter/android/product/findBySeller";

    public static String getSellAnalysis = "/adapter/android/member/getSellAnalysis";

    /**
     * These two exhibitionProduct paths differ only in their last segment, so a one-word slip
     * swaps which status the server changes.
     */
    public static String modifyProductExhibitionStatus = "/adapter/android/exhibitionProduct/modifyProductExhibitionStatus";

    public static String modifyProductStatus = "/adapter/android/exhibitionProduct/modifyProductStatus";

    public static String submitOffline = "/adapter/android/order/submitOffline";

    public static String confirmCredit = "/adapter/android/order/confirmCredit";

    public static String addFromStore = "/adapter/android/product/addFromStore";

    public static String getExhibitionMember = "/adapter/android/exhibition/getExhibitionMember";

    public static String getSharePlatform = "/adapter/android/product/getSharePlatform";

    public static String getExhibitionProduct = "/adapter/android/exhibitionProduct/getExhibitionProduct";

    public static String modifyCollect = "/adapter/android/exhibitionCollection/modifyCollect";

    public static String findByExhibitionMember = "/adapter/android/exhibitionProduct/findByExhibitionMember";

    public static String getQrcode = "/adapter/android/product/getQrcode";

    public static String getExhibitionEnd = "/adapter/android/exhibition/getExhibitionEnd";

    public static String getShareImg = "/adapter/android/exhibition/getShareImg";

    public static String submmitSuggest = "/adapter/android/system/submmitSuggest";

    public static String userApply = "/adapter/android/member/userApply";

    /**
     * This is the only path under /adapter/common/android instead of /adapter/android, so code
     * that builds paths from the common prefix will not produce it.
     */
    public static String findBankList = "/adapter/common/android/bank/findBankList";

    public static String delOffline = "/adapter/android/order/delOffline";

    public static String getHomeExhibitionMember = "/adapter/android/exhibitionMember/getHomeExhibitionMember";

    public static String getExhibitionCount = "/adapter/android/exhibition/getExhibitionCount";

    public static String editExhibitionMember = "/adapter/android/exhibitionMember/editExhibitionMember";

    public static String getHotKeyword = "/adapter/android/product/getHotKeyword";

    public static String liveChatInfo = "/adapter/android/liveChat/liveChatInfo";

    /**
     * A full production page address; unlike the getters at the end it ignores IsDebug and stays
     * on the same host in debug builds.
     */
    public static String agreement = "https://wap.marketplace.example/personal/agreement.html";

    public static String depositAmountGet = "/adapter/android/member/depositAmountGet";

    public static String depositGet = "/adapter/android/member/depositGet";

    public static String depositList = "/adapter/android/member/depositList";

    public static String initDepositPay = "/adapter/android/member/initDepositPay";

    /**
     * The two private shopping fields hold the payment page on the -qa host and on the plain host.
     * getShopingUrl builds the same path from WapURL instead, which picks between those two hosts
     * by IsDebug.
     */
    private static String shopping_debug = "https://wap-qa.marketplace.example/exhibition_h5/page-horizontal/shopping/payment.html?";

    private static String shopping = "https://wap.marketplace.example/exhibition_h5/page-horizontal/shopping/payment.html?";

    public static String chengse = "https://wap.marketplace.example/help/chengse.html";

    /**
     * The same host that URLConstant.FinanceURL returns when IsDebug is false, but fixed, so it
     * does not follow the debug switch.
     */
    public static String finance_url = "https://finance.marketplace.example";

    public static String appServiceFee = "https://wap.marketplace.example/personal/appServiceFee.html";

    public static String initMemberAnnuityPay = "/adapter/android/member/initMemberAnnuityPay";

    public static String sendMobileCode = "/adapter/android/message/sendMobileCode";

    public static String resetClerkPWD = "/adapter/android/member/resetClerkPWD";

    public static String listClerk = "/adapter/android/member/listClerk";

    public static String delClerk = "/adapter/android/member/delClerk";

    public static String addClerk = "/adapter/android/member/addClerk";

    public static String clerkLogin = "/adapter/android/member/clerkLogin";

    public static String modifyClerkPWD = "/adapter/android/member/modifyClerkPWD";

    /**
     * Both this and collectionGoodsList end in goodsList, so the module is added to the field
     * names to keep the two apart.
     */
    public static String liveChatGoodsList = "/adapter/android/liveChat/goodsList";

    public static String collectionGoodsList = "/adapter/android/exhibitionCollection/goodsList";

    public static String doShowStatus = "/adapter/android/member/doShowStatus";

    public static String modifyMobile = "/adapter/android/member/modifyMobile";

    public static String saveExtendInfo = "/adapter/android/member/saveExtendInfo";

    public static String getMemberAuth = "/adapter/android/member/getMemberAuth";

    public static String initMemberBalancePay = "/adapter/android/member/initMemberBalancePay";

    public static String getTransBalance = "/adapter/android/member/getTransBalance";

    public static String openCredit = "/adapter/android/member/openCredit";

    /**
     * The four adapter2 paths sit outside /adapter/android and end in a fixed numeric segment.
     * That segment is part of the constant, so every request made with these paths sends the same
     * value whoever the caller is.
     */
    public static String getCreditCount = "/adapter2/instalmentCredit/getCreditCount/32434";

    public static String getCreditOrderList = "/adapter2/instalmentCredit/getCreditOrderList/32434";

    public static String getCreditBillList = "/adapter2/instalmentCredit/getCreditBillList/32434";

    public static String getCreditBillDetail = "/adapter2/instalmentCredit/getCreditBillDetail/32434";

    public static String getWithdrawList = "/adapter/android/member/getWithdrawList";

    public static String authApplyStep1 = "/adapter/android/member/authApplyStep1";

    public static String authApplyStep2 = "/adapter/android/member/authApplyStep2";

    public static String authApplyStep3 = "/adapter/android/member/authApplyStep3";

    /**
     * This field breaks the numbering pattern: its path ends in authCollectJXL, not
     * authApplyStep4, so step paths cannot be derived from field names.
     */
    public static String authApplyStep4 = "/adapter/android/member/authCollectJXL";

    public static String authApplyStep5 = "/adapter/android/member/authApplyStep5";

    /**
     * transList and transList16 are member paths, while transList1 is under transaction; the
     * digits set the modules apart, not versions of one call.
     */
    public static String transList = "/adapter/android/member/transList";

    public static String transList16 = "/adapter/android/member/transList16";

    public static String depositCash = "/adapter/android/member/depositCash";

    public static String transList1 = "/adapter/android/transaction/transList";

    public static String getWithdrawDetail = "/adapter/android/member/getWithdrawDetail";

    public static String getBuyerListBySeller = "/adapter/android/member/getBuyerListBySeller";

    public static String withdraw = "/adapter/android/member/withdraw";

    public static String withdrawByIncome = "/adapter/android/member/withdrawByIncome";

    public static String getTrans = "/adapter/android/transaction/getTrans";

    public static String authResetJXLMobilePWD = "/adapter/android/member/authResetJXLMobilePWD";

    public static String canWithdrawList = "/adapter/android/member/canWithdrawList";


    /**
     * The only getter built on WapFinanceURL. URLConstant returns the same hosts from it as from
     * WapURL, so this result differs from the others only in its path.
     */
    public static String getOpenSellOnCreditUrl() {
        return URLConstant.WapFinanceURL() + "/views/help/sellOnCreditAgreement.html";
    }

    /**
     * Each getter joins a host and a path at call time; with IsDebug false this returns the plain
     * wap host followed by /views/help/sellOnCreditService.html.
     */
    public static String getSellOnCreditServiceUrl() {
        return URLConstant.WapURL() + "/views/help/sellOnCreditService.html";
    }

    public static String getRankUrl() {
        return URLConstant.WapURL() + "/app/rank.html";
    }

    public static String getExhibitionNoticeUrl() {
        return URLConstant.WapURL() + "/exhibition_h5/page-horizontal/homepage/notice.html";
    }

    public static String getVideoDemoUrl() {
        return URLConstant.WapURL() + "/exhibition_h5/help/video.html";
    }

    /**
     * The result ends in '?', so callers append key=value pairs joined by '&' directly, with no
     * second '?'.
     */
    public static String getShopingUrl() {
        return URLConstant.WapURL() + "/exhibition_h5/page-horizontal/shopping/payment.html?";
    }

    /**
     * The two invitation getters share one page and differ only in the flag value, exhibition here
     * and ticket below.
     */
    public static String getInvitation() {
        return URLConstant.WapURL() + "/exhibition_h5/page-horizontal/homepage/invitation.html?flag=exhibition";
    }

    public static String getInvitationTicket() {
        return URLConstant.WapURL() + "/exhibition_h5/page-horizontal/homepage/invitation.html?flag=ticket";
    }

    /**
     * Like getShopingUrl, this and getOrderInfoUrl end in '?', so parameters go straight after the
     * returned string.
     */
    public static String getProductDetailUrl() {
        return URLConstant.WapURL() + "/exhibition_h5/page-horizontal/product/detail.html?";
    }

    public static String getOrderInfoUrl() {
        return URLConstant.WapURL() + "/exhibition_h5/page-horizontal/shopping/order-info.html?";
    }


}
