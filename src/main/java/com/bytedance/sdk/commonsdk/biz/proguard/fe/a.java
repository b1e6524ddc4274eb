package com.bytedance.sdk.commonsdk.biz.proguard.fe;

/**
 * One cell of the lucky panel: a(focused) lights it or not, b(desc) sets the amount it shows.
 */
public interface a {
    void a(boolean focused);

    void b(String desc);
}
