// Stand-in for stark.common.basic.base.APresenter (stark common library, not served by any registry).
package stark.common.basic.base;

/**
 * Base presenter. The view is attached by BaseMvpActivity/BaseMvpFragment before initView and
 * detached (set to null) when the screen goes.
 */
public abstract class APresenter<V extends IView> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
