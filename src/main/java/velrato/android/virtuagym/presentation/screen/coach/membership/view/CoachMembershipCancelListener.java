/*
 * Each instance holds a CoachMembershipActivity and an integer action id, both fixed at
 * construction. When the dialog is cancelled, onCancel passes the activity and that dialog to one
 * of two static handlers on the activity.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view;

import android.content.DialogInterface;

public final class CoachMembershipCancelListener implements DialogInterface.OnCancelListener {
    public final int actionId;
    public final CoachMembershipActivity activity;

    public CoachMembershipCancelListener(CoachMembershipActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    // Forwards the cancel to the activity handler chosen by actionId.
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Only 0 is matched explicitly; any other value, including negatives, falls through to the
        // second handler.
        switch (this.actionId) {
            case 0:
                CoachMembershipActivity.onMemberErrorLayoutCancel(this.activity, dialogInterface);
                return;
            default:
                CoachMembershipActivity.onMemberErrorLayoutSecondCancel(this.activity, dialogInterface);
                return;
        }
    }
}
