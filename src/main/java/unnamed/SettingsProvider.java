package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface SettingsProvider {
  /**
   * Returns whether the provider is enabled.
   */
  public boolean isEnabled();

  /**
   * Fetches the setting value for the given key.
   */
  public SettingValue getSetting(String key);
}
