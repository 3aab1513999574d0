// Stand-in for stark.common.basic.dbloader.IDbDownloader (stark common library, not served by any registry).
package stark.common.basic.dbloader;

/**
 * Puts a database file at a given path.
 */
public interface IDbDownloader {

    /**
     * Writes the database to destPath and reports the outcome once, possibly on another thread.
     */
    void downloadDbTo(String destPath, IDownloadCallback callback);

    interface IDownloadCallback {
        void onResult(boolean success);
    }
}
