/*
 * Fills the mobile field from the customer_mobile saved at login and locks it. On Continue,
 * signUpValidation checks the fields and calls agentRegisterApi only when all required ones are
 * filled. agentRegisterApi shows a progress dialog and observes the registration result on the
 * view lifecycle. On a success status it saves the returned agent id as AgentID and then navigates
 * to nav_agent.
 */
package com.sylavel.fasttrackbooking1.agentlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.BaseFragment
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel

/**
 * Agent sign-up: name, the logged-in mobile, email and an optional referral code; a successful
 * application returns to the agent dashboard.
 */
class AgentSignUpFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, before the click handler that uses it can run.
     */
    private lateinit var apiViewModel: ApiViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_agent_sign_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)

        // These three flags make the field read-only to touch, while the setText below still fills
        // it.
        requireView().findViewById<EditText>(R.id.edtmobileno).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.edtmobileno).isClickable = false
        requireView().findViewById<EditText>(R.id.edtmobileno).isFocusable = false
        requireView().findViewById<EditText>(R.id.edtmobileno).setText(Prefs.getString("customer_mobile", ""))

        requireView().findViewById<Button>(R.id.btn_agentContinue).setOnClickListener {
            signUpValidation()
        }
    }

    /** Shows a toast for the first empty field only; the referral code may stay empty. */
    private fun signUpValidation() {
        val name = requireView().findViewById<EditText>(R.id.edtusername).text.toString().trim()
        val mobile = requireView().findViewById<EditText>(R.id.edtmobileno).text.toString().trim()
        val email = requireView().findViewById<EditText>(R.id.edtemailid).text.toString().trim()
        val referralcode = requireView().findViewById<EditText>(R.id.editTextTextPersonNameoptona).text.toString().trim()
        // Example: with both name and email empty, only the username message is shown.
        if (name.isEmpty()) {
            showToast(getString(R.string.please_enter_username))
        } else if (mobile.isEmpty()) {
            showToast(getString(R.string.please_enter_mobile_number))
        } else if (email.isEmpty()) {
            showToast(getString(R.string.please_enter_emailid))
        } else {
            agentRegisterApi(name, mobile, email, referralcode)
        }
    }

    private fun agentRegisterApi(name: String, mobile: String, email: String, referralcode: String) {
        showLoadingProgressBar("Please wait", false)
        // Observing with viewLifecycleOwner stops the callback once the fragment's view is
        // destroyed.
        apiViewModel.agentregister(name, mobile, email, referralcode).observe(viewLifecycleOwner, Observer { res ->
            closeProgressBar()
            // status must equal exactly "success", case included; any other value, or a null
            // response, shows a toast, with try_again as the text when there is no message.
            if (res != null && res.status.equals("success")) {
                Prefs.putString("AgentID", res.agentid)
                findNavController().navigate(R.id.nav_agent)
            } else {
                showToast(res?.message ?: getString(R.string.try_again))
            }
        })
    }

    fun showToast(input: String) {
        Toast.makeText(activity, input, Toast.LENGTH_SHORT).show()
    }
}
