/*
 * A named thread that performs its owner's BackgroundWorker job once.
 */
package unnamed;

public class WorkerThread extends Thread {

    public final BackgroundWorker owner;

    public WorkerThread(BackgroundWorker owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            BackgroundWorker.getJob(owner).perform();
        } catch (Exception e) {
            // Any Exception from fetching or performing the job reaches owner.onError with code 9.
            owner.onError(9, e);
        }
    }
}
