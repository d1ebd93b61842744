/*
 * Lets the user pick one male and one female profile and hands the pair to the host activity for
 * matching. Clicks reach onClick because the binding's handler is this fragment. The male and
 * female buttons open a ProfileSelectionFragment dialog whose callback stores the chosen profile,
 * saves its id in PreferenceUtills and shows its name on the button. The view model's selectedBoy
 * and selectedGirl streams write the same two fields and labels, so whichever source reports last
 * decides the selection. start_match passes both profiles to the MatchProfileListener taken from
 * the host in onAttach.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.ClickHandler
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.databinding.FragmentChooseProfilesBinding
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.profiles.AddProfileActivity
import com.bravalia.hindicalender.kundali.ui.profiles.ProfileSelectionFragment

class ChooseProfilesFragment : Fragment(), ClickHandler {

    private lateinit var binding: FragmentChooseProfilesBinding
    private val viewModel by lazy { ViewModelProvider(this,ViewModelFactory { MatchProfileViewModel() }).get(MatchProfileViewModel::class.java) }
    /**
     * Both stay null until a profile is picked or observed, and start_match refuses to continue
     * while either is null.
     */
    private var maleProfile: Profile? = null
    private var femaleProfile: Profile? = null
    /**
     * Assigned in onAttach only when the host implements MatchProfileListener; a host that does
     * not leaves it uninitialised, and the start_match branch would then throw when it reaches
     * showMatchResult.
     */
    private lateinit var listener:MatchProfileListener
    companion object Factory{
        @JvmStatic
        fun newInstance(isSelection:Boolean): ChooseProfilesFragment {
            val fragment = ChooseProfilesFragment()
            val args = Bundle().apply {
                putBoolean("isSelection",isSelection)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun pickFemaleProfile(){
        showProfileSelector(object : ProfileSelectionFragment.OnProfileSelectedListener {
            override fun onProfileSelected(profile: Profile) {
               // The female id is saved only when present and is narrowed with toInt before
               // storage; the profile and the button label are updated either way.
               profile.id?.let {
                   PreferenceUtills.getInstance(requireContext()).setFemaleProfileId(it.toInt())
               }
               femaleProfile=profile
               binding.btnFemale.text=profile.name
            } })
    }
    private fun pickMaleProfile() { showProfileSelector(object : ProfileSelectionFragment.OnProfileSelectedListener {
        override fun onProfileSelected(profile: Profile) {
            // Unlike the female path, the id is passed without conversion and must be non-null
            // here.
            PreferenceUtills.getInstance(requireContext()).setMaleProfileId(profile.id!!)
            maleProfile=profile
            binding.btnMale.text=profile.name
        }

    }) }

    private fun showProfileSelector(listener: ProfileSelectionFragment.OnProfileSelectedListener) {
        val dialog = ProfileSelectionFragment.newInstance()
        dialog.setListener(listener)
        // The dialog is shown on the activity's fragment manager and only while the fragment is
        // attached; when activity is null, the pick is skipped without any message.
        activity?.let {
            dialog.show(it.supportFragmentManager, "profile")
        }
    }
    private fun showSelectProfileToast(isMale: Boolean) {
        Toast.makeText(requireContext(), if (isMale) getString(R.string.select_male_profile) else  getString(R.string.select_female_profile), Toast.LENGTH_SHORT).show()
    }
    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.selectedBoy().observe(viewLifecycleOwner) { profile ->
            maleProfile=profile
            binding.btnMale.text = profile.name
        }
        viewModel.selectedGirl().observe(viewLifecycleOwner) { profile ->
            femaleProfile=profile
            binding.btnFemale.text = profile.name
        }
        viewModel.updateUi()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is MatchProfileListener) listener=context
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_male -> pickMaleProfile()
            R.id.btn_female->pickFemaleProfile()
            R.id.start_match -> {
                // Example: with only the male picked, femaleProfile is null, so the generic
                // lbl_select_profile toast shows and no match starts.
                if (femaleProfile == null || maleProfile == null) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.lbl_select_profile),
                        Toast.LENGTH_SHORT
                    ).show()
                    return;
                }
                if (femaleProfile == null) {
                    showSelectProfileToast(false)
                    return;
                }
                if(maleProfile==null){
                    showSelectProfileToast(true)
                    return;
                }
                    // Both profiles are non-null here; in MatchProfileActivity the host responds
                    // by replacing this chooser with the result screen.
                    listener.showMatchResult(maleProfile!!, femaleProfile!!)
            }

            R.id.add_profile->startActivity(Intent(activity,AddProfileActivity::class.java))
            else -> {} } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseProfilesBinding.inflate(inflater,container,false)
        val root = binding.root
        // Setting handler routes the layout's click bindings to onClick, so it has to happen
        // before the view is shown.
        binding.handler=this
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
