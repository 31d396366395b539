package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class WidgetCoachClientBankFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText accountHolder;

  @NonNull
  public final TextInputLayout accountHolderLayout;

  @NonNull
  public final TextInputEditText accountHolderPlace;

  @NonNull
  public final TextInputLayout accountHolderPlaceLayout;

  @NonNull
  public final TextInputEditText accountNumber;

  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final TextInputEditText bicSwift;

  @NonNull
  public final TextInputLayout bicSwiftLayout;

  private WidgetCoachClientBankFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText accountHolder, @NonNull TextInputLayout accountHolderLayout, @NonNull TextInputEditText accountHolderPlace, @NonNull TextInputLayout accountHolderPlaceLayout, @NonNull TextInputEditText accountNumber, @NonNull TextInputLayout accountNumberLayout, @NonNull TextInputEditText bicSwift, @NonNull TextInputLayout bicSwiftLayout) {
    this.rootView = rootView;
    this.accountHolder = accountHolder;
    this.accountHolderLayout = accountHolderLayout;
    this.accountHolderPlace = accountHolderPlace;
    this.accountHolderPlaceLayout = accountHolderPlaceLayout;
    this.accountNumber = accountNumber;
    this.accountNumberLayout = accountNumberLayout;
    this.bicSwift = bicSwift;
    this.bicSwiftLayout = bicSwiftLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachClientBankFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachClientBankFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_coach_client_bank_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachClientBankFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_holder;
      TextInputEditText accountHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolder == null) {
        break missingId;
      }

      id = R.id.account_holder_layout;
      TextInputLayout accountHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderLayout == null) {
        break missingId;
      }

      id = R.id.account_holder_place;
      TextInputEditText accountHolderPlace = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderPlace == null) {
        break missingId;
      }

      id = R.id.account_holder_place_layout;
      TextInputLayout accountHolderPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderPlaceLayout == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_layout;
      TextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.bic_swift;
      TextInputEditText bicSwift = ViewBindings.findChildViewById(rootView, id);
      if (bicSwift == null) {
        break missingId;
      }

      id = R.id.bic_swift_layout;
      TextInputLayout bicSwiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (bicSwiftLayout == null) {
        break missingId;
      }

      return new WidgetCoachClientBankFormBinding((LinearLayout) rootView, accountHolder, accountHolderLayout, accountHolderPlace, accountHolderPlaceLayout, accountNumber, accountNumberLayout, bicSwift, bicSwiftLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
