/*
 * Sets up process-wide state when the app starts. onCreate first initialises the preference and
 * display helpers, then loads the stored login into the static token, userId and userName fields.
 * It starts tracking and ads only if privacy consent is already stored. It then copies the bundled
 * database from assets when needed, loads the SQLCipher native libraries, and sets up the SDK
 * manager and the LoadSir page states. The static block registers default header and footer
 * creators for every SmartRefreshLayout when the class loads, before any layout exists.
 */
package org.yy.special.base;

import android.app.Application;
import android.content.Context;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.sqlcipher.database.SQLiteDatabase;

import org.yy.special.R;
import org.yy.special.view.refreshlayout.Header;

import unnamed.AppConfig;
import unnamed.DisplayUtils;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.EventTracker;
import unnamed.LoadingCallback;
import unnamed.SdkManager;
import unnamed.SpHelper;

    public class MAppliction extends Application {

    /**
     * Copies of the stored login, filled by loadUserInfo at startup; this class does not refresh
     * them afterwards.
     */
    public static String token;
    public static String userId;
    public static String userName;

    /**
     * 数据库文件 q.db 不存在时，从 assets 中复制出来
     */
    public final void copyDatabase() throws IOException {
        // The asset is opened first, so each branch below must close it.
        InputStream assetStream = getAssets().open("libxutils.so");
        File databaseFile = getDatabasePath("q.db");
        if (!databaseFile.exists()) {
            // 存在 special.db 时删除它，否则创建数据库目录
            File oldDb = getDatabasePath("special.db");
            // When special.db exists its directory already exists, so mkdirs is only needed when
            // it does not.
            if (oldDb.exists()) {
                oldDb.delete();
            } else {
                databaseFile.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(databaseFile);
            try {
                byte[] buf = new byte[1024];
                int len = 0;
                // Copies in 1024-byte chunks until read returns no more bytes; a 2500-byte asset
                // takes reads of 1024, 1024 and 452.
                while ((len = assetStream.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            } catch (IOException e) {
                // A half-written q.db would never be copied again, so it goes.
                databaseFile.delete();
                throw e;
            } finally {
                fos.close();
                assetStream.close();
            }
        } else {
            // An existing q.db is kept unchanged; the asset is only closed.
            assetStream.close();
        }
    }

    public final void initAd() {
        AppConfig config = new AppConfig();
        config.init(getApplicationContext());
    }

    public final void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    public final void loadUserInfo() {
        token = SpHelper.getString("token");
        userId = SpHelper.getString("user_id");
        userName = SpHelper.getString("user_name");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventTracker.preInit(this);
        // SpHelper must be initialised before loadUserInfo and the consent check read from it.
        SpHelper.init(this);
        DisplayUtils.init(this);
        loadUserInfo();
        // Without stored consent, tracking and ads wait until the confirm button in
        // FirstActivity's privacy dialog starts them.
        if (SpHelper.getBoolean("agree_privacy")) {
            EventTracker.init(this);
            initAd();
        } else {
            EventTracker.preInit(this);
        }
        // A failed copy is only printed; startup continues without q.db.
        try {
            copyDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // SQLCipher's native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(getApplicationContext());
        SdkManager.init(this);
        initLoadSir();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the SDK manager set up in onCreate.
        SdkManager.getInstance().release();
    }

    static {
        // 下拉刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each pull-to-refresh layout gets the app's own Header view.
                return new Header(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // 经典 Footer
                return new ClassicsFooter(context).setAccentColorId(R.color.colorAccent);
            }
        });

    }
}
