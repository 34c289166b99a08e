/*
 * Sets up one of two ad SDKs, chosen by the source string in an AdSourceConfig, and creates
 * splash, reward and banner ads for that SDK. init creates one process-wide instance. Its
 * constructor calls initPlatform, and so does setAdConfig when the manager has no config yet;
 * initPlatform then calls initCsj or initGdt according to the source. The personalizedAllowed flag
 * is shared state: it is read at SDK init and pushed to the SDK again by updatePersonalizedAds.
 * Each factory returns null when there is no config or the source is neither "source_csj" nor
 * "source_gdt".
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkManager {

    /**
     * Set by init and returned by getInstance, so getInstance returns null until init has run.
     */
    public static AdSdkManager instance;
    public Context context;
    public AdSourceConfig adConfig;
    public boolean personalizedAllowed = true;

    public AdSdkManager(Context context, AdSourceConfig adConfig, boolean personalizedAllowed) {
        this.context = context;
        this.adConfig = adConfig;
        this.personalizedAllowed = personalizedAllowed;
        initPlatform();
    }

    public static void init(Context context, AdSourceConfig adConfig, boolean personalizedAllowed) {
        // Later calls are ignored, so the first config and flag win. To change them afterwards,
        // use setAdConfig or updatePersonalizedAds.
        if (instance != null) return;

        instance = new AdSdkManager(context, adConfig, personalizedAllowed);

    }

    public static AdSdkManager getInstance() {
        return instance;
    }

    public final void initGdt(Context context) {
        // The GDT privacy flags are all set to false before GDTAdSdk.init runs.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GlobalSetting.setAgreePrivacyStrategy(false);
        GlobalSetting.setAgreeReadAndroidId(false);
        GlobalSetting.setAgreeReadDeviceId(false);
        GDTAdSdk.init(context, adConfig.getAppId());
        // personalizedAllowed true maps to 0 here but to "1" in the CSJ data string, so the two
        // encodings are mirror images.
        GlobalSetting.setPersonalizedState(personalizedAllowed ? 0 : 1); // 0-开启，1-关闭

    }

    public void updatePersonalizedAds(boolean personalizedAllowed) {
        this.personalizedAllowed = personalizedAllowed;
        // The flag is stored even without a config, so the initPlatform run from a later
        // setAdConfig uses it.
        if (adConfig == null) return;

        switch (adConfig.getSource()) {
            case "source_csj":
                // 设置是否允许个性化推荐
                TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsData(personalizedAllowed ? "1" : "0")).build());
                break;
            case "source_gdt":
                // 设置是否允许个性化推荐 0-开启，1-关闭
                GlobalSetting.setPersonalizedState(personalizedAllowed ? 0 : 1);
                break;
        }
    }

    /**
     * Builds the JSON array that the CSJ config data takes, holding one name/value pair. For
     * example, "1" gives [{"name":"personal_ads_type","value":"1"}]. If building fails, it returns
     * an empty string.
     */
    public final String buildPersonalAdsData(String personalAdsType) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", personalAdsType);
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public AdLoader createSplashAd(Activity activity, String unitId, int fetchTime, AdListener listener) {
        if (adConfig == null) return null;

        AdLoader splashAd = null;
        switch (adConfig.getSource()) {
            case "source_csj":
                splashAd = new CsjSplashAd(activity, unitId, fetchTime, listener);
                break;
            case "source_gdt":
                splashAd = new GdtSplashAd(activity, unitId, fetchTime, listener);
                break;
        }
        return splashAd;
    }

    public RewardAd createRewardAd(Activity activity, String unitId, RewardListener listener) {
        if (adConfig == null) return null;

        RewardAd rewardAd = null;
        switch (adConfig.getSource()) {
            case "source_csj":
                rewardAd = new CsjRewardAd(unitId, activity, listener);
                break;
            case "source_gdt":
                rewardAd = new GdtRewardAd(unitId, activity, listener);
                break;
        }
        return rewardAd;
    }

    public BannerAd createBannerAd(Context context, String unitId, AdSize size) {
        if (adConfig == null) return null;

        BannerAd bannerAd = null;
        switch (adConfig.getSource()) {
            case "source_csj":
                // CSJ takes float pixels. A MATCH_PARENT width becomes the screen width, and other
                // widths are converted from dp, e.g. 320 becomes dpToPx(320). A WRAP_CONTENT
                // height becomes 0, and a null size leaves both at 0.
                float width = 0;
                float height = 0;
                if (size != null) {
                    width = (size.getWidth() == FrameLayout.LayoutParams.MATCH_PARENT) ? DisplayUtils.getScreenWidth(context) : DisplayUtils.dpToPx(size.getWidth());
                    height = size.getHeight() == LinearLayout.LayoutParams.WRAP_CONTENT ? 0 : DisplayUtils.dpToPx(size.getHeight());
                }
                bannerAd = new CsjBannerAd(context, unitId, width, height);
                break;
            case "source_gdt":
                // GDT takes int values, and MATCH_PARENT and WRAP_CONTENT pass through as layout
                // constants. Other widths are converted from dp and cast to int, while the height
                // is passed as given.
                int widthPx = 0;
                int heightPx = 0;
                if (size != null) {
                    widthPx = (size.getWidth() == FrameLayout.LayoutParams.MATCH_PARENT) ? ViewGroup.LayoutParams.MATCH_PARENT : (int) DisplayUtils.dpToPx(size.getWidth());
                    heightPx = size.getHeight() == LinearLayout.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : size.getHeight();
                }
                bannerAd = new GdtBannerAd(context, unitId, widthPx, heightPx);
                break;
        }
        return bannerAd;
    }

    public void setAdConfig(AdSourceConfig adConfig) {
        // Only a manager with no config yet accepts one. Otherwise a warning is logged and the
        // existing SDK setup is kept.
        if (this.adConfig != null) {
            Logger.warn("updateAdConfig,but manager has inited");
            return;
        }
        this.adConfig = adConfig;
        initPlatform();
    }

    public final void initPlatform() {
        if (adConfig == null) return;

        switch (adConfig.getSource()) {
            case "source_csj":
                initCsj(context);
                break;
            case "source_gdt":
                initGdt(context);
                break;
        }
    }

    public final void initCsj(Context context) {
        // The CSJ config takes the app id and name from adConfig and the personalization data
        // string. It also gets a custom controller that answers false to every device-data query.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(adConfig.getAppId())
                .appName(adConfig.getAppName())
                .titleBarTheme(1)
                .data(buildPersonalAdsData(personalizedAllowed ? "1" : "0")) // 设置是否允许个性化推荐
                .debug(false)
                .directDownloadNetworkType()
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }
                })
                .build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {

            }

            @Override
            public void fail(int code, String message) {

            }
        });
    }
}
