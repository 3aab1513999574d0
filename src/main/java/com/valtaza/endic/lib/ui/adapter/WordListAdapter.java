/*
 * Shows a paged one-column list of dictionary words, filtered by the list type chosen at
 * construction. The load-more base class calls reqLoadData with a page number and size, and the
 * loader matching the type returns that page, which is handed straight back as a success. Rows
 * show the word and its meanings joined by spaces, with a cover over words that are not selected.
 */
package com.valtaza.endic.lib.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.EnWordLoader;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;
import com.valtaza.endic.lib.ui.constant.WordListType;

import java.util.List;

import stark.common.basic.adaptermutil.StkLoadDataCallback;
import stark.common.basic.adaptermutil.StkLoadMoreModel;
import stark.common.basic.adaptermutil.StkProviderLoadMoreAdapter;
import stark.common.basic.view.StkAdapterLoadMoreEmptyView;

public class WordListAdapter extends StkProviderLoadMoreAdapter<EnWord> {

    /**
     * Fixed for the adapter's life; picks which loader reqLoadData calls.
     */
    private WordListType listType;

    public WordListAdapter(WordListType listType) {
        super(1);
        this.listType = listType;
        addItemProvider(new ItemProvider());
        getLoadMoreModule().setLoadMoreView(new StkAdapterLoadMoreEmptyView());
    }

    @Override
    protected void onConfig(StkLoadMoreModel.LoadConfig config) {
        super.onConfig(config);
        // Pages are counted from 0 and each asks for 50 words, so the second request is page 1
        // with size 50; the preload distance equals the page size.
        config.startPage(0)
                .pageSize(50)
                .preLoadNumber(50);
    }

    @Override
    public void reqLoadData(int page, int pageSize, StkLoadDataCallback<EnWord> cb) {
        List<EnWord> enWords = null;
        switch (listType) {
            case ALL:
                enWords = EnWordLoader.loadAll(page, pageSize);
                break;
            case STARED:
                enWords = EnWordLoader.loadStared(page, pageSize);
                break;
            case ERR:
                enWords = EnWordLoader.loadErr(page, pageSize);
                break;
            case HAVE_LEARNED:
                enWords = EnWordLoader.loadHaveLearned(page, pageSize);
                break;
            case NO_LEARNED:
                enWords = EnWordLoader.loadNoLearned(page, pageSize);
                break;
        }
        // The result is always reported as successful, whatever the loader returned.
        cb.onLoadedData(true, enWords);
    }

    class ItemProvider extends BaseItemProvider<EnWord> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_word_list;
        }

        @Override
        public void convert(BaseViewHolder helper, EnWord enWord) {
            TextView tvWord = helper.getView(R.id.tvWord);
            tvWord.setText(enWord.word_name);

            TextView tvMean = helper.getView(R.id.tvMean);
            tvMean.setText(EnDicUtil.getMeanStr(enWord.getMeanList(), " "));

            View view = helper.getView(R.id.viewCover);
            // The cover is hidden only for selected words and shown over all others.
            view.setVisibility(enWord.isSelected() ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

}
