/*
 * A SQL query for one entity, produced by its nested Builder from string-converted arguments. Each
 * query keeps its builder so copy can get a fresh instance from it. The parameter setters are
 * narrowed to this type for chaining, and executeUpdate runs the statement, opening a transaction
 * only when this thread holds no database lock.
 */
package unnamed;

import java.util.Date;

public class QueryBuilder<T> extends BaseQuery<T> {

    private final Builder<T> builder;

    /**
     * Arguments become strings once here, then the new builder's obtainQuery yields the query.
     */
    public static <T> QueryBuilder<T> create(EntityInfo<T, ?> entityInfo, String sql, Object[] args) {
        return new QueryBuilder.Builder<>(
                entityInfo, sql, BaseQuery.toStringArray(args)).obtainQuery();
    }

    /**
     * Obtains a query instance from the builder this query was created by.
     */
    public QueryBuilder<T> copy() {
        return builder.copyQuery(this);
    }

    /**
     * The cast only keeps QueryBuilder as the return type, so chained calls stay on this class.
     */
    @Override
    public QueryBuilder<T> setBooleanParameter(int position, Boolean value) {
        return (QueryBuilder<T>) super.setBooleanParameter(position, value);
    }

    @Override
    public QueryBuilder<T> setParameter(int position, Object value) {
        return (QueryBuilder<T>) super.setParameter(position, value);
    }

    @Override
    public QueryBuilder<T> setDateParameter(int position, Date value) {
        return (QueryBuilder<T>) super.setDateParameter(position, value);
    }

    /**
     * Executes the statement, inside a transaction unless the database is
     * already locked by the current thread.
     */
    public void executeUpdate() {
        checkState();
        Database2 db = entityInfo.getDatabase();
        // When this thread already holds the lock, the statement runs directly without beginning a
        // new transaction.
        if (db.isDbLockedByCurrentThread()) {
            entityInfo.getDatabase().execSQL(sql, parameters);
        } else {
            db.beginTransaction();
            try {
                entityInfo.getDatabase().execSQL(sql, parameters);
                db.setTransactionSuccessful();
            } finally {
                // Running endTransaction in finally means a throw from execSQL never leaves the
                // transaction open.
                db.endTransaction();
            }
        }
    }

    private QueryBuilder(Builder<T> builder, EntityInfo<T, ?> entityInfo, String sql, String[] args) {
        super(entityInfo, sql, args);
        this.builder = builder;
    }

    public static final class Builder<T> extends BaseBuilder<T, QueryBuilder<T>> {

        @Override
        public QueryBuilder<T> createQuery() {
            // args.clone() gives each query its own argument array, separate from the builder's.
            return new QueryBuilder<>(this, entityInfo, sql, args.clone());
        }

        private Builder(EntityInfo<T, ?> entityInfo, String sql, String[] args) {
            super(entityInfo, sql, args);
        }

    }
}
