/*
 * Holds a process-wide singleton that manages push messages. It stores them through a message
 * database and mirrors them in an in-memory list. It posts PushEvent codes on the default
 * EventBus, shows system notifications, and routes notification actions. Insert, update, remove
 * and reload run off the main thread. On first use each fills the cache from the database (tracked
 * by cacheLoaded); otherwise it edits the cached list, then posts a sorted copy. Codes come in
 * groups: 5/6/7 for reload, 8/9/10 for removal, 11/12/13 for update, 4 for insert and 16 for JSON
 * messages.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.stepaward.push.data.MessageInfo;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushManager2 {

	/**
	 * Read once per instance; it gates the verbose logging of message lists.
	 */
	private final boolean DEBUG = NetworkTypeChecker.isEnabled();
	private final String TAG = getClass().getSimpleName();
	/**
	 * Action and extra keys for the broadcast Intent that fires when a notification is tapped;
	 * both show methods fill them.
	 */
	public static final String ACTION_PUSH_CLICK = StringDecoder.decode("");
	public static final String EXTRA_PARAM = StringDecoder.decode("");
	public static final String EXTRA_TYPE = StringDecoder.decode("");
	public static final String EXTRA_PAYLOAD = StringDecoder.decode("");
	public static final String EXTRA_TYPE_ID = StringDecoder.decode("");
	public static final String EXTRA_TITLE = StringDecoder.decode("");
	public static final String EXTRA_CONTENT = StringDecoder.decode("");
	private static final String PLACEHOLDER_KEY = StringDecoder.decode("");
	/**
	 * volatile so the double-checked locking in getInstance publishes a fully constructed object.
	 */
	private static volatile PushManager2 instance;
	private Context appContext;
	private RemoteConfigClient serverApi;
	/**
	 * One builder is shared by both show methods; each call overwrites the content intent, title
	 * and text before build().
	 */
	private NotificationCompat.Builder notificationBuilder;
	private Notification notification;
	private Random random;
	private static NotificationManager notificationManager;
	private MessageDatabase messageStore;
	/**
	 * While false, the background tasks replace messageList with a full database read instead of
	 * editing it in place.
	 */
	private boolean cacheLoaded = false;
	private ArrayList<MessageInfo> messageList;
	private MessageComparator comparator;
	/**
	 * The Context first passed to getInstance; handleAction uses it to open some web pages, while
	 * appContext is its application context.
	 */
	private Context context;

	/**
	 * Inclusive bounds for the random codes. nextInt(100000 - 1000 + 1) + 1000 yields 1000 through
	 * 100000.
	 */
	public int maxNotifyId = 100000;
	public int minNotifyId = 1000;
	/**
	 * Started in the constructor and quit in release().
	 */
	private HandlerThread workThread;
	private SharedPreferences preferences;

	/**
	 * 获取单例对象
	 *
	 * @param context 上下文对象
	 * @return PushManager对象
	 */
	public static PushManager2 getInstance(Context context) {
		// Only the first caller's context is kept; contexts passed by later calls are ignored.
		if (instance == null) {
			synchronized (PushManager2.class) {
				if (instance == null) {
					instance = new PushManager2(context);
				}
			}
		}
		return instance;
	}

	private PushManager2(Context context) {
		this.appContext = context.getApplicationContext();
		this.context = context;
		messageStore = MessageDatabase.getInstance(context);
		serverApi = RemoteConfigClient.getInstance(context);
		workThread = new HandlerThread(StringDecoder.decode(""));
		workThread.start();
		messageList = new ArrayList<>();
		comparator = new MessageComparator();
		preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		// Must run after appContext is assigned, since the notification builder and manager are
		// both created from it.
		initNotification();
	}

	private void initNotification() {
		random = new Random();
		notificationBuilder = new NotificationCompat.Builder(appContext);
		// The small icon comes from the tool config service, and auto-cancel removes the
		// notification once it is tapped.
		notificationBuilder.setSmallIcon(ToolServiceHub.getInstance().getToolConfigService().getSmallIconRes())
				.setAutoCancel(true)
				.setWhen(System.currentTimeMillis())
				.setPriority(Notification.PRIORITY_DEFAULT).setTicker(StringDecoder.decode(""));
		notificationManager = (NotificationManager) appContext.getApplicationContext().getSystemService(StringDecoder.decode(""));
	}

	/**
	 * 插入消息
	 *
	 * @param info 待插入的消息内容
	 */
	public synchronized void insertMessage(final MessageInfo info) {
		// A null message is silently ignored.
		if (info == null) {
			return;
		}
		info.setCreateTime(System.currentTimeMillis());
		// getUnsetValue() returns -1. An unset id of -1 is therefore set to -1 again, then caught
		// by the next check and ends up as Integer.MIN_VALUE.
		if ( info.getNotifyId() == -1) {
			info.setNotifyId(getUnsetValue());
		}
		if (info.getNotifyId() == -1) {
			info.setNotifyId(Integer.MIN_VALUE);
		}
		// The database write and cache update run as a separate task, so the method's lock covers
		// only the field stamping above.
		ThreadUtils2.runOffMainThread(new Runnable() {
			@Override
			public void run() {
				if (messageStore == null) {
					return;
				}
				long dbId = messageStore.insertMessage(info);
				// An id of -1 ends the task, and the message is neither cached nor announced.
				if (dbId == -1) {
					return;
				}
				info.setDbId(dbId);
				if(DEBUG) {
					DebugLog.log(StringDecoder.decode(""));
					DebugLog.log(StringDecoder.decode("") + info.toString());
				}
				// The first load reads every stored message from the database, and the new message
				// is not also appended here.
				if(!cacheLoaded) {
					if(messageList == null)
						messageList = new ArrayList<MessageInfo>();
					messageList.clear();
					if(messageStore != null) {
						messageList = messageStore.getAllMessages();
						cacheLoaded = true;
					}
				} else {
					messageList.add(info);
				}

				HashMap<String, Object> eventMap = new HashMap<>();
				// Subscribers get a sorted copy of the cache plus the inserted message, under code
				// 4.
				ArrayList<MessageInfo> list = new ArrayList<MessageInfo>();
				list.addAll(messageList);
				Collections.sort(list, comparator);
				eventMap.put(StringDecoder.decode(""), list);
				eventMap.put(StringDecoder.decode(""), info);
				postEventWithData(4, eventMap);

			}
		});
	}

	/**
	 * 批量插入新消息
	 *
	 * @param infos 消息数组
	 * @return 影响行数
	 */
	public long insertMessages(List<MessageInfo> infos) {
		// Runs on the caller's thread and replaces every stored message, because the table is
		// cleared first. The in-memory list and cacheLoaded are left unchanged.
		messageStore.clearMessages();
		long count = messageStore.insertMessages(infos);
		return count;
	}

	/**
	 * 刷新消息列表
	 */
	public void refreshMessages() {
		// Not forced, so an already loaded cache is reused.
		reloadMessages(false);
	}

	/**
	 * 更新消息
	 *
	 * @param info 待更新的消息
	 */
	public void updateMessage(final MessageInfo info, final boolean postResult) {
		// With postResult set, 11 is posted before the work starts. Code 12 follows with the
		// sorted list and the message on success, and 13 on failure, meaning there is no store or
		// no row was updated.
		if(postResult)
			postEvent(11);
		ThreadUtils2.runOffMainThread(new Runnable() {
			@Override
			public void run() {
				boolean success = messageStore != null && (messageStore.updateMessage(info) > 0);
				if(!success) {
					if(postResult)
						postEvent(13);
					return;
				}
				if(!cacheLoaded) {
					if(messageList == null)
						messageList = new ArrayList<MessageInfo>();
					messageList.clear();
					if(messageStore != null) {
						messageList = messageStore.getAllMessages();
						cacheLoaded = true;
					}
				} else {
					// Cached entries whose msgId matches take the new values in place.
					for(MessageInfo msg : messageList) {
						if(msg != null && msg.getMsgId() == info.getMsgId()) {
							msg.updateFrom(info);
						}
					}
				}
				if(postResult) {
					ArrayList<MessageInfo> list = new ArrayList<MessageInfo>();
					list.addAll(messageList);
					if(DEBUG) {
						DebugLog.log(StringDecoder.decode("") + AppUtils.getLogHeader());
						for (MessageInfo msg : list) {
							DebugLog.log(StringDecoder.decode("") + msg.toString());
						}
					}
					Collections.sort(list, comparator);
					HashMap<String, Object> eventMap = new HashMap<>();
					eventMap.put(StringDecoder.decode(""), list);
					eventMap.put(StringDecoder.decode(""), info);
					postEventWithData(12, eventMap);
				}
			}
		});
	}

	/**
	 * 判断消息是否存在
	 *
	 * @param msgId 消息唯一ID
	 * @return 是否存在
	 */
	public boolean containsMessage(String msgId) {
		// Queries the database directly on the calling thread, bypassing the cache.
		return messageStore.containsMessage(msgId);
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// The singleton field is not reset, so getInstance keeps returning this object. Afterwards
		// the background tasks find messageStore null and take their early-exit or failure paths.
		MessageDatabase.releaseInstance();
		messageStore = null;
		RemoteConfigClient.release();
		serverApi = null;
		if(workThread != null) {
			workThread.quit();
			workThread = null;
		}
		appContext = null;
	}

	public void onStatusUpdate(String msgId, int status) {

	}

	/**
	 * 发送事件通知
	 *
	 * @param action 事件类型
	 */
	public void postEvent(int action) {
		EventBus.getDefault().post(new PushEvent(action));
	}

	/**
	 * 发送推送json消息
	 */
	public synchronized void postJsonMessage(MessageInfo info) {
		try {
			// 校验内容是否为合法的json
			new JSONObject(info.getJsonContent());
			EventBus.getDefault().post(new PushEvent(16, info.getJsonContent()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showNotificationWithExtra(String title, String content, String msgId, int type, String payload) {
		Intent pushClickIntent = new Intent(PushManager2.ACTION_PUSH_CLICK);
		pushClickIntent.putExtra(PushManager2.EXTRA_PARAM, msgId);
		pushClickIntent.putExtra(PushManager2.EXTRA_TYPE, type);
		pushClickIntent.putExtra(PushManager2.EXTRA_PAYLOAD, payload);
		pushClickIntent.putExtra(PushManager2.EXTRA_TITLE, title);
		pushClickIntent.putExtra(PushManager2.EXTRA_CONTENT, content);
		// Random request code in [minNotifyId, maxNotifyId]. With FLAG_UPDATE_CURRENT, a repeated
		// code reuses the existing PendingIntent and replaces its extras.
		int notifyId = random.nextInt(maxNotifyId - minNotifyId + 1) + minNotifyId;
		//创建点击通知时发送广播的PendingIntent对象
		Context tempContext = appContext.getApplicationContext();
		// The helper calls before and after getBroadcast pass the same code, intent and flags, so
		// the analytics library can record the push click.
		PushAutoTrackHelper.hookIntentGetBroadcast(tempContext, notifyId, pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent contentIntent = PendingIntent.getBroadcast(tempContext, notifyId, pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetBroadcast(contentIntent, tempContext, notifyId, pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notificationBuilder.setContentIntent(contentIntent);
		notificationBuilder.setContentTitle(title);
		notificationBuilder.setContentText(content);
		notification = notificationBuilder.build();
		//在区间内随机生成Notification的ID
		notifyId = random.nextInt(maxNotifyId - minNotifyId + 1) + minNotifyId;
		//发送通知到Notification管理器中
		notificationManager.notify(notifyId, notification);
		PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
	}


	/**
	 * 删除一组指定消息
	 *
	 * @param msgs 消息数组
	 */
	public void removeMessages(final ArrayList<MessageInfo> msgs, final boolean postResult) {
		// With postResult set, 8 is posted first, then 9 with the sorted list and the removed
		// messages, or 10 on failure.
		if(postResult)
			postEvent(8);
		ThreadUtils2.runOffMainThread(new Runnable() {
			@Override
			public void run() {
				boolean success = messageStore != null && messageStore.deleteMessages(msgs) > 0;
				if(!success) {
					if(postResult)
						postEvent(10);
					return;
				}
				if(!cacheLoaded) {
					if(messageList == null)
						messageList = new ArrayList<MessageInfo>();
					messageList.clear();
					if(messageStore != null) {
						messageList = messageStore.getAllMessages();
						cacheLoaded = true;
					}
				} else {
					// Walks backwards so that removing an element never shifts entries not yet
					// visited.
					for(int i = messageList.size() - 1; i >= 0; i--) {
						MessageInfo targetInfo = messageList.get(i);
						if(targetInfo != null) {
							for(MessageInfo msg : msgs) {
								if(msg != null && targetInfo.getMsgId() == msg.getMsgId()) {
									messageList.remove(targetInfo);
									// Stops comparing once this entry has matched; the outer loop
									// goes on to check the remaining entries.
									break;
								}
							}
						}
					}
				}
				if(postResult) {
					ArrayList<MessageInfo> list = new ArrayList<MessageInfo>();
					list.addAll(messageList);
					if(DEBUG) {
						DebugLog.log(StringDecoder.decode("") + AppUtils.getLogHeader());
						for (MessageInfo msg : list) {
							DebugLog.log(StringDecoder.decode("") + msg.toString());
						}
					}
					Collections.sort(list, comparator);
					HashMap<String, Object> eventMap = new HashMap<>();
					eventMap.put(StringDecoder.decode(""), list);
					eventMap.put(StringDecoder.decode(""), msgs);
					postEventWithData(9, eventMap);
				}
			}
		});
	}

	/**
	 * 状态上报
	 *
	 * @param reqId  请求ID
	 * @param result 上报内容
	 */
	public void reportStatus(final int reqId, String result) {
		// The result is sent under reqId through the remote client, and both outcomes are only
		// logged, so the caller never learns the result.
		DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + reqId + "   " + result);
		serverApi.requestWithKey(reqId, result, new IResponse<Object>() {
			@Override
			public void onSuccess(Object obj) {
				DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + reqId + "   " + obj);
			}

			@Override
			public void onFailure(String code, String msg) {
				DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + msg);
			}

		});
	}

	/**
	 * 重新加载消息列表
	 */
	public void reloadMessages(final boolean force) {
		// Posts 5 first, then 6 with the sorted list, or 7 when the store is gone.
		postEvent(5);
		ThreadUtils2.runOffMainThread(new Runnable() {
			@Override
			public void run() {
				// A forced or first load runs a delete on the store with fixed arguments, then
				// loads messages of type -1.
				if(!cacheLoaded || force) {
					if(messageList == null)
						messageList = new ArrayList<MessageInfo>();
					messageList.clear();
					if(messageStore != null) {
						messageStore.delete(StringDecoder.decode(""), StringDecoder.decode(""), null);
						messageList = messageStore.getMessagesByType(getUnsetValue());
						cacheLoaded = true;
					} else {
						postEvent(7);
						return;
					}
				}
				List<MessageInfo> list = new ArrayList<>();
				list.addAll(messageList);
				if(DEBUG) {
					DebugLog.log(StringDecoder.decode("") + AppUtils.getLogHeader());
					for (MessageInfo msg : list) {
						DebugLog.log(StringDecoder.decode("") + msg.toString());
					}
				}
				Collections.sort(list, comparator);
				postEventWithData(6, list);
			}
		});
	}

	public void postEventWithData(int action, Object data) {
		EventBus.getDefault().post(new PushEvent(action, data));
	}

	/**
	 * Runs synchronously, touches only the database and not the cached list, and fills in only the
	 * dbId of the probe message.
	 */
	public void deleteMessage(long dbId) {
		final MessageInfo info = new MessageInfo();
		info.setDbId(dbId);
		postEvent(8);
		long result = messageStore.deleteMessage(info);
		// Any result other than -1 counts as success and posts 9, including zero rows.
		if (result != -1) {
			postEvent(9);
		} else {
			postEvent(10);
		}
	}

	public void showNotificationWithType(String title, String content, String param, int type) {
		Intent pushClickIntent = new Intent(PushManager2.ACTION_PUSH_CLICK);
		pushClickIntent.putExtra(PushManager2.EXTRA_PARAM, param);
		// Differs from showNotificationWithExtra only in putting type under EXTRA_TYPE_ID and
		// carrying no payload.
		pushClickIntent.putExtra(PushManager2.EXTRA_TYPE_ID, type);
		pushClickIntent.putExtra(PushManager2.EXTRA_TITLE, title);
		pushClickIntent.putExtra(PushManager2.EXTRA_CONTENT, content);
		int notifyId = random.nextInt(maxNotifyId - minNotifyId + 1) + minNotifyId;
		//创建点击通知时发送广播的PendingIntent对象
		Context tempContext = appContext.getApplicationContext();
		PushAutoTrackHelper.hookIntentGetBroadcast(tempContext, notifyId, pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent contentIntent = PendingIntent.getBroadcast(tempContext, notifyId, pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetBroadcast(contentIntent, tempContext, notifyId, pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notificationBuilder.setContentIntent(contentIntent);
		notificationBuilder.setContentTitle(title);
		notificationBuilder.setContentText(content);
		notification = notificationBuilder.build();
		//在区间内随机生成Notification的ID
		notifyId = random.nextInt(maxNotifyId - minNotifyId + 1) + minNotifyId;
		//发送通知到Notification管理器中
		notificationManager.notify(notifyId, notification);
		PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
	}

	/**
	 * 为类型为1或3的消息弹出通知
	 */
	public synchronized void showMessageNotification(MessageInfo info) {
		String param = "";
		int type = info.getType();
		// Other types show nothing. If the JSON fails to parse, param stays empty and the
		// notification is still shown.
		if (type == 1 || type == 3) {
			try {
				JSONObject jsonObject = new JSONObject(info.getJsonContent());
				param = jsonObject.optString(StringDecoder.decode(""));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			showNotificationWithExtra(info.getTitle(), info.getContent(), param, info.getExtraType(), info.getPayload());
		}
	}


	public void handleAction(PushAction pushAction) {
		// Locks on the runtime class, which is a different monitor from the instance lock used by
		// the synchronized methods.
		synchronized (getClass()) {
			DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + (pushAction != null ? pushAction.toString() : pushAction));
			if(pushAction != null) {
				int actionType = pushAction.getActionType();
				int openType = pushAction.getOpenType();
				String url = pushAction.getUrl();

				// For actionType 0, an empty url launches the launcher activity and returns, which
				// skips the tracking below. Otherwise openType 0 routes the uri and openType 1
				// opens a web page.
				if (actionType == 0) {
					if(TextUtils.isEmpty(url)) {
						String className = AppUtils.getLauncherClassName(appContext);
						if(!TextUtils.isEmpty(className)) {
							Intent intent = new Intent();
							intent.setClassName(appContext.getPackageName(), className);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							AppUtils.startIntent(appContext, intent);
						}
						return;
					}
					if (openType == 0) {
						Router.getInstance().withUri(Uri.parse(url)).navigation();
					} else if (openType == 1) {
						// URLs containing this substring open with the original context, and only
						// if it is non-null; all others open with the application context.
						if(url.contains(StringDecoder.decode(""))){
							if (context != null) {
								WebPageHelper.openWebPage(context, url);
							}
						}else {
							WebPageHelper.openWebPage(appContext, url);
						}
					}
				}

				//解析url中的参数并上报埋点事件
				if (url != null && url.contains(StringDecoder.decode(""))){
					try {
						url = url.substring(url.indexOf(StringDecoder.decode("")) + 1);
						String[] params =  url.split(StringDecoder.decode(""));
						String eventName = StringDecoder.decode("");
						JSONObject json = new JSONObject();
						json.put(StringDecoder.decode(""), StringDecoder.decode(""));
						for (int i = 0; i < params.length; i++) {
							String[] param_values = params[i].split(StringDecoder.decode(""));
							if (params[i].contains(StringDecoder.decode(""))) {
								if (param_values.length > 1){
									eventName = param_values[1];
								}
							} else {
								if (param_values.length > 1){
									json.put(param_values[0], param_values[1]);
								}

							}
						}
						SensorsHelper.trackEvent2(eventName, json);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// With no action at all, the launcher activity is started in a new task, if one is
				// found.
				String className = AppUtils.getLauncherClassName(appContext);
				if(!TextUtils.isEmpty(className)) {
					Intent intent = new Intent();
					intent.setClassName(appContext.getPackageName(), className);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AppUtils.startIntent(appContext, intent);
				}
			}
		}
	}

	/**
	 * Always -1; it serves as the unset notify id and as the type passed to getMessagesByType on
	 * reload.
	 */
	private int getUnsetValue() {
		return -1;
	}
}
