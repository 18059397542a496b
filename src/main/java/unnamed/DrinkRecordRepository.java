/*
 * Keeps drink entries and per-day summaries in a local SQLite database through greenDAO DAOs
 * opened once in the constructor. Reading summaries first fills in any missing day among the last
 * eight, then returns every summary from seven days ago onward. Reading records returns only the
 * current day's entries.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvaria.drinkcounter.bean.DaoMaster;
import com.lorvaria.drinkcounter.bean.DaoSession;
import com.lorvaria.drinkcounter.bean.DrinkBean;
import com.lorvaria.drinkcounter.bean.DrinkBeanDao;
import com.lorvaria.drinkcounter.bean.DrinkSummary;
import com.lorvaria.drinkcounter.bean.DrinkSummaryDao;

import java.util.List;

public class DrinkRecordRepository {

    private static final String DB_NAME = "drink_record.db";

    private DrinkBeanDao drinkBeanDao;
    private DrinkSummaryDao drinkSummaryDao;


    /**
     * Opens or creates the database file named by DB_NAME and keeps both DAOs from one session, so
     * all later calls share that connection.
     */
    public DrinkRecordRepository(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        drinkBeanDao = daoSession.getDrinkBeanDao();
        drinkSummaryDao = daoSession.getDrinkSummaryDao();

    }

    public List<DrinkSummary> getSummaries() {
        //查询从7天前到今天的记录，并对记录为空的日期补0
        int offset = DayUtils.currentDay() - 7;
        // Checks eight days, from offset through today. With currentDay 100 that is days 93 to
        // 100. A day with no row gets one from DrinkSummary.createForDay, so the final query has
        // no gaps.
        for (int i = offset; i < offset + 8; i++) {
            List<DrinkSummary> summaries = drinkSummaryDao.queryBuilder().where(DrinkSummaryDao.Properties.Day.eq(i)).list();
            if (summaries.size() == 0) {
                deleteSummary(DrinkSummary.createForDay(i));
            }
        }
        List<DrinkSummary> list = drinkSummaryDao.queryBuilder().where(DrinkSummaryDao.Properties.Day.ge(offset)).list();
        return list;
    }

    public List<DrinkBean> getRecords() {
        List<DrinkBean> list = drinkBeanDao.queryBuilder().where(DrinkBeanDao.Properties.Day.eq(DayUtils.currentDay())).list();
        return list;
    }

    /**
     * Writes with insertOrReplace, so a summary whose key already exists overwrites that row.
     */
    public void deleteSummary(DrinkSummary summary) {
        drinkSummaryDao.insertOrReplace(summary);
    }

    public void addRecord(DrinkBean drinkBean) {
        drinkBeanDao.insert(drinkBean);
    }

}
