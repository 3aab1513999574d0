// Stand-in for stark.common.basic.adaptermutil.StkProviderMultiAdapter (stark common library, not served by any registry).
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * BRVAH provider adapter for lists with one item provider: every item gets that provider's type.
 * spanCount is the grid span of the RecyclerView it is shown in (BRVAH itself makes the load-more
 * footer span the full row).
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    protected final int spanCount;
    private int mItemType;

    public StkProviderMultiAdapter(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        mItemType = provider.getItemViewType();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mItemType;
    }
}
