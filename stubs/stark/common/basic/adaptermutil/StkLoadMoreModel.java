// Stand-in for stark.common.basic.adaptermutil.StkLoadMoreModel (stark common library, not served by any registry).
package stark.common.basic.adaptermutil;

/**
 * Paging settings of a StkProviderLoadMoreAdapter, set through the fluent LoadConfig.
 */
public class StkLoadMoreModel {

    int startPage = 1;
    int pageSize = 20;
    int preLoadNumber = 1;

    final LoadConfig config = new LoadConfig();

    public class LoadConfig {

        public LoadConfig startPage(int startPage) {
            StkLoadMoreModel.this.startPage = startPage;
            return this;
        }

        public LoadConfig pageSize(int pageSize) {
            StkLoadMoreModel.this.pageSize = pageSize;
            return this;
        }

        public LoadConfig preLoadNumber(int preLoadNumber) {
            StkLoadMoreModel.this.preLoadNumber = preLoadNumber;
            return this;
        }
    }
}
