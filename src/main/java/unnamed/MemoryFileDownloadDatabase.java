/*
 * In-memory FileDownloadDatabase. Download models and per-download connection lists live in two
 * SparseArrays keyed by download id, and each array is guarded by synchronizing on itself. Models
 * are stored by insert and update and dropped by remove or onTaskRemoved. Connections accumulate
 * through addConnection, and updateConnectionProgress sets progress on them. Most task callbacks
 * do nothing, and nothing outlives the process. MemoryDatabaseFactory lets a DatabaseProvider
 * create fresh instances.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 仅保存在内存中的下载数据库
 */
public class MemoryFileDownloadDatabase implements FileDownloadDatabase {

    /**
     * Each factory produced here creates a new, empty database on every createDatabase call.
     */
    public static MemoryDatabaseFactory createFactory(){
        return new MemoryDatabaseFactory();
    }

    /**
     * Public, so code that touches these arrays directly should synchronize on them as the methods
     * do.
     */
    public final SparseArray<FileDownloadModel> models;
    public final SparseArray<List<ConnectionModel>> connections;

    public MemoryFileDownloadDatabase() {
        models = new SparseArray<>();
        connections = new SparseArray<>();
    }

    @Override
    public void clear() {
        // Empties models only. Connection lists stay until removeConnections.
        synchronized (models){
            models.clear();
        }
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (models){
            models.put(model.getId(), model);
        }
    }

    @Override
    public boolean remove(int downloadId) {
        // Returns true whether or not the id existed, and leaves that download's connections in
        // place.
        synchronized (models) {
            models.remove(downloadId);
        }
        return true;
    }

    @Override
    public void update(FileDownloadModel model) {
        // A null model is reported through DeprecationNotice, and nothing is stored.
        if (model == null) {
            DeprecationNotice.warn(this, "update but model == null!");
            return;
        }
        // An unknown id goes through insert. A known id is replaced under the models lock.
        if (getModel(model.getId()) == null) {
            insert(model);
        } else {
            synchronized (models){
                models.remove(model.getId());
                models.put(model.getId(), model);
            }
        }
    }

    @Override
    public void removeConnections(int downloadId) {
        synchronized (connections){
            connections.remove(downloadId);
        }

    }

    /**
     * A list that holds nothing: iteration yields no elements and every mutator discards its
     * argument. Models added through createConnectionList are therefore not kept.
     */
    public class EmptyConnectionList implements ConnectionList{

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void addModel(FileDownloadModel model) {

        }

        @Override
        public void clearAll() {

        }

        @Override
        public void insertModel(int index, FileDownloadModel model) {

        }

        @Override
        public void removeModel(FileDownloadModel model) {

        }
    }

    /**
     * Has no elements. next returns null rather than throwing, and remove does nothing.
     */
    public class EmptyModelIterator implements Iterator<FileDownloadModel>{

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }

    @Override
    public ConnectionList createConnectionList() {
        return new EmptyConnectionList();
    }

    @Override
    public List<ConnectionModel> getConnections(int downloadId) {
        // Returns a copy of the list, so the caller can iterate it without the lock. An unknown id
        // gives an empty list, never null. The ConnectionModel objects themselves are the stored
        // ones.
        final List<ConnectionModel> result = new ArrayList<>();

        synchronized (connections){
            final List<ConnectionModel> connectionModels = connections.get(downloadId);
            if (connectionModels != null){
                result.addAll(connectionModels);
            }
        }

        return result;
    }

    @Override
    public FileDownloadModel getModel(int downloadId) {
        synchronized (models){
            return models.get(downloadId);
        }
    }

    @Override
    public void updateConnectionProgress(int downloadId, int connectionId, long currentProgress) {
        synchronized (connections){
            // An unknown download id or connection index is ignored. Only the first model whose
            // getIndex matches is updated.
            final List<ConnectionModel> connectionModels = connections.get(downloadId);
            if (connectionModels == null) {
                return;
            }
            for (ConnectionModel connectionModel : connectionModels) {
                if (connectionModel.getIndex() == connectionId){
                    connectionModel.updateProgress(currentProgress);
                    return;
                }
            }
        }
    }

    @Override
    public void addConnection(ConnectionModel connectionModel) {
        final int downloadId = connectionModel.getDownloadId();
        List<ConnectionModel> connectionModels;
        // The list is created and put inside the same lock. Two first connections for one download
        // therefore end up in a single list.
        synchronized (connections){
            connectionModels = connections.get(downloadId);
            if (connectionModels == null){
                connectionModels = new ArrayList<>();
                connections.put(downloadId, connectionModels);
            }
            connectionModels.add(connectionModel);
        }

    }

    @Override
    public void onTaskStarted(int id, long startedAt) {

    }

    @Override
    public void onHeaderReceived(int id, long receiveAt, String etag, String filename) {

    }

    @Override
    public void onTaskRetry(int id, String etag, long sofarBytes, long totalBytes, int retryTimes) {

    }

    @Override
    public void onTaskProgressed(int id, long sofarBytes) {

    }

    @Override
    public void onConnectionCountUpdated(int id, int connectionCount) {

    }

    @Override
    public void onTaskError(int id, Throwable cause, long sofarBytes) {

    }

    @Override
    public void onTaskCancelled(int id) {

    }

    @Override
    public void onTaskRemoved(int id, long totalBytes) {
        // Drops the model but, like remove, keeps the connection lists.
        remove(id);
    }

    @Override
    public void onTaskWarn(int id, Throwable cause) {

    }

    @Override
    public void onTaskPaused(int id) {

    }

    public static class MemoryDatabaseFactory implements DatabaseProvider.DatabaseFactory {

        @Override
        public FileDownloadDatabase createDatabase() {
            return new MemoryFileDownloadDatabase();
        }
    }
}
