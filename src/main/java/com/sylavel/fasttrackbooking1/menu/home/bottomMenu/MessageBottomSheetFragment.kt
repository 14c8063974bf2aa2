/*
 * Base bottom sheet: it inflates the layout id its subclass passes in. Once the view exists, it
 * overwrites one TextView with the "param1" argument. Subclasses supply only a layout, which must
 * contain textViewMessage whenever param1 is set.
 */
package com.sylavel.fasttrackbooking1.menu.home.bottomMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylavel.fasttrackbooking1.R

/**
 * Bottom sheet showing one layout; the "param1" argument, when given, replaces the text of its textViewMessage.
 */
open class MessageBottomSheetFragment(private val layoutId: Int) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("param1")?.let { view.findViewById<TextView>(R.id.textViewMessage).text = it }
    }
}
