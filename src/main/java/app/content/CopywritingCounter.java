/*
 * Adds a caller-given offset to the size of the bean's list.
 */
package app.content;

import com.solvatec.net.Bean.CopywritingBean;

public final class CopywritingCounter {
    public static int countItemsWithOffset(CopywritingBean bean, int offset) {
        // An empty list returns the offset unchanged, for example 0 + 2 = 2.
        return bean.getList().size() + offset;
    }
}
