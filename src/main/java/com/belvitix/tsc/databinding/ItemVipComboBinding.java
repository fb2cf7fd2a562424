/*
 * Binds the item_vip_combo layout, rooted at a RelativeLayout, to one image view and three text
 * views. The layout ids start with combo_ while the fields add a type prefix: combo_icon fills
 * ivComboIcon, combo_name fills tvComboName, combo_oldprice fills tvComboOldprice and combo_price
 * fills tvComboPrice. Both inflate overloads inflate the layout and call bind, which finds all
 * four children before the constructor runs.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemVipComboBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot as the RelativeLayout it is cast to in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComboIcon;

  @NonNull
  public final TextView tvComboName;

  @NonNull
  public final TextView tvComboOldprice;

  @NonNull
  public final TextView tvComboPrice;

  private ItemVipComboBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivComboIcon,
      @NonNull TextView tvComboName, @NonNull TextView tvComboOldprice,
      @NonNull TextView tvComboPrice) {
    this.rootView = rootView;
    this.ivComboIcon = ivComboIcon;
    this.tvComboName = tvComboName;
    this.tvComboOldprice = tvComboOldprice;
    this.tvComboPrice = tvComboPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipComboBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below, never by the inflater. The parent here only
    // determines layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipComboBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups go from combo_icon to combo_price, and the first id that is not found is the one
      // named in the exception.
      id = R.id.combo_icon;
      ImageView ivComboIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivComboIcon == null) {
        break missingId;
      }

      id = R.id.combo_name;
      TextView tvComboName = ViewBindings.findChildViewById(rootView, id);
      if (tvComboName == null) {
        break missingId;
      }

      // combo_oldprice and combo_price are separate required views. A layout with only one price
      // view fails at whichever is missing.
      id = R.id.combo_oldprice;
      TextView tvComboOldprice = ViewBindings.findChildViewById(rootView, id);
      if (tvComboOldprice == null) {
        break missingId;
      }

      id = R.id.combo_price;
      TextView tvComboPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvComboPrice == null) {
        break missingId;
      }

      // A root other than a RelativeLayout passes all four lookups and then throws
      // ClassCastException at this cast.
      return new ItemVipComboBinding((RelativeLayout) rootView, ivComboIcon, tvComboName,
          tvComboOldprice, tvComboPrice);
    }
    // The numeric id from the failed lookup becomes its resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
