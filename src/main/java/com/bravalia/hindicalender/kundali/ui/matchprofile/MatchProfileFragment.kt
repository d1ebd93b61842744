/*
 * Shows match details for a male and a female profile as tabbed pages. The pair arrives as
 * Parcelable arguments and is read back in onCreate. Once the view exists, the pair is handed to a
 * ProfilePagerAdapter, and the tab titles come from the matchprofilesFragment array.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.chennai.tamilcalender.R
import com.google.android.material.tabs.TabLayoutMediator
import com.bravalia.hindicalender.databinding.FragmentMatchProfileBinding
import com.bravalia.hindicalender.kundali.data.local.models.Profile
import com.bravalia.hindicalender.kundali.ui.adapter.ProfilePagerAdapter

class MatchProfileFragment: Fragment() {
    private lateinit var binding: FragmentMatchProfileBinding
    private var male: Profile? = null
    private var female: Profile? = null
    companion object Factory{
        @JvmStatic
        fun newInstance(male: Profile,female: Profile): MatchProfileFragment {
            val fragment = MatchProfileFragment()
            val args = Bundle().apply {
                // param1 holds the male and param2 the female profile; onCreate reads them back
                // under the same keys, so renaming only one side would leave a field null.
                putParcelable("param1",male)
                putParcelable("param2",female)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var adapter: ProfilePagerAdapter

    private fun setupViewPager() {
        // The adapter is built on the host activity, so this cast throws if the fragment is placed
        // in anything other than an AppCompatActivity.
        adapter = ProfilePagerAdapter(activity as AppCompatActivity)
        val titles = resources.getStringArray(R.array.matchprofilesFragment)
        // male and female can still be null here if the fragment was created without arguments.
        adapter.setProfiles(male,female)
        adapter.setTitles(titles.toList())
        binding.vpDosha.adapter = adapter
        // Keeps one page on each side of the current one alive off screen.
        binding.vpDosha.setOffscreenPageLimit(1)
        binding.vpDosha.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        // Each tab shows the title at its position
        TabLayoutMediator(
            binding.tabLayout,
            binding.vpDosha
        ) { tab, position -> tab.text = titles[position] }.attach()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            male=it.getParcelable("param1")
            female=it.getParcelable("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViewPager needs the binding from onCreateView and the profiles from onCreate, and
        // both have run by this point.
        setupViewPager()
    }
}
