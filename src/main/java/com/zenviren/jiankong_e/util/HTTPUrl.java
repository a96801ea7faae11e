/*
 * Builds the server endpoint URLs the app calls. The server root comes from the server.url system
 * property, with a built-in default, and cloudUrl and BaseUrl append the Home/ segment to it; the
 * gateway address can be overridden the same way. Every getter except getMyInfoServer joins
 * BaseUrl or cloudUrl with a controller and action name at call time, so reassigning those fields
 * later changes the results. The derived static fields, by contrast, are computed once when the
 * class loads.
 */
package com.zenviren.jiankong_e.util;

public class HTTPUrl {

    /**
     * An overriding server.url should end with a slash, because every other URL here is appended
     * to it directly; a root R ending in / makes cloudUrl R + Home/.
     */
    public static String Url = System.getProperty("server.url", "http://203.0.113.10/");
    public static String cloudUrl = Url + "Home/";
    public static String ImageUrl = Url;
    /**
     * Static fields initialise top to bottom, so cloudUrl must stay above this line; moved below
     * it, BaseUrl would be built from a null cloudUrl, and every getter would start with the text
     * null.
     */
    public static String BaseUrl = HTTPUrl.cloudUrl;
    /**
     * Unlike nativeAddress, this gateway address can be replaced through the gateway.address
     * system property.
     */
    public static String address = System.getProperty("gateway.address", "192.168.2.1");
    public static String nativeAddress = "192.168.2.1";
    public static String long_DistanceListAddress = "203.0.113.10";
    private static String pos = "Post/";
    private static String com = "Comment/";
    private static String check = "Check/";
    /**
     * These strings are fixed from BaseUrl at class load; the getters below rebuild the same
     * strings at each call instead.
     */
    private static String BasePostUrl = HTTPUrl.BaseUrl + HTTPUrl.pos;
    private static String BaseCheckUrl = HTTPUrl.BaseUrl + HTTPUrl.check;
    private static String BaseCommentUrl = HTTPUrl.BaseUrl + HTTPUrl.com;
    private static String BaseServiceUrl = HTTPUrl.BaseUrl + "Service/";
    private static String BaseSheQuUrl = HTTPUrl.BaseUrl + "Village/";
    private static String BaseSellUrl = HTTPUrl.BaseUrl + "Store/";


    public static String getWuYeGongGao() {//物业公告列表url
        // With root R this yields R + Home/Post/ajaxGetPostList.
        return BaseUrl + pos + "ajaxGetPostList";
    }

    public static String getWuYeGongGaoXiang() {//物业公告详情url
        return BaseUrl + pos + "ajaxPostDetail";
    }

    public static String getWuYeGongGaoComment() {//物业公告评论列表url
        return BaseUrl + com + "ajaxCommentListForPost";
    }

    public static String getWuYeGongGaoAddComment() {//物业公告添加评论url
        return BaseUrl + com + "ajaxNewCommentForPost";
    }

    public static String getWuYeZhangDanXiang() {//物业账单详情url
        return BaseUrl + check + "ajaxCheckFormByTitleForUser";
    }

    public static String getWuYeZhangDan() {//物业账单url
        return BaseUrl + check + "ajaxGetCheckFormListForUser";
    }

    public static String getWuYeFuWu() {//物业服务列表url
        return BaseUrl + "Service/ajaxGetServiceFormListForUser";
    }

    public static String getWuYeFuWuXiang() {//物业服务询价单详情url
        return BaseUrl + "Service/ajaxCheckFormByIdForUser";
    }

    public static String getWuYeAddFuWu() {//物业添加服务url
        return BaseUrl + "Service/ajaxNewServiceForm";
    }

    public static String getWuYeFuWuComment() {//物业服务评论列表url
        return BaseUrl + com + "ajaxCommentListForService";
    }


    public static String getDeleteXGTokenUrl() {
        return BaseUrl + "Whitelist/deleteAllTokensOfAccount";

    }

    //物业服务添加评论url
    public static String getWuYeFuWuAddComment() {
        String url;
        try {
            url = BaseUrl + com + "ajaxNewCommentForService";
        } catch (Exception e) {
            e.printStackTrace();
            url = BaseUrl + com + "ajaxNewCommentForService";
        }
        return url;
    }

    public static String getSheQuXing() {//周边商家列表url
        return BaseUrl + "Village/ajaxGetVendorList";
    }

    public static String getSheQu() {//周边商家其他分类url
        return BaseUrl + "Village/ajaxGetCategoryList";
    }

    public static String getSellURL() {//商城url
        // Built on cloudUrl, not BaseUrl; the two hold the same string after class load, but
        // reassigning one does not change the other.
        return cloudUrl + "/Store/ajaxProductCategoryList";
    }

    public static String getSellFenLei() {//商城分类的url
        return cloudUrl + "/Store/ajaxGetProductList";
    }

    public static String getSellFenLeiXiang() {//商城商品详情url
        return cloudUrl + "/Store/ajaxProductDetail";
    }

    public static String getWuGuang() {//物业详细信息的url
        return BaseUrl + "Adminmaster/ajaxGetAdminmasterinfo";
    }

    public static String getGuangGaoVersions() {//广告文件版本url


        return BaseUrl + "/Pic/ajaxGetAdFileVersions";

    }

    public static String getGuangGao() {//广告url
        return BaseUrl + "/Pic/ajaxGetAdFile";
    }

    public static String getMyInfoServer() {//上报本机信息的url
        // Built from Url, so changing BaseUrl or cloudUrl does not affect it.
        return Url + "Home/Device/foundMyInfoServer";
    }


    public static String getUnlock() {
        return BaseUrl + "/Whitelist/ajaxUnlocking";
    }
}
