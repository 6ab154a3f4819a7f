/*
 * Static configuration strings for the example app: endpoints, app id and splash placement id.
 */
package com.zj.zjsdk.example;

public class Constants {
    //测试接口
    public static String BASE_URL = "";
    //测试展示接口
    public static String ADV_SHOW = BASE_URL + "";
    //初始化所需参数
    public static String APP_ID = "";
    //开屏广告所需参数
    public static String SPLASH_POS_ID = "";
}
