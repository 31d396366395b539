/*
 * Each instance keeps a CoachMembershipActivity and an integer action id fixed at construction.
 * onClick hands the activity and the clicked view to one of five static handlers on the activity,
 * picked by that id.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view;

import android.view.View;

public final class CoachMembershipClickListener implements View.OnClickListener {
    public final int actionId;
    public final CoachMembershipActivity activity;

    public CoachMembershipClickListener(CoachMembershipActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    // Forwards the click to the activity handler chosen by actionId.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 3 map to their own handlers, while 4 and every other value, negatives included,
        // reach onPendingDowngradeMessageSecondClick, so an unexpected id still fires a handler
        // instead of failing.
        switch (this.actionId) {
            case 0:
                CoachMembershipActivity.onMemberErrorLayoutClick(this.activity, view);
                return;
            case 1:
                CoachMembershipActivity.onSelectedMembershipViewClick(this.activity, view);
                return;
            case 2:
                CoachMembershipActivity.onPendingDowngradeMessageClick(this.activity, view);
                return;
            case 3:
                CoachMembershipActivity.onMemberErrorLayoutSecondClick(this.activity, view);
                return;
            default:
                CoachMembershipActivity.onPendingDowngradeMessageSecondClick(this.activity, view);
                return;
        }
    }
}
