/*
 * Binds BaseNetM's type parameter to fastjson's JSONObject and adds no members.
 */
package com.welvetia.globalgood.http.result;

import com.alibaba.fastjson.JSONObject;

public class JSONNetM extends BaseNetM<JSONObject> {
}
