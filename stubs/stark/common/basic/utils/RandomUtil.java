// Stand-in for stark.common.basic.utils.RandomUtil (stark common library, not served by any registry).
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /**
     * @return a shuffled copy; the given list is left as it is
     */
    public static <T> List<T> randomSortList(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return copy;
    }
}
