/*
 * Receives push broadcasts, logs the action with every extra, and branches by comparing the action
 * with JPushInterface constants. Most branches only log. The branch that calls
 * handleOpenedNotification also opens MessageListActivity. Another branch passes the bundle to
 * handleCustomMessage.
 */
package com.obmelio.jiuzhounongji;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.obmelio.jiuzhounongji.home.message.MessageListActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle ;
		// An exception from getExtras ends handling before any logging.
		try {
			 bundle = intent.getExtras();
		}catch (Exception e){
			return;
		}

		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));
		// This extra is read once here and passed to handleOpenedNotification in the matching
		// branch.
		String json=bundle.getString(JPushInterface.w);

		Log.e("TAG", "onReceive-extras: ======" + json);
		if (JPushInterface.b_3.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.l_2));

		} else if (JPushInterface.e_3.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.t));
			handleCustomMessage (context,bundle);

		} else if (JPushInterface.f_3.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.x);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);


		} else if (JPushInterface.g.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			handleOpenedNotification(json);   //用户点击通知栏之后跳转到如下界面
			openMessageList(context);

		} else if (JPushInterface.E.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.w));

		} else if(JPushInterface.a_4.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.k_2, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}


	private void openMessageList(Context context) {
		Intent mIntent = new Intent(context, MessageListActivity.class);

		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// NEW_TASK is needed to start an activity from a receiver context. This second setFlags
		// call replaces the first, and CLEAR_TOP finishes any activities above an existing
		// MessageListActivity.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);  //关键的一句，将新的activity置为栈顶
		context.startActivity(mIntent);

	}


	// 打印所有的 intent extra 数据
	private static String formatExtras(Bundle bundle) {
		// Writes one line per extra, reading the int and boolean keys with their own getters and
		// all others as strings. The JSON extra is expanded into one line per top-level key and
		// skipped when empty. On bad JSON only an error is logged, and the lines already written
		// are kept.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.x)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.k_2)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.w)) {
				if (bundle.getString(JPushInterface.w).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.w));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void handleCustomMessage(Context context, Bundle bundle) {

	}

	private void handleOpenedNotification(String extras) {

	}

}
