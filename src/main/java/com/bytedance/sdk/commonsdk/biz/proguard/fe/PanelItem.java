/*
 * Contract the lucky panel uses to light each cell and set its amount text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.fe;

/**
 * One cell of the lucky panel: setFocus(focused) lights it or not, setDesc(desc) sets the amount it
 * shows.
 */
public interface PanelItem {
    void setFocus(boolean focused);

    void setDesc(String desc);
}
