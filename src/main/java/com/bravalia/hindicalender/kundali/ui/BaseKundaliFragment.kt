package com.bravalia.hindicalender.kundali.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.gson.JsonElement
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.kundali.data.network.models.response.ErrorModel

/**
 * Base for kundali screens; the progress helpers take the container layout, not a ProgressBar.
 */
abstract class BaseKundaliFragment : Fragment() {
    fun showProgress(progressBar: LinearLayout) {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgress(progressBar: LinearLayout) {
        // GONE rather than INVISIBLE, so the hidden container frees its layout space.
        progressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_basekundali, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The message appears twice, as a toast and in a dialog. Without a context the dialog is
     * skipped. A null model gives a null message.
     */
    fun showError(model: ErrorModel?) {
        Toast.makeText(context, model?.errorMessage, Toast.LENGTH_SHORT).show()
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(model?.errorMessage)
            // Back and outside taps cannot close the dialog, so its only button, which finishes
            // the host activity, is the sole exit.
            builder.setCancelable(false)
            builder.setPositiveButton(activity?.resources?.getString(R.string.back_button)) { _, _ ->
                activity?.finish()
            }
            builder.show()
        }
    }

    /** The astrology report this page shows, or null for a page without one. */
    open val report: String? = null

    /** Progress until the report arrives, then its rows. */
    fun bindReport(view: View, reports: LiveData<JsonElement>) {
        val progress = view.findViewById<LinearLayout>(R.id.progress_container)
        showProgress(progress)
        reports.observe(viewLifecycleOwner) {
            hideProgress(progress)
            showReport(view, it)
        }
    }

    /** Lays the report out as rows; a page with its own layout for the report overrides this. */
    open fun showReport(view: View, report: JsonElement) = ReportRows.show(view.findViewById(R.id.report_rows), report)
}
