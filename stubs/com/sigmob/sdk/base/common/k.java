// Stand-in: the ad SDK's ad listener.
package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.models.BaseAdUnit;

public class k {
    public interface b {
        void c(BaseAdUnit unit);
    }
}
