package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final TextView accessSettings;
    @NonNull
    public final TextView accountSettings;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final TextView devSettings;
    @NonNull
    public final TextView devicesConnectionsSettings;
    @NonNull
    public final View filler;
    @NonNull
    public final TextView helpSettings;
    @NonNull
    public final TextView logoutSettings;
    @NonNull
    public final TextView notificationSettings;
    @NonNull
    public final TextView playerSettings;
    @NonNull
    public final TextView privacySettings;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView syncSettings;
    @NonNull
    public final ConstraintLayout rootView;

    public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accessSettings, @NonNull TextView accountSettings, @NonNull TextView appVersion, @NonNull TextView devSettings, @NonNull TextView devicesConnectionsSettings, @NonNull View filler, @NonNull TextView helpSettings, @NonNull TextView logoutSettings, @NonNull TextView notificationSettings, @NonNull TextView playerSettings, @NonNull TextView privacySettings, @NonNull NestedScrollView scrollView, @NonNull TextView syncSettings) {
        this.rootView = rootView;
        this.accessSettings = accessSettings;
        this.accountSettings = accountSettings;
        this.appVersion = appVersion;
        this.devSettings = devSettings;
        this.devicesConnectionsSettings = devicesConnectionsSettings;
        this.filler = filler;
        this.helpSettings = helpSettings;
        this.logoutSettings = logoutSettings;
        this.notificationSettings = notificationSettings;
        this.playerSettings = playerSettings;
        this.privacySettings = privacySettings;
        this.scrollView = scrollView;
        this.syncSettings = syncSettings;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_settings, null, false);
        int id;
        id = R.id.access_settings;
        TextView accessSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.access_settings);
        if (accessSettings != null) {
            id = R.id.account_settings;
            TextView accountSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_settings);
            if (accountSettings != null) {
                id = R.id.app_version;
                TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.app_version);
                if (appVersion != null) {
                    id = R.id.dev_settings;
                    TextView devSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.dev_settings);
                    if (devSettings != null) {
                        id = R.id.devices_connections_settings;
                        TextView devicesConnectionsSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.devices_connections_settings);
                        if (devicesConnectionsSettings != null) {
                            id = R.id.filler;
                            View filler = ViewBindings.findChildViewById(rootView, R.id.filler);
                            if (filler != null) {
                                id = R.id.help_settings;
                                TextView helpSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.help_settings);
                                if (helpSettings != null) {
                                    id = R.id.logout_settings;
                                    TextView logoutSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.logout_settings);
                                    if (logoutSettings != null) {
                                        id = R.id.notification_settings;
                                        TextView notificationSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_settings);
                                        if (notificationSettings != null) {
                                            id = R.id.player_settings;
                                            TextView playerSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.player_settings);
                                            if (playerSettings != null) {
                                                id = R.id.privacy_settings;
                                                TextView privacySettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacy_settings);
                                                if (privacySettings != null) {
                                                    id = R.id.scroll_view;
                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                                    if (scrollView != null) {
                                                        id = R.id.sync_settings;
                                                        TextView syncSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.sync_settings);
                                                        if (syncSettings != null) {
                                                            return new ActivitySettingsBinding((ConstraintLayout) rootView, accessSettings, accountSettings, appVersion, devSettings, devicesConnectionsSettings, filler, helpSettings, logoutSettings, notificationSettings, playerSettings, privacySettings, scrollView, syncSettings);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
