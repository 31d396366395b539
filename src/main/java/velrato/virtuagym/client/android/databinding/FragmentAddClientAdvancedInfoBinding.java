package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.ClientAddressForm;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class FragmentAddClientAdvancedInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoachClientBankForm bankForm;

  @NonNull
  public final ClientAddressForm addressForm;

  @NonNull
  public final ClientAddressForm scrollTarget;

  private FragmentAddClientAdvancedInfoBinding(@NonNull ScrollView rootView, @NonNull CoachClientBankForm bankForm,
      @NonNull ClientAddressForm addressForm) {
    this.rootView = rootView;
    this.scrollView = rootView;
    this.bankForm = bankForm;
    this.addressForm = addressForm;
    this.scrollTarget = addressForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddClientAdvancedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddClientAdvancedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_client_advanced_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddClientAdvancedInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bank_form;
      CoachClientBankForm bankForm = ViewBindings.findChildViewById(rootView, id);
      if (bankForm == null) {
        break missingId;
      }

      id = R.id.scroll_target;
      ClientAddressForm addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      return new FragmentAddClientAdvancedInfoBinding((ScrollView) rootView, bankForm, addressForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
