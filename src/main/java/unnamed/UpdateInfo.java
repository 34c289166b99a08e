/*
 * Filled from the server's version response; path is transient, so Java serialization and default
 * Gson skip it.
 */
package unnamed;

/**
 * A published version as the server names it; path is where its APK was saved, once downloaded.
 */
public class UpdateInfo {
    public String versionName;
    public String url;
    public transient String path;

    public String getPath() {
        return path;
    }
}
