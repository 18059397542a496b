/*
 * Wraps a connected Socket and reads it on a daemon thread, which collects bytes, splits them into
 * g messages and passes them to dispatchMessages. Types from 9001 up go to the ConnectionHandler,
 * and lower types complete the PendingRequest whose id matches. close does its work only once, and
 * the reader also calls it when the stream ends or fails.
 */
package unnamed;

import com.mob.mcl.c.g;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SocketConnection {
  public final Socket socket;
  public final AtomicBoolean connected = new AtomicBoolean(false);
  /**
   * Maps each waiting request to the id its reply will carry in message.c. Weak keys let an entry
   * drop once the request is no longer referenced elsewhere.
   */
  public final Map<PendingRequest, Long> pendingRequests = new WeakHashMap<>();
  public final ConnectionCallback listener;
  public SocketAddress remoteAddress;

  public SocketConnection(Socket socket, ConnectionCallback listener) {
    this.socket = socket;
    this.listener = listener;
    connected.getAndSet(true);
    ((ConnectionHandler) listener).attach(this);
    // The reader starts only after attach, so the handler already holds this connection when the
    // first message or error reaches it.
    ReaderThread readerThread = new ReaderThread("mlp-worker");
    readerThread.start();
  }

  public void close(boolean close) {
    // getAndSet lets only the first caller proceed. Later calls, including the reader's own,
    // return at once.
    if (!connected.getAndSet(false)) return;

    try {
      socket.close();
      ConnectionHandler handler = (ConnectionHandler) listener;
      DebugLogger.getInstance().log("sc " + close);
      if (close) {
        AsyncExecutors.background.execute(new ConnectionClosedTask(handler));
      }
    } catch (Throwable ignored) {
    } finally {
      connected.getAndSet(false);
      pendingRequests.clear();
    }
  }

  public void dispatchMessages(List<g> messages) {
    for (g message : messages) {
      if (listener != null && message.b >= 9001) {
        ((ConnectionHandler) listener).onMessage(this, message);
      }

      // Lower message types are replies to waiting requests
      if (message.b < 9001) {
        for (Map.Entry<PendingRequest, Long> entry : pendingRequests.entrySet()) {
          // Only the first entry whose id equals message.c is completed. The response is set
          // before countDown, so a waiter released by the latch sees it.
          if (entry.getValue().equals(message.c)) {
            PendingRequest request = entry.getKey();

            synchronized (request.latch) {
              request.response.set(message);
              request.latch.countDown();
            }

            break;
          }
        }
      }
    }
  }

  public class ReaderThread extends Thread {
    public ReaderThread(String name) {
      super(name);
      setDaemon(true);
    }

    @Override
    public void run() {
      try {
        InputStream is = socket.getInputStream();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8096];
        int read;
        while (true) {
          if (-1 == (read = is.read(buffer))) break;
          baos.write(buffer, 0, read);
          // A read shorter than the buffer is taken as the end of a burst, so the collected bytes
          // are parsed only then.
          if (read < buffer.length) {
            baos.flush();
            byte[] data = baos.toByteArray();
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            int bytesRead = 0;

            // Skip to the first frame start byte
            while (byteBuffer.hasRemaining() && byteBuffer.get() != 1) {
              bytesRead++;
            }

            ((Buffer) byteBuffer).position(bytesRead);
            List<g> messages = g.a(byteBuffer);

            int totalBytesRead = bytesRead;

            for (g message : messages) {
              // Each parsed message consumed 17 bytes plus its a field. For example, 60 bytes with
              // the start byte at index 3 and messages whose a is 10 and 5 give 3+27+22=52,
              // leaving 8 bytes kept for the next round.
              totalBytesRead += (17 + message.a);
            }

            dispatchMessages(messages);
            baos.reset();

            int remainingLength = data.length - totalBytesRead;
            if (remainingLength > 0)
              baos.write(data, totalBytesRead, remainingLength);

          }
        }
        // The peer closed the stream
        close(true);
      } catch (Throwable e) {
        ((ConnectionHandler) listener).onConnectionError(SocketConnection.this, e);
        close(true);
      }
    }
  }
}
