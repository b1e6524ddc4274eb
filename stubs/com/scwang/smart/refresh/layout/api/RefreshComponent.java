// Stand-in for the refresh layout library's (com.scwang.smart 2.1.0) header/footer base, which is not served.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

/** A header or footer: the view shown while refreshing or loading. */
public interface RefreshComponent {

    View getView();
}
