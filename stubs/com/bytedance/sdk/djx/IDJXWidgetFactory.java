// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

/** What DJXSdk.factory() returns. */
public interface IDJXWidgetFactory {
    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);
}
