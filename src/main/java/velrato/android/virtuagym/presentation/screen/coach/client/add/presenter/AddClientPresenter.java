package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter;

import rx.subscriptions.CompositeSubscription;
import velrato.android.common.data.contact.ContactRetriever;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView;

/**
 * Drives the add-client stepper through {@link View}; back on the first step leaves the screen.
 * In Java because the dispatchers read the View's getters as properties (UiActionRunnable case 1).
 */
public class AddClientPresenter {

    public interface View {
        ContactRetriever.ContactDetails getContactDetails();
        void disableCompleteButton();
        void hideKeyboard();
        ClientBankInfoPresenter.View getBankForm();
        void showLoading();
        ClientAddressPresenter.View getAddressForm();
        void closeScreen();
        void showNetworkError();
        ClientBasicInfoView getBasicInfoView();
        int getCurrentStepPosition();
        void setCurrentStep(int position);
        void finish();
    }

    public View view;

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    public void load() {
    }

    public void goBack() {
        view.finish();
    }
}
