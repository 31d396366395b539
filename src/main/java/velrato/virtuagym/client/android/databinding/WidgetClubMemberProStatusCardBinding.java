package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class WidgetClubMemberProStatusCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout proAccount;

  @NonNull
  public final TextView proAccountStatus;

  private WidgetClubMemberProStatusCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout proAccount, @NonNull TextView proAccountStatus) {
    this.rootView = rootView;
    this.proAccount = proAccount;
    this.proAccountStatus = proAccountStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClubMemberProStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClubMemberProStatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_club_member_pro_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClubMemberProStatusCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pro_account;
      LinearLayout proAccount = ViewBindings.findChildViewById(rootView, id);
      if (proAccount == null) {
        break missingId;
      }

      id = R.id.pro_account_status;
      TextView proAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (proAccountStatus == null) {
        break missingId;
      }

      return new WidgetClubMemberProStatusCardBinding((LinearLayout) rootView, proAccount, proAccountStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
