/*
 * Collects a person's name, gender, birth date, birth time and birth place on one form, then opens
 * NumerologyDetail carrying the filled PersonalData. Click handlers enforce a fill order (name,
 * then gender, then date, then time, then place) by showing a snackbar for the first missing step
 * instead of opening the next picker. The date and time dialogs report back through onDateSet and
 * onTimeSet, and the city fragment through its listener. Each of these writes both the visible
 * text and the matching PersonalData field. The submit button checks isFormComplete and either
 * launches the detail screen or falls back to validateInput's message.
 */
package com.bravalia.hindicalender.numerology

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chennai.tamilcalender.R
import com.google.android.material.snackbar.Snackbar
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.cityselection.CitySelectionFragment
import com.bravalia.hindicalender.cityselection.data.GeoData
import com.bravalia.hindicalender.numerology.data.PersonalData
import com.bravalia.hindicalender.databinding.ActivityNumerologyBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own listener for both picker dialogs, so the dialogs built in showDatePicker and
 * showTimePicker call straight back into onDateSet and onTimeSet here.
 */
class NumerologyActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned in onCreate before any other method touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityNumerologyBinding
    /**
     * Filled step by step by the gender clicks, picker callbacks and city listener; name and
     * locationTime are only written at submit time.
     */
    val personalData: PersonalData = PersonalData()
    private val personalDataKey = "personal_data"



    /**
     * Place can only be chosen once name, gender, age (set by a date pick) and birth time exist;
     * the first missing one is reported.
     */
    private fun onBirthPlaceTextClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(activity.personalData.age) -> activity.showMessage(resources.getString(R.string.select_dob))
            TextUtils.isEmpty(activity.personalData.birthTime) -> activity.showMessage("Set Time of Birth First")
            else -> activity.openCitySelection()
        }
    }

    /**
     * With no name the click is undone by unchecking the option, so a gender cannot be recorded
     * before a name is typed.
     */
    private fun onMaleButtonClicked(activity: NumerologyActivity, view: View?) {
        if (TextUtils.isEmpty(activity.binding.nameInput.text)) {
            activity.binding.maleOption.isChecked = false; activity.showMessage(resources.getString(R.string.enter_name))
        } else {
            // The chosen option gets the dark colour and the other the hint colour, mirroring the
            // manual uncheck of the opposite option.
            val primaryColor = ContextCompat.getColor(activity, R.color.secondary_black)
            val hintColor = ContextCompat.getColor(activity, R.color.hint)
            activity.binding.maleOption.setTextColor(primaryColor)
            activity.binding.femaleOption.setTextColor(hintColor)
            activity.binding.femaleOption.isChecked = false
            activity.personalData.gender = activity.getString(R.string.male)
            activity.validateInput()
        }
    }

    private fun onFemaleButtonClicked(activity: NumerologyActivity, view: View?) {
        if (TextUtils.isEmpty(activity.binding.nameInput.text)) {
            activity.binding.femaleOption.isChecked = false; activity.showMessage(resources.getString(R.string.enter_name))
        } else {
            val primaryColor = ContextCompat.getColor(activity, R.color.secondary_black)
            val hintColor = ContextCompat.getColor(activity, R.color.hint)
            activity.binding.maleOption.setTextColor(hintColor)
            activity.binding.femaleOption.setTextColor(primaryColor)
            activity.binding.maleOption.isChecked = false
            activity.personalData.gender = activity.getString(R.string.female)
            activity.validateInput()
        }
    }

    /**
     * The three date-of-birth handlers share the same gate: name and gender must be set before the
     * date dialog opens.
     */
    private fun onDobButtonClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            else -> activity.showDatePicker()
        }
    }

    private fun onDobLabelClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            else -> activity.showDatePicker()
        }
    }

    private fun onDobTextClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            else -> activity.showDatePicker()
        }
    }

    /**
     * The three time handlers also require age, which only onDateSet sets, so time cannot be
     * picked before a date.
     */
    private fun onTimeButtonClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(activity.personalData.age) -> activity.showMessage(resources.getString(R.string.select_dob))
            else -> activity.showTimePicker()
        }
    }

    private fun onTimeTextClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(activity.personalData.age) -> activity.showMessage(resources.getString(R.string.select_dob))
            else -> activity.showTimePicker()
        }
    }

    private fun onTimeLabelClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(activity.personalData.age) -> activity.showMessage(resources.getString(R.string.select_dob))
            else -> activity.showTimePicker()
        }
    }


    /**
     * Must run after setContentView, since it reads the bound title view; the gradient is sized to
     * the text measured at this moment.
     */
    private fun applyTitleGradient() {
        val textWidth = binding.titleText.paint.measureText(binding.titleText.text.toString())

        // Gradient runs diagonally from the origin to (text width, text size); null positions
        // spread the three colours evenly and CLAMP repeats the end colours past the edges.
        val textShader = LinearGradient(
            0f, 0f, textWidth, binding.titleText.textSize,
            intArrayOf(
                Color.parseColor("#F131BB"), Color.parseColor("#5F82FF"),
                Color.parseColor("#895FFF"),
            ),
            null, Shader.TileMode.CLAMP
        )

        binding.titleText.paint.shader = textShader


    }

    /**
     * The dialog opens on today's date; setEnglishLocale first changes the process default locale
     * that formatDate later uses.
     */
    private fun showDatePicker() {
        validateInput()
        setEnglishLocale()
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(this, this, year, month, day).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityNumerologyBinding>(this, R.layout.activity_numerology)
        applyTitleGradient()
        setupClickListeners()
    }

    /**
     * Checks fields in fill order and shows only the first unmet one; when everything is present
     * no snackbar appears.
     */
    private fun validateInput() {
        val message = when {
            TextUtils.isEmpty(binding.nameInput.text) -> resources.getString(R.string.enter_name)
            TextUtils.isEmpty(personalData.gender) -> resources.getString(R.string.select_gender)
            // Date, time and place are checked through their displayed text here, while
            // isFormComplete checks the PersonalData fields.
            binding.dobText.text.isNullOrEmpty() -> resources.getString(R.string.select_dob)
            binding.timeText.text.isNullOrEmpty() -> getString(R.string.set_time_of_birth_first)
            binding.placeText.text.isNullOrEmpty() -> resources.getString(R.string.select_place)
            else -> null
        }
        message?.let { showMessage(it) }
    }

    private fun showMessage(message: String) {
        // A positive duration is read by Snackbar as milliseconds, so the message shows for half a
        // second.
        Snackbar.make(binding.root, message, 500).show()
    }


    private fun showTimePicker() {
        validateInput()
        setEnglishLocale()
        // Opens at 00:00 in 24-hour mode; onTimeSet converts the pick to 12-hour text.
        TimePickerDialog(this, this, 0, 0, true).show()
    }

    /**
     * Requires every PersonalData value the detail screen is sent with; the two numbers are set
     * together with age in onDateSet.
     */
    private fun isFormComplete(): Boolean {
        return binding.nameInput.text.toString().isNotEmpty() &&
                !personalData.age.isNullOrEmpty() &&
                !personalData.birthTime.isNullOrEmpty() &&
                personalData.phychicNumer != null &&
                personalData.destinyNumber != null &&
                !personalData.gender.isNullOrEmpty() &&
                !personalData.birthLocation.isNullOrEmpty()
    }


    /**
     * Adds decimal digits in one pass without reducing further, e.g. 1994 gives 1+9+9+4 = 23; zero
     * or negative input gives 0.
     */
    private fun sumDigits(number: Int): Int? {
        var num = number; var sum = 0
        while (num > 0) {
            sum += num % 10
            num /= 10
        }
        return sum
    }

    // Calculates age from the birth date
    private fun calculateAge(birthYear: Int, birthMonth: Int, birthDay: Int): Int {
        // Both the picker month and Calendar.MONTH are zero-based, so they compare directly in the
        // check below.
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH)
        val currentDay = today.get(Calendar.DAY_OF_MONTH)

        // Year difference first, e.g. born 15 Aug 2000, today 10 Aug 2024: 2024-2000 = 24, and
        // since the 10th is before the 15th in the same month the result is 23.
        val computedAge = currentYear - birthYear

        // Check if the current month and day are earlier in the year than the birth month and day
        return if (currentMonth < birthMonth || (currentMonth == birthMonth && currentDay < birthDay)) {
            computedAge - 1
        } else {
            computedAge
        }
    }

    /**
     * Digit-sums day, month and year separately, then digit-sums their total once; e.g. 25/12/1994
     * gives 7 + 3 + 23 = 33, then 6, while a total of 29 gives 11.
     */
    private fun calculateDestinyNumber(day: Int, month: Int, year: Int): Int? {
        val daySum = sumDigits(day)
        val monthSum = sumDigits(month)
        val yearSum = sumDigits(year)

        val totalSum = daySum!! + monthSum!! + yearSum!!

        return sumDigits(totalSum)
    }

    private fun formatDate(year: Int, month: Int, day: Int): String? {
        return try {
            val calendar = Calendar.getInstance()
            // Only year, month and day are replaced; the time-of-day fields keep the current time,
            // which the date pattern does not show.
            calendar.set(year, month, day)  // Month is zero-indexed
            // Produces text such as "05 Mar, 2024"; month names follow the default locale, which
            // setEnglishLocale sets before the picker opens.
            val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
            dateFormat.format(calendar.time)
        } catch (e: Exception) {
            null
        }
    }

    private fun formatTime(hour: Int, minute: Int): String? {
        return try {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Turns 24-hour input into 12-hour text, e.g. 14:05 becomes "02:05 PM".
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            timeFormat.format(calendar.time)
        } catch (e: Exception) {
            null
        }
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        binding.timeText.setTextColor(ContextCompat.getColor(this, R.color.secondary_black))
        binding.timeText.text = formatTime(hourOfDay, minute)
        // Stores the same formatted string that is displayed, so birthTime is the 12-hour text
        // rather than raw hour and minute.
        personalData.birthTime = formatTime(hourOfDay, minute)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Age, psychic number and destiny number are all derived here from one pick, so a new date
        // replaces all three together.
        val age = calculateAge(year, month, dayOfMonth)
        personalData.age = age.toString()
        // Psychic number is the one-pass digit sum of the day, e.g. 29 gives 11 and 7 stays 7.
        personalData.phychicNumer = sumDigits(dayOfMonth)
        // The picker month is zero-based, so one is added before digit-summing the calendar month
        // number.
        personalData.destinyNumber = calculateDestinyNumber(dayOfMonth, month + 1, year)


        binding.dobText.setTextColor(ContextCompat.getColor(this, R.color.secondary_black))
        binding.dobText.text = formatDate(year, month, dayOfMonth)
    }

    private fun openCitySelection() {
        // Only onCitySelected updates the form; a result whose city is null leaves place text and
        // birthLocation unchanged.
        val citySelectionFragment = CitySelectionFragment.newInstance(object : CitySelectionFragment.Listener {
            override fun onCitySelected(geoData: GeoData) {
                if (geoData.city != null) {
                    binding.placeText.setTextColor(ContextCompat.getColor(this@NumerologyActivity, R.color.secondary_black))
                    binding.placeText.text = geoData.city
                    personalData.birthLocation = geoData.city
                }
            }

            override fun onLocationSelected(district: String, taluk: String, city: String) {

            }
        })
        // newInstance may return null, in which case nothing opens.
        citySelectionFragment?.let {
            if (!it.isVisible) {
                it.show(supportFragmentManager, "citySelectionFragment")
            }
        }
    }

    /**
     * Locale.setDefault changes the process-wide default, which later SimpleDateFormat calls with
     * Locale.getDefault() pick up; the configuration change is applied to a new context that is
     * not kept.
     */
    private fun setEnglishLocale() {
        val englishLocale = Locale("en")
        Locale.setDefault(englishLocale)
        val newConfig = baseContext.resources.configuration
        newConfig.setLocale(englishLocale)
        createConfigurationContext(newConfig)
    }

    /**
     * Every handler is passed this activity; the view argument is not read by any of them.
     */
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackClicked(this, it) }
        binding.getNumerologyButton.setOnClickListener { onGetNumerologyClicked(this, it) }
        binding.maleOption.setOnClickListener { onMaleButtonClicked(this, it) }
        binding.femaleOption.setOnClickListener { onFemaleButtonClicked(this, it) }
        binding.dobButton.setOnClickListener { onDobButtonClicked(this, it) }
        binding.dobLabel.setOnClickListener { onDobLabelClicked(this, it) }
        binding.dobText.setOnClickListener { onDobTextClicked(this, it) }
        binding.timeButton.setOnClickListener { onTimeButtonClicked(this, it) }
        binding.timeText.setOnClickListener { onTimeTextClicked(this, it) }
        binding.timeLabel.setOnClickListener { onTimeLabelClicked(this, it) }
        binding.placeButton.setOnClickListener { onPlaceButtonClicked(this, it) }
        binding.placeLabel.setOnClickListener { onPlaceLabelClicked(this, it) }
        binding.placeText.setOnClickListener { onBirthPlaceTextClicked(this, it) }
    }

    /**
     * The place button and place label use the same gate as the place text.
     */
    private fun onPlaceButtonClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(activity.personalData.age) -> activity.showMessage(resources.getString(R.string.select_dob))
            TextUtils.isEmpty(activity.personalData.birthTime) -> activity.showMessage("Set Time of Birth First")
            else -> activity.openCitySelection()
        }
    }

    private fun onPlaceLabelClicked(activity: NumerologyActivity, view: View?) {
        when {
            TextUtils.isEmpty(activity.binding.nameInput.text) -> activity.showMessage(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(activity.personalData.gender) -> activity.showMessage(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(activity.personalData.age) -> activity.showMessage(resources.getString(R.string.select_dob))
            TextUtils.isEmpty(activity.personalData.birthTime) -> activity.showMessage("Set Time of Birth First")
            else -> activity.openCitySelection()
        }
    }

    private fun onBackClicked(activity: NumerologyActivity, view: View?) {
        activity.onBackPressed()
    }

    /**
     * Name and the combined place-and-time line are written only here, just before the
     * PersonalData is attached to the intent.
     */
    private fun onGetNumerologyClicked(activity: NumerologyActivity, view: View?) {
        if (activity.isFormComplete()) {
            Analytics.getInstance().logClick(0, "fa_get_numerology", "numerology_activity")
            // Joins place and time with a bullet, e.g. "<city> • 02:05 PM".
            activity.personalData.locationTime = "${activity.personalData.birthLocation} \u2022 ${activity.personalData.birthTime}"
            activity.personalData.name = activity.binding.nameInput.text.toString()
            val intent = Intent(activity, NumerologyDetail::class.java)
            // The data travels as an intent extra under personalDataKey.
            intent.putExtra(personalDataKey, activity.personalData)
            activity.startActivity(intent)
        } else {
            // Shows which input is still missing instead of opening the detail screen.
            activity.validateInput()
        }
    }


}
