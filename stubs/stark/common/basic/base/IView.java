// Stand-in for stark.common.basic.base.IView (stark common library, not served by any registry).
package stark.common.basic.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * The view side of a presenter. It is a LifecycleOwner because presenters observe LiveData with it.
 */
public interface IView extends LifecycleOwner {
}
