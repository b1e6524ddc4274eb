// Stand-in for the request library's body type enum (EasyHttp's BodyType), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.qe;

/**
 * How a POST request sends the request object's fields.
 */
public enum BodyType {
    /** application/x-www-form-urlencoded, or multipart when a field holds a file. */
    FORM,
    /** One JSON object built from the fields. */
    JSON
}
