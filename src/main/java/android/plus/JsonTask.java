/*
 * Sends one HTTP request through AQuery and passes the response body, or an error, to a
 * JsonCallBack together with the tag_switch given at construction. asyncJson builds the request:
 * parameters go into the query string for GET or into the post body for POST. It also may show a
 * progress dialog, sets the timeout and attaches a token header. When the response arrives, the
 * callback saves any cookies, logs the request and dismisses the dialog. On HTTP 200 it strips a
 * leading byte-order mark and calls getJsonCallBack; otherwise it calls getError.
 */
package android.plus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.cookie.Cookie;

/**
 * 任务:并发解析json工具,就是根据url和post内容,获取json字符串
 */
public class JsonTask {
	Context context;// 网络请求上下文
	AQuery aq;
	HashMap<String, Object> hashMap;
	ProgressDialog progressDialog;
	boolean isShowProgress = false;// 是否显示对话框，等待任务结束
	int tag_switch = 0;// 任务标识
	String url;// 网络
	/**
	 * The URL with the encoded query appended. It is the address used for GET and is logged for
	 * both methods.
	 */
	String str_url_add_param = "";// 完整url，将request跟在url后面，看上去就像完整的url
	/**
	 * 进度框显示的内容
	 */
	String str_tips = "正在读取数据";

	public interface JsonCallBack {
		public void getJsonCallBack(int tag_switch, String jsonString);

		public void getError(int tag_switch);
	}

	JsonCallBack jsonCallBack;

	public JsonTask(Context context, String httpUrl, JsonCallBack jsonCallBack, int tag_switch) {
		super();
		aq = new AQuery(context.getApplicationContext());
		this.context = context;
		url = httpUrl;
		this.jsonCallBack = jsonCallBack;
		this.tag_switch = tag_switch;
	}

	/**
	 * @Description: 弹出进度框
	 */
	public JsonTask(Context context, String httpUrl, JsonCallBack jsonCallBack, int tag_switch, String s_content) {
		super();
		aq = new AQuery(context.getApplicationContext());
		this.context = context;
		url = httpUrl;
		this.jsonCallBack = jsonCallBack;
		this.tag_switch = tag_switch;
		// With this constructor, the dialog always shows, using the given text.
		isShowProgress = true;
		str_tips = s_content;
	}

	public JsonTask(Context context, String httpUrl, JsonCallBack jsonCallBack, int tag_switch, boolean isShowProgressDialog) {
		super();
		aq = new AQuery(context.getApplicationContext());
		this.context = context;
		url = httpUrl;
		this.jsonCallBack = jsonCallBack;
		this.tag_switch = tag_switch;
		isShowProgress = isShowProgressDialog;
	}

	public void asyncJson(HashMap<String, Object> hashMap, boolean isPost) {
		if (SM.TAG_USE_HTTP_API) {
			url = url.replaceFirst("https", "http");
		}
		// A null map is treated as an empty one, so the code below never has to check for null.
		if (hashMap == null) {
			this.hashMap = new HashMap<String, Object>();
		} else {
			this.hashMap = hashMap;
		}
		if (isShowProgress && context != null) {
			try {
				progressDialog = ProgressDialog.show(context, null, str_tips, true, true);
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}

		str_url_add_param = url;
		// An empty map leaves str_url_add_param equal to url, with no "?" added.
		if (this.hashMap.size() > 0) {
			try {
				StringBuffer stringBuffer = new StringBuffer("?");
				for (Map.Entry<String, Object> entry : this.hashMap.entrySet()) {
					// Entries with null values are left out of the query and are not counted.
					if (entry.getValue() == null) continue;
					stringBuffer.append(URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue().toString(), "UTF-8") + "&");
				}
				// Cuts off the trailing "&". For example, {a=1, b="x y"} gives "?a=1&b=x+y", with
				// the pairs in HashMap order. If every value is null, the buffer is just "?" and
				// the cut leaves url unchanged. If encoding throws, the value stays as url.
				str_url_add_param = url + stringBuffer.substring(0, stringBuffer.length() - 1);
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		String requestUrl = url;
		if (!isPost) {
			requestUrl = str_url_add_param;
		}
		// This is a static setting, so the 60 s timeout applies to every AQuery ajax call made
		// afterwards, not only this one.
		AbstractAjaxCallback.setTimeout(60000);
		// A final copy, so the anonymous callback can read the method flag.
		final boolean isPostJson = isPost;
		AjaxCallback<String> ajaxCallback = new AjaxCallback<String>() {
			public void callback(String url, String stringXML, AjaxStatus status) {

				// Each cookie becomes " name=value;" and the leading space is dropped. For
				// example, cookies a=1 and b=2 become "a=1; b=2;", saved under the key Cookie.
				if (!status.getCookies().isEmpty() && status.getCookies().size() > 0) {
					StringBuffer stringBuffer = new StringBuffer();
					for (Cookie cookie : status.getCookies()) {
						stringBuffer.append(" " + cookie.getName() + "=" + cookie.getValue() + ";");
					}
					SM.spSaveString(context, "Cookie", stringBuffer.length() > 1 ? stringBuffer.substring(1) : stringBuffer.toString());
				}

				Log4Trace.i("Context:");
				Log4Trace.d(context.getClass().getName());
				Log4Trace.i("Request URL:");
				Log4Trace.d(str_url_add_param);
				if (!isPostJson) {
					Log4Trace.i("Request Method:GET");
				} else {
					Log4Trace.i("Request Method:POST");
				}
				Log4Trace.d(String.valueOf(JsonTask.this.hashMap));

				// 关闭对话框
				if (isShowProgress && progressDialog != null && progressDialog.isShowing() && context != null && !((Activity) context).isFinishing()) {
					try {
						progressDialog.dismiss();
					} catch (Exception e) {
						Log4Trace.show(e);
					}
				}

				// Only status 200 counts as success; any other code, including other 2xx codes,
				// goes to getError.
				if (status.getCode() == 200) {// 正常返回
					// 清除 BOM
					if (stringXML != null && stringXML.startsWith("\uFEFF")) {
						stringXML = stringXML.substring(1);
					}

					Log4Trace.i("Response:");
					Log4Trace.e(stringXML);
					if (jsonCallBack != null) {
						jsonCallBack.getJsonCallBack(tag_switch, stringXML);
					}
				} else {// 请求发生错误

					Log4Trace.show("Error:" + status.getMessage() + "(" + status.getCode() + ");" + status.getRedirect());

					if (jsonCallBack != null) {
						jsonCallBack.getError(tag_switch);
					}
				}

				Log4Trace.v("... ...");
				Log4Trace.v(" ");
			}
		};

		// For POST, the map is sent as the request parameters. For GET, null is passed, so the
		// parameters travel only in the URL.
		aq.ajax(requestUrl, isPost ? this.hashMap : null, String.class, ajaxCallback.header("token", SM.spLoadString(context, "token")));
	}

}
