/*
 * Collects the add-client stepper's input and sends it as one request. On the second step, load
 * validates the bank form with a fresh ClientBankInfoPresenter. It then joins the basic info, bank
 * fields and address into one flat list and posts it through the client requester on an IO thread.
 * Success closes the screen and failure shows a network error. The view must be set before load or
 * goBack is called.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import velrato.android.coaching.domain.api.client.CoachClientRequester;
import velrato.android.common.data.contact.ContactRetriever;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView;

/** Drives the add-client stepper through {@link View}; back on the first step leaves the screen. */
public class AddClientPresenter {

    /**
     * The forms are fetched through this view on every load and are not cached.
     */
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

    private final CoachClientRequester requester;

    public AddClientPresenter(CoachClientRequester requester) {
        this.requester = requester;
    }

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
        // Only the last step completes; resuming on the first step sends nothing.
        if (view.getCurrentStepPosition() < 1) return;
        // A new bank presenter is wired to the current bank form, so validation shows or clears
        // the account number error on screen.
        ClientBankInfoPresenter bank = new ClientBankInfoPresenter();
        bank.setView(view.getBankForm());
        // An invalid account number stops here and nothing is sent; an empty one passes.
        if (!bank.validate()) return;
        ClientBankInfoPresenter.View form = view.getBankForm();
        // Order matters. The list holds the basic-info values, then account number, holder, place
        // and BIC, then the address values. With the shown forms that is 5 + 4 + 3 = 12 strings.
        List<String> values = new ArrayList<>(view.getBasicInfoView().getValues());
        values.addAll(Arrays.asList(form.getAccountNumber(), form.getAccountHolder(), form.getHolderPlace(), form.getBicCode()));
        values.addAll(view.getAddressForm().getValues());
        view.hideKeyboard();
        // The button is disabled before the request starts, so a second tap cannot send the same
        // client twice.
        view.disableCompleteButton();
        view.showLoading();
        subscriptions.add(requester.createClient(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> view.closeScreen(), error -> view.showNetworkError()));
    }

    public void goBack() {
        view.finish();
    }
}
