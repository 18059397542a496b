/*
 * Backs city search and selection, with results going out through five lazily created LiveData
 * fields. It lists hot entries from the provinces, a built-in list of nine cities, keyword
 * searches and district searches, and it can locate the device to store its city. The callbacks
 * write to the fields directly, so each getter must run before the load that posts to it.
 * loadCitiesForDistrict queries a district's cities and hands them to markSelectedCities, which
 * compares their codes with the stored cities, flags matches as selected and posts them paired
 * with the district name. loadSelectedCities applies the same flagging to its fixed list.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AmapLocationHelper;
import unnamed.AppContextHolder;
import unnamed.CityRepository;
import unnamed.StringDecoder;

public class CitySearchViewModel extends ViewModel {

    /**
     * Filled by loadHotCities with the province list. It is left unchanged when that list is null
     * or empty, and set to null on error.
     */
    private MutableLiveData<List<CityInfo>> hotCities;
    /**
     * Filled by loadSelectedCities with the fixed nine-entry list after it is flagged against the
     * stored cities.
     */
    private MutableLiveData<List<CityInfo>> selectedCities;
    /**
     * Keyword search results from searchCityList, where null means either no match or an error.
     */
    private MutableLiveData<List<CityInfo>> searchResults;
    /**
     * District name paired with its cities, each flagged as selected when already stored. It is
     * null on empty input or on any error.
     */
    private MutableLiveData<Pair<String, List<CityInfo>>> districtCities;
    /**
     * Keyword paired with the matching districts from searchDistrictCities. It is null when
     * nothing matched or on error.
     */
    private MutableLiveData<Pair<String, List<CityInfo>>> districtSearchResults;

    /**
     * The Application argument is not kept, and repository access goes through AppContextHolder
     * instead.
     */
    public CitySearchViewModel(@NonNull Application application) {

    }

    /**
     * Runs inside the listAllCities callback, so the district's cities are checked against the
     * stored list as it stands when that call returns. Flags are set on the passed CityInfo
     * objects themselves, which changes the caller's list in place.
     */
    public void markSelectedCities(String district, List<CityInfo> cities) {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .listAllCities(new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cityInfoList) {
                        // Empty input is checked only after the stored list arrives, and it posts
                        // null rather than an empty pair.
                        if (cities == null || cities.size() == 0) {
                            districtCities.postValue(null);
                            return;
                        }
                        if (cityInfoList != null && cityInfoList.size() > 0) {
                            // The map's keys are only list positions, and only its values, the
                            // stored codes, are searched. For example, with stored codes A and B
                            // and district cities B and C, only the B entry gets flagged.
                            Map<Integer, String> map = new HashMap<>();
                            for (int i = 0; i < cityInfoList.size(); i++) {
                                map.put(i, cityInfoList.get(i).getCityCode());
                            }
                            // 标记已添加过的城市
                            for (int i = 0; i < cities.size(); i++) {
                                // containsValue scans every value, so each check costs a pass over
                                // the whole stored list.
                                if (map.containsValue(cities.get(i).getCityCode())) {
                                    cities.get(i).setSeleted(true);
                                }
                            }
                            districtCities.postValue(new Pair<>(district, cities));
                        } else {
                            // With no stored cities nothing is flagged, and the district's list is
                            // posted as received.
                            districtCities.postValue(new Pair<>(district, cities));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        districtCities.postValue(null);
                    }
                });
    }

    /**
     * Asks the location helper for a fix and, on success, stores the city that matches the
     * reported district. The error and failure callbacks do nothing, and no LiveData is updated by
     * this path.
     */
    public void locateCurrentCity() {
        AmapLocationHelper.getInstance(AppContextHolder.getInstance().getContext()).requestLocation(new AmapLocationHelper.LocationCallback() {
            @Override
            public void onSuccess(LocationModel locationModel) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + locationModel.getLatitude());
                if (locationModel != null) {
                    String district = locationModel.getDistrict();
                    String latitude = locationModel.getLatitude();
                    String longitude = locationModel.getLongitude();
                    saveLocatedCity(district, latitude, longitude);
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Looks up cities by the district argument and saves the first match, passing true as the
     * boolean argument. An empty or null result saves nothing, and both save outcomes are ignored.
     */
    private void saveLocatedCity(String district, String latitude, String longitude) {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .listCitiesByArgs(new String[]{district + StringDecoder.decode("")}, new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cities) {
                        if (cities != null && !cities.isEmpty()) {
                            // Only the first match is used, so when several cities match the
                            // lookup argument the repository's ordering decides which one is
                            // saved.
                            String cityCode = cities.get(0).getCityCode();
                            String province = cities.get(0).getProvince();
                            String district_cn = cities.get(0).getDistrict_cn();
                            String name_cn = cities.get(0).getName__cn();
                            CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                                    .saveCityAsync(cityCode, province, district_cn, name_cn, true, new CityRepository.CityCallback() {
                                                @Override
                                                public void onCityLoaded(CityInfo cityInfo) {
                                                }

                                                @Override
                                                public void onError(String message) {

                                                }
                                            }
                                    );
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }

    /**
     * A non-empty result is posted whole and anything else becomes null, so observers read null as
     * no match.
     */
    public void searchCityList(String arg) {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .listCitiesByArgs(new String[]{arg + StringDecoder.decode("")}, new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cities) {
                        if (cities != null && cities.size() > 0) {
                            searchResults.postValue(cities);
                        } else {
                            searchResults.postValue(null);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        searchResults.postValue(null);
                    }
                });
    }

    /**
     * Pairing the result with keyword lets observers tell which query a result belongs to.
     */
    public void searchDistrictCities(final String keyword) {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .listDistricts(new String[]{keyword + StringDecoder.decode("")}, new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cities) {
                        if (cities != null && cities.size() > 0) {
                            districtSearchResults.postValue(new Pair<>(keyword, cities));
                        } else {
                            districtSearchResults.postValue(null);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        districtSearchResults.postValue(null);
                    }
                });
    }

    /**
     * Loads in two steps. queryCitiesByArgs fetches the district's cities, then markSelectedCities
     * makes a second repository call to flag those already stored. A failure in the first step
     * posts null directly.
     */
    public void loadCitiesForDistrict(final String district) {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext()).
                queryCitiesByArgs(new String[]{district + StringDecoder.decode("")}, new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cities) {
                        markSelectedCities(district, cities);
                    }

                    @Override
                    public void onError(String message) {
                        districtCities.postValue(null);
                    }
                });
    }

    /**
     * Created on first call, and every later call returns the same instance that the load
     * callbacks post to. The other getters below follow the same pattern.
     */
    public MutableLiveData<List<CityInfo>> getHotCities() {
        if (hotCities == null) {
            hotCities = new MutableLiveData<>();
        }
        return hotCities;
    }

    public MutableLiveData<List<CityInfo>> getSelectedCities() {
        if (selectedCities == null) {
            selectedCities = new MutableLiveData<>();
        }
        return selectedCities;
    }

    public MutableLiveData<List<CityInfo>> getSearchResults() {
        if (searchResults == null) {
            searchResults = new MutableLiveData<>();
        }
        return searchResults;
    }

    public MutableLiveData<Pair<String, List<CityInfo>>> getDistrictCities() {
        if (districtCities == null) {
            districtCities = new MutableLiveData<>();
        }
        return districtCities;
    }

    public MutableLiveData<Pair<String, List<CityInfo>>> getDistrictSearchResults() {
        if (districtSearchResults == null) {
            districtSearchResults = new MutableLiveData<>();
        }
        return districtSearchResults;
    }

    /**
     * Fills hotCities with the province list. A null or empty result posts nothing, so observers
     * keep any earlier value, while an error posts null.
     */
    public void loadHotCities() {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .listProvinces(new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cities) {
                        if (cities != null && cities.size() > 0) {
                            hotCities.postValue(cities);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hotCities.postValue(null);
                    }
                });
    }

    /**
     * Builds a fixed list of nine entries, then flags the ones whose code is already stored before
     * posting the list.
     */
    public void loadSelectedCities() {
        final List<CityInfo> cityList = new ArrayList<>();
        // The first entry gets only a name, with no city code, province or district set.
        CityInfo cityInfo = new CityInfo();
        cityInfo.setName__cn(StringDecoder.decode(""));
        cityList.add(cityInfo);
        CityInfo cityInfo1 = new CityInfo();
        cityInfo1.setCityCode(StringDecoder.decode(""));
        cityInfo1.setName__cn(StringDecoder.decode(""));
        cityInfo1.setDistrict_cn(StringDecoder.decode(""));
        cityInfo1.setProvince(StringDecoder.decode(""));
        cityList.add(cityInfo1);
        CityInfo cityInfo2 = new CityInfo();
        cityInfo2.setCityCode(StringDecoder.decode(""));
        cityInfo2.setName__cn(StringDecoder.decode(""));
        cityInfo2.setDistrict_cn(StringDecoder.decode(""));
        cityInfo2.setProvince(StringDecoder.decode(""));
        cityList.add(cityInfo2);
        CityInfo cityInfo3 = new CityInfo();
        cityInfo3.setCityCode(StringDecoder.decode(""));
        cityInfo3.setName__cn(StringDecoder.decode(""));
        cityInfo3.setDistrict_cn(StringDecoder.decode(""));
        cityInfo3.setProvince(StringDecoder.decode(""));
        cityList.add(cityInfo3);
        CityInfo cityInfo4 = new CityInfo();
        cityInfo4.setCityCode(StringDecoder.decode(""));
        cityInfo4.setName__cn(StringDecoder.decode(""));
        cityInfo4.setDistrict_cn(StringDecoder.decode(""));
        cityInfo4.setProvince(StringDecoder.decode(""));
        cityList.add(cityInfo4);
        CityInfo cityInfo5 = new CityInfo();
        cityInfo5.setCityCode(StringDecoder.decode(""));
        cityInfo5.setName__cn(StringDecoder.decode(""));
        cityInfo5.setDistrict_cn(StringDecoder.decode(""));
        cityInfo5.setProvince(StringDecoder.decode(""));
        cityList.add(cityInfo5);
        CityInfo cityInfo6 = new CityInfo();
        cityInfo6.setCityCode(StringDecoder.decode(""));
        cityInfo6.setName__cn(StringDecoder.decode(""));
        cityInfo6.setDistrict_cn(StringDecoder.decode(""));
        cityInfo6.setProvince(StringDecoder.decode(""));
        cityList.add(cityInfo6);
        CityInfo cityInfo7 = new CityInfo();
        cityInfo7.setCityCode(StringDecoder.decode(""));
        cityInfo7.setName__cn(StringDecoder.decode(""));
        cityInfo7.setDistrict_cn(StringDecoder.decode(""));
        cityInfo7.setProvince(StringDecoder.decode(""));
        cityList.add(cityInfo7);
        CityInfo cityInfo8 = new CityInfo();
        cityInfo8.setCityCode(StringDecoder.decode(""));
        cityInfo8.setName__cn(StringDecoder.decode(""));
        cityInfo8.setDistrict_cn(StringDecoder.decode(""));
        cityInfo8.setProvince(StringDecoder.decode(""));
        cityList.add(cityInfo8);
        // The local list is captured by the callback, which flags and posts it once the stored
        // cities arrive.
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .listAllCities(new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cityInfoList) {
                        // With no stored cities the list is posted unflagged, and a listing error
                        // posts nothing at all.
                        if (cityInfoList != null && cityInfoList.size() > 0) {
                            Map<Integer, String> map = new HashMap<>();
                            for (int i = 0; i < cityInfoList.size(); i++) {
                                map.put(i, cityInfoList.get(i).getCityCode());
                            }
                            for (int i = 0; i < cityList.size(); i++) {
                                if (map.containsValue(cityList.get(i).getCityCode())) {
                                    cityList.get(i).setSeleted(true);
                                }
                            }
                            selectedCities.postValue(cityList);
                        } else {
                            selectedCities.postValue(cityList);
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }
}
