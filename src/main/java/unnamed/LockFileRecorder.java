/*
 * Keeps an append-only record file of lock acquire and release events, one line per event holding
 * an identifier, a lock id and 0 or 1. It also answers which lock an identifier still holds. Each
 * file operation runs inside FileLocker.lock on a separate lock file, on top of the synchronized
 * methods. openRecordFile must run first, because writing, resetting and reading all use the
 * static stream and file it sets.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

public final class LockFileRecorder implements RecordSink {

    private static FileOutputStream recordStream;
    private static File lockFile;

    public static final synchronized void acquireLock(String identifier, String lockId) {
        // Example: identifier "a" with lock "L1" writes "a L1 0", and releaseLock writes "a L1 1".
        // Neither value may contain a space, because findLockedBy splits lines on single spaces.
        String record = identifier + " " + lockId + " 0" + "\n";
        writeRecord(record);
    }

    public static final synchronized void releaseLock(String identifier, String lockId) {
        String record = identifier + " " + lockId + " 1" + "\n";
        writeRecord(record);
    }

    private static final void writeRecord(final String record) {
        withLockFile(new LockCallback() {
            @Override
            public boolean execute(LockHandle handle) {
                try {
                    // Flushed after each record so findLockedBy can read it. A write error is
                    // reported quietly and that record is lost.
                    recordStream.write(record.getBytes("utf-8"));
                    recordStream.flush();
                } catch (Throwable t) {
                    ErrorReporter3.getInstance().reportQuietly(t);
                }
                return false;
            }
        });
    }

    public static final synchronized void openRecordFile() {
        withLockFile(new LockCallback() {
            @Override
            public boolean execute(LockHandle handle) {
                try {
                    // The stream opens in append mode, so records written earlier are kept when
                    // the file is reopened.
                    File recordFile = new File(AppContext.getContext().getFilesDir(), ".mrecord");
                    lockFile = recordFile;
                    if (!recordFile.exists()) {
                        recordFile.createNewFile();
                    }
                    recordStream = new FileOutputStream(recordFile, true);
                } catch (Throwable t) {
                    ErrorReporter3.getInstance().reportQuietly(t);
                }
                return false;
            }
        });
    }

    public static final synchronized void resetRecordFile() {
        withLockFile(new LockCallback() {
            @Override
            public boolean execute(LockHandle handle) {
                try {
                    // Closes the old stream before deleting the file, then recreates an empty file
                    // and a fresh append stream, so all earlier records are dropped.
                    recordStream.close();
                    lockFile.delete();
                    File recordFile = new File(AppContext.getContext().getFilesDir(), ".mrecord");
                    lockFile = recordFile;
                    recordFile.createNewFile();
                    recordStream = new FileOutputStream(recordFile, true);
                } catch (Throwable t) {
                    ErrorReporter3.getInstance().reportQuietly(t);
                }
                return false;
            }
        });
    }

    public static final synchronized String findLockedBy(final String identifier) {
        final LinkedList<String> matchedLocks = new LinkedList<>();

        withLockFile(new LockCallback() {
            @Override
            public boolean execute(LockHandle handle) {
                try {
                    FileInputStream fis = new FileInputStream(lockFile);
                    InputStreamReader isr = new InputStreamReader(fis, "utf-8");
                    BufferedReader reader = new BufferedReader(isr);

                    // Reading stops at end of file or at the first empty line.
                    for (String line = reader.readLine(); !TextUtils.isEmpty(line); line = reader.readLine()) {
                        String[] parts = line.split(" ");
                        // Replays this identifier's events: a 0 appends the lock id, and a 1
                        // removes its first occurrence. Example: "a L1 0", "a L2 0", "a L1 1"
                        // leave [L2].
                        if (identifier.equals(parts[0])) {
                            if ("0".equals(parts[2])) {
                                matchedLocks.add(parts[1]);
                            } else if ("1".equals(parts[2])) {
                                int idx = matchedLocks.indexOf(parts[1]);
                                if (idx != -1) {
                                    matchedLocks.remove(idx);
                                }
                            }
                        }
                    }
                    reader.close();
                } catch (Throwable t) {
                    // A read failure goes through report, where write paths use reportQuietly.
                    // Locks gathered before the failure still count.
                    ErrorReporter3.getInstance().report(t);
                }
                return false;
            }
        });

        // Returns the oldest lock id still held, or null when none remain.
        if (matchedLocks.size() > 0) {
            return matchedLocks.get(0);
        }
        return null;
    }

    private static final void withLockFile(final LockCallback callback) {
        // The lock target is a different file from the record, so the record can be deleted and
        // recreated while the lock is held.
        File lockTarget = new File(AppContext.getContext().getFilesDir(), "comm/locks/.mrlock");
        FileLocker.lock(lockTarget, callback);
    }

    /**
     * These accessors expose the shared static state; each setter returns the value it stored.
     */
    public static FileOutputStream getRecordStream() {
        return recordStream;
    }

    public static FileOutputStream setRecordStream(FileOutputStream fos) {
        recordStream = fos;
        return fos;
    }

    public static File getLockFile() {
        return lockFile;
    }

    public static File setLockFile(File file) {
        lockFile = file;
        return file;
    }
}
