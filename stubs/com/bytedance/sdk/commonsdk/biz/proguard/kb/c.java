// Stand-in for Gson's SerializedName under its obfuscated name; the shared Gson (je.a.d()) honours it.
package com.bytedance.sdk.commonsdk.biz.proguard.kb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON key (and form parameter name) of a field whose Java name differs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c {
    String value();
}
