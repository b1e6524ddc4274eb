// Stand-in for the refresh layout library's (com.scwang.smart 2.1.0) footer, which is not served.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
}
