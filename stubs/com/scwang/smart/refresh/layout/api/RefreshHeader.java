// Stand-in for the refresh layout library's (com.scwang.smart 2.1.0) header, which is not served.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
