/*
 * Starts the app's third-party services when the process starts. onCreate always sets up the
 * router, but runs agreementInit only once privacy has been agreed. agreementInit starts the crash
 * handler, the asynchronous remote-config request, push for two package names, Umeng and X5. The
 * config response is written into GlobalData, NetConfig, ApiConstants and ThemeConfig, and those
 * values then drive the refresh-layout defaults, Mob and the map SDK. If the request fails or the
 * result is null, onReqFaild runs the same three inits with whatever GlobalData already holds.
 */
package main.smart.bus.common.base

import android.graphics.Color
import android.text.TextUtils
import app.AdManager
import api.ApiConstants
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps2d.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.google.gson.JsonObject
import com.hengyu.common.base.BaseApplication
import com.hengyu.common.utils.CrashHandlers
import com.igexin.sdk.PushManager
import com.mob.MobSDK
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.MainScope
import main.smart.bus.common.config.GlobalData
import main.smart.bus.common.config.ThemeConfig
import main.smart.bus.common.http.other.NetConfig
import main.smart.bus.common.http.other.retrofit
import main.smart.bus.common.util.AppInitHelper

open class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        // AppInitHelper is set up first because isPrivacyAgreed is read from it just below.
        AppInitHelper.init(this)

        initRouter()
        // Without agreement nothing in agreementInit runs here. agreementInit is not private, so
        // it can be called later from outside onCreate.
        if (AppInitHelper.isPrivacyAgreed()) {
            agreementInit()
        }
    }

    fun agreementInit() {
        CrashHandlers.init(this)

        // initParam only starts the request. Mob and the map SDK are set up later in its
        // callbacks, so they are not ready when agreementInit returns.
        initParam()

        // Push is initialised only for these two application ids.
        if (packageName == "main.smart.yingtan" || packageName == "main.smart.zaozhuang") {
            PushManager.getInstance().initialize(this)
        }

        /* UMENG初始化配置*/
        val umengKey = "YOUR_UMENG_APP_KEY"
        if (!TextUtils.isEmpty(umengKey)) {
            UMConfigure.setLogEnabled(false)
            UMConfigure.preInit(this, umengKey, "all")
            UMConfigure.init(this, umengKey, "all", UMConfigure.DEVICE_TYPE_PHONE, "")
        }

        //初始化TBS内核
        initX5()
    }

    private fun initRouter() {
        ARouter.openLog()
        ARouter.openDebug()
        ARouter.init(this)
    }

    private fun initX5() {

        // Lets the X5 core download over mobile data as well as Wi-Fi. Both callbacks below are
        // left empty.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5Core: Boolean) {
            }

            override fun onCoreInitFinished() {

            }
        })
    }

    /**
     * Loads remote config. A failed request, or a successful one with a null result, also sets
     * configSuccess and initialises the refresh layout, Mob and maps.
     */
    private fun initParam() {
        MainScope().retrofit<JsonObject> {
            api(initParamApi())
            onSuccess {
                // The flag is set before any parsing, so it is already true if a later section
                // throws.
                GlobalData.configSuccess = true
                // The let block ends in an if statement, so it yields Unit and onReqFaild is not
                // called on success. Only a null result reaches the elvis branch.
                it.result?.let { it ->
                    when (packageName) {
                        "main.smart.tongcheng" -> {
                            ThemeConfig.themeTag = "theme_tongcheng"
                        }
                        "main.smart.zaozhuang" ->{
                            ThemeConfig.themeTag = "theme_zaozhuang"
                        }
                    }

                    // The header creator reads ThemeConfig.colorPrimary each time a layout is
                    // built, not when it is registered here.
                    initSmartRefreshLayout()

                    //Mob
                    try {
                        // Each section has its own try, so a bad section only skips itself. Gson's
                        // get returns null for a missing key, and asString then throws into the
                        // catch. Fields assigned before the failing one keep their new values: for
                        // example, if appSecret is missing, mobKey is already updated.
                        if(it.has("mobInfo")){
                            val obj = it.getAsJsonObject("mobInfo")
                            GlobalData.mobKey = obj.get("appKey").asString
                            GlobalData.mobSecret = obj.get("appSecret").asString
                            GlobalData.mobTemplat = obj.get("templateNumber").asString
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs even when mobInfo was absent or failed to parse, using whatever keys
                    // GlobalData holds.
                    initMob()

                    //url地址
                    if (it.has("agreement_url")) try {
                        val urlInfo = it.getAsJsonObject("agreement_url")
                        NetConfig.ticket_purchase_notice = urlInfo.get("ticket_purchase_notice").asString
                        NetConfig.personal_customization = urlInfo.get("personal_customization").asString
                        NetConfig.enterprise_customization = urlInfo.get("enterprise_customization").asString
                        NetConfig.school_customization = urlInfo.get("school_customization").asString
                        if (urlInfo.has("privacy_policy") && urlInfo.get("privacy_policy") != null) {
                            ApiConstants.PRIVACY_URL = urlInfo.get("privacy_policy").asString + "?city="
                        }
                        if (urlInfo.has("privacy_agreement") && urlInfo.get("privacy_agreement") != null) {
                            ApiConstants.USER_AGREEMENT_URL = urlInfo.get("privacy_agreement").asString + "?city="
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if(it.has("time_keeping")){
                        val urlInfo = it.getAsJsonObject("time_keeping")
                        try {
                            // The value is multiplied by 60 * 1000, so 15 becomes 900000.
                            GlobalData.payDurationCustom = urlInfo.get("timeKeeping").asLong * 60 * 1000
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    //退款开关
                    if(it.has("kh_refund_switch")){
                        val khi = it.getAsJsonObject("kh_refund_switch")
                        try {
                            GlobalData.khRefundSwitch = khi.get("khRefundSwitch").asInt
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    try {
                        if(it.has("advertising")){
                            val ads = it.getAsJsonArray("advertising")

                            // The scan stops at the first entry whose systemType is "Android";
                            // later Android entries are ignored.
                            for (x in 0 until ads.size()) {
                                val ad = ads.get(x).asJsonObject
                                if (ad.get("systemType").asString == "Android") {

                                    GlobalData.advert_type_open = ad.get("spreadTailId").asString
                                    GlobalData.advert_type_full = ad.get("tableScreenFullId").asString
                                    GlobalData.advert_type_half = ad.get("tableScreenHalfId").asString
                                    GlobalData.advert_type_incentive = ad.get("stimulateVideoId").asString
                                    GlobalData.advert_type_template = ad.get("templateInfoStreamId").asString
                                    GlobalData.switchStatus = ad.get("switchStatus").asInt
                                    break
                                }
                            }
                        }
                        // This check also runs when no advertising section arrived, and then it
                        // rests on GlobalData's existing values.
                        if(GlobalData.showAdvert()){
                            AdManager.init(this@MyApplication)
                        }
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }

                    if(it.has("face")){
                        try {
                            val faceJob = it.getAsJsonObject("face")
                            GlobalData.face_api_key = faceJob.get("appKey").asString
                            GlobalData.face_api_secret = faceJob.get("appSecret").asString
                        }catch (e:java.lang.Exception){
                            e.printStackTrace()
                        }
                    }


                    if(it.has("real_name_control")){
                        try {
                            val obj = it.getAsJsonObject("real_name_control")
                            // Only the exact value 1 turns real-name checking on; any other number
                            // turns it off.
                            GlobalData.needRealApply = obj.get("real_name_control").asInt == 1
                        }catch (e:java.lang.Exception){
                            e.printStackTrace()
                        }
                    }

                    /**
                     * 地图配置
                     */
                    if(it.has("gdMap")){
                        try {
                            val obj = it.getAsJsonObject("gdMap")
                            // AMap is chosen only when status is 1. Otherwise useGd keeps its
                            // earlier value and androidKey is not read.
                            val status = obj.get("status").asInt == 1
                            if(status){
                                GlobalData.useGd = true
                                GlobalData.gaodeKey = obj.get("androidKey").asString
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    if(it.has("bdMap")){
                        try {
                            val obj = it.getAsJsonObject("bdMap")
                            // The Baidu key is stored regardless of status, but initMap uses it
                            // only when useGd is false.
                            GlobalData.baiduKey = obj.get("androidKey").asString
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                    // Called after both map sections, because it reads useGd and both keys.
                    initMap()

                    if(it.has("refresh_duration")){
                        try {
                            val obj = it.getAsJsonObject("refresh_duration")
                            val refreshTime = obj.get("refresh_duration").asInt
                            // Seconds times 1000L gives milliseconds, so 30 becomes 30000. The
                            // Long literal makes the product Long, so it cannot overflow Int.
                            GlobalData.cloudRefreshTime = refreshTime*1000L
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                } ?: onReqFaild()
            }
            // A failed request takes the same path as a successful response with a null result.
            onFailed { onReqFaild() }
        }
    }

    internal fun onReqFaild() {
        // Set on this path too, so the flag marks the request as finished rather than as parsed.
        GlobalData.configSuccess = true

        initSmartRefreshLayout()
        initMob()
        initMap()
    }

    internal fun initSmartRefreshLayout(){
        // Registers global defaults that apply to SmartRefreshLayouts created after this call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColors(ThemeConfig.colorPrimary, Color.WHITE)//全局设置主题颜色
            ClassicsHeader(context)//指定为经典Header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            //指定为经典Footer
            ClassicsFooter(context).setDrawableSize(20f)
        }
        // Load-more is allowed even when content does not fill the view. Auto load-more is off, so
        // a pull is needed to trigger it.
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableAutoLoadMore(false)
        }

    }

    internal fun initMob(){
        val appkey = GlobalData.mobKey// 您的APPKEY
        val appSecert = GlobalData.mobSecret
        MobSDK.init(this,appkey, appSecert)
        // Reports the policy as granted with no check. This is reached only through agreementInit.
        MobSDK.submitPolicyGrantResult(true)
    }

    internal fun initMap(){

        // At most one map SDK is set up: AMap when useGd is true, Baidu otherwise. An empty key
        // for the chosen SDK skips setup entirely.
        if(GlobalData.useGd){
            if(!GlobalData.gaodeKey.isNullOrEmpty()){
                MapsInitializer.setApiKey(GlobalData.gaodeKey)
                // The AMap privacy flags are set before MapsInitializer.initialize.
                AMapLocationClient.updatePrivacyShow(this,true,true)
                AMapLocationClient.updatePrivacyAgree(this,true)
                ServiceSettings.updatePrivacyShow(this,true,true)
                ServiceSettings.updatePrivacyAgree(this,true)
                MapsInitializer.initialize(this)
            }
        }else{
            if(!GlobalData.baiduKey.isNullOrEmpty()){
                // The Baidu privacy flags are set before the key and initialize, and coordinates
                // are set to BD09LL afterwards.
                SDKInitializer.setAgreePrivacy(this,true)
                LocationClient.setAgreePrivacy(true)
                SDKInitializer.setApiKey(GlobalData.baiduKey)
                SDKInitializer.initialize(this)
                SDKInitializer.setCoordType(CoordType.BD09LL)
            }
        }
    }
}
