/*
 * Loads the passes a customer can buy, lets them tap one and type a count, then posts the
 * purchase. onCreate wires the back arrow, asks for the pass list for the stored customerId and
 * fills the RecyclerView through PassAdapter. Tapping a row runs choosePass, which keeps the pass
 * id and reveals the count layer. The buy button then sends the typed count with that id. A
 * "success" answer sets RESULT_OK and finishes, so the starting screen learns of the purchase only
 * through the activity result.
 */
package com.sylavel.fasttrackbooking1.menu.home.bottomMenu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import com.sylavel.fasttrackbooking1.model.parkcompany.PassData

/**
 * Buy-tickets screen, started as an activity by FeederFragment (request 111): lists the passes on
 * sale, buys the chosen count of the tapped pass from the wallet and returns RESULT_OK.
 */
class BuyTicketsFragment : AppCompatActivity() {
    /**
     * Obtained in onCreate from ViewModelProvider, so it is scoped to this activity and must be
     * set before any observer below is attached.
     */
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Set only by choosePass; the buy click reads it with !!, so that click relies on a row having
     * been tapped first.
     */
    private var passid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_buytickets)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        findViewById<ImageView>(R.id.back_buypass).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Read once; the same id goes to both the list request and every purchase request.
        val customerId = Prefs.getString("customerId", "")
        // A null answer shows nothing; any status other than "success" toasts the server's message
        // instead of filling the list.
        apiViewModel.setbuytickets(customerId).observe(this) { resp ->
            if (resp != null) {
                if (resp.status == "success") {
                    // A missing passData list still installs an adapter, with no rows.
                    findViewById<RecyclerView>(R.id.listoftickets).adapter = PassAdapter(resp.passData ?: emptyList())
                } else {
                    Toast.makeText(this, "" + resp.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Each click sends a new request and attaches a new observer; the count is sent exactly as
        // typed, with no check here.
        findViewById<Button>(R.id.ticketcountamounttxt).setOnClickListener {
            val passcount = findViewById<EditText>(R.id.ticketcounttxt).text.toString()
            apiViewModel.setpostbuytickets(passcount, passid!!, customerId).observe(this) { resp ->
                if (resp != null) {
                    // The message is toasted for every non-null answer, success or not; only
                    // "success" closes the screen.
                    Toast.makeText(this, "" + resp.message, Toast.LENGTH_SHORT).show()
                    if (resp.status == "success") {
                        // The back arrow sets RESULT_CANCELED instead; this is the only place
                        // RESULT_OK is set.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /** The count and buy button appear once a pass is tapped. */
    private fun choosePass(pass: PassData) {
        // Tapping another row overwrites the choice, so the last tapped pass is the one bought.
        passid = pass.passid
        findViewById<View>(R.id.ticketcountlayer).visibility = View.VISIBLE
        // For example, a pass named Weekly costing 150 makes the button read "Buy Weekly (₹ 150
        // each)".
        findViewById<Button>(R.id.ticketcountamounttxt).text = "Buy " + pass.passname + " (\u20b9 " + pass.passamount + " each)"
    }

    /**
     * An inner class, so a row click can call the activity's choosePass directly.
     */
    inner class PassAdapter(private val items: List<PassData?>) : RecyclerView.Adapter<PassAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_buytickets, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]!!
            holder.passtype.text = item.passname + "  \u20b9 " + item.passamount
            // Any passtype other than "monthly", null included, gets the weekly icon.
            holder.passtype.setCompoundDrawablesWithIntrinsicBounds(
                if (item.passtype == "monthly") R.drawable.monthlypassicon else R.drawable.weeklypassicon, 0, 0, 0
            )
            holder.passcount.text = item.passrides + " rides, valid " + item.passdays + " days"
            holder.usagecount.text = "Rides left: " + item.passusagecount
            holder.expiredate.text = "Valid till " + item.passexpiredate
            // Hidden when the date is null or empty, so the row never reads "Valid till null" or
            // ends bare.
            holder.expiredate.visibility = if (item.passexpiredate.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener { choosePass(item) }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val passtype: TextView = itemView.findViewById(R.id.txt_passtype)
            val passcount: TextView = itemView.findViewById(R.id.txtmonthlypasscount)
            val usagecount: TextView = itemView.findViewById(R.id.passusagecountTxt)
            val expiredate: TextView = itemView.findViewById(R.id.passexpiredateTxt)
        }
    }
}
