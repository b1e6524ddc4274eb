/*
 * Declares an empty class with no fields or methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video2;

public class EmptyPlaceholder {
}
