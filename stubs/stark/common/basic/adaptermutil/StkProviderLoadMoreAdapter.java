// Stand-in for stark.common.basic.adaptermutil.StkProviderLoadMoreAdapter (stark common library, not served by any registry).
package stark.common.basic.adaptermutil;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Paged StkProviderMultiAdapter on BRVAH's load-more module. reqFirstPageData loads the start page
 * and replaces the list; scrolling near the end loads the next page and appends it. A page shorter
 * than pageSize (or null) ends loading, a failed page shows the module's failure state.
 */
public abstract class StkProviderLoadMoreAdapter<T> extends StkProviderMultiAdapter<T> implements LoadMoreModule {

    private final StkLoadMoreModel mLoadModel = new StkLoadMoreModel();
    private int mCurPage;

    public StkProviderLoadMoreAdapter(int spanCount) {
        super(spanCount);
        onConfig(mLoadModel.config);
        mCurPage = mLoadModel.startPage;
        getLoadMoreModule().setPreLoadNumber(mLoadModel.preLoadNumber);
        getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
    }

    /**
     * Set the paging values here. Called from the constructor, before subclass fields are set.
     */
    protected void onConfig(StkLoadMoreModel.LoadConfig config) {
    }

    /**
     * Loads one page and reports it through cb (on the main thread).
     */
    public abstract void reqLoadData(int page, int pageSize, StkLoadDataCallback<T> cb);

    /**
     * Loads the start page and shows it in place of the current list. listener, if not null, gets
     * the same result afterwards.
     */
    public void reqFirstPageData(@Nullable StkLoadDataCallback<T> listener) {
        int page = mLoadModel.startPage;
        reqLoadData(page, mLoadModel.pageSize, (success, data) -> {
            if (success) {
                mCurPage = page;
                setNewInstance(data);
                finishPage(data);
            } else {
                getLoadMoreModule().loadMoreFail();
            }
            if (listener != null) {
                listener.onLoadedData(success, data);
            }
        });
    }

    private void loadNextPage() {
        int page = mCurPage + 1;
        reqLoadData(page, mLoadModel.pageSize, (success, data) -> {
            if (success) {
                mCurPage = page;
                if (data != null) {
                    addData(data);
                }
                finishPage(data);
            } else {
                getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void finishPage(List<T> data) {
        if (data == null || data.size() < mLoadModel.pageSize) {
            getLoadMoreModule().loadMoreEnd();
        } else {
            getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * @return the number of data items, without header, footer or load-more rows
     */
    public int getRealDataCount() {
        return getData().size();
    }
}
