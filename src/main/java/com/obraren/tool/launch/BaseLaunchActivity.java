package com.obraren.tool.launch;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.template.databinding.ProtocolDialogBinding;

import unnamed.PrivacyStore;
import unnamed.SdkBootstrap;

/**
 * The splash page's base: asks once for agreement to the user agreement and privacy policy, then starts
 * the activation flow and hands over to the page (onStartupReady). Refusing closes the app.
 */
public abstract class BaseLaunchActivity extends AppCompatActivity {

    public abstract void onStartupReady(boolean isLoadError);

    public abstract void onRetry();

    public void initViews() {
        if (PrivacyStore.isPrivacyAgreed()) {
            onStartupReady(false);
            return;
        }
        ProtocolDialogBinding binding = ProtocolDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.agreeButton.setOnClickListener(v -> {
            dialog.dismiss();
            PrivacyStore.setPrivacyAgreed(true);
            SdkBootstrap.activate();
            onStartupReady(false);
        });
        binding.disagreeButton.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
