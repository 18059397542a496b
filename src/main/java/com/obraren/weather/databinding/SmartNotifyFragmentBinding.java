/*
 * Binds the smart_notify_fragment layout, which holds a header image, a round image and two
 * included sub-layouts. inflate creates the view tree, and bind resolves the children in order:
 * the header image, the view under R.id.layout_empty, the view under R.id.layout_item and the
 * round image. Each included view is passed to the bind of its own binding class. A missing child
 * inside an include therefore throws from that nested bind, naming the inner id, before this
 * method checks the later ids.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class SmartNotifyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView headBgImage;

  /**
   * Nested binding for the view with id layout_empty; its getRoot returns that included view.
   */
  @NonNull
  public final SmartNotiftEmptyLayoutBinding emptyLayout;

  /**
   * Nested binding for the view with id layout_item, which holds the pager and the add-city text.
   */
  @NonNull
  public final SmartNotiftCityLayoutBinding cityLayout;

  @NonNull
  public final RoundImageView drinkWaterImage;

  private SmartNotifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headBgImage, @NonNull SmartNotiftEmptyLayoutBinding emptyLayout,
      @NonNull SmartNotiftCityLayoutBinding cityLayout,
      @NonNull RoundImageView drinkWaterImage) {
    this.rootLayout = rootView;
    this.headBgImage = headBgImage;
    this.emptyLayout = emptyLayout;
    this.cityLayout = cityLayout;
    this.drinkWaterImage = drinkWaterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmartNotifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartNotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_notify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartNotifyFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_head_bg;
      ImageView headBgImage = (ImageView) rootView.findViewById(id);
      if (headBgImage == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Only a non-null view reaches the nested bind, so a missing include reports layout_empty
      // from this method, while a missing child inside it reports the child's own id from
      // SmartNotiftEmptyLayoutBinding.bind.
      SmartNotiftEmptyLayoutBinding emptyLayout = SmartNotiftEmptyLayoutBinding.bind(emptyView);

      id = R.id.layout_item;
      View cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }
      // SmartNotiftCityLayoutBinding.bind casts cityView to ConstraintLayout, so the view with id
      // layout_item must have that type.
      SmartNotiftCityLayoutBinding cityLayout = SmartNotiftCityLayoutBinding.bind(cityView);

      id = R.id.smsn_drink_water;
      RoundImageView drinkWaterImage = (RoundImageView) rootView.findViewById(id);
      if (drinkWaterImage == null) {
        break missingId;
      }

      // Both nested bindings completed without throwing, so every field of the result is non-null.
      return new SmartNotifyFragmentBinding((ConstraintLayout) rootView, headBgImage, emptyLayout,
          cityLayout, drinkWaterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
