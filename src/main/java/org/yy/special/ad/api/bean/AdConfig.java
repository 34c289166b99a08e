package org.yy.special.ad.api.bean;

import org.yy.special.R;

import unnamed.AdSourceConfig;
import unnamed.DisplayUtils;

/**
 * 广告配置信息bean
 */
public class AdConfig implements AdSourceConfig {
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

    public String getSource() {
        return adSource;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The server sends no app name: the ad SDK gets the app's own label.
     */
    public String getAppName() {
        return DisplayUtils.getString(R.string.app_name);
    }
}
