// Stand-in for stark.common.basic.adaptermutil.StkLoadDataCallback (stark common library, not served by any registry).
package stark.common.basic.adaptermutil;

import java.util.List;

/**
 * Result of one page request. data may be null.
 */
public interface StkLoadDataCallback<T> {
    void onLoadedData(boolean success, List<T> data);
}
