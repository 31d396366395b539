/*
 * Shows a card that promotes a club's own app or a branded fitness app, and opens an external
 * application when tapped. Dependencies are injected through the view component, and
 * attachPresenter hands this view to the presenter, which fills it through the View callbacks for
 * icon tint, title, description and icon. Each of those callbacks asks clubFeatures whether
 * fitness-app branding is on, and picks between fixed fitness-app text and icon or the club's name
 * and icon URL. The binding is created in initViews, so the callbacks touching it need initViews
 * to have run first.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setTintColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewAccountFitnessappCardBinding

import javax.inject.Inject

class FitnessAppCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), FitnessAppCardPresenter.View {

    @Inject
    lateinit var presenter: FitnessAppCardPresenter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var binding: ViewAccountFitnessappCardBinding

    override fun hasFooter(): Boolean {
        return true
    }

    override fun initViews() {
        binding = ViewAccountFitnessappCardBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root

        // On tap, the application id comes from the app preferences under the primary club key,
        // falling back to the given package name when unset. The navigator is fetched from the
        // presenter at click time, so the presenter must be injected by then.
        setCardClickListener {
            val navigator = presenter.navigator
            val applicationId = VelratoAppBase.prefs.getString(
                "primary_club.android_application_id",
                "velrato.virtuagym.client.android"
            )
            navigator.externalActionHandler.openApplication(applicationId)
        }
    }

    override fun injectDependencies() {
        Injector.viewComponent(this).inject(this)
    }

    override fun attachPresenter() {
        presenter.attach(this)
    }

    override fun setIconBackgroundColor(color: Int) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        val circleBackground: Drawable = binding.clubIconBackground.background.mutate()
        circleBackground.setTintColor(color)
    }

    /**
     * Either way the app string is appended after a space: with branding the prefix is the
     * fitness-app string, otherwise it is the club name, e.g. "Gym" becomes "Gym " plus the app
     * string.
     */
    override fun setCardTitle(clubName: String) {
        if (clubFeatures.usesFitnessAppBranding()) {
            title = "${resources.getString(R.string.fitness_app)} ${resources.getString(R.string.app)}"
        } else {
            title = "$clubName ${resources.getString(R.string.app)}"
        }
    }

    override fun setDescriptionText(clubName: String) {
        // Both branches use the same format string and change only its argument: the fitness-app
        // brand or the club name.
        if (clubFeatures.usesFitnessAppBranding()) {
            val brand = resources.getString(R.string.fitness_app)
            binding.contentText.text = resources.getString(R.string.fitness_app_description, brand)
        } else {
            binding.contentText.text = resources.getString(R.string.fitness_app_description, clubName)
        }
    }

    override fun setIcon(iconUrl: String) {
        // With branding, the passed iconUrl is ignored in favour of a fixed image at 140x140 thumb
        // quality, and the circle background is hidden.
        val url = if (clubFeatures.usesFitnessAppBranding()) {
            // Branded app: fixed fitness app icon without the club icon background
            val fitnessAppIconUrl = imageLoader.getImageUrl("a9c07912d9a65855f4d69b1023dd639cdb22.png", ImageQualityPath.NOTIFICATION_THUMB_140_140)
            binding.clubIconBackground.visibility = View.GONE
            fitnessAppIconUrl
        } else {
            iconUrl
        }
        imageLoader.load(url).into(binding.contentImage)
    }
}
