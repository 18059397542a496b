/*
 * Keeps a single repository, bound to the first Context it is given, that stores the user's saved
 * cities and looks up region data. Each public async method wraps its work in an RxJava Observable
 * that runs on the io scheduler and delivers results on the Android main thread through a
 * CityCallback or CityListCallback. Saved cities are read and written through the CityInfoDao from
 * DatabaseHolder. Province, district and city lookups run raw SQL against a SQLite file that
 * copyAndOpenDatabase first copies out of the app assets. The static helpers forward to private
 * instance methods so the anonymous subscribers can reach them through CityRepository.this.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.obraren.database.bean.CityInfo;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

// city data repository
public class CityRepository {
    
    /**
     * Created once by getInstance and reused for the life of the process.
     */
    private static CityRepository instance;
    /**
     * Context from the first getInstance call; used for assets, the package name in the database
     * path, DAO lookup and error toasts.
     */
    private Context context;
    
    /**
     * Appended to the package-based prefix in copyAndOpenDatabase to form the path of the copied
     * database file.
     */
    private String dbName = StringDecoder.decode("");
    private String assetDbPath = StringDecoder.decode("");
    private final String emptyPlaceholder = StringDecoder.decode("");
    
    /**
     * Tag for the DebugLog calls in copyAndOpenDatabase.
     */
    private static final String logTag = StringDecoder.decode("");
    
    public static final String TAG_MAIN = StringDecoder.decode("");
    public static final String TAG_QUERY = StringDecoder.decode("");
    public static final String TAG_SAVE = StringDecoder.decode("");
    public static final String TAG_DELETE = StringDecoder.decode("");
    
    /**
     * Private so that getInstance is the only way to build an instance.
     */
    private CityRepository(Context ctx) {
        this.context = ctx;
    }
    
    /**
     * Saves or updates a city by name through saveCityInfo off the main thread and hands the
     * stored row to cb on the main thread. The emitter never calls onComplete, and when
     * saveCityInfo returns null because ten cities are already stored, nothing is emitted, so cb
     * receives neither onCityLoaded nor onError.
     */
    public void saveCityAsync(final String code, final String province, final String district, 
                             final String cityName, final Boolean reminder, final CityCallback cb) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                // Null here means the ten-city limit was hit; the user has already seen the toast
                // from saveCityInfo.
                CityInfo savedCity = saveCityInfo(code, province, district, cityName, reminder);
                if (savedCity != null) {
                    emitter.onNext(savedCity);
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CityInfo>() {
            // DAO exceptions thrown inside subscribe arrive here on the main thread; cb gets the
            // Throwable's toString.
            @Override
            public void onError(Throwable err) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                if (cb != null) {
                    cb.onError(err.toString());
                }
                
                // The toast is shown only when NetworkTypeChecker.isEnabled() is true; the
                // callback is notified either way.
                if (NetworkTypeChecker.isEnabled()) {
                    ToastUtils.showSingleToast(getContext(CityRepository.this), StringDecoder.decode(""));
                }
            }
            
            @Override
            public void onNext(CityInfo city) {
                if (cb != null) {
                    cb.onCityLoaded(city);
                }
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            
            @Override
            public void onComplete() {}
            
            @Override
            public void onSubscribe(Disposable d) {}
        });
    }
    
    /**
     * Sets the code of the row with the given id through dao.updateByKey on the io thread. The
     * blank CityInfo emitted afterwards and any error are both dropped by the empty observer, so
     * callers get no result or failure signal.
     */
    public void updateCityCodeAsync(final int id, final String code) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<CityInfo> emitter) {
                updateCityCodeByIdStatic(CityRepository.this, id, code);
                emitter.onNext(new CityInfo());
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CityInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {}
            
            @Override
            public void onNext(@NonNull CityInfo city) {}
            
            @Override
            public void onError(@NonNull Throwable err) {}
            
            @Override
            public void onComplete() {}
        });
    }

    /**
     * Deletes the saved city whose name matches cityName. When no row matches, nothing is emitted
     * and cb is never called.
     */
    public void deleteCityByName(final String cityName, final CityCallback cb) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                CityInfo foundCity = getCityByName(CityRepository.this, cityName);
                if (foundCity != null) {
                    removeCity(CityRepository.this, foundCity);
                    // A new blank CityInfo, not the deleted row, is what reaches cb.onCityLoaded.
                    emitter.onNext(new CityInfo());
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CityInfo>() {
            @Override
            public void onError(Throwable err) {
                if (cb != null) {
                    cb.onError(err.toString());
                }
                
                if (NetworkTypeChecker.isEnabled()) {
                    ToastUtils.showSingleToast(getContext(CityRepository.this), 
                        StringDecoder.decode(""));
                }
            }
            
            @Override
            public void onNext(CityInfo city) {
                if (cb != null) {
                    cb.onCityLoaded(city);
                }
            }
            
            @Override
            public void onComplete() {}
            
            @Override
            public void onSubscribe(Disposable d) {}
        });
    }
    
    /**
     * Rewrites the name, district and province of the saved row with the given code, then reads
     * back every saved city so cb.onSuccess receives the updated list in one pass.
     */
    public void updateAndListCities(final String code, final String province, 
                                    final String district, final String cityName, 
                                    final CityListCallback cb) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CityInfo>> emitter) {
                updateCityNames(CityRepository.this, code, province, district, cityName);
                
                // getAllCities has a raw List return type, so this assignment is an unchecked
                // conversion.
                List<CityInfo> allCities = getAllCities(CityRepository.this);
                if (allCities != null) {
                    emitter.onNext(allCities);
                } else {
                    // A null list from the DAO is replaced with an empty list, so cb.onSuccess
                    // never receives null.
                    emitter.onNext(new ArrayList<CityInfo>());
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CityInfo>>() {
            @Override
            public void onError(@NonNull Throwable err) {
                if (cb != null) {
                    cb.onError(err.toString());
                }
                
                if (NetworkTypeChecker.isEnabled()) {
                    ToastUtils.showSingleToast(getContext(CityRepository.this), 
                        StringDecoder.decode(""));
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {}

            @Override
            public void onNext(@NonNull List<CityInfo> cities) {
                if (cb != null) {
                    cb.onSuccess(cities);
                }
            }

            @Override
            public void onComplete() {}
        });
    }
    
    /**
     * Double-checked locking: the unsynchronized null check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from each creating one. The
     * Context passed on any later call is ignored.
     */
    public static CityRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (CityRepository.class) {
                if (instance == null) {
                    instance = new CityRepository(context);
                }
            }
        }
        
        return instance;
    }

    /**
     * Loads all saved cities off the main thread; as in updateAndListCities, null from the DAO
     * becomes an empty list.
     */
    public void listAllCities(final CityListCallback cb) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                List<CityInfo> cities = getAllCities(CityRepository.this);
                if (cities != null) {
                    emitter.onNext(cities);
                } else {
                    emitter.onNext(new ArrayList<CityInfo>());
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CityInfo>>() {
            @Override
            public void onError(Throwable err) {
                if (cb != null) {
                    cb.onError(err.toString());
                }
                
                if (NetworkTypeChecker.isEnabled()) {
                    ToastUtils.showSingleToast(getContext(CityRepository.this), 
                        StringDecoder.decode(""));
                }
            }

            @Override
            public void onNext(List<CityInfo> cities) {
                if (cb != null) {
                    cb.onSuccess(cities);
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onSubscribe(Disposable d) {}
        });
    }
    
    /**
     * Turns the reminder flag of a saved city on or off. The city is looked up by code, then its
     * stored code, name, district and province are sent back through saveCityAsync together with
     * the new flag. saveCityInfo matches that row by name and updates it in place.
     */
    public void setCityRemind(final String code, final Boolean reminder, final CityCallback cb) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                CityInfo city = getCityByCode(CityRepository.this, code);
                if (city != null) {
                    String cityCode = city.getCityCode();
                    String cityCn = city.getName__cn();
                    String districtCn = city.getDistrict_cn();
                    String provinceVal = city.getProvince();
                    
                    // Starts a second, independent subscription with no callback, so the outcome
                    // of this save never reaches cb.
                    saveCityAsync(cityCode, provinceVal, districtCn, cityCn, reminder, null);
                    // Emitted right after the nested save has been started, without waiting for it
                    // to finish. If no city has this code, nothing is emitted and cb is not
                    // called.
                    emitter.onNext(city);
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CityInfo>() {
            @Override
            public void onError(Throwable err) {
                if (cb != null) {
                    cb.onError(err.toString());
                }
                
                if (NetworkTypeChecker.isEnabled()) {
                    ToastUtils.showSingleToast(getContext(CityRepository.this), 
                        StringDecoder.decode(""));
                }
            }
            
            @Override
            public void onNext(CityInfo city) {
                if (cb != null) {
                    cb.onCityLoaded(city);
                }
            }
            
            @Override
            public void onComplete() {}
            
            @Override
            public void onSubscribe(Disposable d) {}
        });
    }

    /**
     * Writes the given fields into the row with uid 1 when that row exists, and otherwise saves a
     * new city through the normal ten-city path. Either way a blank CityInfo is emitted, even when
     * saveCity returned null because the list was full.
     */
    public void addOrUpdateCity(final String code, final String province, final String district, 
                               final String cityName, final Boolean reminder, final CityCallback cb) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<CityInfo> emitter) throws Exception {
                // updates the record with id 1, or saves a new one
                CityInfo existingCity = findCityByIdStatic(CityRepository.this, 1);
                
                if (existingCity != null) {
                    updateCityDetails(CityRepository.this, existingCity, code, province, district, cityName, reminder);
                } else {
                    saveCity(CityRepository.this, code, province, district, cityName, reminder);
                }
                
                emitter.onNext(new CityInfo());
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CityInfo>() {
            @Override
            public void onSubscribe(Disposable d) {}
            
            @Override
            public void onNext(CityInfo result) {
                if (cb != null) {
                    cb.onCityLoaded(result);
                }
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            
            @Override
            public void onError(Throwable err) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                
                if (cb != null) {
                    cb.onError(err.toString());
                }
                
                if (NetworkTypeChecker.isEnabled()) {
                    ToastUtils.showSingleToast(getContext(CityRepository.this), 
                        StringDecoder.decode(""));
                }
            }
            
            @Override
            public void onComplete() {}
        });
    }

    /**
     * Runs a parameterised query on the bundled database, with queryArgs bound in order to the
     * query's placeholders. Each row becomes a CityInfo with code, name, district and province set
     * and done set to true.
     */
    public void queryCitiesByArgs(final String[] queryArgs, final CityListCallback cb) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                List<CityInfo> cityList = new ArrayList<>();
                // Copies the asset database on first use. Any exception thrown here or by the
                // query goes to onError below, which, unlike the saved-city methods, shows no
                // toast.
                SQLiteDatabase db = copyAndOpenDatabase();
                
                if (db != null) {
                    String query = StringDecoder.decode("");
                    Cursor cursor = db.rawQuery(query, queryArgs);
                    
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String sqlCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String sqlName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String sqlDist = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String sqlProv = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            
                            CityInfo tempCity = new CityInfo();
                            tempCity.setCityCode(sqlCode);
                            tempCity.setName__cn(sqlName);
                            tempCity.setDistrict_cn(sqlDist);
                            tempCity.setProvince(sqlProv);
                            // Setting done is the only difference between these rows and the ones
                            // built by listCitiesByArgs.
                            tempCity.setDone(true);
                            
                            cityList.add(tempCity);
                        } while (cursor.moveToNext());
                        
                        cursor.close();
                    }
                    
                    // Emits an empty list when no rows match, and cb.onSuccess receives it as is.
                    emitter.onNext(cityList);
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CityInfo>>() {
            @Override
            public void onError(Throwable err) {
                if (cb != null) {
                    cb.onError(err.toString());
                }
            }

            @Override
            public void onNext(List<CityInfo> cities) {
                if (cb != null) {
                    cb.onSuccess(cities);
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onSubscribe(Disposable d) {}
        });
    }

    /**
     * Runs a parameterised query and turns each row's single column into a CityInfo that has only
     * district_cn set.
     */
    public void listDistricts(final String[] queryArgs, final CityListCallback cb) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                List<CityInfo> result = new ArrayList<>();
                SQLiteDatabase db = copyAndOpenDatabase();
                
                if (db != null) {
                    String sql = StringDecoder.decode("");
                    Cursor cursor = db.rawQuery(sql, queryArgs);
                    
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // getColumnIndex returns -1 when the column is missing, and getString
                            // then throws, so the error reaches cb.onError.
                            String districtName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            
                            CityInfo item = new CityInfo();
                            item.setDistrict_cn(districtName);
                            result.add(item);
                        } while (cursor.moveToNext());
                        
                        cursor.close();
                    }
                    
                    emitter.onNext(result);
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CityInfo>>() {
            @Override
            public void onError(Throwable err) {
                if (cb != null) {
                    cb.onError(err.toString());
                }
            }
            
            @Override
            public void onNext(List<CityInfo> districts) {
                if (cb != null) {
                    cb.onSuccess(districts);
                }
            }
            
            @Override
            public void onComplete() {}
            
            @Override
            public void onSubscribe(Disposable d) {}
        });
    }

    /**
     * Same query-and-map as queryCitiesByArgs but without the done flag. It also differs in how it
     * treats an empty result.
     */
    public void listCitiesByArgs(final String[] queryArgs, final CityListCallback cb) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                List<CityInfo> cityList = new ArrayList<>();
                SQLiteDatabase db = copyAndOpenDatabase();
                
                if (db != null) {
                    String sql = StringDecoder.decode("");
                    Cursor cursor = db.rawQuery(sql, queryArgs);
                    
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String sqlCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String sqlName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String sqlDist = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String sqlProv = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            
                            CityInfo tempCity = new CityInfo();
                            tempCity.setCityCode(sqlCode);
                            tempCity.setName__cn(sqlName);
                            tempCity.setDistrict_cn(sqlDist);
                            tempCity.setProvince(sqlProv);
                            
                            cityList.add(tempCity);
                        } while (cursor.moveToNext());
                        
                        cursor.close();
                    }
                    
                    emitter.onNext(cityList);
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CityInfo>>() {
            @Override
            public void onError(Throwable err) {
                if (cb != null) {
                    cb.onError(err.toString());
                }
            }
            
            @Override
            public void onNext(List<CityInfo> cities) {
                // An empty or null list goes to cb.onError with a fixed message instead of
                // onSuccess, so callers only see onSuccess with at least one city.
                if (cities != null && cities.size() > 0) {
                    if (cb != null) {
                        cb.onSuccess(cities);
                    }
                } else {
                    if (cb != null) {
                        cb.onError(StringDecoder.decode(""));
                    }
                }
            }
            
            @Override
            public void onComplete() {}
            
            @Override
            public void onSubscribe(Disposable d) {}
        });
    }

    /**
     * Runs an argument-free query (selectionArgs is null) and builds one CityInfo per row with
     * only the province set.
     */
    public void listProvinces(final CityListCallback cb) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CityInfo>> emitter) {
                List<CityInfo> provList = new ArrayList<>();
                SQLiteDatabase db = copyAndOpenDatabase();
                
                if (db != null) {
                    String sql = StringDecoder.decode("");
                    Cursor cursor = db.rawQuery(sql, null);
                    
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String provName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            
                            CityInfo item = new CityInfo();
                            item.setProvince(provName);
                            provList.add(item);
                        } while (cursor.moveToNext());
                        
                        cursor.close();
                    }
                }
                
                // Unlike the other three lookups, this emit sits outside the db null check, so
                // cb.onSuccess still receives an empty list when no database is opened.
                emitter.onNext(provList);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CityInfo>>() {
            @Override
            public void onError(@NonNull Throwable err) {
                if (cb != null) {
                    cb.onError(err.toString());
                }
            }
            
            @Override
            public void onSubscribe(@NonNull Disposable d) {}
            
            @Override
            public void onNext(@NonNull List<CityInfo> provinces) {
                if (cb != null) {
                    cb.onSuccess(provinces);
                }
            }
            
            @Override
            public void onComplete() {}
        });
    }

    /**
     * Returns a database handle on the app's copy of the bundled database and creates the copy
     * only when the target file does not exist yet. A new handle is opened on every call.
     */
    public SQLiteDatabase copyAndOpenDatabase() {
        AssetManager assetMgr = this.context.getAssets();
        
        DebugLog.log(logTag, StringDecoder.decode(""));
        
        // The target path is built from two prefixes, the app's package name and dbName. Because
        // the package name is part of the path, the copy is tied to this app's own files.
        String targetDbPath = StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode("") + dbName;
        File existingDb = new File(targetDbPath);
        
        // copies the bundled database out of the assets on first use
        if (!existingDb.exists()) {
            DebugLog.log(logTag, StringDecoder.decode(""));
            
            // Resources are closed in reverse order, so bufSink is closed first, which flushes its
            // buffered bytes to the file before the streams behind it close.
            try (InputStream dbInput = assetMgr.open(StringDecoder.decode(""));
                 Source dbSource = Okio.source(dbInput);
                 BufferedSink bufSink = Okio.buffer(Okio.sink(new FileOutputStream(targetDbPath)))) {
                bufSink.writeAll(dbSource);
                
                DebugLog.log(logTag, StringDecoder.decode(""));
            } catch (IOException ioErr) {
                // A failed copy is only printed. The method still opens the path: if no file was
                // written, openOrCreateDatabase creates an empty one, and later calls then see
                // that file and do not copy again.
                ioErr.printStackTrace();
            }
        }
        
        DebugLog.log(logTag, StringDecoder.decode(""));
        
        return SQLiteDatabase.openOrCreateDatabase(targetDbPath, null);
    }

    /**
     * Receives list results on the main thread. onError gets either a Throwable's toString or a
     * fixed message from listCitiesByArgs.
     */
    public interface CityListCallback {
        void onError(String err);
        void onSuccess(List<CityInfo> cities);
    }

    /**
     * Receives a single-city result on the main thread. Several methods pass a blank CityInfo here
     * as a completion signal rather than real data.
     */
    public interface CityCallback {
        void onCityLoaded(CityInfo city);
        void onError(String err);
    }
    
    // query city by code
    public static CityInfo getCityByCode(CityRepository repo, String code) {
        // Returns the DAO's match for the code, or null when there is none. Like the other static
        // helpers, it is called from inside the io-thread subscribers.
        return repo.findCityByCode(code);
    }
    
    // query city by name
    public static CityInfo getCityByName(CityRepository repo, String cityName) {
        return repo.findCityByName(cityName);
    }
    
    // find city by id
    private CityInfo findCityById(int id) {
        // Each DAO method fetches the DAO again from DatabaseHolder with the stored context
        // instead of caching it in a field.
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        // Returns null when no row has this uid; addOrUpdateCity relies on that to choose between
        // update and insert.
        CityInfo city = dao.getByUid(id);
        if (city != null) return city;
        return null;
    }
    
    // update city names
    public static void updateCityNames(CityRepository repo, String code, 
                                       String province, String district, String cityName) {
        repo.updateCityNamesInDb(code, province, district, cityName);
    }
    
    // update city code by id
    private void updateCityCodeById(int id, String code) {
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        // Only the code column of the row with this id is changed; the other fields stay as
        // stored.
        dao.updateByKey(id, code);
    }
    
    // delete city
    public static void removeCity(CityRepository repo, CityInfo city) {
        repo.deleteCityInfo(city);
    }
    
    // find city by code
    private CityInfo findCityByCode(String code) {
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        CityInfo city = dao.getByCityCode(code);
        if (city != null) return city;
        return null;
    }
    
    // update city names in db
    private void updateCityNamesInDb(String code, String province, 
                                    String district, String cityName) {
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        // The DAO takes its arguments in the order code, name, district, province, which differs
        // from this method's parameter order, so reorder carefully when changing either signature.
        dao.updateCityNames(code, cityName, district, province);
    }
    
    // update full city info
    public static void updateCityDetails(CityRepository repo, CityInfo city,
                                         String code, String province, String district, String cityName, Boolean reminder) {
        repo.updateCityDetailsInDb(city, code, province, district, cityName, reminder);
    }
    
    // update city code wrapper
    public static void updateCityCodeByIdStatic(CityRepository repo, int id, String code) {
        repo.updateCityCodeById(id, code);
    }
    
    // get context
    public static Context getContext(CityRepository repo) {
        return repo.context;
    }
    
    // find city by id wrapper
    public static CityInfo findCityByIdStatic(CityRepository repo, int id) {
        return repo.findCityById(id);
    }
    
    // update city details db
    private void updateCityDetailsInDb(CityInfo city, String code, String province,
                                      String district, String cityName, Boolean reminder) {
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        // Mutates the passed object in place before writing it, so the caller's CityInfo reflects
        // the new values afterwards.
        city.setCityCode(code);
        city.setName__cn(cityName);
        city.setDistrict_cn(district);
        city.setRemind(reminder);
        city.setProvince(province);
        dao.update(city);
    }
    
    // save new city
    public static CityInfo saveCity(CityRepository repo, String code, String province,
                                    String district, String cityName, Boolean reminder) {
        return repo.saveCityInfo(code, province, district, cityName, reminder);
    }
    
    // save city info
    private CityInfo saveCityInfo(String code, String province, String district,
                                 String cityName, Boolean reminder) {
        // Enforces the ten-city limit, then either updates the row with the same name or inserts a
        // new one. The result is the updated or inserted object, or null when the limit stopped
        // the save.
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        
        List<CityInfo> cityList = dao.getAll();
        // Starts at 1 so that the first city saved into an empty table gets pid 1.
        int pid = 1;
        
        // at most ten cities are kept; a new pid follows the highest uid
        if (cityList != null && cityList.size() > 0) {
            // size() > 9 means ten or more rows are stored. When reached through saveCityAsync,
            // this toast is requested from the io thread and uses AppContextHolder2's context
            // rather than the stored one.
            if (cityList.size() > 9) {
                ToastUtils.showSingleToast(AppContextHolder2
                        .getInstance()
                        .getContext(), StringDecoder.decode(""));
                return null;
            }
            for (int i = 0; i < cityList.size(); i++) {
                int tempPid = cityList.get(i).getUid();
                // Keeps pid one above the largest uid seen. For example, stored uids 1, 3 and 4
                // lead to pid 2, then 4, then 5, so the new city gets pid 5.
                if (pid <= tempPid) {
                    pid = tempPid + 1;
                }
            }
        }
        
        // Matching is by name only, so saving an existing name with a different code overwrites
        // that row's code instead of adding a second entry.
        CityInfo existItem = dao.getByName(cityName);
        if (existItem != null) {
            existItem.setCityCode(code);
            existItem.setName__cn(cityName);
            existItem.setDistrict_cn(district);
            existItem.setRemind(reminder);
            existItem.setProvince(province);
            Log.i(StringDecoder.decode(""), 
                StringDecoder.decode(""));
            // The existing row keeps its pid; the pid computed above is used only for a new
            // insert.
            dao.update(existItem);
            return existItem;
        } else {
            CityInfo newCity = new CityInfo();
            newCity.setProvince(province);
            newCity.setCityCode(code);
            newCity.setName__cn(cityName);
            newCity.setDistrict_cn(district);
            newCity.setRemind(reminder);
            // Only pid is set here; no uid is assigned in this method.
            newCity.setPid(pid);
            
            dao.insert(newCity);
            Log.i(StringDecoder.decode(""), 
                StringDecoder.decode(""));
            return newCity;
        }
    }
    
    // delete city info
    private void deleteCityInfo(CityInfo city) {
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        // Removes the row passed in, which deleteCityByName first looks up by name.
        dao.delete(city);
    }
    
    // get all cities
    private List<CityInfo> getAllCitiesList() {
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        List<CityInfo> cities = dao.getAll();
        // Returns whatever the DAO gave back, including null; the async callers turn null into an
        // empty list.
        if (cities != null) {
            return cities;
        }
        return null;
    }
    
    // find city by name
    private CityInfo findCityByName(String cityName) {
        CityInfoDao dao = DatabaseHolder.getInstance(context).getDao();
        // Returns null when no saved city has this name, which makes deleteCityByName skip the
        // delete.
        CityInfo city = dao.getByName(cityName);
        if (city != null) {
            return city;
        }
        return null;
    }
    
    // get all cities wrapper
    public static List getAllCities(CityRepository repo) {
        return repo.getAllCitiesList();
    }
}
