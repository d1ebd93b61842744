/*
 * Form screen that creates a new Profile or edits an existing one: name, gender, birth date, birth
 * time and birth place. readProfileFromIntent switches to edit mode and pre-fills the views when
 * the intent carries a "profile" extra, otherwise it starts from an empty Profile. The gender
 * group, the date and time picker callbacks and the place-search result each write straight into
 * the single profile field. On confirm, the name is copied from its text field and
 * isProfileComplete gates the save. A new profile goes to saveProfile, while an edited one is
 * persisted inside runBlocking before the activity finishes.
 */
package com.bravalia.hindicalender.kundali.ui.profiles

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import com.google.android.material.snackbar.Snackbar
import com.bravalia.hindicalender.ClickHandler
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.databinding.ActivityAddProfileBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity
import java.util.Calendar
import kotlinx.coroutines.runBlocking

class AddProfileActivity : KundaliBaseActivity(),
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener,
    ClickHandler {

    /**
     * Assigned in readProfileFromIntent during onCreate, before any listener or picker callback
     * can write to it.
     */
    lateinit var profile: Profile

    private val REQUEST_PLACE: Int = 100

    private lateinit var binding: ActivityAddProfileBinding

    private var isEditMode: Boolean = false

    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { ProfileViewModel() })
            .get(ProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_add_profile
            )
        binding.handler = this
        readProfileFromIntent()

        // Attached after readProfileFromIntent, so checking the saved gender's button in
        // bindProfile does not fire this listener.
        setupGenderGroup()
        setupToolbarTitle()
        setupBackButton()
        LocaleHelper.onAttach(this)
    }

    private fun setupBackButton() {
        binding.appBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this.onBackPressed()
        }
    }

    private fun setupToolbarTitle() {
        binding.appBar.findViewById<TextView>(R.id.tv_category_details_title)
            .setText(resources.getString(R.string.lbl_add_profile))
    }

    private fun setupGenderGroup() {
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            val gender = if (checkedId == R.id.male) "male" else "female"
            profile.gender = gender
        }
    }

    private fun readProfileFromIntent() {
        val bundle = intent?.extras
        if (bundle != null && bundle.containsKey("profile")) {
            isEditMode = true
            // The !! throws if the key is present but holds null.
            profile = bundle.getParcelable<Profile>("profile")!!
            bindProfile(profile)
        } else profile = Profile()
    }

    private fun bindProfile(profile: Profile) {
        // The comparison is case-sensitive, so a stored gender of "Male" checks the female button.
        val button = if (profile.gender.equals("male", false))
            binding.genderGroup.findViewById<RadioButton>(R.id.male)
        else binding.genderGroup.findViewById<RadioButton>(R.id.female)

        button.isChecked = true


        binding.txtName.setText(profile.name, TextView.BufferType.EDITABLE)
        // Values are shown unpadded, e.g. day 5, month 3, year 1990 gives "5/3/1990"; the time
        // below likewise shows 9:05 as "9:5".
        binding.editDate.setText("${profile.day}/${profile.month}/${profile.year}")
        binding.editBirthPlace.setText(profile.geoname?.formatted_address)
        binding.timePicker.setText("${profile.hour}:${profile.min}")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so loadProfile is requested each time the activity returns to the
        // foreground.
        observeProfile()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.edit_date ->
                showDatePicker()
            R.id.time_picker ->
                showTimePicker()
            R.id.edit_birth_place ->
                openPlaceSearch()
            R.id.iv_back ->
                onBackPressed()
            R.id.btn_confirm ->
                saveUserDetails()
        }
    }

    private fun observeProfile() {
        viewModel.profileLiveData.observe(this, Observer { profile ->
            profile?.let { viewModel.setSaved(true) }
        })
        viewModel.loadProfile()
    }

    /**
     * -1 marks an unset day or hour; month, year and minute are not checked because the pickers
     * set them together with day and hour.
     */
    private fun isProfileComplete(): Boolean {
        return (!TextUtils.isEmpty(profile.name)
            && !TextUtils.isEmpty(profile.gender)
            && profile.geoname != null
            && profile.day != -1
            && profile.hour != -1)
    }


    private fun saveUserDetails() {
        // The name is read only here, not while typing, so it must be copied before validation.
        profile.name = binding.txtName.text.toString()
        if (isProfileComplete()) {
            if (!isEditMode) {
                viewModel.saveProfile(profile)
                finish()
            } else runBlocking {
                viewModel.persistProfile(profile)
                finish()
            }

        } else
            showValidationError()
    }


    private fun showDatePicker() {
        val c = Calendar.getInstance()
        DatePickerDialog(
            this,
            this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun showTimePicker() {
        // Always opens at 00:00 in 24-hour mode, not at the profile's saved time.
        TimePickerDialog(this, this, 0, 0, true).show()
    }


    private fun openPlaceSearch() {
        if (profile.day != -1) {
            val intent = Intent(this, PlaceSearchActivity::class.java)
            startActivityForResult(intent, REQUEST_PLACE)
        } else {
            val message = resources.getString(R.string.select_dob)
            showSnackbar(message)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data?.extras != null && resultCode == RESULT_OK) {
            // The cast throws if the "place" extra is missing or is not a Candidate.
            val candidate = data.extras?.get("place") as Candidate
            findViewById<TextView>(R.id.edit_birth_place).text = candidate.formatted_address
            profile.geoname = candidate

        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Checks run in the order gender, name, date, place, time, and only the first missing field is
     * reported; if none is missing, no snackbar is shown.
     */
    private fun showValidationError() {
        val message: String
        if (TextUtils.isEmpty(profile.gender))
            message = resources.getString(R.string.select_gender)
        else if (TextUtils.isEmpty(profile.name))
            message = resources.getString(R.string.enter_name)
        else if (profile.day == -1)
            message = resources.getString(R.string.select_dob)
        else if (profile.geoname == null)
            message = resources.getString(R.string.select_place)
        else if (profile.hour == -1)
            message = resources.getString(R.string.select_time)
        else return
        showSnackbar(message)
    }

    private fun showSnackbar(message: String) {
        // A positive duration is taken as milliseconds, so the snackbar stays for half a second.
        Snackbar.make(binding.root, message, 500).show()
    }


    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        profile.day = dayOfMonth
        profile.year= year
        // DatePicker months are 0-based: picking March gives 2, which is stored as 3.
        profile.month = month + 1
        binding.editDate.setText("${dayOfMonth}/${profile.month}/${year}")
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        profile.hour = hourOfDay
        profile.min = minute
        binding.timePicker.setText("$hourOfDay:$minute")
    }
}
