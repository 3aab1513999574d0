// Stand-in for stark.common.basic.dbloader.AssetDbDownloader (stark common library, not served by any registry).
package stark.common.basic.dbloader;

import android.content.res.AssetManager;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the asset named by assetFileName() to the destination path on a background thread and
 * reports success or failure from that thread. The copy goes to a temporary file first and is
 * renamed when complete, so a failed copy leaves no partial database behind.
 */
public abstract class AssetDbDownloader implements IDbDownloader {

    protected abstract String assetFileName();

    @Override
    public void downloadDbTo(String destPath, IDownloadCallback callback) {
        AssetManager assets = Utils.getApp().getAssets();
        new Thread(() -> {
            boolean ok = copy(assets, destPath);
            if (callback != null) {
                callback.onResult(ok);
            }
        }, "AssetDbDownloader").start();
    }

    private boolean copy(AssetManager assets, String destPath) {
        File dest = new File(destPath);
        File tmp = new File(destPath + ".tmp");
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = assets.open(assetFileName());
             OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        dest.delete();
        return tmp.renameTo(dest);
    }
}
