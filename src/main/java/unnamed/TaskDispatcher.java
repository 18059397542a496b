/*
 * Spreads message snapshots across a fixed number of single-thread workers and hands each one to
 * the shared receiver on that worker's thread. A snapshot whose id is already pending on a worker
 * goes to that same worker, so messages for one id arrive in order. Otherwise an idle worker, or
 * the one with the fewest pending ids, is picked. The workers list is the lock for every
 * pendingIds change.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskDispatcher {
  private final List<FlowWorker> workers;
  private final MessageSnapshotFlow.MessageReceiver listener;

  public TaskDispatcher(int count, MessageSnapshotFlow.MessageReceiver listener) {
    this.listener = listener;
    this.workers = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      workers.add(new FlowWorker(i));
    }
  }

  public void dispatch(final MessageSnapshot snapshot) {
    FlowWorker workerPicked = null;
    try {
      synchronized (workers) {
        final int id = snapshot.getId();
        for (FlowWorker worker : workers) {
          if (worker.getPendingIds().contains(id)) {
            workerPicked = worker;
            break;
          }
        }
        if (workerPicked == null) {
          int leastPendingCount = 0;
          for (FlowWorker worker : workers) {
            if (worker.getPendingIds().size() <= 0) {
              workerPicked = worker;
              break;
            } else if (leastPendingCount == 0 ||worker.getPendingIds().size() < leastPendingCount) {
              leastPendingCount = worker.getPendingIds().size();
              workerPicked = worker;
            }
          }
        }
        // The id is added once per snapshot and removed once per run, so a worker keeps it while
        // any snapshot with that id is still queued.
        workerPicked.addPendingId(id);
      }
    } finally {
      workerPicked.enqueue(snapshot);
    }
  }

  public class FlowWorker {
    private final List<Integer> pendingIds;
    private final Executor executor;

    public FlowWorker(int id) {
      this.pendingIds = new ArrayList<>();
      // A single thread per worker runs its snapshots in the order they were submitted.
      this.executor = ThreadPools.createFixedPool(1, "Flow-" + id);
    }

    public List getPendingIds() {
      return pendingIds;
    }

    public void addPendingId(int id) {
      pendingIds.add(id);
    }

    public void enqueue(final MessageSnapshot snapshot) {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          listener.receive(snapshot);
          // Removal runs after receive returns, so a snapshot with the same id that arrives during
          // delivery still joins this worker.
          synchronized (workers) {
            pendingIds.remove(Integer.valueOf(snapshot.getId()));
          }
        }
      });
    }
  }

  public static MessageSnapshotFlow.MessageReceiver getListener(TaskDispatcher obj) {
    return obj.listener;
  }
}
