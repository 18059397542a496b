/*
 * Queues analytics events, turns each one into serialized table data, and sends it to a local
 * store or an immediate upload. A single instance comes from getInstance. enqueue hands a
 * CacheEvent to the EventQueue, whose listener calls handleEvent; on the first event handleEvent
 * loads the table config and primes DataBuilder. reportMode and enabled gate the store and upload
 * paths. Stored data is drained by reportCacheData, which a Handler runs after connectivity or
 * timer broadcasts: it uploads the urgent store, then the encrypt store, then the batch store, and
 * clears the reporting flag through its callback.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.cm.base.infoc.base.MyJobService;
import com.cm.base.infoc.mode.ReportMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * 埋点事件队列消费、缓存与上报
 */
public class CacheReporter {

    /**
     * Created lazily by getInstance; the private constructor keeps every event going through one
     * queue.
     */
    private static CacheReporter instance;

    /**
     * Set from the loaded config on the first handled event and shared with DataBuilder; the
     * per-app and per-scene urgent records are skipped while it is null.
     */
    private ConfigMap<String, ConfigEntry> tableConfig; // 数据表配置

    /**
     * Must be set before reporting: reportCacheData returns at once while it is null, and
     * handleEvent waits only briefly for it before loading the config.
     */
    public volatile Context context;

    public Handler handler;

    /**
     * When false, reportCacheData skips all uploads, and saveBatch stores data without triggering
     * an upload.
     */
    public boolean enabled = true;
    /**
     * When true, every event gets uptime2 (epoch seconds) before its type is examined; otherwise
     * only types 2 and 3 add it.
     */
    public boolean addUptime = false;
    /**
     * True from when cacheCheckTask starts a pass until that pass's callback runs; while it is
     * set, broadcasts post no new checks and a pending check that fires does nothing.
     */
    private boolean reporting = false;

    // 服务活跃时额外上报的表名
    public String sceneKey;
    // 应用活跃时额外上报的表名
    public String appKey;

    /**
     * Generated once per instance and written into every event as sessionid.
     */
    public String sessionId = SessionUtils.generateSessionId();
    /**
     * Source of the table config; read on the first successful load, then closed and set to null.
     */
    public InputStream datStream;

    /**
     * Stays false if context never appears during handleEvent's wait, so the next event tries the
     * load again.
     */
    private boolean datLoaded = false;

    /**
     * CLOSED drops data on every path; SAVE_ONLY stores data without uploading in reportUrgent and
     * on the encrypt path; only OPEN lets reportCacheData and saveBatch start uploads.
     */
    public ReportMode reportMode = ReportMode.OPEN;

    // 网络状态、定时、语言环境变化监听
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            KLog.i("广播监听：" + action);

            // A null or empty action is ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                if (handler != null) {
                    KLog.i("网络状态发生变化");
                    // Checks are posted only while no pass is running; cacheCheckTask checks the
                    // flag again when it fires.
                    if (!reporting) {
                        KLog.i("20秒后触发网络事件");
                        // 20秒后执行缓存上报检查
                        handler.postDelayed(cacheCheckTask, 20 * 1000);
                    }
                }
            } else if (action.equals("com.cm.base.infoc.kinfoc.ActivityTimer")
                    && handler != null && !reporting) { // 60秒后执行定时检查
                KLog.i(" 60秒后执行定时触发：" + System.currentTimeMillis());
                handler.postDelayed(cacheCheckTask, 60 * 1000);
            } else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                KLog.i("本地环境发生变化");
                // 监听到语言发生变化，刷新数据一次
                DataBuilder.getInstance().init();
            }
        }
    };


    // 6小时
    private static final long CHACK_INTERVAL = 6 * 60 * 60 * 1000;
    // 紧急缓存上报间隔 10分钟
    private static final long EVENT_PUSH_INTERVAL = 600 * 1000;
    /**
     * Time of the last six-hourly service-active check; its starting value of 0 makes the first
     * reportCacheData call run the check.
     */
    private long lastCheckTime;

    /**
     * Number of saves since the last triggered batch upload; saveBatch uploads once it reaches 50.
     */
    private int uploadCount;
    private static final long BATCH_UPLOAD_INTERVAL = 600 * 1000;
    /**
     * Starts at 0, so the first saveBatch call in OPEN mode uploads at once.
     */
    private long lastBatchTime;
    /**
     * Time the last urgent/encrypt/batch upload chain started; it limits chains to one per ten
     * minutes.
     */
    private long lastUrgentTime;

    // 主动检查的Runable
    private Runnable cacheCheckTask = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared only by the callback below, which runs after the whole upload
            // chain finishes.
            if (!reporting) {
                long begin = System.currentTimeMillis();
                KLog.i("自动线程缓存上报检查:" + begin);
                reporting = true;
                reportCacheData(new VoidAction() {
                    @Override
                    public void invoke() {
                        KLog.i("完成自动上报");
                        reporting = false;
                    }
                });
                KLog.i("自动线程缓存上报检查所用时间:" + (System.currentTimeMillis() - begin));
            }
        }
    };

    public long launchTime = System.currentTimeMillis();
    public long createTime = System.currentTimeMillis();



    /**
     * Runs one cache-report pass. Each path either invokes callback itself or hands it to the
     * final batch upload. When six hours have passed since the stored sactive_report_time, it
     * queues a service-active event (type 3). Then, in OPEN mode with a usable network and at
     * least ten minutes since the last chain, it uploads the urgent, encrypt and batch stores in
     * turn.
     */
    public void reportCacheData(final VoidAction callback) {

        if (context == null) {
            KLog.w("reportCacheData error , context is null ");
            callback.invoke();
            return;
        }

        if (!enabled || reportMode == ReportMode.CLOSED) {
            KLog.i("不符合缓存上报条件，不是服务进程，或者上报开关被关闭");

            callback.invoke();
            return;
        }

        long now = System.currentTimeMillis();
        // 检查服务活跃数据
        if (now - lastCheckTime > CHACK_INTERVAL) {
            long last = PrefStore2.getLong("sactive_report_time");
            // Returning here also leaves lastCheckTime unchanged, so the preference is read again
            // on the next pass.
            if (last == -1) { //没有初始化，则忽略逻辑
                callback.invoke();
                return;
            }
            if (now - last > 21600000) { //6个小时上报一次
                PrefStore2.putLong("sactive_report_time", now);
                CacheEvent evt = new CacheEvent();
                evt.type = 3;
                this.enqueue(evt);
                KLog.i("产生服务活跃数据");
            }
            lastCheckTime = now;
        }
        // 批量数据立即上报
        if (reportMode == ReportMode.OPEN && now - lastUrgentTime > EVENT_PUSH_INTERVAL) {
            if (NetworkChecker.canReport(context)) {

                KLog.i("符合缓存上报条件");
                lastUrgentTime = now;
                final BatchUploader uploader = BatchUploader.getInstance();
                // The stores are drained one after another: each next fetch-and-upload starts
                // inside the previous upload's completion callback.
                uploader.uploadStored(EventStore.fetch(context, "urgent"), new VoidAction() {
                    @Override
                    public void invoke() {
                        uploader.uploadStored(EventStore.fetch(context, "encrypt"), new VoidAction() {
                            @Override
                            public void invoke() {
                                uploadBatch(callback);
                            }
                        });
                    }
                });
                // callback is not invoked here; uploadBatch passes it to the batch upload, or
                // calls it when a batch upload is not allowed.
                return;
            }
        }

        KLog.i("不符合缓存上报条件，网络状态不用或者距离上次检查不到10分钟");
        callback.invoke();
    }

    /**
     * Stores serialized data in the batch store. In OPEN mode while enabled, it also uploads that
     * store on the first save, on the 50th save after the previous upload, or once ten minutes
     * have passed since that upload.
     */
    private void saveBatch(String tableName, byte[] data) {
        if (reportMode == ReportMode.CLOSED) {
            KLog.i("上报被关闭");
            return;
        }
        EventStore.save(context, "batch", tableName, data);
        if (reportMode == ReportMode.OPEN && enabled) {
            final long now = System.currentTimeMillis();
            if (uploadCount >= 50 || now - lastBatchTime > BATCH_UPLOAD_INTERVAL) {
                uploadBatch(null);
                // Reset before the increment below, so the count is 1 right after an upload and
                // the next size-triggered upload comes on the 50th later save.
                uploadCount = 0;
                lastBatchTime = now;
            }
            uploadCount += 1;
        }
    }

    /**
     * The queue's listener passes the event to handleEvent, where it is processed.
     */
    public void enqueue(CacheEvent evt) {
        eventQueue.push(evt);
    }

    private final EventQueue<CacheEvent> eventQueue;

    /**
     * Wires the queue listener to handleEvent; null events delivered by the queue are skipped.
     */
    private CacheReporter() {
        EventQueue.Builder<CacheEvent> builder = new EventQueue.Builder<CacheEvent>();
        builder.listener = new EventQueue.Listener<CacheEvent>() {

            @Override
            public void onEvent(CacheEvent evt) {
                if (evt != null) {
                    handleEvent(CacheReporter.this, evt);
                }
            }
        };

        eventQueue = new EventQueue<CacheEvent>(builder);
    }

    /**
     * Consumes one event. On first use it loads the table config, then stamps the session id (and
     * uptime2 when addUptime is set) into the event's values and dispatches by type. Types 1, 6
     * and 7 go to saveBatch; types 2, 3, 4 and 8 go to reportUrgent; type 5 is encrypted first;
     * type 0 is only logged, and any other value does nothing.
     */
    public static void handleEvent(final CacheReporter reporter, final CacheEvent evt) {
        if (!reporter.datLoaded) {
            // Waits for context in 200 ms steps. Since tries counts from 20 down to 0, the loop
            // sleeps up to 21 times, about 4.2 seconds; an interrupt ends the wait early.
            int tries = 20;
            while (reporter.context == null) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    KLog.e(e);
                    break;
                }
                if (tries <= 0) {
                    break;
                }
                tries--;
            }
            if (reporter.context != null) {
                DatLoader datLoader = new DatLoader(reporter.context, reporter.datStream);
                reporter.tableConfig = datLoader.config;
                KLog.i("加载.dat文件");
                if (reporter.datStream != null) {
                    try {
                        reporter.datStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    reporter.datStream = null;
                }

                DataBuilder dataBuilder = DataBuilder.getInstance();
                dataBuilder.tableConfig = reporter.tableConfig;
                dataBuilder.init();
                reporter.datLoaded = true;
            } else {
                KLog.e("KInfocClient loadDat error, context is null");
            }
        }

        // 消费数据
        KLog.i("消费了：" + evt.tableName);


        final String tableName = evt.tableName;
        ContentValues cv = evt.values;
        // Events without values still get an empty ContentValues so the session id can be added.
        if (cv == null) {
            cv = new ContentValues();
        }
        // Added to every event type, replacing any sessionid the caller supplied.
        cv.put("sessionid", reporter.sessionId);
        if (reporter.addUptime) {
            cv.put("uptime2", System.currentTimeMillis() / 1000);
        }


        DataBuilder dataBuilder = DataBuilder.getInstance();

        switch (evt.type) {
            case 0:
                KLog.w("数据类型错误");
                break;
            case 2:
                // uptime2 is needed here even when addUptime is off; when it is on, the earlier
                // put has already set it.
                if (!reporter.addUptime) {
                    cv.put("uptime2", System.currentTimeMillis() / 1000);
                }
                // The per-app table is sent only when appKey is set and the config has loaded, and
                // it is built before extra is added. The type 84 record is sent either way.
                if (!TextUtils.isEmpty(reporter.appKey) && reporter.tableConfig != null) {
                    byte[] bytes = DataBuilder.getInstance().build(reporter.appKey, cv);
                    reporter.reportUrgent(reporter.appKey, bytes);
                }
                cv.put("extra", "0");
                reporter.reportUrgent("84", DataBuilder.getInstance().buildByType(84, cv));
                break;
            case 3:
                if (!reporter.addUptime) {
                    cv.put("uptime2", System.currentTimeMillis() / 1000);
                }
                // When the callback switch is off, neither the sceneKey record nor the type 83
                // record is sent.
                if (!InfocConfig.isCallbackEnabled()) {
                    KLog.i("分析功能被关闭，不自动上报服务活跃");
                    break;
                }
                if (!TextUtils.isEmpty(reporter.sceneKey) && reporter.tableConfig != null) {
                    byte[] bytes = DataBuilder.getInstance().build(reporter.sceneKey, cv);
                    reporter.reportUrgent(reporter.sceneKey, bytes);
                }
                cv.put("extra", "0");
                reporter.reportUrgent("83", DataBuilder.getInstance().buildByType(83, cv));
                break;
            case 1:
                reporter.saveBatch(tableName, dataBuilder.build(tableName, cv));
                break;
            case 4:
                reporter.reportUrgent(tableName, dataBuilder.build(tableName, cv));
                break;
            case 5:
                // The built record is thrown away when reporting is CLOSED.
                byte[] origin = dataBuilder.build(tableName, cv);
                byte[] encryptData = null;
                if (reporter.reportMode == ReportMode.CLOSED) {
                    KLog.i("上报被关闭");
                    return;
                }

                try {
                    // A key-setup failure stored in the holder is rethrown, so the catch below
                    // drops this event.
                    CipherHolder holder = CipherHolder.HOLDER.getInstance();
                    if (holder.initError != null) {
                        throw holder.initError;
                    }
                    KeyPair keyPair = holder.keyProvider.nextKeyPair();
                    SecretKey key = keyPair.key;
                    byte[] keyId = keyPair.keyId;
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    byte[] encryptIv = null;
                    byte[] cipherText = null;
                    // From API 21 a fresh random 12-byte IV with a 128-bit tag is supplied; on
                    // older versions the provider picks the IV, which is read back after
                    // encryption.
                    if (Build.VERSION.SDK_INT > 20) {
                        encryptIv = new byte[12]; // 生成IV
                        holder.random.nextBytes(encryptIv);
                        GCMParameterSpec spec = new GCMParameterSpec(128, encryptIv);
                        cipher.init(Cipher.ENCRYPT_MODE, key, spec); // 加密数据
                        // In GCM, doFinal appends the 16-byte tag, so the ciphertext is 16 bytes
                        // longer than the plaintext.
                        cipherText = cipher.doFinal(origin);
                    } else {
                        cipher.init(Cipher.ENCRYPT_MODE, key);
                        cipherText = cipher.doFinal(origin);
                        encryptIv = cipher.getIV();
                    }
                    // dataLength counts the keyId, IV and ciphertext but not the 8-byte header.
                    // Example: a 16-byte keyId, a 12-byte IV and a 100-byte record give 16 + 12 +
                    // 116 = 144, in an array of 152 bytes.
                    int dataLength = keyId.length; // keyId 长度;
                    dataLength += encryptIv.length; // iv 长度;
                    dataLength += cipherText.length;// data 长度;
                    // Header: bytes 0 and 1 are 1, bytes 2-3 hold the keyId length little-endian,
                    // byte 4 the IV length, byte 5 the value 16, and bytes 6-7 dataLength
                    // little-endian (144 gives 0x90, 0x00). The keyId, IV and ciphertext follow
                    // back to back.
                    byte[] byte_data = new byte[8 + dataLength];
                    int index = 0;
                    byte_data[index] = 1;
                    index += 1;

                    Encoder.encode();
                    byte_data[index] = 1;
                    index += 1;

                    byte_data[index] = (byte) ((keyId.length) & 0xFF);    //keyid长度
                    index += 1;
                    byte_data[index] = (byte) ((keyId.length >> 8) & 0xFF);    //keyid长度
                    index += 1;

                    byte_data[index] = (byte) (encryptIv.length);         //iv长度
                    index += 1;

                    byte_data[index] = 16;
                    index += 1;

                    byte_data[index] = (byte) ((dataLength) & 0xFF);
                    index += 1;
                    byte_data[index] = (byte) ((dataLength >> 8) & 0xFF);
                    index += 1;

                    System.arraycopy(keyId, 0, byte_data, index, keyId.length);            //KeyId
                    System.arraycopy(encryptIv, 0, byte_data, index + keyId.length, encryptIv.length);    //iv
                    System.arraycopy(cipherText, 0, byte_data, index + keyId.length + encryptIv.length, cipherText.length);
                    encryptData = byte_data;
                } catch (Exception e) {
                    KLog.e("reportEncryptData:加密数据失败，tableName：" + tableName + "errorMsg:" + e.getMessage());
                    KLog.e(e);
                }

                if (encryptData == null) {
                    break;
                }

                // Without a usable network, or in SAVE_ONLY mode, the encrypted bytes go to the
                // encrypt store, which the second stage of reportCacheData uploads.
                if (!NetworkChecker.canReport(reporter.context) || reporter.reportMode == ReportMode.SAVE_ONLY) {
                    EventStore.save(reporter.context, "encrypt", tableName, encryptData);
                    break;
                }

                BatchUploader.getInstance().uploadData(encryptData, new UploadCallback() {

                    @Override
                    public void onSuccess() {
                        KLog.i("上报加密数据成功：" + tableName);
                    }

                    @Override
                    public void onFailure(byte[] data) {
                        // A failed upload is stored using the bytes the uploader hands back, for
                        // the next reportCacheData pass.
                        EventStore.save(reporter.context, "encrypt", tableName, data);
                        KLog.i("上报加密数据失败：" + tableName);
                    }
                });
                break;
            case 6:
                // Types 6 and 7 build the fixed formats 85 and 86 but are stored under the event's
                // own table name.
                reporter.saveBatch(tableName, dataBuilder.buildByType(85, cv));
                break;
            case 7:
                reporter.saveBatch(tableName, dataBuilder.buildByType(86, cv));
                break;
            case 8:
                // Sent like type 4, but built with the fixed format 87.
                reporter.reportUrgent(tableName, dataBuilder.buildByType(87, cv));
                break;
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads from each creating one.
     */
    public static CacheReporter getInstance() {
        if (instance == null) {
            synchronized (CacheReporter.class) {
                if (instance == null) {
                    instance = new CacheReporter();
                }
            }
        }
        return instance;
    }


    /**
     * 紧急缓存队列立即上报
     */
    private void reportUrgent(final String tableName, byte[] data) {
        // CLOSED drops the data. With a usable network and a mode other than SAVE_ONLY, non-null
        // data is uploaded on the uploader's executor and saved to the urgent store only if the
        // upload fails. Otherwise the data goes straight to the urgent store, for reportCacheData
        // to send later.
        if (reportMode == ReportMode.CLOSED) {
            KLog.i("上报被关闭");
            return;
        }
        if (NetworkChecker.canReport(context) && reportMode != ReportMode.SAVE_ONLY) {
            if (data == null) {
                KLog.w(tableName + " 埋点序列化为空，请检查传入数据和kfmt.dat中埋点对应字段是否一致");
                return;
            }
            final UploadCallback callback = null;
            BatchUploader uploader = BatchUploader.getInstance();
            UploadCallback uploadCallback = new UploadCallback() {
                @Override
                public void onSuccess() {
                    KLog.i("上报数据成功：" + tableName);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(byte[] data) {
                    KLog.i("上报数失败：" + tableName);
                    if (callback != null) {
                        callback.onFailure(data);
                    }
                    EventStore.save(context, "urgent", tableName, data);
                }
            };
            uploader.executor.execute(new BatchUploader$1(uploader, data, uploadCallback));
        } else {
            EventStore.save(this.context, "urgent", tableName, data);
        }
    }

    /**
     * 普通缓存触发单次上报
     */
    private void uploadBatch(final VoidAction callback) {
        // Batch uploads use their own network condition, canUploadBatch, separate from the
        // canReport check used elsewhere.
        if (NetworkChecker.canUploadBatch(context)) {
            BatchUploader.getInstance().uploadStored(EventStore.fetch(context, "batch"),
                    callback);
        } else {
            // saveBatch passes no callback, which is why the null check is needed.
            if (callback != null) {
                callback.invoke();
            }
        }
    }

     /**
     * 定时任务触发下次检查
     */
    public final void scheduleJob() {
        // JobScheduler exists only from API 21, so older versions schedule nothing. context must
        // already be set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler != null) {
                // The earlier job with id 345 is cancelled first, so the new constraints replace
                // it.
                scheduler.cancel(345);
            }
            JobInfo.Builder builder = new JobInfo.Builder(345, new ComponentName(context, MyJobService.class));
            // 1 is JobInfo.NETWORK_TYPE_ANY, so any connection meets it; the job also waits until
            // the device is charging and idle.
            builder.setRequiredNetworkType(1);// 设置网络状态
            builder.setRequiresCharging(true); // 设置是否充电模式
            builder.setRequiresDeviceIdle(true); // 设置是否空闲
            // From API 24 the job runs once after 3,000,000 ms (50 minutes), with latency and
            // deadline equal; below that it repeats every 50 minutes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setMinimumLatency(3000000L);
                builder.setOverrideDeadline(3000000L);
            } else {
                builder.setPeriodic(3000000L);// 执行周期
            }
            if (scheduler != null) {
                scheduler.schedule(builder.build());// 扔进调度器
                KLog.i("=============执行JobScheduler==========jobId:345");
            }
        }
    }
}
