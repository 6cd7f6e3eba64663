/*
 * Fixed integer codes for JSON, HTTP and status failures, numbered 1000 to 1002.
 */
package com.welvetia.globalgood.utils;

public interface FailCode {
    int JSON_EXCEPTION = 1000;
    int HTTP_ERROR = 1001;
    int STATUS_ERROR = 1002;

}
