/*
 * Holds the server endpoint addresses in one place. Static fields hold full addresses that never
 * change, while each getter appends a path to getBaseUrl. getBaseUrl picks the host on every call
 * from the environment preference stored under ENV_TAG: the value "uat" selects the uat host, and
 * any other value, including none, selects the default host. Because the choice is made per call,
 * a changed preference affects later getter calls but not the static fields or strings a caller
 * already holds. Some paths end in a format placeholder, a question mark or a slash that the
 * caller completes.
 */
package com.altetro.bee.api;

import android.text.TextUtils;

import com.altetro.bee.application.AppContext;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.SharePreferenceUtils;

public class Interface {
    public static String APPKEY = "YOUR_APP_KEY";
    //登录
    public static final String APITOKEN = "http://gateway.bee.example/dc/connect/token";
    /**
     * Full addresses in fields, such as this one and those below, do not go through getBaseUrl, so
     * the environment preference never changes them.
     */
    public static String APILOGIN = "http://gateway.bee.example/m/loginForApp";
    /*
      升级接口
     */
    public static final String UPDATE_APP="http://gateway.bee.example/c/app/checkupdate";
    /**
     * 退出接口
     */
    public static String GET_LOGOUT_URL = "http://gateway.bee.example/uc/membership/logout";
    /**
     * 获取验证码
     */
    public static String GET_VERIFY_CODE = "http://gateway.bee.example/cda/sendVerificationCode";
    /**
     * 获取图片验证码
     */
    public static String GET_IMAGE_CODE = "http://gateway.bee.example/cda/imageCode";


    /**
     * 游客模式
     */
    public static String API_POST_YOUKE = "http://gateway.bee.example/m/loginAsGuest";
    /**
     * 环境
     */
    public static String ENV_TAG = "env";
    /**
     * getBaseUrl compares the preference stored under ENV_TAG with this value.
     */
    public static String UAT = "uat";
    // 修改密码
    public static String CHANGE_PASSWORD = "http://gateway.bee.example/cda/changePwd";
    // 注册接口
    public static String REGISTER_CAR_DEALER = "http://gateway.uat.bee.example/cda/registerCarDealer";
    /**
     * 是否打印日志
     */
    public static boolean isDebug = false;


    /**
     * Reads the preference through AppContext.getInstance() on every call and logs the chosen
     * host, so each getter call writes a log line. Both hosts end in a slash, so the paths below
     * start without one.
     */
    public static String getBaseUrl() {
        String temp;
        // TextUtils.equals accepts null, so a missing preference falls through to the default
        // host.
        if (TextUtils.equals(SharePreferenceUtils.getString(AppContext.getInstance(), ENV_TAG), UAT)) {
            temp = "http://gateway.uat.bee.example/";
            LogUtil.i("-------------当前环境是" + "http://gateway.uat.bee.example/");
        } else {
            temp = "http://gateway.bee.example/";
            LogUtil.i("-------------当前环境是" + "http://gateway.bee.example/");
        }
        return temp;
    }

    /**
     * 省份
     */
    public static String getApiProvinceUrl() {
        return getBaseUrl() + "dc/districts/top";
    }

    /**
     * 品牌
     */
    public static String getTopBandListUrl() {
        // The path already carries the vehicleFlag=car query, so further parameters must be joined
        // with "&".
        return getBaseUrl() + "dcv/brands?vehicleFlag=car";
    }

    /**
     * 修改用户密码
     */
    public static String getApiUploadPasswordUrl() {
        return getBaseUrl() + "c/carDealer/changeUserPassword";
    }

    /**
     * 检查登录状态
     */
    public static String getTokenDownUrl() {
        return getBaseUrl() + "uc/membership/CheckUserLoggedin";
    }


    /**
     * 保证金
     */
    public static String getApiBaozhengJinUrl() {
        // This deposit getter and the ones below share the c/aucDeposit/ prefix on the selected
        // host.
        return getBaseUrl() + "c/aucDeposit/getMyDepositInfoForApp";
    }

    /**
     * 充值
     */
    public static String getApiRechargeUrl() {
        return getBaseUrl() + "c/aucDeposit/chargeDepositForApp";
    }


    /**
     * 提取保证金
     */
    public static String getApiTiquBaozhengJinUrl() {
        return getBaseUrl() + "c/aucDeposit/extractDepositForApp";
    }

    /**
     * 绑定微信
     */
    public static String getApiBindWechatUrl() {
        return getBaseUrl() + "c/app/currentUserBindWechat";
    }

    /**
     * 提取记录
     */
    public static String getTiQuJiLuUrl() {
        return getBaseUrl() + "c/aucDeposit/getDepositExtractListForApp";
    }

    /**
     * 按用户名解绑微信
     */
    public static String getBindNameWechatUrl() {
        return getBaseUrl() + "wx/unbindByUsername";
    }

    /**
     * 获取竞价列表
     *
     */
    public static String getApiBidPriceListForAppUrl() {
        return getBaseUrl() + "s/sale/trading/getTradingHallBidPriceListForApp";
    }

    /**
     *   获取新车大厅列表
     */
    public static String getCarDeleneNewCarHallListUrl() {
        return getBaseUrl() + "s/sale/trading/getCarDealerNewCarHallList";
    }

    /**
     *   经销商新车大厅特有配置字段
     */
    public static String getDealseNewCarhallSpecialFieldsUrl() {
        return getBaseUrl() + "s/sale/trading/getCarDealseNewCarHallSpecialFields";
    }

    /**
     * 获取收藏竞价的列表
     */
    public static String getShouCangJingJiaUrl() {
        // Ends in "?", so the caller appends the query string directly.
        return getBaseUrl() + "c/favoritesApp/getMyFavoritesList?";
    }

    /**
     * 取消收藏
     */
    public static String getCancelShouCangUrl() {
        // Also ends in "?" for a query string added by the caller.
        return getBaseUrl() + "c/favoritesApp/addFavorites?";
    }

    /**
     *   获取二手车商城列表--经销商
     */
    public static String getCarDealeUsedCarMallListUrl() {
        return getBaseUrl() + "s/sale/trading/getCarDealerUsedCarMallList";
    }

    /**
     *    经销商二手车商城特有配置字段
     */
    public static String getCarDealerUsedCarMallSpecialFieldsUrl() {
        return getBaseUrl() + "s/sale/trading/getCarDealerUsedCarMallSpecialFields";
    }

    /**
     *    可提取保证金额度
     */
    public static String getCanExtractDepositAmountUrl() {
        return getBaseUrl() + "c/aucDeposit/getCanExtractDepositAmount";
    }

    /**
     *  经销商保证金变动记录
     */
    public static String getDepositChangeListForAppUrl() {
        return getBaseUrl() + "c/aucDeposit/getDepositChangeListForApp";
    }

    /**
     *   经销商冻结交易记录
     */
    public static String getDepositFrozenListForAppUrl() {
        return getBaseUrl() + "c/aucDeposit/getDepositFrozenListForApp";
    }

    /*
    经销商是否有操作权限的调用接口
     */
    public static String getPermissionUrl() {
        return getBaseUrl() + "c/carDealer/getPermission";
    }
    /**
     *  二手车和置换车辆
     */
    public static String getUsedAndReplacementVehiclesUrl() {
        return getBaseUrl() + "s/sale/trading/getUsedAndReplacementVehicles";
    }

    /**
     *  新车车辆
     */
    public static String getNewCarVehiclesUrl() {
        return getBaseUrl() + "s/sale/trading/getNewCarVehicles";
    }

    /**
     * 上架的车辆种类
     */
    public static String getUserVehicleCategoryForAppUrl() {
        return getBaseUrl() + "v/appVehicle/getUserVehicleCategoryForApp";
    }

    /**
     * 获取列表
     */
    public static String getVehicleListForAppUrl() {
        return getBaseUrl() + "v/appVehicle/getVehicleListForApp";
    }

    /**
     * 车商卖可上架的列表
     */
    public static String getSellerVehicleCategoryAppUrl() {
        // Ends in a slash, so the caller adds a further path segment.
        return getBaseUrl() + "c/seller/getSellerVehicleCategoryApp/";
    }

    /**
     * 校验vin
     */
    public static String getValidVinNumberForAppUrl() {
        return getBaseUrl() + "v/appVehicle/validVinNumberForApp";
    }

    /**
     * 车款列表
     */
    public static String getAllParamsUrl() {
        // Trailing slash again: the caller appends the segment that picks the entry.
        return getBaseUrl() + "dcv/vehicles/allparams/";
    }

    /**
     * 创建车辆信息
     */
    public static String getCreateVehicleInfoForAppUrl() {
        return getBaseUrl() + "v/appVehicle/createVehicleInfoForApp";
    }

    /**
     * 车辆检测信息
     */
    public static String getVehicleDetectionForAppUrl() {
        return getBaseUrl() + "v/appVehicle/getVehicleDetectionForApp";
    }


    /**
     * 创建车辆检测信息
     */
    public static String getCreateVehicleDetectionForAppUrl() {
        return getBaseUrl() + "v/appVehicle/createVehicleDetectionForApp";
    }

    /**
     * 更新车辆检测信息
     */
    public static String getUpdateVehicleDetectionForAppUrl() {
        return getBaseUrl() + "v/appVehicle/updateVehicleDetectionForApp";
    }
    /**
     * 上架车辆
     */
    public static String getSaleSecondCarForAppUrl() {
        // Listing an ordinary vehicle and listing a replacement vehicle use sibling paths under
        // s/sale/saleVehicleForApp/.
        return getBaseUrl() + "s/sale/saleVehicleForApp/saleSecondCarForApp";
    }

    /**
     * 交易时间规则
     */
    public static String getPatternDropdownListUrl() {
        // The trade rule getters here and below share the r/rule/ prefix.
        return getBaseUrl() + "r/rule/getPatternDropdownList";
    }

    /**
     * 获取交易规则
     */
    public static String getPatternDetailByAppUrl() {
        return getBaseUrl() + "r/rule/getPatternDetailByApp";
    }

    /**
     * 上架置换车辆
     */
    public static String getSaleSaleReplacementCarsUrl() {
        return getBaseUrl() + "s/sale/saleVehicleForApp/saleSaleReplacementCars";
    }

    /**
     * 获取规则时间
     */
    public static String getCurrentTradingRuleInfoUrl() {
        return getBaseUrl() + "r/rule/getCurrentTradingRuleInfo";
    }
    /**
     * 暂停或开启上架的接口
     */
    public static String getOpenAndCloseVehicleForAppUrl() {
        return getBaseUrl() + "v/appVehicle/openAndCloseVehicleForApp";
    }

    /**
     * 取消车辆上架的接口
     */
    public static String getDismountUrl() {
        return getBaseUrl() + "v/vehicle/dismount";
    }

    /**
     * 查询经销商保证金
     */
    public static String getCheckSellerDepositWhenSellCarForAppUrl() {
        return getBaseUrl() + "c/aucDeposit/checkSellerDepositWhenSellCarForApp";
    }

    /**
     * 支付信息
     */
    public static String getPayInfoUrl() {
        // Ends in a slash for a path segment the caller appends.
        return getBaseUrl() +
                "s/appSaleInspect/pay-info/";
    }

    /**
     * 查询认证状态
     */
    public static String getSignStateUrl() {
        return getBaseUrl() +
                "s/appSaleInspect/my-signState";

    }

    /**
     * 创建支付
     */
    public static String getPaymentUrl(){
        return getBaseUrl()+
                "s/appSaleInspect/payment";
    }

    /**
     * 派车页面
     */
    public static String getPaiChePageUrl(){
        return getBaseUrl()+
                "s/appSaleInspect/page";
    }
    /**
     * 确认到达
     */
    public static String getConfirmArrivalUrl(){
        // Holds one %s and must be filled with String.format before use, or the literal %s is
        // sent.
        return getBaseUrl()+
                "s/appSaleInspect/confirmArrival/%s";
    }

    /**
     * 派工
     */
    public static String getDispatchUrl(){
        return getBaseUrl()+
                "s/appSaleInspect/dispatch";
    }

    /**
     * 获取报价
     */
    public static String getQuoteUrl(){
        return getBaseUrl()+
                "s/appSaleInspect/quote";

    }
    /**
     * 确认接单
     */
    public static String getTakeOrderUrl(){
        return getBaseUrl()+
                "s/appSaleInspect/takeOrder";
    }

    /**
     * 我的成交
     */
    public static String getTradeListAppUrl(){
        return getBaseUrl()+
                "s/sale/tradeApp/getTradeListApp";
    }
    /**
     * 成交详情
     */
    public static String getTradeDetailAppUrl(){
        return getBaseUrl()+
                "s/sale/tradeApp/getTradeDetailApp";
    }



    /**
     * 注册经销商
     */
    public static String getRegisterCarDealerUrl(){
        // Unlike the field REGISTER_CAR_DEALER, which always names the uat host, this path follows
        // the environment preference.
        return getBaseUrl()+"c/carDealer/getRegisterCarDealer";
    }


    /**
     * 保留费
     */
    public static String getReserveFeeUrl(){
        return getBaseUrl()+"s/appSaleInspect/reserveFee";
    }
    /**
     * 车辆保证金
     */
    public static String getVehicleDepositUrl(){
        return getBaseUrl()+"r/rule/getVehicleDeposit";
    }
    /**
     * 车辆派检
     */
    public static String getAppSaleInspectAddrUrl(){
        // Holds one %s placeholder that the caller fills through String.format.
        return getBaseUrl()+"s/appSaleInspect/addr/%s";
    }

    /**
     * 选择正式车商
     */
    public static String getMySigningSigningUrl(){
        // Another one-argument format template, filled by the caller before the request.
        return getBaseUrl()+"c/mySigning/signing/%s";
    }

    /**
     * 竞价成功
     */
    public static String getAuctionPayUrl(){
        return getBaseUrl()+"s/sale/record/getAuctionPay";
    }

    /**
     * 经销商支付记录
     */
    public static String getSaleRecordPayUrl(){
        return getBaseUrl()+"s/sale/record/pay";
    }

    /**
     * 经销商账户余额
     */
    public static String getBalanceQueryUrl(){
        // Like every getter here, builds a new string on each call from getBaseUrl plus a fixed
        // path.
        return getBaseUrl()+"c/allcustomer/balanceQuery";
    }

}
