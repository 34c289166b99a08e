/*
 * Three string getters; no checks or default values are defined here.
 */
package unnamed;

/**
 * What AdSdkManager needs to start an ad SDK: the source ("source_csj" or "source_gdt") and the app.
 */
public interface AdSourceConfig {
    String getSource();

    String getAppId();

    String getAppName();
}
