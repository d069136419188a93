/*
 * Wraps each backend endpoint in one method that picks a path and one of two request helpers
 * inherited from BaserxManager, then hands the response to a FilterObserverImpInterfaceImp built
 * around the caller's INetCallBack. Each method pairs the caller's parameters with one of two
 * extra maps. getSingTure stamps the caller's map with a timestamp, signs it, and returns
 * signature, timestamp and usertoken. getToken returns only usertoken. Every call runs through the
 * shared instance from getInstance, and the token is read from ObtainSharedData when each request
 * is built.
 */
package com.sc.karcher.banana_android.network;

import android.content.Context;
import android.text.TextUtils;

import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.utils.AboutNetWork;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields of its own; the singleton reference m_requestnet and getBaseUrl are inherited
 * from BaserxManager.
 */
public class RxRequestManager extends BaserxManager {

    /**
     * Lazily creates the instance on first use. The null check and the creation both sit inside a
     * lock on the class object, so two threads calling at once cannot both see null and build two
     * instances. The stored reference is cast to RxRequestManager before it is returned.
     */
    public static RxRequestManager getInstance() {
        synchronized (RxRequestManager.class) {
            if (m_requestnet == null) {
                m_requestnet = new RxRequestManager();
            }
            return (RxRequestManager) m_requestnet;
        }
    }

    /**
     * Each call returns a new buffer that already starts with the base URL, so a caller can append
     * an endpoint path without affecting any other request.
     */
    private StringBuffer getDefaultStringBuffer() {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getBaseUrl());
        return stringBuffer;
    }

    /**
     * 加入簽名
     *
     * @param net_map 请求参数，签名后会移除timestamp和api_key
     */
    private HashMap<String, String> getSingTure(final Map<String, String> net_map) {
        // One timestamp value is taken here and written into both the parameters and the returned
        // map, so the timestamp that is signed matches the one sent alongside the signature.
        final int data_time = new AboutNetWork().dateStamp();
        net_map.put("timestamp", data_time + "");
        // Signs the whole caller map at this moment, including the timestamp just added and any
        // api_key the caller put in. Example: {book_id=7, api_key=k} is signed as {book_id=7,
        // api_key=k, timestamp=t}.
        final String signature = new AboutNetWork().signatureMap(net_map);
        final HashMap<String, String> head_palms = new HashMap<>();
        head_palms.put("signature", signature);//签名字段
        head_palms.put("timestamp", data_time + "");//加入时间戳字段
        // The value returned by getSharedHelper is not used here; the token comes from the static
        // ObtainSharedData.getUsertoken().
        BaseApplication.getSharedHelper();
        // The token is read on every call, so a login or logout between two requests changes what
        // the next one carries. A null token is stored as a null value, which HashMap accepts.
        head_palms.put("usertoken", ObtainSharedData.getUsertoken());//加入usertoken
        // Removal must follow signing. Continuing the example, the caller's map ends as
        // {book_id=7}, and the returned map holds signature, timestamp and usertoken. This edits
        // the caller's own map, so a map that rejects put or remove throws here.
        net_map.remove("timestamp");
        net_map.remove("api_key");
        return head_palms;
    }

    /**
     * 只带usertoken，不带签名
     */
    private HashMap<String, String> getToken() {

        // Builds a fresh map on each call with a single usertoken entry. The caller's parameters
        // are never touched, so token-only endpoints send net_map exactly as given.
        final HashMap<String, String> head_palms = new HashMap<>();
        head_palms.clear();
        BaseApplication.getSharedHelper();
        head_palms.put("usertoken", ObtainSharedData.getUsertoken());//加入usertoken


        return head_palms;
    }

    /************************************* 开始进行请求****************************************************/

    /**
     * Book（小说） 获取banner图
     */


    public void getBookGetBanners(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Java evaluates net_map before getSingTure(net_map), but both refer to the same map
        // object. By the time the GET helper runs, timestamp and api_key are already gone from it.
        // Every signed call below follows this pattern.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getBanners", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取热门小说
     */

    public void getBookGetHotNovel(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getHotNovel", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取推荐小说
     */
    public void getBookGetRecommendNovel(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getSelectedBookList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取小说自定义区域内容
     */
    public void getBookGetNovelAreaBook(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getAreaBookList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取小说详情
     */
    public void getBookGetBookInfo(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Signing first also strips timestamp and api_key from net_map before it is passed on
        // below.
        Map<String, String> next_map = getSingTure(net_map);
        BaseApplication.getSharedHelper();
        // The signed map already carries usertoken from getSingTure. This block rewrites that
        // entry only when the stored token is neither null nor empty, so a missing or empty token
        // leaves the value getSingTure set.
        if (ObtainSharedData.getUsertoken() != null) {
            BaseApplication.getSharedHelper();
            if (TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {

            } else {
                BaseApplication.getSharedHelper();
                next_map.put("usertoken", ObtainSharedData.getUsertoken());//加入usertoken
            }
        }
        // Logs only the key names of the extra map, not the signature or token values.
        DebugModel.eLog("书籍详情next_map", next_map.keySet().toString());
        // Passes the map built above rather than calling getSingTure again, which would stamp and
        // sign net_map a second time.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getBookInfo", net_map, next_map, new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取章节目录
     */
    public void getBookGetChapterList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getChapter", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取排行榜
     */
    public void getBookGetNovelRank(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getRankList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 限时免费 获取限时免费小说
     */
    public void getFreeBookList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getTimeLimitBookList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取评论列表
     */

    public void getBookGetNewComment(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getNewComment", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取猜你喜欢
     */
    public void getBookGetLikeList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getLikeList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 执行收藏/取消收藏
     */
    public void getBookDoCollect(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Token-only: this request carries usertoken but no signature or timestamp, and net_map
        // goes out untouched.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/doCollect", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取打赏记录
     */

    public void getBookGetRewordList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getRewardList", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 执行阅读上报
     */

    public void getBookDoRead(Context context, Map<String, String> net_map, INetCallBack callBack) {

        // Same flow as getBookGetBookInfo: sign first, then rewrite usertoken only when the stored
        // token is non-empty.
        Map<String, String> next_map = getSingTure(net_map);
        BaseApplication.getSharedHelper();
        if (ObtainSharedData.getUsertoken() != null) {
            BaseApplication.getSharedHelper();
            if (TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {

            } else {
                BaseApplication.getSharedHelper();
                next_map.put("usertoken", ObtainSharedData.getUsertoken());//加入usertoken
            }
        }
        DebugModel.eLog("next_map", next_map.keySet().toString());
        // net_map is logged after signing, so the log shows it without timestamp or api_key.
        DebugModel.eLog("net_map", net_map.toString());
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/doRead", net_map, next_map, new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 执行举报
     */
    public void getBookDoComplaint(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // The POST helper takes the prefix "api" and the rest of the path as two arguments. The
        // GET helper instead takes one combined path, such as "api/Book/getChapter".
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "Book/doComplaint", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 执行搜索
     */
    public void getBookDoSearch(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Signed POST: getSingTure runs while the argument list is evaluated, so the POST helper
        // receives a map already stripped of timestamp and api_key.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "search/doSearch", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));
    }


    /**
     * Book（小说） 获取搜索热词
     */
    public void getHotSearch(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/search/getHotSearch", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));
    }


    /**
     * Book（小说） 获取搜索历史
     */
    public void getHistorySearch(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Token-only GET: the query parameters go out exactly as the caller built them.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/search/getHistory", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 获取小说分类列表
     */

    public void getBookGetCategoryBookList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "Book/getCategoryBookList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));
    }

    /*
       Book（小说）获取常用语列表
     */
    public void getBookGetCommonList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getCommonList", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * Book（小说）执行评论
     */

    public void postBookDoCommont(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "Book/doComments", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 执行发送验证码请求
     */
    public void postComSendMsg(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Signed requests also carry usertoken, which can be null or empty before login; the same
        // holds for registration, login and password recovery below.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "com/sendMsg", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 获取漫画限免时间
     */

    public void postCheckCartoon(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "com/checkCartoon", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 执行注册
     */
    public void postUserdoRegister(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Registration and login are signed rather than token-only, so their parameters lose any
        // api_key once the call has been assembled.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "User/doRegister", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 执行登录
     */

    public void postUserDoLogin(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "User/doLogin", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 执行找回密码
     */
    public void postUserDoForgetpwd(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Path casing varies between endpoints ("user/doForgetPwd" here, "User/doLogin" above),
        // and each string is passed to the helper exactly as written.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "user/doForgetPwd", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 获取用户信息
     */
    public void postUserGetUserInfo(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Despite its post prefix, this method sends a GET through getRequestWithFieldMap with the
        // token map.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/User/getUserInfo", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 获取分享图
     */
    public void getShareImg(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/user/getShareImg", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 获取跳转分享信息
     */
    public void getShareInfo(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/com/getShareMsg", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 执行填写邀请码
     */
    public void postUserDoFillShareCode(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "User/doFillShareCode", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 执行更换手机
     */
    public void postUserUserChangePhone(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "User/changePhone", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 执行设置自动购买
     */

    public void postUserSetAuto(Context context, Map<String, String> net_map, INetCallBack callBack) {

        // Builds a separate token map only to log its key names. The request itself gets another
        // fresh map from getToken.
        DebugModel.eLog("getToken()", getToken().keySet().toString());
        DebugModel.eLog("net_map()", net_map.toString());
        // Goes through the GET helper although the method name starts with post.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/User/setAuto", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 获取我的消息
     */

    public void postUserGetMyMessage(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/User/getMyMessage", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 获取我的反馈
     */
    public void postUserGetMyFeedback(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/User/getMyFeedback", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 执行意见反馈
     */
    public void postUserDoFeedback(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Submitting feedback is a token-only POST, while reading feedback above is a token-only
        // GET.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "User/doFeedback", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 获取签到信息
     */
    public void getUserDoSignInfo(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/user/getSignInfo", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 执行签到
     */
    public void postUserDoSign(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Signing in is sent as a token-only GET, not through the POST helper.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/user/doSign", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }


    /**
     * 获取我的历史
     */
    public void postUsergetMyHistory(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("111111111111", getToken().keySet().toString());
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/user/getMyHistory", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 获取关于我们信息
     */
    public void getAboutUs(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("111111111111", getToken().keySet().toString());
        // The log line shows token-map keys, but the request is signed with getSingTure, so the
        // logged map is not the one sent.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/user/getAboutMsg", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 获取消费列表
     */
    public void getConsumeHistory(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("111111111111", getToken().keySet().toString());
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/user/getMyConsumeList", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 获取充值列表
     */
    public void getRechargeHistory(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("111111111111", getToken().keySet().toString());
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/user/getMyChargeList", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 获取我的收藏
     */


    public void postUserGetMyCollect(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("2222222222", getToken().keySet().toString());
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/user/getMyCollect", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 获取书架推荐
     */

    public void getUserGetShelfRmd(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("2222222222", getToken().keySet().toString());
        // Shelf recommendations are signed even though the log line above builds a token map.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/book/getRecommendBookList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }



    /**
     * 执行移除书籍
     */

    public void postUserDoRemoveBook(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "User/doRemoveBook", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 执行完善个人信息
     */

    public void postUserDoPerfectUser(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("net_map", net_map.toString());
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "user/changeUserMsg", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * Book（小说） 热门小说查看更多
     */
    public void postBookGetMore(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // GET paths keep "api/" inside one string because getRequestWithFieldMap takes the full
        // path as a single argument.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getAreaMoreList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 推荐频道查看更多
     */
    public void postRmdGetMore(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getSelectedPageList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * Book（漫画） 漫画排行榜
     */
    public void postBookGetCetCartoonRank(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getCartoonRank", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（漫画） 获取漫画自定义区域列表
     */
    public void getBookGetCartoonAreaList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getCartoonAreaList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（漫画） 获取首页漫画列表
     */
    public void getBookGetCartoonPageList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getCartoonPageList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }


    /******************************************************************充值*************************************************************/
    /**
     * Charge（充值） 获取充值包HTML
     */
    public void getChargeGetChargeHtml(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Charge endpoints use getToken only, so no timestamp or signature accompanies these
        // parameters.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Charge/getChargeHtml", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * Charge（充值）获取充值包列表
     */

    public void getChargeGetChargeList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Charge/getChargeList", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Charge（充值）获取充值方式列表
     */

    public void getChargeGetPayTypeList(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Fetching pay types uses the POST helper even though it only reads data, and carries the
        // token alone.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "charge/getPayTypeList", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * Charge（充值）执行充值
     */
    public void postChargeDoCharge(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Payment parameters are sent as given, with only usertoken in the extra map.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "charge/doCharge", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Charge（充值）执行活动充值
     */
    public void postActivityChargeDoCharge(Context context, Map<String, String> net_map, INetCallBack callBack) {

        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "charge/doActivityCharge", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Charge（充值）执行打赏充值
     */
    public void postChargeDoReward(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "Charge/doReward", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 执行报名活动
     */
    public void postChargeDoActivity(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "Charge/doActivity", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 获取活动信息
     */
    public void getActivityGetInfo(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Activity/getInfo", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }


    /**
     * 获取小说分类
     */
    public void getBookGetCategory(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Category lookup is signed, so it also works with an empty or null token in the extra
        // map.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getCategory", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * Book（小说） 获取公开版小说
     */

    public void getPublishBook(Context context, Map<String, String> net_map, INetCallBack callBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getFreeBookList", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 获取活动信息
     */
    public void getActivity(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Same request as getActivityGetInfo except for the lowercase "activity" path segment.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/activity/getInfo", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));

    }

    /**
     * 获取版本信息（自动更新）
     */
    public void getVersion(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("111111111111", getToken().keySet().toString());
        // Signed although the log line above builds a token map; the logged map is discarded.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/com/getVersion", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 根据下载日志获取小说信息
     */
    public void getDownNovelBookInfo(Context context, Map<String, String> net_map, INetCallBack callBack) {
        DebugModel.eLog("111111111111", getToken().keySet().toString());
        // Download lookup is token-only; the log line builds a separate map from the one sent.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/download", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 获取启动图
     */
    public void getStarting(Context context, INetCallBack callBack) {
        // A new empty map is made on each call, so the signature covers only the timestamp. After
        // getSingTure removes it, the request sends no parameters.
        final Map<String, String> net_map = new HashMap<>();
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/com/getStartImg", net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 无参数的请求
     *
     * @param path api/ 之后的接口路径
     */
    public void getNoParameters(Context context,String path,INetCallBack callBack) {
        // Same as getStarting but with a path chosen by the caller: "com/getVersion" becomes
        // "api/com/getVersion". The path is appended as given, with no slash trimming.
        final Map<String, String> net_map = new HashMap<>();
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/"+path, net_map, getSingTure(net_map), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 书豆打赏
     */
    public void postNetData(Context context, Map<String, String> net_map, INetCallBack callBack) {
        // Posts to "Book/doReward" with the token only, a different path from postChargeDoReward's
        // "Charge/doReward".
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "api", "Book/doReward", net_map, getToken(), new FilterObserverImpInterfaceImp(callBack));
    }

    /**
     * 带签名的通用GET请求，path为 api/ 之后的接口路径
     */
    public void getNetData(Context mcontext,String path, Map<String, String> map, INetCallBack callBack) {
        // getSingTure stamps, signs and strips the caller's map before the GET helper reads it. A
        // caller that reuses the map afterwards gets it back without timestamp or api_key, and the
        // map must accept put and remove.
        RxRequestManager.getInstance().getRequestWithFieldMap(mcontext, "api/"+path, map, getSingTure(map), new FilterObserverImpInterfaceImp(callBack));
    }
}
