package org.yy.special.ad.api.bean;

/**
 * 广告配置信息bean
 */
public class AdConfig {
    /**
     * 开屏广告ID
     */
    public String splashAdId;
    /**
     * 退出弹窗信息流ID
     */
    public String quitDialogExpressAdId;
    public String screenAdId;
    /**
     * 广告的APP_ID
     */
    public String appId;
    /**
     * 广告来源
     */
    public String adSource;
}
