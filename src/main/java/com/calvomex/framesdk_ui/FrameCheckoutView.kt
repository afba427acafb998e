/*
 * Drives a checkout form. setup stores the amount, the currency and an optional customer. With a
 * customer it also shows save-card, the saved methods and Google Pay, then loads that customer's
 * payment methods off the main thread into radio rows. Choosing a saved row hides the card and
 * address sections, and the new card row shows them again. Paying validates the required fields
 * and the card, builds a card request when no saved method is chosen, and then on IO creates the
 * method if needed and a charge intent. The outcome is reported through onResult, and Google Pay
 * results go to onResult directly.
 */
package com.calvomex.framesdk_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.calvomex.framesdk.FrameObjects
import com.calvomex.framesdk.chargeintents.ChargeIntentAPI
import com.calvomex.framesdk.paymentmethods.PaymentMethodRequests
import com.calvomex.framesdk.paymentmethods.PaymentMethodsAPI
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton
import com.calvomex.framesdk_ui.buttons.createChargeIntentRequest
import com.calvomex.framesdk_ui.buttons.findComponentActivity
import com.calvomex.framesdk_ui.databinding.CountryPickerSheetBinding
import com.calvomex.framesdk_ui.databinding.ItemPaymentMethodRowBinding
import com.calvomex.framesdk_ui.databinding.ItemPaymentNewRowBinding
import com.calvomex.framesdk_ui.databinding.ViewFrameCheckoutBinding
import com.calvomex.framesdk_ui.viewmodels.AvailableCountries
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The checkout: customer, card or saved payment method, billing address and Google Pay, for the amount
 * given to [setup]. The outcome of a payment goes to [onResult]; the close button calls [onClose].
 */
class FrameCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewFrameCheckoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var amountCents = 0
    private var currencyCode = "USD"
    private var customerId: String? = null
    /**
     * Holds the billing country. Its alpha2Code goes into the billing details, and the picker
     * preselects it.
     */
    private var country = AvailableCountries.defaultCountry
    /** The saved payment method chosen, or null for a new card. */
    private var savedPaymentMethod: FrameObjects.PaymentMethod? = null

    var onResult: ((FrameGooglePayButton.Result) -> Unit)? = null
    var onClose: (() -> Unit)? = null

    init {
        binding.countryInput.setText(country.displayName)
        binding.countryInput.setOnClickListener { showCountryPicker() }
        binding.closeButton.setOnClickListener { onClose?.invoke() }
        binding.payButton.setOnClickListener { pay() }
        binding.googlePayBtn.onResult = { onResult?.invoke(it) }
        // Runs setup with no customer so the view starts in the guest state: the customer-only
        // parts are hidden and only the new card row is listed.
        setup(0, currencyCode, null)
    }

    fun setup(amountCents: Int, currencyCode: String, customerId: String?) {
        this.amountCents = amountCents
        this.currencyCode = currencyCode
        this.customerId = customerId
        // All four customer-only parts follow one rule: they are visible only when a customer id
        // is given, because the saved methods and the Google Pay charge both need that id.
        binding.saveCard.isVisible = customerId != null
        binding.existingPaymentOptionsScrollView.isVisible = customerId != null
        binding.googlePayBtn.isVisible = customerId != null
        binding.googlePayDivider.isVisible = customerId != null
        // Clears the previous rows right away and resets savedPaymentMethod to null through the
        // new card row. Only the new card row is listed while a load runs.
        showPaymentOptions(emptyList())
        if (customerId == null) return
        binding.googlePayBtn.mode = FrameGooglePayButton.Mode.Charge(
            amountCents, currencyCode, FrameGooglePayButton.Owner.Customer(customerId)
        )
        // A ComponentActivity is needed in the context chain; without one, no saved methods are
        // loaded. lifecycleScope.launch runs on the main thread, so the rows are built there after
        // the IO call returns.
        context.findComponentActivity()?.lifecycleScope?.launch {
            // Only the first part of the returned pair is used, and a null list is shown as no
            // saved methods.
            val (methods, _) = withContext(Dispatchers.IO) { PaymentMethodsAPI.getPaymentMethodsWithCustomer(customerId) }
            showPaymentOptions(methods.orEmpty())
        }
    }

    /**
     * Rebuilds the option rows: one per saved method, then the new card row last, which starts
     * selected.
     */
    private fun showPaymentOptions(methods: List<FrameObjects.PaymentMethod>) {
        val container = binding.existingPaymentOptionsScrollView
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        val radios = mutableListOf<RadioButton>()
        // Keeps exactly one radio checked, compared by identity, and keeps savedPaymentMethod in
        // step with the choice. A null method means a new card, which shows the card and address
        // sections.
        fun select(radio: RadioButton, method: FrameObjects.PaymentMethod?) {
            radios.forEach { it.isChecked = it === radio }
            savedPaymentMethod = method
            binding.newCardContainer.isVisible = method == null
            binding.customerAddressContainer.isVisible = method == null
        }
        for (method in methods) {
            val row = ItemPaymentMethodRowBinding.inflate(inflater, container, true)
            val card = method.card
            // For example, a card of brand visa ending in 1111 reads "visa •••• 1111".
            row.paymentCardPrimary.text = "${card?.brand} •••• ${card?.lastFourDigits}"
            // A card with an expiry month shows its expiry. Any other method is labeled Google
            // Pay.
            row.paymentCardSecondary.text = if (card?.expirationMonth != null) {
                context.getString(R.string.card_expires, card.expirationMonth, card.expirationYear)
            } else {
                context.getString(R.string.google_pay)
            }
            radios += row.paymentCardRadio
            row.root.setOnClickListener { select(row.paymentCardRadio, method) }
        }
        val newRow = ItemPaymentNewRowBinding.inflate(inflater, container, true)
        radios += newRow.paymentCardRadio
        newRow.root.setOnClickListener { select(newRow.paymentCardRadio, null) }
        // Selecting the new card row last makes every freshly built list default to a new card.
        select(newRow.paymentCardRadio, null)
    }

    /**
     * Opens a bottom sheet with a spinner of all countries, with the current one preselected. The
     * choice takes effect only on Done, so dismissing the sheet any other way keeps the old
     * country.
     */
    private fun showCountryPicker() {
        val sheet = BottomSheetDialog(context)
        val picker = CountryPickerSheetBinding.inflate(LayoutInflater.from(context))
        val countries = AvailableCountries.allCountries
        picker.countrySpinner.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item, countries.map { it.displayName }
        )
        picker.countrySpinner.setSelection(countries.indexOfFirst { it.alpha2Code == country.alpha2Code })
        picker.doneButton.setOnClickListener {
            country = countries[picker.countrySpinner.selectedItemPosition]
            binding.countryInput.setText(country.displayName)
            sheet.dismiss()
        }
        sheet.setContentView(picker.root)
        sheet.show()
    }

    /**
     * Every required field is checked, rather than stopping at the first blank one, so all errors
     * show at once. Each filled field has its error cleared.
     */
    private fun pay() {
        val saved = savedPaymentMethod
        val required = mutableListOf(
            binding.customerNameLayout to binding.customerName,
            binding.customerEmailLayout to binding.customerEmail,
        )
        // The address fields are required only when no saved method is chosen, because only the
        // new card request sends billing details.
        if (saved == null) {
            required += listOf(
                binding.address1Layout to binding.address1,
                binding.cityLayout to binding.city,
                binding.stateLayout to binding.state,
                binding.zipLayout to binding.zip,
            )
        }
        var missing = false
        for ((layout, field) in required) {
            val empty = field.text.isNullOrBlank()
            layout.error = if (empty) context.getString(R.string.required) else null
            missing = missing || empty
        }
        val card = binding.encryptedCardInput.cardData
        // A new card must be reported complete, and a null cardData (nothing typed) counts as
        // missing. With a saved method, the card field is ignored.
        val cardMissing = saved == null && card?.isComplete != true
        binding.cardErrorText.isVisible = cardMissing
        if (missing || cardMissing) return

        // The non-null assertions run only after the completeness check has passed. The card is
        // tied to the customer only when save-card is checked; otherwise customer is null.
        val cardRequest = if (saved != null) null else PaymentMethodRequests.CreateCardPaymentMethodRequest(
            cardNumber = card!!.card.number!!,
            cvc = card.card.cvc!!,
            expMonth = card.card.expMonth!!,
            expYear = card.card.expYear!!,
            lastFourDigits = card.card.lastFour!!,
            brand = card.card.brand ?: "unknown",
            customer = if (binding.saveCard.isChecked) customerId else null,
            billing = FrameObjects.BillingDetails(
                name = binding.customerName.text.toString(),
                email = binding.customerEmail.text.toString(),
                addressLine1 = binding.address1.text.toString(),
                addressLine2 = binding.address2.text.toString(),
                city = binding.city.text.toString(),
                state = binding.state.text.toString(),
                postalCode = binding.zip.text.toString(),
                country = country.alpha2Code,
            ),
        )
        // Disables the pay button while the request runs, so a second tap cannot start another
        // charge.
        setBusy(true)
        context.findComponentActivity()?.lifecycleScope?.launch {
            // The network work runs on IO. setBusy and onResult run back on the main thread once
            // it finishes.
            val result = withContext(Dispatchers.IO) { charge(saved, cardRequest) }
            setBusy(false)
            onResult?.invoke(result)
        }
    }

    /**
     * Runs on a background thread. It takes the saved method or creates one from cardRequest, then
     * creates a charge intent for the stored amount, currency and customer using that method's id.
     * When an error has no message, a fixed text is used instead.
     */
    private fun charge(
        saved: FrameObjects.PaymentMethod?,
        cardRequest: PaymentMethodRequests.CreateCardPaymentMethodRequest?
    ): FrameGooglePayButton.Result {
        // The return inside let leaves charge itself, so no charge intent is attempted when no
        // payment method came back.
        val pm = saved ?: PaymentMethodsAPI.createCardPaymentMethod(cardRequest!!).let { (pm, error) ->
            pm ?: return FrameGooglePayButton.Result.Failure(error?.message ?: "Failed to create payment method")
        }
        val (intent, error) =
            ChargeIntentAPI.createChargeIntent(createChargeIntentRequest(amountCents, currencyCode, customerId, pm.id))
        return intent?.let { FrameGooglePayButton.Result.Success(it.id) }
            ?: FrameGooglePayButton.Result.Failure(error?.message ?: "Failed to create charge intent")
    }

    private fun setBusy(busy: Boolean) {
        binding.checkoutProgressBar.isVisible = busy
        binding.payButton.isEnabled = !busy
    }
}
