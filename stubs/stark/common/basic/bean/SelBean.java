// Stand-in for stark.common.basic.bean.SelBean (stark common library, not served by any registry).
package stark.common.basic.bean;

import java.io.Serializable;

/**
 * Base for list items that carry a selected flag.
 */
public class SelBean implements Serializable {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
