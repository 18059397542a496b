/*
 * Builds a settings-style page whose entries open feedback, routed screens and an explicitly named
 * activity, and whose two switches mirror and report a per-user status. initData obtains the view
 * model and loads the status; setUserVisibleHint reloads it only once initView has run. Each
 * switch click goes through reportSwitchState, which sends a JSON payload through
 * viewModel.fetchMineInfo and flips the switch back if the request fails. Because the switch
 * listeners use viewModel, initData must have run before a switch can be clicked.
 */
package com.elravo.toolpage.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;

import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.UserStatusInfoBean;
import com.elravo.toolpage.databinding.FragmentFakeMineBinding;
import com.elravo.toolpage.model.FakeMineViewModel;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.support.functions.FunctionEntrance;
import com.obraren.tool.base.fragment.AbstractFragment;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.Router;
import unnamed.LaunchSource;

public class FakeMineFragment extends AbstractFragment<FragmentFakeMineBinding> {
    public static final String logTag = StringDecoder.decode("");

    private FakeMineViewModel viewModel;
    private AdWorkerParams adWorkerParams = new AdWorkerParams();
    /**
     * Set by loadUserStatus: true when the last fetch returned a bean, false when it returned
     * null; failures leave it as it was.
     */
    private boolean hasUserStatus;
    /**
     * Guards setUserVisibleHint, because loadUserStatus writes to binding views that exist only
     * after initView.
     */
    private boolean viewInitialized = false;

    public static boolean sAutoRefresh = false;
    public static boolean sLoginPending = false;

    @Override
    public void initView() {
        // Set before the listeners are attached so that any later visibility change may reload the
        // switch states.
        viewInitialized = true;
        binding.feedbackEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FunctionEntrance.launchUserFeedBackActivity(getContext());
            }
        });
        binding.firstRouteEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build(StringDecoder.decode(""))
                        .navigation();
            }
        });
        binding.componentEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared static launch source is written before the activity starts.
                LaunchSource.currentSource = StringDecoder.decode("");
                Intent intent = new Intent();
                // The target class is inside the host app's own package, so the component is built
                // from getPackageName plus a decoded class name.
                intent.setComponent(new ComponentName(getActivity().getPackageName(), StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), false);
                // The list holds 3, 100 and 1 in that order and is sent as an integer array-list
                // extra.
                ArrayList<Integer> permissionList = new ArrayList<>();
                permissionList.add(3);
                permissionList.add(100);
                permissionList.add(1);
                intent.putIntegerArrayListExtra(StringDecoder.decode(""), permissionList);
                startActivity(intent);
            }
        });
        binding.secondRouteEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build(StringDecoder.decode(""))
                        .navigation();
            }
        });
        binding.thirdRouteEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build(StringDecoder.decode(""))
                        .navigation();
            }
        });
        // A click listener is used rather than a checked-change listener, so setChecked calls from
        // loadUserStatus and the failure rollback do not send another report; isChecked already
        // holds the state after the click.
        binding.warnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = binding.warnSwitch.isChecked();
                reportSwitchState(binding.warnSwitch, isChecked);
            }
        });
        binding.informSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = binding.informSwitch.isChecked();
                reportSwitchState(binding.informSwitch, isChecked);
            }
        });
    }

    /**
     * Builds an inner object holding the new state as 1 or 0, plus a second value of 1 for switch1
     * or 0 for switch2, and nests it under one key of the outer object. For example, turning
     * switch1 on gives inner values 1 and 1. An id matching neither switch gets only the state
     * value. If building the JSON throws, the error is logged and whatever was built is still
     * sent.
     */
    public void reportSwitchState(Switch aSwitch, boolean isChecked) {
        boolean isWeatherWarn = aSwitch.getId() == R.id.switch2;
        int swiID = aSwitch.getId();
        JSONObject eventDataO = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), isChecked?1:0);
            if (swiID == R.id.switch1) {
                jsonObject.put(StringDecoder.decode(""), 1);
            }
            if (swiID == R.id.switch2) {
                jsonObject.put(StringDecoder.decode(""), 0);
            }
            eventDataO.put(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            Log.e(getClass().getName(),StringDecoder.decode(""),e);
        }
        // A success only logs, and the switch keeps the state the user chose.
        viewModel.fetchMineInfo(eventDataO, new IResponse<Object>() {
            @Override
            public void onSuccess(Object uploadUserBaseInfoBean) {
                Log.i(getClass().getName(),StringDecoder.decode(""));
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.e(getClass().getName(),StringDecoder.decode(""));
                // Reverts the user's toggle so the switch matches the server again; setChecked
                // does not fire the click listener, so no second request goes out.
                aSwitch.setChecked(!aSwitch.isChecked());
            }
        });
    }

    private void loadUserStatus() {
        viewModel.fetchUserStatus(new IResponse<UserStatusInfoBean>() {
            @Override
            public void onSuccess(UserStatusInfoBean bean) {
                // A null bean leaves both switches as they are.
                if (bean == null) {
                    hasUserStatus = false;
                    return;
                }
                hasUserStatus = true;
                // Only a status of exactly 1 checks a switch; any other value unchecks it.
                binding.warnSwitch.setChecked(bean.getWarnStatu() == 1);
                binding.informSwitch.setChecked(bean.getInformStatu() == 1);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure only logs the message and leaves the switches untouched.
                Log.d(getClass().getName(),StringDecoder.decode("")+s1);
            }
        });
    }

    @Override
    public void initData() {
        // Must be assigned before loadUserStatus, which calls it right away.
        viewModel = getViewModel(this, FakeMineViewModel.class);
        loadUserStatus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first; the reload needs both the visible state and a built view.
        if (isVisibleToUser && viewInitialized) {
            loadUserStatus();
        }
    }

    @Override
    public FragmentFakeMineBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // The view is not attached to container here; the fragment machinery adds it itself.
        return FragmentFakeMineBinding.inflate(inflater, container, false);
    }
}
