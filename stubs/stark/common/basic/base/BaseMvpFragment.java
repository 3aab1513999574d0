// Stand-in for stark.common.basic.base.BaseMvpFragment (stark common library, not served by any registry).
package stark.common.basic.base;

import androidx.databinding.ViewDataBinding;

/**
 * BaseNoModelFragment with a presenter: created by createPresenter() and attached to getIView()
 * each time the view is created, before initView; detached when the view is destroyed.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMvpFragment<P extends APresenter, DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    protected P mPresenter;

    protected abstract P createPresenter();

    protected abstract IView getIView();

    @SuppressWarnings("unchecked")
    @Override
    void beforeInit() {
        mPresenter = createPresenter();
        mPresenter.attachView(getIView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
