/*
 * Closes a ConnectionHandler that is still open and then waits on it, ignoring any Throwable
 * thrown along the way.
 */
package unnamed;

public class CloseTask implements Runnable {

    public final ConnectionHandler connection;

    public CloseTask(ConnectionHandler handler){
        this.connection=handler;
    }

    @Override
    public void run() {
        try {
            if(!this.connection.isClosed()){
                // close() runs only when canClose() returns false; waitFor(5000) runs either way
                // while the connection is open.
                if(!this.connection.canClose()){
                    this.connection.close();
                }
                this.connection.waitFor(5000);
            }
        }catch (Throwable throwable){
            // ignored
        }
    }
}
