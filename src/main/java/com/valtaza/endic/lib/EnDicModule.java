/*
 * Makes sure the module's database file is in place before use. If the file exists and the stored
 * module version equals VERSION, the callback reports success at once. Otherwise the old files are
 * deleted and EnDicAssetDbDownloader copies the database to the path given by EnDicPathUtil.
 */
package com.valtaza.endic.lib;

import com.valtaza.endic.lib.model.download.EnDicAssetDbDownloader;
import com.valtaza.endic.lib.model.util.EnDicPathUtil;
import com.valtaza.endic.lib.model.util.EnDicPrefUtil;

import stark.common.basic.dbloader.IDbDownloader;

public class EnDicModule {

    private static final String TAG = "EnDicModule";

    /**
     * Any stored version that differs from this value makes init delete the existing database and
     * copy it again.
     */
    private static final int VERSION = 1;

    public static void init(InitCallback callback) {
        int moduleVersion = EnDicPrefUtil.getModuleVersion();
        if (EnDicPathUtil.isEnDicDbExist()) {
            if (moduleVersion == VERSION) {
                // The callback may be null; both reporting paths check it before calling.
                if (callback != null) {
                    callback.onInit(true);
                }
                return;
            }
            // Database of another module version is removed and copied again
            EnDicPathUtil.delDbFiles();
        }
        String enDicDbPath = EnDicPathUtil.getEnDicDbPath();

        EnDicAssetDbDownloader dbDownloader = new EnDicAssetDbDownloader();
        dbDownloader.downloadDbTo(enDicDbPath, new IDbDownloader.IDownloadCallback() {
            @Override
            public void onResult(boolean success) {
                // The version is saved only after a successful copy, so a failed copy is tried
                // again on the next init call.
                if (success) {
                    EnDicPrefUtil.saveModuleVersion(VERSION);
                }
                if (callback != null) {
                    callback.onInit(success);
                }
            }
        });
    }

    public interface InitCallback {
        void onInit(boolean success);
    }
}
