/*
 * Returns the MMKV instance for an mmap id by delegating to MmkvProvider.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    public static MMKV getMmkv(String mmapId) {
        return MmkvProvider.get(mmapId);
    }

}
