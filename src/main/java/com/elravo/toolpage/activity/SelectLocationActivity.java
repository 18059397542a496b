/*
 * Lets the user set a location either from a device fix or by drilling down a province, city and
 * district list read from an assets JSON file. initView starts a location request that fills the
 * header text unless the cached mode is 2. It loads the address list on a worker thread and wires
 * the three level tabs to one shared adapter, which swaps its item list for each level. The three
 * selected-index fields record the drill-down path and are checked by the save button, which
 * stores a mode-2 LocationData in LocationCache and posts it on the default EventBus. The
 * auto-location button saves mode 1 when the permission checks and location services allow;
 * otherwise it goes through the rationale dialog and the PermissionHelper callbacks.
 */
package com.elravo.toolpage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.PermissionUtils;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.LocalAddressBean;
import com.elravo.toolpage.bean.LocationData;
import com.elravo.toolpage.databinding.ActivitySelectLocationBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.base.activity.AbstractActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AmapLocationHelper;
import unnamed.LocationCache;
import unnamed.PermissionHelper;
import unnamed.PermissionRequester;
import unnamed.StringDecoder;

@Route(path = "/fakepage/selectLocationActivity")
public class SelectLocationActivity extends AbstractActivity<ActivitySelectLocationBinding> {

    /**
     * Province list handed to the adapter by reference at creation; loadAddressData refills it in
     * place with clear and addAll, so the adapter sees the new contents without receiving a new
     * list.
     */
    private List<LocalAddressBean> addresses = new ArrayList<>();

    /**
     * Positions within the list shown at each level, with -1 meaning nothing chosen; the city and
     * district values index the chosen parent's getArea() list, not addresses itself.
     */
    private int selectedProvinceIndex = -1;
    private int selectedCityIndex = -1;
    private int selectedDistrictIndex = -1;

    private int currentLevel = 1;

    /**
     * Built from a successful fix and kept only in this field; the fix is not written to
     * LocationCache here.
     */
    private LocationData locationData;
    private Activity activity;
    private AddressAdapter adapter;

    /**
     * Created once by showPermissionDialog and reused, so repeated taps show the same dialog
     * rather than new ones.
     */
    private AlertDialog permissionDialog;

    /**
     * Passed to PermissionRequester and matched in onActivityResult to restart location.
     */
    public static final int REQUEST_CODE_LOCATION = 101;

    @Override
    public ActivitySelectLocationBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivitySelectLocationBinding.inflate(layoutInflater);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        activity = this;

        // The request starts before the address list is loaded; onSuccess can arrive at any later
        // point and only touches the header views and locationData.
        AmapLocationHelper.getInstance(this).requestLocation(new AmapLocationHelper.LocationCallback() {
            @Override
            public void onSuccess(LocationModel location) {
                // 模式 2 为手动选择的地址，此时不覆盖
                if(LocationCache.getInstance(getApplicationContext()).getIntValue() != 2){
                    // Longitude and latitude come from LocationModel as strings and are converted
                    // with Double.parseDouble.
                    LocationData data = new LocationData();
                    data.setLongitude(Double.parseDouble(location.getLongitude()));
                    data.setLatitude(Double.parseDouble(location.getLatitude()));
                    data.setDistrict(location.getDistrict());
                    data.setProvince(location.getProvince());
                    data.setCity(location.getCity());
                    // The mode is copied from the cache, so it is whatever non-2 value is stored
                    // there, for example 1 after the auto-location button was used.
                    data.setMode(LocationCache.getInstance(getApplicationContext()).getIntValue());
                    locationData = data;
                    // City and district are joined with no separator for the header text.
                    binding.tvLocation.setText(locationData.getCity() + locationData.getDistrict());
                    binding.useAutoLocation.setText(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(String errorMessage) {
                Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed() {

            }
        });

        // Four-column vertical grid, so ten names lay out as rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        binding.rvAddress.setLayoutManager(layoutManager);

        adapter = new AddressAdapter(addresses, getApplicationContext());
        binding.rvAddress.setAdapter(adapter);

        // The province tab starts highlighted because the adapter starts at LEVEL_PROVINCE.
        binding.tvProvince.setSelected(true);

        // The listener receives the adapter's current level, so the branch taken depends on which
        // list setLevelItems last installed.
        adapter.setOnAddressSelectListener(new AddressAdapter.OnAddressSelectListener() {
            @Override
            public void onItemSelected(int position, int level, LocalAddressBean address) {
                // All three tabs are cleared first; each branch then re-highlights the tab of the
                // next level, or the district tab itself.
                binding.tvProvince.setSelected(false);
                binding.tvCity.setSelected(false);
                binding.tvArea.setSelected(false);

                // For a province with child cities, the city tab becomes visible and selected and
                // the adapter switches to those cities; for one without, the city tab is hidden
                // and the adapter keeps showing provinces.
                if (level == AddressAdapter.LEVEL_PROVINCE) {
                    selectedProvinceIndex = position;
                    binding.tvProvince.setText(address.getName());

                    if (address.getArea() != null && address.getArea().size() > 0) {
                        binding.tvCity.setText(StringDecoder.decode(""));
                        binding.tvCity.setSelected(true);
                        binding.tvCity.setVisibility(View.VISIBLE);
                        adapter.setLevelItems(AddressAdapter.LEVEL_CITY, address.getArea());
                    } else {
                        binding.tvCity.setText("");
                        binding.tvCity.setVisibility(View.INVISIBLE);
                    }
                } else if (level == AddressAdapter.LEVEL_CITY) {
                    selectedCityIndex = position;
                    binding.tvCity.setText(address.getName());

                    if (address.getArea() != null && address.getArea().size() > 0) {
                        binding.tvArea.setText(StringDecoder.decode(""));
                        binding.tvArea.setSelected(true);
                        binding.tvArea.setVisibility(View.VISIBLE);
                        adapter.setLevelItems(AddressAdapter.LEVEL_DISTRICT, address.getArea());
                    } else {
                        binding.tvArea.setText("");
                        binding.tvArea.setVisibility(View.INVISIBLE);
                    }
                } else if (level == AddressAdapter.LEVEL_DISTRICT) {
                    // District is the deepest level, so the adapter keeps its list and is only
                    // refreshed to redraw the changed isSelectd flags.
                    binding.tvArea.setSelected(true);
                    selectedDistrictIndex = position;
                    binding.tvArea.setText(address.getName());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Loading runs on a worker thread, so addresses can still be empty when the tabs first
        // become clickable.
        loadAddresses();

        // When that permission is not granted, the header gets placeholder text and startLocation
        // is still called.
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            binding.tvLocation.setText(StringDecoder.decode(""));
            binding.useAutoLocation.setText(StringDecoder.decode(""));
            AmapLocationHelper.getInstance(getApplicationContext()).startLocation();
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SelectLocationActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.useAutoLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The fast path needs neither PermissionHelper check to report denial; location
                // services must then be on before mode 1 is saved and the screen closes.
                if (!PermissionHelper.isPermissionDenied(getApplicationContext(), StringDecoder.decode(""))
                    && !PermissionHelper.isPermissionDenied(getApplicationContext(), StringDecoder.decode(""))) {
                    if (!AmapLocationHelper.isLocationEnabled(getApplicationContext())) {
                        Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    } else {
                        // 切换为自动定位模式
                        LocationCache.getInstance(getApplicationContext()).saveIntValue(1);
                        SelectLocationActivity.this.finish();
                    }
                    // Tracking happens before the early return so the click is counted on the fast
                    // path too; the request branch below runs only when a check failed.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // When the system asks for a rationale the explanatory dialog comes first;
                // otherwise optional permissions are requested straight away.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode(""))) {
                    showPermissionDialog();
                } else {
                    PermissionHelper.requestOptionalPermissions(activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Going back to provinces hides and blanks the city and district tabs and resets their
        // indices to -1, while selectedProvinceIndex keeps its value.
        binding.tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (addresses != null) {
                    binding.tvCity.setText("");
                    binding.tvCity.setVisibility(View.INVISIBLE);
                    binding.tvArea.setText("");
                    binding.tvArea.setVisibility(View.INVISIBLE);
                    selectedCityIndex = -1;
                    selectedDistrictIndex = -1;
                    adapter.setLevelItems(AddressAdapter.LEVEL_PROVINCE, addresses);
                    view.setSelected(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Reloads the cities of the stored province and clears the district; selectedProvinceIndex
        // must hold a valid position for the get call.
        binding.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (addresses != null && addresses.get(selectedProvinceIndex).getArea() != null) {
                    binding.tvArea.setText("");
                    binding.tvArea.setVisibility(View.INVISIBLE);
                    selectedDistrictIndex = -1;
                    adapter.setLevelItems(AddressAdapter.LEVEL_CITY, addresses.get(selectedProvinceIndex).getArea());
                    view.setSelected(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Validation goes top-down: a province is required, a city only if that province has
        // cities, a district only if the chosen city has districts. For example, a province whose
        // chosen city has an empty area list can be saved with just province and city.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (selectedProvinceIndex == -1) {
                    Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (addresses.get(selectedProvinceIndex).getArea() != null
                        && addresses.get(selectedProvinceIndex).getArea().size() > 0) {
                    if (selectedCityIndex == -1) {
                        Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }

                // Reached only after the city check above passed, so whenever the province has
                // cities selectedCityIndex is a valid position here.
                if (addresses.get(selectedProvinceIndex).getArea() != null
                        && addresses.get(selectedProvinceIndex).getArea().size() > 0) {
                    if (selectedCityIndex != -1) {
                        if (addresses.get(selectedProvinceIndex).getArea().get(selectedCityIndex).getArea() != null
                                && addresses.get(selectedProvinceIndex).getArea().get(selectedCityIndex).getArea().size() > 0) {
                            if (selectedDistrictIndex == -1) {
                                Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                        }
                    }
                }

                // 保存手动选择的地址（模式 2）
                LocationData locationData = new LocationData();
                // Names are taken from the tab text rather than the beans, so a hidden level
                // contributes an empty string; no coordinates are set on this object.
                locationData.setMode(2);
                locationData.setProvince(binding.tvProvince.getText().toString());
                locationData.setCity(binding.tvCity.getText().toString());
                locationData.setDistrict(binding.tvArea.getText().toString());
                // Storing mode 2 makes the onSuccess check above skip its header update on later
                // opens, keeping the manual choice.
                LocationCache.getInstance(getApplicationContext()).saveIntValue(2);
                LocationCache.getInstance(getApplicationContext()).saveFirstLocation(locationData);
                // The same LocationData that was cached is posted on the default bus.
                EventBus.getDefault().post(locationData);

                SelectLocationActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Shows one level at a time; level records which one so clicks can report it, and
     * setLevelItems replaces the whole item list.
     */
    public static class AddressAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<LocalAddressBean> items;
        public static final int LEVEL_PROVINCE = 0;
        public static final int LEVEL_CITY = 1;
        public static final int LEVEL_DISTRICT = 2;
        /**
         * Starts at 0, which equals LEVEL_PROVINCE.
         */
        private int level = 0;
        private Context context;
        private OnAddressSelectListener listener;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_location, parent, false);
            return new ViewHolder(itemView);
        }

        public AddressAdapter(List<LocalAddressBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final LocalAddressBean address = items.get(position);
            // The short name is shown when it is non-empty, otherwise the full name.
            holder.textView.setText(TextUtils.isEmpty(address.getShortName()) ? address.getName() : address.getShortName());
            holder.textView.setSelected(address.isSelectd());
            // The lambda captures the bound position; it stays in step because every list change
            // goes through notifyDataSetChanged and rebinds.
            holder.itemView.setOnClickListener(view -> onItemClick(position, address, view));
        }

        @SensorsDataInstrumented
        private void onItemClick(int position, LocalAddressBean address, View view) {
            // Single selection: every item in the current list is cleared, then the clicked one is
            // flagged. The flags live on the beans, so they are still set when a level is shown
            // again through its tab.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelectd(false);
            }

            items.get(position).setSelectd(true);
            if (listener != null) {
                listener.onItemSelected(position, level, address);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of a NullPointerException.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        /**
         * Level and list are set together so later clicks report the level matching the items
         * shown.
         */
        public void setLevelItems(int level, List<LocalAddressBean> items) {
            this.level = level;
            this.items = items;
            notifyDataSetChanged();
        }

        public interface OnAddressSelectListener {
            void onItemSelected(int position, int level, LocalAddressBean address);
        }

        public void setOnAddressSelectListener(OnAddressSelectListener listener) {
            this.listener = listener;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * Negative button only dismisses; positive button goes to onPermissionDialogConfirm to request
     * the permission.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(this)
                    .setTitle(StringDecoder.decode(""))
                    .setMessage(StringDecoder.decode(""))
                    .setNegativeButton(StringDecoder.decode(""), (dialog, which) -> {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setPositiveButton(StringDecoder.decode(""), (dialog, which) -> onPermissionDialogConfirm(dialog, which))
                    .create();
        }

        // Skips show when the cached dialog is already on screen.
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * Returns true unless checkSelfPermission reports granted.
     */
    public static boolean isPermissionDenied(Context context, String permission) {
        // 0 即 PackageManager.PERMISSION_GRANTED
        return ContextCompat.checkSelfPermission(context, permission) != 0;
    }

    @SensorsDataInstrumented
    private void onPermissionDialogConfirm(DialogInterface dialog, int which) {
        // The request carries REQUEST_CODE_LOCATION, the code onActivityResult checks before
        // restarting location.
        PermissionRequester.requestLocationPermission(this, REQUEST_CODE_LOCATION);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Acts only on the two permissions compared below: a grant starts location, a denial shows the
     * rationale dialog again, and either outcome is reported through reportStatistics.
     */
    private void onPermissionResult(String permission, boolean isGranted) {
        if (permission.equals(StringDecoder.decode("")) ||
                permission.equals(StringDecoder.decode(""))) {
            if (isGranted) {
                AmapLocationHelper.getInstance(getApplicationContext()).startLocation();
            } else {
                showPermissionDialog();
            }
            PermissionHelper.reportStatistics(
                    this,
                    StringDecoder.decode(""),
                    StringDecoder.decode(isGranted ? "" : "")
            );
        }
    }

    private void loadAddresses() {
        // Runs off the UI thread because it opens and parses an asset file.
        ThreadUtils.runInGlobalWorkThread(() -> {
            loadAddressData();
        });
    }

    // 从 assets 读取地址列表
    private void loadAddressData() {
        try {
            // available() sizes the buffer, which is filled by one read call; for example, a value
            // of 2048 gives a 2048-byte array.
            InputStream is = getAssets().open(StringDecoder.decode(""));
            int length = is.available();
            if (length > 0) {
                byte[] bytes = new byte[length];
                is.read(bytes);
                String json = new String(bytes, StringDecoder.decode(""));

                // The anonymous TypeReference subclass keeps the generic element type so fastjson
                // builds LocalAddressBean objects.
                List<LocalAddressBean> addressList = JSON.parseObject(json, new TypeReference<ArrayList<LocalAddressBean>>() {
                });
                if (addressList != null) {
                    // The shared list is changed on the worker thread; only the adapter
                    // notification is moved to the UI thread.
                    addresses.clear();
                    addresses.addAll(addressList);
                    // notifyDataSetChanged must run on the main thread, so the refresh is posted
                    // there.
                    ThreadUtils.runInUIThread(this::refreshAdapter);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies whatever list the adapter holds; straight after loading that is still the addresses
     * list.
     */
    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying this request code restarts location, whatever resultCode says.
        if (requestCode == REQUEST_CODE_LOCATION) {
            AmapLocationHelper.getInstance(this).startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper decodes the grant results and calls onPermissionResult for each
        // permission.
        PermissionHelper.onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults,
                this::onPermissionResult
        );
    }
}
