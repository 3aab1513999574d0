// Stand-in for stark.common.basic.base.BaseMvpActivity (stark common library, not served by any registry).
package stark.common.basic.base;

import androidx.databinding.ViewDataBinding;

/**
 * BaseNoModelActivity with a presenter: created by createPresenter() and attached to getIView()
 * before initView, detached in onDestroy.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMvpActivity<P extends APresenter, DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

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
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
