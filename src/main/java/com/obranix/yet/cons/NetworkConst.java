/*
 * Holds, as public static final strings, the full endpoint addresses the app calls on its shop
 * backend, one per server action such as login, cart, order, payment, address and banner requests.
 * Each value is a complete literal that repeats the same host and path prefix rather than being
 * built from CESI_URL, so moving the backend means editing every line. Because each is a
 * compile-time constant, the Java compiler copies the value into every class that reads it, so
 * after changing one you must recompile all users, not just this class.
 */
package com.obranix.yet.cons;

/**
 * Only static constants live here; nothing is instantiated or mutated, so callers read the fields
 * directly and no call order applies.
 */
public class NetworkConst {
    /**
     * Holds the shared prefix that the other constants repeat literally; none of them is derived
     * from it, so changing this one alone leaves every other address unchanged.
     */
    public static final String CESI_URL = "https://www.service-host.example/shop";
    public static final String GIT_RESERVATION_URL = "https://www.service-host.example/shop/reservation";//yi fang
    public static final String GET_LOCATION="https://www.service-host.example/shop/getLocation";//加载地址
    public static final String LOGIN_URL = "https://www.service-host.example/shop/login";//密码登录
    /**
     * Has the same value as REGIST_USER_URL below, so both names reach one endpoint; a change to
     * one must be copied to the other or the two registration paths will diverge.
     */
    public static final String ADD_USER_URL = "https://www.service-host.example/shop/addUserInfo";//用户注册，添加用户
    public static final String REGIST_USER_URL = "https://www.service-host.example/shop/addUserInfo";//用户注册，添加用户
    public static final String GET_USERINFO_URL = "https://www.service-host.example/shop/getUserInfo";//获取用户信息
    /**
     * Same value as GET_AUTH_REGIST_CODE_URL, so login and registration codes go to one endpoint;
     * any difference between the two flows has to travel as request data, not through the address.
     */
    public static final String GET_AUTH_CODE_URL = "https://www.service-host.example/shop/getAuthCode";//获取验证码
    public static final String GET_AUTH_REGIST_CODE_URL = "https://www.service-host.example/shop/getAuthCode";//获取验证码
    public static final String EXIT_LOGIN_URL = "https://www.service-host.example/shop/exitUser";//退出登录
    public static final String LOGIN_CODE_URL = "https://www.service-host.example/shop/phoneLogin";//短信登录
    public static final String UPDATA_PSW_URL = "https://www.service-host.example/shop/upPassword";//修改密码
    public static final String GET_NOTICE_URL = "https://www.service-host.example/shop/getMulNoticeByCondition";// 查询发布的公告
    public static final String GET_Transaction_URL = "https://www.service-host.example/shop/pageTransactionFlowingCondition";//查询用户交易流水
    public static final String GET_SysBann_URL = "https://www.service-host.example/shop/listSysBanner";//首页面展示 首页banner
    public static final String GET_getQRCodeBybase_URL="https://www.service-host.example/shop/getQRCodeBybase";//生产二维码
    /**
     * Ends with an open token query parameter, so callers append the raw token directly; appending
     * abc yields a query of token=abc. It also sits under a different path prefix from the rest,
     * so edits to the shop prefix don't cover it.
     */
    public static final String GET_ShOP_LOGIN_URL = "https://www.service-host.example/shopMoYiQing/account/loginByApp.do?token=";//用户自动登录
    public static final String FEED_BACK_URL = "https://www.service-host.example/shop/addFeedbackForm";//意见反馈
    public static final String UPLOAD_FiLE_URL="https://www.service-host.example/shop/uploadFileImg";//头像等图片
    public static final String SCAN_PUTIN_URL="https://www.service-host.example/shop/scanCodePutIn";// 扫码放入
    public static final String GET_deleteShopCat_URL="https://www.service-host.example/shop/deleteShopCat";// 删除购物车
    public static final String GET_upShopCat_URL="https://www.service-host.example/shop/upShopCat";
    public static final String GET_getboundOpenid_URL="https://www.service-host.example/shop/boundOpenid";// 绑定openid
    public static final String GET_getProductById_URL="https://www.service-host.example/shop/getProductById";//查询商品详情
    public static final String GET_cancelPay_URL="https://www.service-host.example/shop/cancelPay";// 取消支付
    public static final String GET_insertOrder_URL="https://www.service-host.example/shop/insertOrder";// 提交订单
    public static final String GET_getTransactionFlowingByid_URL="https://www.service-host.example/shop/getTransactionFlowingByid";// 交易流是查询
    public static final String GET_MONEY_URL = "https://www.service-host.example/shop/createUserGetMoneyRecord";//创建提现记录
    public static final String GET_addShopCat_URL="https://www.service-host.example/shop/addShopCat";//添加购物车
    public static final String GET_nagebiPay_URL="https://www.service-host.example/shop/nagebiPay";// 纳格币支付
    /**
     * Despite the get prefix in its name, this points at the save-address action, so it creates a
     * receiver address; GET_getReceiverAddress_URL is the one that reads addresses.
     */
    public static final String GET_getReceiverAds_URL="https://www.service-host.example/shop/saveReceiverAddress";//新增收获地址
    public static final String GET_updateUserName_URL="https://www.service-host.example/shop/updateUserName";//修改用户名
    public static final String GET_POLT_URL="https://www.service-host.example/shop/getPolt";//提现前查找是否有提现中的
    public static final String GET_updateUserPhone_URL="https://www.service-host.example/shop/updateUserPhone";//修改用户手机号
    public static final String GET_getCategoryOfProduct_URL="https://www.service-host.example/shop/getCategoryOfProduct";// 首页商品展示
    public static final String GET_getReceiverAddress_URL="https://www.service-host.example/shop/getReceiverAddressByUserId";//查询收获地址
    public static final String GET_getGarbageBacketMap_URL="https://www.service-host.example/shop/getGarbageBacketMap";// 查询社区垃圾桶，营业点垃圾桶
    public static final String GET_weiXinPay_URL="https://www.service-host.example/shop/appWeiXinPay";// 微信App支付（商城支付）
    public static final String GET_getHomeCategory_URL="https://www.service-host.example/shop/getHomeCategory";// 查询基础分类
    public static final String GET_deleteReceiverAddres_URL="https://www.service-host.example/shop/deleteReceiverAddressById";// 删除收获地址
    public static final String GET_getHotSearchAll_URL="https://www.service-host.example/shop/getHotSearchAll";// 首页查询热门搜索
    public static final String GET_SearchProductByAntistop_URL="https://www.service-host.example/shop/searchProductByAntistop";// 按关键词搜索商品
    public static final String GET_updateReceiverAddressStatus_URL="https://www.service-host.example/shop/updateReceiverAddressStatus";//修改收货地址
    public static final String GET_getValidateCode_URL="https://www.service-host.example/shop/getValidateCodeBybase";// 获取图片验证码
    public static final String GET_getWeekHotSaleById_URL="https://www.service-host.example/shop/getWeekHotSaleById";// 本周热销
    public static final String GET_getGuessYouLike_URL="https://www.service-host.example/shop/getGuessYouLike";// 猜你喜欢
    public static final String GET_VERIFY="https://www.service-host.example/shop/verify";//校验图片验证码
    public static final String GET_ShopCatsOnSyuc_URL="https://www.service-host.example/shop/getShopCatsOnSyuc";//同步
    public static final String GET_walletPay_URL="https://www.service-host.example/shop/walletPay";// 钱包支付
    public static final String GET_isRegister_URL="https://www.service-host.example/shop/isRegister";//是否已经注册
    public static final String GET_updateOderStatusInfoById_URL="https://www.service-host.example/shop/updateOderStatusInfoById";// 修改订单状态
    public static final String GET_getBannerByType_URL="https://www.service-host.example/shop/getBannerByType";//按类型查询banner
    public static final String GET_OrderInfoByCondition_URL="https://www.service-host.example/shop/getOrderInfoByCondition";//查询订单
    /**
     * The name mentions mixturePayByid, but the path is the nagebiMixturePay action; match it to
     * the server by the path, not the name.
     */
    public static final String GET_getmixturePayByid_URL="https://www.service-host.example/shop/nagebiMixturePay";//混合支付
    public static final String GET_ThirdProductByTitle_URL="https://www.service-host.example/shop/getProductByTitle";//按标题查询商品
    public static final String GET_ThirdCategoryTitle_URL="https://www.service-host.example/shop/getThirdCategoryTitle";//三级分类标题
    public static final String GET_getproductIsInventory_URL="https://www.service-host.example/shop/productIsInventory";//查询是否有库存

}
