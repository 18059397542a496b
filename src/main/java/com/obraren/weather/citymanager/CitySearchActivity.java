/*
 * Runs a city picker with three lists: a grid fed by getSelectedCities, a drill-down grid of
 * provinces, districts and cities, and a keyword result list filled from the search box.
 * initSearchViews finds the views, setupObservers registers the view-model observers and starts
 * the loads, and the recycler setups create the adapters those observers write into. A tapped leaf
 * city leaves the screen in one of three ways. In select mode its name goes back as an activity
 * result. When pickTarget is set the CityInfo goes to a sticky bus. Otherwise it is saved through
 * CityRepository before the app routes on. The drill-down keeps a stack of (title, list) pairs so
 * the go-back text can restore earlier levels.
 */
package com.obraren.weather.citymanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.database.bean.CityInfo;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.citymanager.adapter.CityHotAdapter;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;
import com.obraren.weather.citymanager.adapter.CitySearchAdapter;
import com.obraren.weather.citymanager.view.SpaceItemDecoration;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;
import java.util.Stack;

import unnamed.AppContextHolder2;
import unnamed.AnalyticsTracker;
import unnamed.CityRepository;
import unnamed.EventTracker;
import unnamed.KeyboardUtils2;
import unnamed.LiveBus;
import unnamed.Router;
import unnamed.StickyLiveDataBus;
import unnamed.StringDecoder;
import unnamed.StringNormalizer;

/**
 * Lets the user search for a city or pick one from the hot city and province lists.
 */
@Route(path = "/weather/CitySearchActivity")
public class CitySearchActivity extends BaseLoadingActivity implements View.OnClickListener {
    /** extra key that turns on select mode */
    public static final String EXTRA_SELECT_MODE = StringDecoder.decode("");
    /** extra key for the selected city name */
    public static final String EXTRA_CITY_NAME = StringDecoder.decode("");

    private EditText      searchEdit;

    private TextView      searchCancel;

    /**
     * Inflated lazily by inflateErrorView the first time the error view is shown or hidden.
     */
    private ViewStub      errorStub;

    /**
     * Null until the stub is inflated; every show and hide goes through inflateErrorView first, so
     * it is non-null after that.
     */
    private LinearLayout  errorView;

    /**
     * Holds the hot and province views; it is hidden while a non-empty keyword is typed.
     */
    private Group         searchResultGroup;
    private RecyclerView      hotRecycler;
    private RecyclerView      provRecycler;
    private RecyclerView      keywordRecycler;

    /**
     * Last non-null list from getSelectedCities; selectHotCity indexes it by adapter position for
     * every cell except position 0.
     */
    private List<CityInfo> hotCities;
    /**
     * List the province grid shows right now; onProvClicked indexes it by adapter position, so it
     * must stay in step with provAdapter's data.
     */
    private List<CityInfo>currentCities;

    private CityHotAdapter hotAdapter;
    private CityProvAdapter provAdapter;
    private CitySearchAdapter searchAdapter;

    // keyword
    private String         searchKeyword;

    private CitySearchViewModel viewModel;
    private CommonActionBar actionBar;
    //provinces title
    private TextView provTitle;
    //go back
    private TextView  goBackText;
    // navigation stack
    private Stack<Pair<String, List<CityInfo>>> navStack = new Stack<>();
    /**
     * Title of the level on screen; it is pushed with currentCities when drilling down and
     * restored from the popped pair when going back.
     */
    private String currentProvName = StringDecoder.decode("");
    /**
     * Latest non-null search results, indexed by onKeywordClicked with the tapped position.
     */
    private List<CityInfo> keywordCities;
    /** select mode / manage mode*/
    private boolean selectMode = false;
    private String searchHint;
    /**
     * First non-null list from getHotCities, created once and put back on navStack whenever
     * popping empties it, so the top level can always be restored.
     */
    private Pair<String, List<CityInfo>> rootEntry;

    /** when set, the chosen city is posted to the bus instead of being saved */
    @Autowired
    public String pickTarget;

    /** select hot city*/
    private void selectHotCity(int position, String cityName) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + cityName);
        AnalyticsTracker.track(StringDecoder.decode(""));
        // Position 0 is the locate cell: it asks the view model to locate the user and never reads
        // hotCities.
        if (position == 0) {
            viewModel.locateCurrentCity();
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // Select mode is checked before pickTarget here, so with both set the caller gets the
            // activity result.
            if (selectMode) {
                // return the chosen city and close
                String cityName1 = hotCities.get(position).getName__cn();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CITY_NAME, cityName1);
                // Result code 2 is the code every select-mode path uses, with the city's name
                // under EXTRA_CITY_NAME.
                setResult(2, intent);
                finish();
            } else {
                if (!TextUtils.isEmpty(pickTarget)) {
                    // 展示选中的C I TY
                    StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).setValue(hotCities.get(position));
                    finish();
                } else {
                    // save the selected city
                    String cityId = hotCities.get(position).getCityCode();
                    String shortName = hotCities.get(position).getProvince();
                    String areaName = hotCities.get(position).getDistrict_cn();
                    String name = hotCities.get(position).getName__cn();
                    // The activity finishes only inside onCityLoaded; if the save fails, onError
                    // does nothing and the screen stays open.
                    CityRepository.getInstance(AppContextHolder2.getInstance().getContext())
                            .saveCityAsync(cityId, shortName, areaName, name, false, new CityRepository.CityCallback() {
                                @Override
                                public void onCityLoaded(CityInfo cityInfo) {
                                    // The saved city's code is posted on LiveBus before the router
                                    // navigation and finish, so listeners learn the new city
                                    // first.
                                    LiveBus.postString(StringDecoder.decode(""), cityInfo.getCityCode());
                                    Router.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                                    finish();
                                }
                                @Override
                                public void onError(String errorMsg) {

                                }
                            });
                }
            }
        }
    }

    /**
     * Handles a tap in the province grid. Cells whose isDone is true are leaf cities and are
     * picked like hot cities. Other cells are regions whose children arrive later through the
     * getDistrictSearchResults or getDistrictCities observer, which pushes the current level onto
     * navStack.
     */
    private void onProvClicked(int position, String cityName) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + cityName);
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (currentCities.get(position).isDone()) {
            AnalyticsTracker.track(StringDecoder.decode(""));
            if (selectMode) {
                // return the chosen city and close
                String cityName1 = currentCities.get(position).getName__cn();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CITY_NAME, cityName1);
                setResult(2, intent);
                finish();
            }else if (!TextUtils.isEmpty(pickTarget)){
                // 展示选中的C I TY
                StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).setValue(currentCities.get(position));
                finish();
            }else {
                // save the selected city
                String cityId = currentCities.get(position).getCityCode();
                String shortName = currentCities.get(position).getProvince();
                String areaName = currentCities.get(position).getDistrict_cn();
                String name = currentCities.get(position).getName__cn();
                CityRepository.getInstance(AppContextHolder2.getInstance().getContext())
                        .saveCityAsync(cityId, shortName, areaName, name, false, new CityRepository.CityCallback() {
                            @Override
                            public void onCityLoaded(CityInfo cityInfo) {
                                LiveBus.postString(StringDecoder.decode(""), cityInfo.getCityCode());
                                Router.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                                finish();
                            }

                            @Override
                            public void onError(String errorMsg) {

                            }
                        });
            }

        } else {
            // The title changes at once, before the child list arrives from the view model.
            provTitle.setText(cityName);
            //  查询当前省的市
             if (cityName.contains(StringDecoder.decode("")) || cityName.equals(StringDecoder.decode("")) || cityName.equals(StringDecoder.decode("")) || cityName.equals(StringDecoder.decode(""))
                    || cityName.equals(StringDecoder.decode("")) || cityName.equals(StringDecoder.decode(""))) {
                 // Names that match the special cases in the condition above are looked up with
                 // searchDistrictCities; all other regions go through loadCitiesForDistrict. Both
                 // results reach observers with the same push logic.
                 viewModel.searchDistrictCities(cityName);
             } else {
                 viewModel.loadCitiesForDistrict(cityName);
             }
        }

    }

    private void onKeywordClicked(int position, String cityName) {
        // Here pickTarget is checked before select mode, the reverse of the hot and province
        // handlers, so with both set the city goes to the bus.
        if (!TextUtils.isEmpty(pickTarget)){
            StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).setValue(keywordCities.get(position));
            finish();
            return;
        }
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + cityName);

        // All four fields are read up front, but only name is used in select mode; the rest feed
        // the save call.
        String cityId = keywordCities.get(position).getCityCode();
        String shortName = keywordCities.get(position).getProvince();
        String areaName = keywordCities.get(position).getDistrict_cn();
        String name = keywordCities.get(position).getName__cn();
        if (selectMode) {
            // return the chosen city and close
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CITY_NAME, name);
            setResult(2, intent);
            finish();
        } else {
            CityRepository.getInstance(AppContextHolder2.getInstance().getContext()).saveCityAsync(cityId, shortName, areaName, name, false, new CityRepository.CityCallback() {

                @Override
                public void onCityLoaded(CityInfo cityInfo) {
                    LiveBus.postString(StringDecoder.decode(""), cityInfo.getCityCode());
                    Router.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                    finish();
                }

                @Override
                public void onError(String errorMsg) {

                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        // The view model must exist before setupObservers registers on it.
        viewModel = obtainViewModel(this);
        // Read before any view is wired, because the back button and the tap handlers branch on
        // it.
        selectMode = getIntent().getBooleanExtra(EXTRA_SELECT_MODE, false);
        // Must run first, since setupObservers and setupSearchInput use keywordRecycler and
        // searchEdit, which it looks up.
        initSearchViews();
        // The loads start here, but LiveData delivers only once the activity is started, so the
        // adapters created by the calls below exist before any onChanged runs.
        setupObservers();
        setupSearchInput();
        setupHotRecycler();
        setupProvRecycler();
        setupKeywordRecycler();
    }
    private void setupKeywordRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // A vertical list with dividers; taps go to onKeywordClicked with the adapter position.
        keywordRecycler.setLayoutManager(layoutManager);
        searchAdapter = new CitySearchAdapter();
        keywordRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        keywordRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((int position, String cityName) -> onKeywordClicked(position, cityName));
    }
    private void setupProvRecycler() {
        // A three-column grid; SpaceItemDecoration is given the same span count of 3, so the two
        // numbers must change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        provRecycler.setLayoutManager(gridLayoutManager);
        provRecycler.addItemDecoration(new SpaceItemDecoration(20, 3));
        provAdapter = new CityProvAdapter();
        provRecycler.setAdapter(provAdapter);
        provAdapter.setOnItemClickListener((int position, String cityName) -> onProvClicked(position, cityName));
    }
    private void setupHotRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        hotRecycler.setLayoutManager(gridLayoutManager);
        // Same 20 spacing and 3-span values as the province grid, so both grids line up.
        hotRecycler.addItemDecoration(new SpaceItemDecoration(20, 3));
        hotAdapter = new CityHotAdapter();
        hotRecycler.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((int position, String cityName) -> selectHotCity(position, cityName));
    }
    private void initSearchViews() {
        errorStub = this.findViewById(R.id.view_stub_error);

        actionBar = this.findViewById(R.id.actionbar);
        actionBar.applyDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        // In select mode the back arrow only shows a toast, matching onBackPressed, so a city must
        // be picked before leaving.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // leaving is not allowed in select mode
                if (selectMode) {
                    ToastUtils.showSingleToast(CitySearchActivity.this,
                            StringDecoder.decode(""));
                }else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        searchResultGroup = findViewById(R.id.group);
        searchCancel = findViewById(R.id.search_cancel);
        // The cancel button is handled by this activity's onClick, which clears the search text.
        searchCancel.setOnClickListener(this);

        searchEdit = findViewById(R.id.edtSearch);
        searchEdit.setOnClickListener(this);
        searchHint = searchEdit.getHint().toString();
        if (!TextUtils.isEmpty(searchHint)) {
            searchEdit.setHint(searchHint);
        }

        //hot
        hotRecycler = findViewById(R.id.recycle_hot);
        provRecycler = findViewById(R.id.recycle_prov);
        keywordRecycler = findViewById(R.id.recycle_keyword);
        provTitle = findViewById(R.id.text_prov);
        goBackText = findViewById(R.id.text_go_back);
        // Each tap on go back pops one level through popNavStack.
        goBackText.setOnClickListener((View view) -> onGoBackClick(view));
    }
    @SensorsDataInstrumented
    private void onGoBackClick(View view) {
        popNavStack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    // update view
    private void updateResultGroup() {
        // The group is shown only when both adapters exist and both the hot list and the current
        // province list are non-empty; otherwise it is hidden.
        if (hotAdapter == null || hotCities == null || hotCities.size() <= 0 || provAdapter == null || currentCities == null || currentCities.size() <= 0) {
            searchResultGroup.setVisibility(View.GONE);
        } else {
            searchResultGroup.setVisibility(View.VISIBLE);
        }
    }

    private void setupSearchInput() {
        // The field starts unfocusable, so a tap is received as a click, which opens the keyboard,
        // rather than as a focus change.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener((View view) -> onSearchEditClick(view));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The normalized text decides the mode, so input that normalizes to an empty
                // string is treated like an empty box.
                searchKeyword = StringNormalizer.normalize(s.toString());

                if (s.length() > 0 && !TextUtils.isEmpty(searchKeyword)) {
                    searchResultGroup.setVisibility(View.GONE);
                    searchEdit.setTextColor(getResources().getColor(R.color.action_bar_title_color));
                    keywordRecycler.setVisibility(View.VISIBLE);
                    searchCancel.setVisibility(View.VISIBLE);
                    // Passing true always hides the go-back text while keyword results are on
                    // screen.
                    setGoBackVisible(true);
                } else {
                    // The group's visibility is forced on two lines below, right after this call
                    // sets it.
                    updateResultGroup();
                    keywordRecycler.setVisibility(View.GONE);
                    searchResultGroup.setVisibility(View.VISIBLE);
                    searchCancel.setVisibility(View.GONE);
                    hideErrorView();
                    // Passing false lets go back reappear if the drill-down stack still holds more
                    // than one level.
                    setGoBackVisible(false);
                }

                // Searches run only for a non-empty normalized keyword; clearing the box hides the
                // old results without replacing them.
                if (!searchKeyword.isEmpty()) {
                    viewModel.searchCityList(searchKeyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void setupObservers() {
        keywordRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging the result list hides the keyboard so more of the results can be seen.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils2.hideKeyboard(getApplicationContext(),keywordRecycler);
                }
            }
        });
        // Selected cities fill the top grid and hotCities, which selectHotCity reads.
        viewModel.getSelectedCities().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                if (cityInfos != null) {
                    hotCities = cityInfos;
                    hotAdapter.setData(cityInfos);
                }
            }
        });
        viewModel.loadSelectedCities();
        // Hot cities fill the province grid, not the top grid; the first non-null list becomes
        // rootEntry, the bottom of navStack.
        viewModel.getHotCities().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {

                if (cityInfos != null) {
                    // rootEntry is built only once, so later emissions replace currentCities
                    // without pushing a new level.
                    if (rootEntry == null) {
                        rootEntry = new Pair<>(StringDecoder.decode(""), cityInfos);
                        navStack.push(rootEntry);
                    }
                    currentCities = cityInfos;
                    provAdapter.setData(cityInfos);
                }
            }
        });
        viewModel.loadHotCities();

        // A drill-down pushes the level being left before showing the new one. Example: with the
        // stack at [root], tapping a province pushes (currentProvName, root list), so the size
        // becomes 2 and go back is shown.
        viewModel.getDistrictSearchResults().observe(this, new Observer<Pair<String, List<CityInfo>>>() {
            @Override
            public void onChanged(Pair<String, List<CityInfo>> stringListPair) {
                if (stringListPair != null) {
                    // 加入导航栈
                    if (currentCities != null) {
                        navStack.push(new Pair<>(currentProvName,currentCities));
                        // The new title is taken only when a current list existed to push, keeping
                        // the stack and currentProvName in step.
                        currentProvName = stringListPair.first;
                    }
                    currentCities = stringListPair.second;
                    provAdapter.setData(stringListPair.second);
                    if (goBackText != null) {
                        // Visibility is set directly here rather than through setGoBackVisible, so
                        // it shows even when the stack has only one level.
                        goBackText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        viewModel.getDistrictCities().observe(this, new Observer<Pair<String, List<CityInfo>>>() {
            @Override
            public void onChanged(Pair<String, List<CityInfo>> stringListPair) {
                if (stringListPair != null) {
                    // 加入导航栈
                    if (currentCities != null) {
                        // Same push-then-replace step as the district search observer, so both
                        // lookup routes build the stack the same way.
                        navStack.push(new Pair<>(currentProvName,currentCities));
                        currentProvName = stringListPair.first;
                    }
                    currentCities = stringListPair.second;
                    provAdapter.setData(stringListPair.second);
                    if (goBackText != null) {
                        goBackText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewModel.getSearchResults().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {

                // A null list is treated as a failed search: the list is hidden and the error view
                // is shown, while an empty list just shows no rows.
                if (cityInfos == null) {
                    keywordRecycler.setVisibility(View.GONE);
                    showErrorView();
                } else {
                    AnalyticsTracker.track(StringDecoder.decode(""));
                    hideErrorView();
                    keywordCities = cityInfos;
                    searchAdapter.setData(cityInfos);
                }
            }
        });
    }
    /**
     * Pops one level and restores its list and title; a null or empty list leaves the grid as it
     * was but still changes the title. Example: at stack size 3 a pop leaves 2 and go back stays
     * visible, while a pop from 2 leaves 1 and go back hides.
     */
    private void popNavStack() {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + navStack.size());
        if (!navStack.isEmpty()) {
            Pair<String, List<CityInfo>> prev = navStack.pop();
            List<CityInfo> prevCities = prev.second;
            if (prevCities != null && !prevCities.isEmpty()) {
                currentCities = prevCities;
                provAdapter.setData(prevCities);
            }
            provTitle.setText(prev.first);
            currentProvName = prev.first;
            // once the stack runs empty, put the root province list back on it
            if (navStack.size() == 0 && rootEntry != null && !rootEntry.second.isEmpty()) {
                navStack.push(rootEntry);
                currentProvName = StringDecoder.decode("");
            }
            // Passing false means go back stays visible only while more than one level remains.
            setGoBackVisible(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // clear
        if (v.getId() == R.id.search_cancel) {
            // Clearing the text runs onTextChanged's empty branch, which restores the hot and
            // province lists and hides the cancel button.
            searchEdit.setText(null);
        }else if (v.getId() == R.id.edtSearch){
            // Focus is enabled only on this tap, because setupSearchInput made the field
            // unfocusable.
            searchEdit.setFocusable(true);
            searchEdit.requestFocus();
            showSearchKeyboard();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSearchEditClick(View view) {
        KeyboardUtils.showSoftInput(searchEdit);
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showSearchKeyboard() {
        KeyboardUtils2.showKeyboard(this,searchEdit);
    }

    /**
     * Hides the soft keyboard for the given view.
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        // A null view is ignored, so there is nothing to hide.
        if (view != null) {
            KeyboardUtils2.hideKeyboard(this,view);
        }
    }

    private void showErrorView() {
        inflateErrorView();
        errorView.setVisibility(View.VISIBLE);
    }

    private void inflateErrorView() {
        if (errorView == null) {
            // A ViewStub can be inflated only once; caching the inflated layout keeps later show
            // and hide calls from inflating it again.
            errorView = (LinearLayout) errorStub.inflate();
        }
    }

    private void hideErrorView() {
        // Even hiding inflates the stub, so the first hide creates the error view.
        inflateErrorView();
        errorView.setVisibility(View.GONE);
    }

    /**
     * go back: shown only when the stack holds more than one level and visible is false
     *
     * @param visible
     */
    private void setGoBackVisible(boolean visible) {
        if (goBackText != null) {
            // With the stack at [root] (size 1), passing false still hides the text; with two or
            // more levels, false shows it.
            if (navStack.size() > 1 && !visible) {
                goBackText.setVisibility(View.VISIBLE);
            }else {
                goBackText.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    public static CitySearchViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // The view model is scoped to the activity through the shared factory, so repeated calls
        // with the same activity return the same instance.
        return ViewModelProviders.of(activity, factory).get(CitySearchViewModel.class);

    }

    @Override
    public void onBackPressed() {
        // Back is blocked in select mode, the same rule as the action bar's back arrow.
        if (selectMode) {
            ToastUtils.showSingleToast(CitySearchActivity.this,StringDecoder.decode(""));
        }else {
            super.onBackPressed();
        }
    }
}
